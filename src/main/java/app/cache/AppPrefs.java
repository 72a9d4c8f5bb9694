/*
 * Wraps a set of single-value settings behind static getter and setter pairs, each kept under its
 * own key in its own private SharedPreferences file. Every method first checks for a null Context:
 * getters then return a fixed value and setters do nothing. Setters write with apply(), so later
 * reads see the new value at once while the disk write finishes in the background. The token pair
 * also keeps the in-memory AppConstants.authToken and the static MainActivity.cashbackEnabled flag
 * in step with the stored token, and PushIntentFactory reads that flag.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;

import app.ui.MainActivity;

public class AppPrefs {

    /**
     * Answers true until setFirstIn stores a value, because true is the default for the missing
     * "isFirstIn" key; with no context it answers false instead.
     */
    public static boolean isFirstLaunch(Context ctx) {
        if (ctx == null) {
            return false;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return prefs.getBoolean("isFirstIn", true);
    }

    public static void setFirstIn(Context ctx, boolean firstIn) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isFirstIn", firstIn).apply();
    }

    /**
     * With no context this answers true, while a device that never called setToastEnabled reads
     * false from the missing "isToast" key.
     */
    public static boolean isToastEnabled(Context ctx) {
        if (ctx == null) {
            return true;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("gp_service", Context.MODE_PRIVATE);
        return prefs.getBoolean("isToast", false);
    }

    public static void setToastEnabled(Context ctx, boolean enabled) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("gp_service", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isToast", enabled).apply();
    }

    /**
     * This getter and the featured, hot and new picture getters below return "" both when the
     * context is null and when nothing has been stored yet, so callers can't tell those cases
     * apart.
     */
    public static String getBrandPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("brandPic", Context.MODE_PRIVATE);
        return prefs.getString("brandPic", "");
    }

    public static void setBrandPic(Context ctx, String url) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("brandPic", Context.MODE_PRIVATE);
        prefs.edit().putString("brandPic", url).apply();
    }

    /**
     * Returns the stored position string, or "0_0" when none was ever saved; only a null context
     * yields "".
     */
    public static String getCountryZone(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("country", Context.MODE_PRIVATE);
        return prefs.getString("country_zone_position", "0_0");
    }

    public static void setCountryZone(Context ctx, String countryPosition) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("country", Context.MODE_PRIVATE);
        prefs.edit().putString("country_zone_position", countryPosition).apply();
    }

    /**
     * The currency symbol and the currency info live in separate files, so updating one leaves the
     * other as it was.
     */
    public static String getCurrencySymbol(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("currency", Context.MODE_PRIVATE);
        return prefs.getString("currency_symbol", "");
    }

    public static void setCurrencySymbol(Context ctx, String symbol) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("currency", Context.MODE_PRIVATE);
        prefs.edit().putString("currency_symbol", symbol).apply();
    }

    public static String getCurrencyInfo(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("currency_info", Context.MODE_PRIVATE);
        return prefs.getString("currency_info", "");
    }

    public static void setCurrencyInfo(Context ctx, String info) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("currency_info", Context.MODE_PRIVATE);
        prefs.edit().putString("currency_info", info).apply();
    }

    public static String getFeaturedPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("featuredPic", Context.MODE_PRIVATE);
        return prefs.getString("featuredPic", "");
    }

    public static void setFeaturedPic(Context ctx, String url) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("featuredPic", Context.MODE_PRIVATE);
        prefs.edit().putString("featuredPic", url).apply();
    }

    public static String getHotPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("hotPic", Context.MODE_PRIVATE);
        return prefs.getString("hotPic", "");
    }


    public static void setHotPic(Context ctx, String url) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("hotPic", Context.MODE_PRIVATE);
        prefs.edit().putString("hotPic", url).apply();
    }

    public static String getLanguageInfo(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("language_info", Context.MODE_PRIVATE);
        return prefs.getString("language_info", "");
    }


    public static void setLanguageInfo(Context ctx, String info) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("language_info", Context.MODE_PRIVATE);
        prefs.edit().putString("language_info", info).apply();
    }

    public static String getNewPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("newPic", Context.MODE_PRIVATE);
        return prefs.getString("newPic", "");
    }

    public static void setNewPic(Context ctx, String url) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("newPic", Context.MODE_PRIVATE);
        prefs.edit().putString("newPic", url).apply();
    }

    public static String getPhone(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("phone", Context.MODE_PRIVATE);
        return prefs.getString("phone", "");
    }

    /**
     * PushIntentFactory compares the stored phone with the user part of an "order" push, so
     * changing it changes which order pushes open a screen.
     */
    public static void setPhone(Context ctx, String phone) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("phone", Context.MODE_PRIVATE);
        prefs.edit().putString("phone", phone).apply();
    }

    /**
     * Prefers the in-memory AppConstants.authToken whenever CommonUtils.isNotEmpty accepts it;
     * only otherwise is the "Token" key read from the "token" file.
     */
    public static String getToken(Context ctx) {
        if (ctx == null) {
            return "";
        }
        // This early return leaves MainActivity.cashbackEnabled as it was; the flag is recomputed
        // only on the disk-read path below.
        if (CommonUtils.isNotEmpty(AppConstants.authToken)) {
            return AppConstants.authToken;
        }
        // A token read from disk is not copied into AppConstants.authToken, so each call takes
        // this path until setToken runs.
        SharedPreferences prefs = ctx.getSharedPreferences("token", Context.MODE_PRIVATE);
        String token = prefs.getString("Token", "");
        // An empty stored token, which is also the default when none was saved, clears the flag;
        // any other value sets it.
        if (token.equals("")) {
            MainActivity.cashbackEnabled = false;
        } else {
            MainActivity.cashbackEnabled = true;
            LogUtils.i("PushJump:  用户已登录");
        }
        return token;
    }

    public static void setToken(Context ctx, String token) {
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("token", Context.MODE_PRIVATE);
        // The flag becomes true only for a non-null, non-empty token, so "" and null both give
        // false, matching the check getToken makes on the disk value.
        MainActivity.cashbackEnabled = token != null && !token.equals("");
        // Setting the in-memory copy lets later getToken calls return this value without touching
        // the file.
        AppConstants.authToken = token;
        // SharedPreferences treats putString with null as a removal of the key, so a later disk
        // read falls back to "".
        prefs.edit().putString("Token", token).apply();
    }
}
