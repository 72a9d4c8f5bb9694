/*
 * A TabLayoutMediator links the tabs and the pager in both directions, and setup detaches any
 * earlier mediator before binding anew. A selection listener added in the constructor, together
 * with setTextBold, keeps only the selected tab's text bold when textBold is 1.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A row of titled tabs for a ViewPager2: one tab a title, a tap turns the pager to that page and
 * a page change selects its tab. The callers name the binding setup, attachPager, setViewPager
 * and setupWithPager; all four do the same.
 */
public class TabStrip extends TabLayout {

    private TabLayoutMediator mediator;
    /** 0: no tab title is bold, 1: the selected one is. */
    private int textBold;

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reselection changes no tab's selected state, so only select and unselect redo the bold.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateBold();
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateBold();
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Binds the tabs to the pager, whose adapter is set already; called again, it binds anew.
     */
    public void setup(ViewPager2 pager, String[] titles) {
        if (mediator != null) {
            // Detaching stops the old pager from driving this strip.
            mediator.detach();
        }
        // TabLayoutMediator.attach needs the pager's adapter. It asks for a title for each page,
        // so titles needs at least as many entries as the adapter has items.
        mediator = new TabLayoutMediator(this, pager, (tab, position) -> tab.setText(titles[position]));
        mediator.attach();
        // Attaching recreates the tab views, so the bold state must be applied to the new ones.
        updateBold();
    }

    public void attachPager(ViewPager2 pager, String[] titles) {
        setup(pager, titles);
    }

    public void setViewPager(ViewPager2 pager, String[] titles) {
        setup(pager, titles);
    }

    public void setupWithPager(ViewPager2 pager, String[] titles) {
        setup(pager, titles);
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateBold();
    }

    private void updateBold() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            // With textBold 1 and tab 2 selected, only tab 2 turns bold. Any other value leaves
            // every tab normal.
            boolean bold = textBold == 1 && tab.isSelected();
            // The title is a TextView inside the tab's view, so the loop walks the view's
            // children.
            for (int j = 0; j < tab.view.getChildCount(); j++) {
                View child = tab.view.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        }
    }
}
