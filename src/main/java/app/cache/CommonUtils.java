/*
 * Static helpers shared across the app: string checks, number and money formatting, time and
 * time-zone text, card expiry handling, Base64 images, keyboard and click control, request array
 * parameters and process checks. The helpers build on each other. isDecimal gates timestamp
 * parsing and expiry validation, isNotEmpty gates the currency and parameter helpers, and
 * appendZeroPadded builds the GMT offset text. The only mutable state the methods use is the
 * shared last click time.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.MainActivity;

import app.App;

/**
 * 通用工具类
 *
 */

public class CommonUtils {

    // 字符串判空
    public static boolean isNullOrEmpty(String s) {
        // Whitespace counts as content, so " " is not empty here.
        return s == null || s.equals("");
    }

    // 字符串不为空
    public static boolean isNotEmpty(String s) {
        return s != null && !s.equals("");
    }

    // 检查是否为小数
    public static boolean isDecimal(String s) {
        if (s == null || s.equals("")) {
            return false;
        }
        // Accepts an optional leading plus, then digits with an optional fractional part that
        // needs digits on both sides of the dot. "12" and "+3.25" pass; "-1", ".5", "5." and "1e3"
        // fail. Because the second alternative is optional, a lone "+" also matches. The pattern
        // is compiled again on each call.
        Pattern pattern = Pattern.compile("^[+]?(([0-9]+)([.]([0-9]+))?|(([0-9]+)[.]([0-9]+))?)$");
        return pattern.matcher(s).matches();
    }

    // 转换时间
    public static String formatTimestamp(Object time, String format) {
        String result = "";
        // Null, empty and non-numeric input all return an empty string instead of throwing.
        if (time != null && !time.equals("") && CommonUtils.isDecimal(time.toString())) {
            // The input is read as Unix seconds, so 1 becomes 1000 ms. A decimal like "1.5" passes
            // isDecimal and is kept to the millisecond.
            long unix_datetime = (long) (Double.parseDouble(time + "") * 1000);
            Date now = new Date(unix_datetime);
            // Formatting uses the device's default time zone and locale, so the same timestamp can
            // print differently on devices with other settings.
            SimpleDateFormat formatter = new SimpleDateFormat
                    (format);
            result = formatter.format(now);
        }
        return result;
    }

