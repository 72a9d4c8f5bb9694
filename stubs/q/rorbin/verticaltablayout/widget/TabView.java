package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for VerticalTabLayout's TabView (not served by any registry): one tab, a text view
 * that a VerticalTabLayout marks selected.
 */
public class TabView extends AppCompatTextView {

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
