/*
 * A plain LinearLayout kept as its own class, adding nothing beyond the inflation constructor.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The block a list screen shows or hides for a state of its list (such as no results); the
 * layout gives its contents.
 */
public class StatusView extends LinearLayout {

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
