/*
 * A plain LinearLayout column of TabView children, without the library's scrolling and selection
 * indicator; a tapped tab becomes selected and each listener hears of it.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Stand-in for VerticalTabLayout (not served by any registry): a column of TabView children; a
 * tap selects that tab and tells the listeners, as a new or a repeated choice.
 */
public class VerticalTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabView selected;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void addTab(TabView tab) {
        addView(tab);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TabView) {
            child.setOnClickListener(v -> select((TabView) v));
        }
    }

    private void select(TabView tab) {
        boolean again = tab == selected;
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = tab;
        tab.setSelected(true);
        int position = indexOfChild(tab);
        for (OnTabSelectedListener listener : listeners) {
            if (again) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
