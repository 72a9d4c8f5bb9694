/*
 * A TabLayout whose tabs come from a ViewPager's adapter. Selection and reselection reach a single
 * OnTabSelectListener through one wrapper, which is swapped whenever a new listener is set.
 */
package favorite;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tablayout.OnTabSelectListener;

/**
 * A tab strip for a ViewPager: one tab a page, titled with the adapter's page title; a tap turns
 * the pager and is reported to the OnTabSelectListener.
 */
public class FavoriteButton extends TabLayout {

    private OnTabSelectedListener selectedListener;

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the tabs from the pager's adapter; called again after the adapter changes, it
     * builds them anew.
     */
    public void setViewPager(ViewPager pager) {
        // TabLayout.setupWithViewPager removes the existing tabs, adds one per page titled by the
        // adapter's getPageTitle, and keeps the pager and the tabs in step.
        setupWithViewPager(pager);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // The earlier wrapper is removed so that only the newest listener receives events.
        if (selectedListener != null) {
            removeOnTabSelectedListener(selectedListener);
        }
        selectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselect(tab.getPosition());
            }
        };
        addOnTabSelectedListener(selectedListener);
    }
}
