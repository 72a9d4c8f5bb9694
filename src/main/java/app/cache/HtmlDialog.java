/*
 * Builds a cancelable dialog anchored to the bottom edge, with an optional title row and a web
 * view showing either a remote page or an HTML fragment. The constructor does all the setup,
 * including the first load, so a caller only needs to call show().
 */
package app.cache;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.ui.widgets.ContentWebView;

public class HtmlDialog {

    private Context context;
    private String content;
    private String title;

    public Dialog dialog;
    public ContentWebView webView;

    public HtmlDialog(Context context, String content) {
        // Uses the R.string.fs resource as the title, so this form shows the title row whenever
        // that text passes the emptiness check.
        this(context, content, context.getString(R.string.fs));
    }

    public HtmlDialog(Context context, String content, String title) {
        this.context = context;
        this.content = content;
        this.title = title;
        setupDialog();
    }

    private void setupDialog() {
        dialog = new Dialog(context, R.style.er);
        dialog.setContentView(R.layout.ba);
        Window window = dialog.getWindow();
        // Full width, content height and bottom gravity make the window a sheet along the bottom
        // edge; the edited params take effect only once setAttributes is called.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.o4);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.setCancelable(true);
        // The view is looked up before loadContent runs, because loading is skipped while webView
        // is null.
        webView = dialog.findViewById(R.id.a4k);
        if (CommonUtils.isNotEmpty(title)) {
            dialog.findViewById(R.id.r7).setVisibility(View.VISIBLE);
            TextView titleText = dialog.findViewById(R.id.a1x);
            titleText.setText(title);
        } else {
            dialog.findViewById(R.id.r7).setVisibility(View.GONE);
        }
        loadContent();
    }

    public void releaseWebView() {
        if (webView != null) {
            webView.clearHistory();
            webView.destroy();
        }
    }

    public void loadContent() {
        if (CommonUtils.isNotEmpty(content) && webView != null) {
            // This is a prefix check, so both http and https strings load as URLs. Anything else
            // is treated as an HTML fragment: its table fonts are rescaled and its relative links
            // resolve against ApiUrls.fallbackUrl.
            if(content.startsWith("http")) {
                webView.loadUrl(content);
            } else {
                String htmlContent = HtmlUtils.adjustTableFontSize(content);
                webView.loadDataWithBaseURL(ApiUrls.fallbackUrl, htmlContent, "text/html", "utf-8", null);
            }
        }
    }

    public void show() {
        // With empty content the dialog is built but never shown, and the isShowing check makes
        // repeated calls harmless.
        if(CommonUtils.isNotEmpty(content) && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
