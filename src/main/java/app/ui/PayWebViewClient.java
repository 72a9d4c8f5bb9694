/*
 * Watches the payment WebView during checkout. When a page finishes loading for an order, it sets
 * the pay flag and schedules an order status check 5 seconds later through OrderStatusCallback,
 * whose onBefore clears the flag. While a check is waiting, the flag stops another one from being
 * scheduled. URLs with schemes other than http and https go to outside apps. SSL errors show a
 * dialog whose buttons and back key cancel the load.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import app.api.ApiClient;
import app.cache.ToastHelper;

class PayWebViewClient extends WebViewClient {
    final CheckoutActivity activity;

    PayWebViewClient(CheckoutActivity activity) {
        this.activity = activity;
    }

    private void pollOrderStatus() {
        ApiClient.getInstance().getOrderDetailQuietly(activity.context, CheckoutActivity.getPayOrderId(activity), new OrderStatusCallback(this));
    }

    /**
     * 页面加载结束后，延时 5 秒查询一次订单状态
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Without an order id there is nothing to check.
        if (TextUtils.isEmpty(CheckoutActivity.getPayOrderId(activity))) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // Only the first page finish in a waiting period schedules a check: the flag is set here
        // and cleared when the request starts.
        if (!CheckoutActivity.isPayEnabled(activity)) {
            CheckoutActivity.setPayEnabled(activity, true);
            activity.binding.container.postDelayed(() -> pollOrderStatus(), 5000);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only the status code is logged, and nothing else happens.
        LogUtils.i("statusCode" + errorResponse.getStatusCode());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The page is never loaded over an untrusted connection: every button and back stop it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Description Failed to authenticate the SSL certificate");
        builder.setPositiveButton("ok", new SslCancelListener(this, handler));
        builder.setNegativeButton("cancel", new SslCancelListener(this, handler));
        builder.setOnKeyListener(new SslKeyListener(this, handler));
        builder.create().show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // If the activity has no context or is finishing, every URL is consumed by returning true,
        // so nothing loads.
        if (activity.context != null && !activity.isFinishing()) {

            // Non-web schemes, for example a mailto: link, are handed to the system as
            // ACTION_VIEW, and a toast is shown if no app can open them. Either way the WebView
            // does not load the URL.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent pIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try {
                    activity.startActivity(pIntent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.showToastText(activity.getString(R.string.iv));
                }
                return true;
            } else {
                // http and https URLs use the default handling, so the WebView loads them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else {
            return true;
        }
    }


}
