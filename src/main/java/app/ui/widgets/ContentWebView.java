/*
 * WebView subclass that adds only the two-argument constructor used for XML inflation. All
 * behavior is WebView's.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the web page screen and of the HTML sheet.
 */
public class ContentWebView extends WebView {

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
