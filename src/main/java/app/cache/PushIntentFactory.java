/*
 * Turns a push payload string into an Intent that opens the matching screen, or into null when the
 * payload is unknown, malformed or not allowed for the current user. The payload is split on
 * underscores into a type, an id and a user; the type picks a branch, and branches that carry an
 * id need a numeric one. The coupon and order branches also read the login flag that AppPrefs
 * derives from the stored token, and the order branch compares the user part with the phone saved
 * by AppPrefs.setPhone. Two wrappers decide whether FLAG_ACTIVITY_NEW_TASK is added.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import org.greenrobot.eventbus.EventBus;
import app.event.CartCountEvent;
import app.ui.BrandListActivity;
import app.ui.CategoryGoodsActivity;
import app.ui.CategoryTabActivity;
import app.ui.CouponListActivity;
import app.ui.GoodsActivity;
import app.ui.MainActivity;
import app.ui.OrderDetailActivity;
import activity.ProductDetailActivity;
import app.ui.ProductListActivity;
import app.ui.ShoeHeelListActivity;
import app.ui.ShopListActivity;

public class PushIntentFactory {


    /**
     * IntentFlag 1 adds FLAG_ACTIVITY_NEW_TASK; any other value adds no flags.
     */
    public static Intent buildPushJumpIntent(Context ctx, String data, int IntentFlag) {

        String type = data;

        Intent intent = new Intent();
        if (IntentFlag == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (data == null)
            return null;

        String idStr = "";
        String user = "";

        // data has the form type_id_user
        if (data.contains("_")) {
            // Example: "product_123" gives type "product" and idStr "123", and "order_55_x" also
            // fills user with "x". A payload with no underscore, such as "news", is used whole as
            // the type.
            String[] strArray = data.split("_");
            // split drops trailing empty strings, so "news_" yields one element and the whole
            // "news_" stays the type, which falls to the default branch.
            if (strArray.length > 1) {
                type = strArray[0];
                idStr = strArray[1];
            }
            if (strArray.length > 2) {
                user = strArray[2];
            }
        }

        LogUtils.d("PushJumpUtils:  data:" + data);

        int id;
        switch (type) {
            case "news": {
                intent.setClass(ctx, CategoryTabActivity.class);
                break;
            }
            case "men": {
                intent.setClass(ctx, CategoryGoodsActivity.class);
                intent.putExtra("id", 1);
                intent.putExtra("title", ctx.getString(R.string.cr));
                break;
            }
            case "women": {
                intent.setClass(ctx, CategoryGoodsActivity.class);
                intent.putExtra("id", 2);
                intent.putExtra("title", ctx.getString(R.string.d3));
                break;
            }
            case "search": {
                intent.setClass(ctx, ProductListActivity.class);
                intent.putExtra("keyword", idStr);
                intent.putExtra("from_type", "push");
                break;
            }
            case "brandlist": {
                intent.setClass(ctx, BrandListActivity.class);
                break;
            }
            case "home": {
                // The home case opens nothing: it posts a CartCountEvent on the default EventBus
                // and returns null, so callers must handle null here too.
                EventBus.getDefault().post(new CartCountEvent(true, 0));
                intent = null;
                break;
            }
            case "news-detail": {
                //int 类型
                id = CommonUtils.isDecimal(idStr) ? Integer.parseInt(idStr) : -1;
                // When CommonUtils.isDecimal rejects idStr, the id is -1 and no intent is built;
                // the same check guards every id-bearing case below.
                if (id == -1)
                    return null;
                intent.setClass(ctx, GoodsActivity.class);
                intent.putExtra("id", id);
                break;
            }
            case "product": {
                id = CommonUtils.isDecimal(idStr) ? Integer.parseInt(idStr) : -1;
                if (id == -1)
                    return null;
                intent.setClass(ctx, ProductDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("from_type", "push");
                break;
            }
            case "brand": {
                //int 类型
                id = CommonUtils.isDecimal(idStr) ? Integer.parseInt(idStr) : -1;
                if (id == -1)
                    return null;
                intent.setClass(ctx, ShoeHeelListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", "");
                break;
            }
            case "collection": {
                //int 类型
                id = CommonUtils.isDecimal(idStr) ? Integer.parseInt(idStr) : -1;
                if (id == -1)
                    return null;
                intent.setClass(ctx, ShoeHeelListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", "");
                // The "isSeries" extra is the only difference between the brand and collection
                // cases; both pass an empty title.
                intent.putExtra("isSeries", true);
                break;
            }
            case "special": {
                intent.setClass(ctx, ShopListActivity.class);
                intent.putExtra("type", ctx.getString(R.string.kv));
                break;
            }
            case "newarrival": {
                intent.setClass(ctx, ShopListActivity.class);
                intent.putExtra("type", ctx.getString(R.string.ku));
                break;
            }
            case "hot": {
                intent.setClass(ctx, ShopListActivity.class);
                intent.putExtra("type", ctx.getString(R.string.co));
                break;
            }
            case "collect-coupons": {
                //int 类型
                id = CommonUtils.isDecimal(idStr) ? Integer.parseInt(idStr) : -1;
                if (id == -1)
                    return null;
                // When logged out, no intent is returned.
                if (MainActivity.cashbackEnabled) {
                    intent.setClass(ctx, CouponListActivity.class);
                    // The parsed id only decides whether an intent is built; it is not put into
                    // the extras, and "ids" is sent empty.
                    intent.putExtra("ids", "");
                } else {
                    return null;
                }
                break;
            }
            case "order": {
                //int 类型
                id = CommonUtils.isDecimal(idStr) ? Integer.parseInt(idStr) : -1;
                // An order push needs all of these: a numeric id, a user part that
                // CommonUtils.isNullOrEmpty does not reject, the login flag set, and a saved phone
                // equal to that user. For example, "order_55_x" opens only if getPhone returns
                // "x".
                if (id == -1 || CommonUtils.isNullOrEmpty(user))
                    return null;
                if (!MainActivity.cashbackEnabled) {
                    return null;
                }
                if (!AppPrefs.getPhone(ctx).equals(user))
                    return null;
                intent.setClass(ctx, OrderDetailActivity.class);
                // The order id is passed on as a String, so 55 becomes "55".
                intent.putExtra("order_id", id + "");
                intent.putExtra("user", user);
                break;
            }
            // Any type not matched above, including a misspelled one, gives null.
            default: {
                return null;
            }
        }

        if (intent != null) {
            LogUtils.d("PushJump:  " + intent + "ex:" + intent.getExtras());
        }

        return intent;
    }

    public static Intent buildPushIntent(Context context, String data) {
        // Passes 2, so the intent gets no NEW_TASK flag and suits starting from an Activity.
        return buildPushJumpIntent(context, data, 2);
    }

    public static Intent buildPushIntentNewTask(Context context, String data) {
        // Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the intent is started from a
        // non-Activity context.
        return buildPushJumpIntent(context, data, 1);
    }

}
