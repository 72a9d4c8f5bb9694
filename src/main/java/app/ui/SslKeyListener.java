/*
 * Key handler for the SSL error dialog that cancels the request and closes the dialog when back is
 * released.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

class SslKeyListener implements DialogInterface.OnKeyListener {
    final PayWebViewClient client;
    final SslErrorHandler handler;

    SslKeyListener(PayWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the back key is handled. The press and any other key return false,
        // so their normal handling goes on.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        handler.cancel();
        // Returning true consumes the key, so the dialog must be dismissed here by hand.
        dialog.dismiss();
        return true;
    }
}
