/*
 * Grid that lays out every row at full height instead of scrolling, for placing inside another
 * scrolling container.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NonScrollGridView extends GridView {
    public NonScrollGridView(Context context) {
        this (context, null);
    }

    public NonScrollGridView(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public NonScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        // Keeps the grid out of nested scrolling so the outer container handles scrolling.
        setNestedScrollingEnabled (false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // 高度不受限，展开全部内容
        super.onMeasure (widthMeasureSpec, MeasureSpec.makeMeasureSpec (Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }


}
