/*
 * Extends the pager with a switch that turns off drag paging, and with measuring that sizes the
 * pager to the height of the page at currentIndex. When scrolling is off, both touch hooks refuse
 * the event, so the pager neither intercepts nor swipes. The height logic reads pageViews and
 * currentIndex and caches the last measured height.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 可禁止滑动的ViewPager<br>
 * 实现item的高度随着内容变化
 */
public class LockableViewPager extends ViewPager {
    private boolean scrollable = true;//是否可以滑动，默认true，可以 滑动
    /**
     * Last measured page height, reused when currentIndex has no page; starts at 0.
     */
    private int currentPageHeight = 0;// 当前页面的高度

    private int currentIndex;

    /**
     * Keyed by page index; the linked map keeps insertion order.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets child views keep the touch instead of the pager intercepting a
        // drag.
        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no page to measure, the pager takes the height its layout gives it.
        if (pageViews.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = currentPageHeight;
        // The page is measured with unbounded height to get its natural height, then the pager is
        // forced to exactly that: a page wanting 480px makes the pager 480px tall. If currentIndex
        // is not below the map size, the cached height is used instead.
        if (pageViews.size() > currentIndex) {
            View child = pageViews.get(currentIndex);
            child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            height = h;
            currentPageHeight = h;
        }
        // 按当前页面的高度重新测量
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {//不能滑动
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 设置是否可以滑动
     *
     * @param scrollable
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
