package app.cache;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Thin wrappers over ToastUtils.
 */
public class ToastHelper {

    /**
     * This only sets centre gravity on the builder and shows nothing itself.
     */
    public static void showCenterToast() {
        ToastUtils.m()
                .setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showToastResId(int msgResId) {
        ToastUtils.t(msgResId);
    }

    public static void showToastText(CharSequence msg) {
        ToastUtils.u(msg);
    }

    public static void showLongToastResId(int msgResId) {
        ToastUtils.v(msgResId);
    }

    public static void showLongToastText(CharSequence msg) {
        ToastUtils.w(msg);
    }
}
