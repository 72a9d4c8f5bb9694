package view;

import android.view.View;

/**
 * Minimal stand-in until the widgets branch lands its ViewHelper: leaves the view as it is.
 */
public class ViewHelper {
    public static void apply(View view) {
    }
}