    /**
     * 卡有效期
     * @param date 卡有效期日期
     * @return MM/yy 格式的字符串
     */
    public static String formatCardExpiry(Date date) {
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat
                    ("yyyy-MM");
            // Example: March 2027 formats as "2027-03", splits into "2027" and "03", and returns
            // "03/27". The fallback branches return the plain yyyy-MM text.
            String temp = formatter.format(date);
            if (temp.contains("-")) {
                String[] temArr = temp.split("-");
                if (temArr[0].length() >= 4) {
                    String year = temArr[0].substring(temArr[0].length() - 2);
                    return temArr[1] + "/" + year;
                } else {
                    return formatter.format(date);
                }

            } else {
                return formatter.format(date);
            }

        } else {
            return "";
        }
    }


    /**
     * 获取当前日期加上指定天数后的格式化日期。
     */
    public static String formatDateAfterDays(int days,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);// 格式化时间
        Date now = new Date(); // 当前时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // A negative day count moves the date back. Months and years roll over, so adding 1 to the
        // last day of a month gives the first day of the next.
        cal.add(Calendar.DATE, days); // 在当前日期上增加指定天数
        return sdf.format(cal.getTime());
    }
    // 转换货币
    public static String formatCurrency(Object obj) {
        // The symbol is read from MainActivity, not from AppConstants.currencySymbol.
        String currencySymbol = MainActivity.currencySymbol;
        if (obj == null) {
            // A null amount prints as the symbol followed by 0, without the RTL ordering applied
            // below.
            return currencySymbol + "0";
        }
        if (isNotEmpty(currencySymbol)) {
            // In right-to-left locales the symbol follows the amount. With symbol S and amount 12,
            // RTL gives "12S" and LTR gives "S12".
            return isRtl() ? obj + currencySymbol : currencySymbol + obj;
        } else {
            // With no symbol set, a string resource is used as the prefix in both layout
            // directions.
            return App.getInstance().getString(R.string.c4) + obj;
        }

    }

    // 获取Base64图片
    public static void showBase64Image(String base64Image, ImageView iv) {
        String initBase64 = "data:image/png;base64,";
        // Only the PNG data URI prefix is stripped. Any other data URI prefix stays in the text
        // passed to the decoder.
        String base64 = base64Image.startsWith(initBase64) ? base64Image.replace(initBase64, "") : base64Image;
        // Android's Base64.decode throws IllegalArgumentException on malformed input.
        // decodeByteArray returns null when the bytes are not an image, and the view is then set
        // to no bitmap.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        iv.setImageBitmap(decodedBitmap);
    }

    // 匹配邮箱
    public static boolean isEmail(String email) {
        boolean flag = false;
        try {
            if (email == null || "".equals(email))
                return flag;
            String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    // 检测RTL
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    // 隐藏键盘
    public static void hideKeyboard(Context ctx, EditText editText) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the field's window token, so a null field skips the call.
        if (imm.isActive() && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // 防快速点击
    private static long last_click_time = 0;

    /**
     * One timestamp is shared by every caller, so a check within 500 ms of any earlier check, from
     * anywhere, is rejected. The time is updated even on a rejected click: checks at 0, 400 and
     * 800 ms return true, false, false, because each gap is only 400 ms.
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        boolean is_not_fast_click = (now - last_click_time) >= 500;
        last_click_time = now;
        return is_not_fast_click;
    }


    public static void putArrayParams(Map<String, String> params, String values, String key) {
        if (isNotEmpty(values)) {
            if (values.contains(",")) {
                String[] arr = values.split(",");
                for (String value : arr) {
                    // Each key is a new String instance. A map that compares keys by identity
                    // keeps one entry per value, while a map using equals keeps only the last. For
                    // example, values "1,2,3" leave only key[]=3 in a HashMap.
                    params.put(new String(key + "[]"), value);
                }
            } else {
                params.put(new String(key + "[]"), values);
            }
        }
    }

    // 金额保留两位小数，不四舍五入
    public static String formatScore(double price) {
        // Truncates toward zero, 1.239 gives "1.23". Group separators are removed and a dot is
        // always the decimal separator.
        NumberFormat nFormat = NumberFormat.getInstance(Locale.US);
        nFormat.setRoundingMode(RoundingMode.DOWN);
        nFormat.setMaximumFractionDigits(2);
        return nFormat.format(price).replaceAll(",", "");
    }


    // 金额保留两位小数，四舍五入
    public static String roundAmount(double price) {
        BigDecimal bg = new BigDecimal(price);
        // new BigDecimal(double) takes the exact binary value, so 1.005, stored just below 1.005,
        // rounds to 1.0. The result goes back through double, so 2.5 prints as "2.5", not "2.50".
        double value = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return value + "";
    }

    // 金额保留两位小数，向上取值
    public static String formatPriceUp(double price) {
        NumberFormat nFormat = NumberFormat.getInstance(Locale.US);
        // Rounds away from zero at the second decimal, so 1.231 gives "1.24". Whole numbers lose
        // their decimals, so 2.0 gives "2".
        nFormat.setRoundingMode(RoundingMode.UP);
        nFormat.setMaximumFractionDigits(2);
        return nFormat.format(price).replaceAll(",", "");
    }

    // 检查指定进程是否正在运行
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    // Names must match exactly; a name with a ":" suffix is a different process
                    // name.
                    if (process.processName.equals(processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 检查指定Activity是否为运行中任务的根Activity
    public static boolean isActivityRunning(Context context, Class<?> activityClass) {
        ComponentName componentName = new Intent(context, activityClass).resolveActivity(context.getPackageManager());
        if (componentName != null) {
            Iterator<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(10).iterator();
            while (tasks.hasNext()) {
                if (tasks.next().baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 生成随机字母单词并显示到TextView
    public static void setRandomText(TextView textView, int wordCount, int wordLength) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < wordCount; i++) {
            for (int j = 0; j < wordLength; j++) {
                // nextInt(52) picks one of the 52 upper- and lower-case letters. trim removes the
                // space after the last word, and a word count of 0 gives empty text.
                builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(52)));
            }
            builder.append(" ");
        }
        textView.setText(builder.toString().trim());
    }

    // 解码 html 内容
    public static String decodeHtmlEntities(String html){
        if (html == null) return null;
        String[] entities = new String[]{"&amp;", "&#39;", "&quot;", "&ouml;"};
        // The &quot; entity maps to a single quote, not a double quote. The entities are used as
        // regex patterns, which works because none has special characters.
        String[] replacements = new String[]{"&", "'", "'", "ö"};
        // Replacements run in array order, so "&amp;" is decoded first. A double-encoded
        // "&amp;#39;" therefore becomes "&#39;" and then "'".
        for (int i = 0; i < entities.length; i++) {
            if (html.contains(entities[i])) {
                html = html.replaceAll(entities[i], replacements[i]);
            }
        }
        return html;
    }

    // 微调函数，它确保了缓冲区在添加数字之前都会有足够的零填充
    public static void appendZeroPadded(StringBuilder buffer, int minLength, int value) {
        String str = "" + value;
        // The padding count comes from the string length, so 5 with minLength 2 gives "05", while
        // 123 is appended without padding.
        for (int i = 0; i < minLength - str.length(); i++) {
            buffer.append('0');
        }
        buffer.append(str);
    }
    // GMT时间格式
    public static String formatGmtOffset(
            Boolean middleGMT,
            Boolean seperator,
            int gmtOffset
    ) {
        // Integer division drops any seconds, and the hour and minute parts come from the absolute
        // value. So 19800000 ms becomes 330 minutes and prints as "GMT+05:30", and -18000000 ms
        // prints as "GMT-05:00".
        gmtOffset = gmtOffset / (60 * 1000); // milliseconds to minutes
        String sign;
        if (gmtOffset < 0) {
            gmtOffset = -gmtOffset;
            sign = "-";
        } else {
            // A zero offset takes the plus sign.
            sign = "+";
        }
        StringBuilder buffer = new StringBuilder(9);
        if (middleGMT) {
            buffer.append("GMT"); // prefix
        }
        buffer.append(sign); // positive or negative
        appendZeroPadded(buffer, 2, (gmtOffset / 60)); // hour
        if (seperator) {
            buffer.append(':');
        }
        appendZeroPadded(buffer, 2, (gmtOffset % 60)); // minutes
        return buffer.toString();
    }
    // 获取时差
    public static String getLocalGmtOffset() {
        final TimeZone tz = TimeZone.getDefault();

        // getRawOffset leaves out daylight saving, so during summer time the result can differ
        // from the current wall-clock offset.
        return formatGmtOffset(true, true, tz.getRawOffset());
    }


    // dp -> px
    public static int dpToPx(Context context, float dp) {
        // The cast truncates, so 1.5 px becomes 1.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // 截取字符串前N个单词
    public static String truncateWords(String text, int maxWords) {
        if (isNotEmpty(text)) {
            // Splitting on a single space means repeated spaces produce empty words that count
            // toward maxWords. Example: "a b c" with 2 gives "a b". A maxWords of 0 or less gives
            // an empty string.
            String[] words = text.split(" ");
            StringBuilder truncated = new StringBuilder();
            for (int i = 0; i < maxWords && i < words.length; i++) {
                truncated.append(words[i]);
                if (i != maxWords - 1 && i != words.length - 1) {
                    truncated.append(" ");
                }
            }
            return truncated.toString();
        }
        return "";
    }



    // 卡有效期验证
    public static boolean isValidCardExpiry(String temp) {
        // Expects MM/yy: the length must be exactly 5, for example "03/27". A string of length 5
        // without "/" is rejected. Only the month is range-checked; the year is parsed
        // but unused.
        String[] temArr = temp.split("/");
        if (temp.length() == 5 && temArr.length == 2) {
            if (isDecimal(temArr[1]) && isDecimal(temArr[0])) {
                int year = Integer.parseInt(temArr[1]);
                int month = Integer.parseInt(temArr[0]);
                if (month > 0 && month <= 12) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Bitmap cachedBitmap = null; // 缓存的位图
    private static String[] chineseDigits = new String[]{
            "零",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六",
            "七",
            "八",
            "九",
            "十"
    };
    private static String[] chineseUnits = new String[]{"","十","百","千","万","十","百","千","亿"};
}
