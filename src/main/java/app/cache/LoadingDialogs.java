/*
 * Shows and hides one shared StyledDialog loading dialog, using either a default text from the app
 * resources or a message the caller supplies.
 */
package app.cache;

import android.view.WindowManager;

import com.heelsonline.pumps.R;
import com.hss01248.dialog.StyledDialog;

import app.App;
import app.dialog.DialogConfig;

public class LoadingDialogs {

    public static void dismissLoading() {
        StyledDialog.dismissLoading();
    }

    public static void showLoading() {
        DialogConfig loadingDialog = StyledDialog.buildLoading(App.getContext().getString(R.string.jd));
        loadingDialog.show();
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the spinner undimmed; the null check
        // covers a dialog whose window is not available.
        if (loadingDialog.dialog.getWindow() != null)
            loadingDialog.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static void showLoadingMessage(String msg) {
        DialogConfig loadingDialog = StyledDialog.buildLoading(msg);
        loadingDialog.show();
        if (loadingDialog.dialog.getWindow() != null)
            loadingDialog.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
