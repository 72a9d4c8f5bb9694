/*
 * apply returns at once without touching its argument, so calling it with any view, null included,
 * changes nothing.
 */
package view;

import android.view.View;

/**
 * Adjusts a fragment's inflated view before the fragment sets it up. The screens' layouts are
 * used at the sizes they declare (com.zhy.autolayout.AutoRelativeLayout is a plain
 * RelativeLayout here), so no size is scaled and the view is left as inflated.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void apply(View view) {
    }
}
