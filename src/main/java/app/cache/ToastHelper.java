/*
 * Thin wrappers over ToastUtils that show short and long toasts from a resource id or from text.
 */
package app.cache;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    /**
     * Shows nothing itself; it sets centered gravity on the shared default maker, which affects
     * toasts later shown through that maker.
     */
    public static void showCenterToast() {
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showToastResId(int msgResId) {
        ToastUtils.showShort(msgResId);
    }

    public static void showToastText(CharSequence msg) {
        ToastUtils.showShort(msg);
    }

    public static void showLongToastResId(int msgResId) {
        ToastUtils.showLong(msgResId);
    }

    public static void showLongToastText(CharSequence msg) {
        ToastUtils.showLong(msg);
    }
}
