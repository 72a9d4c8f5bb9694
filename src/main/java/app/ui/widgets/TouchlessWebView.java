/*
 * Web view that grows to its full content height and ignores touches, letting them pass to its
 * parent.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import webview.WebViewInitializer;

public class TouchlessWebView  extends WebView {
  public TouchlessWebView(Context context) {
    this (context, null);
  }

  public TouchlessWebView(Context context, AttributeSet attrs) {
    this (context, attrs, 0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec,
                           int heightMeasureSpec) {
    // 高度不受限，展开全部内容
    super.onMeasure (widthMeasureSpec, MeasureSpec.makeMeasureSpec (Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }

  public TouchlessWebView(Context context, AttributeSet attrs, int defStyle) {
    super (context, attrs, defStyle);
        // Every constructor chains here, so the initializer runs once for each instance created.
        WebViewInitializer.init (context);
    }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false leaves the touch unhandled, so it goes back to the parent.
    return false;
  }
}
