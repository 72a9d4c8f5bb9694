/*
 * Static helper that changes the fitsSystemWindows flag of an activity's root layout.
 */
package util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Window style of a screen.
 */
public final class StyleUtils {

    private StyleUtils() {
    }

    /**
     * Sets whether the screen's content keeps clear of the status and navigation bars (true) or
     * may draw under them (false).
     */
    public static void apply(Activity activity, boolean fitsSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the layout passed to setContentView. Before one
        // is set there is no child, and nothing changes.
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
