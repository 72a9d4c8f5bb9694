/*
 * ListView that measures all its rows at once and so takes the full height of its content, for use
 * inside a scrolling parent that supplies the scrolling.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that shows every row, for use inside another scrolling parent (the ListView twin
 * of NonScrollGridView).
 */
public class CustomLayout extends ListView {

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec becomes AT_MOST with Integer.MAX_VALUE >> 2, a size far beyond any
        // screen, so ListView measures every row. The parent's own height limit is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
