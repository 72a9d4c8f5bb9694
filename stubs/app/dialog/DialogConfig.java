/*
 * Part of the stand-in for the hss01248 dialog library (not served by a registry here): what
 * StyledDialog.buildLoading returns, the dialog it built and show().
 */
package app.dialog;

import android.app.Dialog;

public class DialogConfig {
    public Dialog dialog;

    public DialogConfig(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
