/*
 * Checks a LockableViewPager with scrolling turned off: it takes exactly the height given by its
 * measure spec, and it neither intercepts nor consumes a touch.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockableViewPagerTest {

    @Test
    public void lockedPagerTakesItsLayoutHeightAndNoSwipe() {
        LockableViewPager pager = new LockableViewPager(RuntimeEnvironment.getApplication(), null);
        pager.setScrollable(false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        // An EXACTLY spec of 700 must give a measured height of 700, whatever the pages would
        // want.
        assertEquals(700, pager.getMeasuredHeight());

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0);
        // Returning false from both methods means a locked pager leaves the down event to its
        // children and to its parent.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        // The event came from MotionEvent's pool through obtain, so it is handed back with
        // recycle.
        down.recycle();
    }
}
