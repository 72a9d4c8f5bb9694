/*
 * Builds and immediately shows a non-cancelable two-button confirmation dialog from its
 * constructor, with all text colors and button labels taken from fixed resources. The callback
 * fires only from the positive button; the negative button just dismisses the dialog.
 */
package app.cache;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.heelsonline.pumps.R;

import app.ui.widgets.CommonDialog;

public class ConfirmDialog extends CommonDialog.Builder {
    String title;
    Context context;
    String message;
    ConfirmCallback callback;

    public ConfirmDialog(Context context, String title, String message, ConfirmCallback callback) {

        super(context);
        this.title = title;
        this.context = context;
        this.message = message;
        this.callback = callback;
        buildDialog();
    }

    private void buildDialog() {
        // Without a callback, no dialog is built or shown at all.
        if (callback == null) {
            return;
        }
        setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setTitleColor(context.getColor(R.color.bt))
                .setMessageColor(context.getColor(R.color.bt))
                .setPositiveColor(context.getColor(R.color.bt))
                .setNegativeColor(context.getColor(R.color.bt))
                .setPositiveButton(context.getString(R.string.le), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialog dialog, View v) {
                        dialog.dismiss();
                        // Posting with zero delay runs onConfirm as a later message on the current
                        // thread's looper. It runs after dismiss and the click handling have
                        // returned.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                callback.onConfirm();
                            }
                        }, 0);
                    }
                })
                .setNegativeButton(context.getString(R.string.c0), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    // 定义回调接口
    public interface ConfirmCallback {
        void onConfirm();
    }
}
