/*
 * A LinearLayout subclass with only the XML inflation constructor, so it is used from layouts.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container that item layouts use as their root or as a group of views (an icon with its
 * caption); the layout gives its orientation.
 */
public class BadgeView extends LinearLayout {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
