/*
 * Dialog button handler that answers an SSL error by telling its SslErrorHandler to proceed, so
 * the WebView goes on loading the page.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    final PayWebViewClient client;
    final SslErrorHandler handler;

    SslProceedListener(PayWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
