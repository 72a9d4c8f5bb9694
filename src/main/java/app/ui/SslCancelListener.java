/*
 * Dialog button handler that cancels the request behind an SSL error; PayWebViewClient sets it on
 * both buttons.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {
    final PayWebViewClient client;
    final SslErrorHandler handler;

    SslCancelListener(PayWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling stops the load, and a dialog button closes the dialog by itself.
        handler.cancel();
    }
}
