/*
 * Feeds raw touch events straight into SideBar.onTouchEvent, with no dispatch through a parent,
 * and records every letter the bar reports through its listener.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    @Test
    public void reportsTheLetterUnderTheFinger() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication(), null);
        bar.setLetters(Arrays.asList("A", "B", "C"));
        // The bar is laid out 30 px wide and 300 px tall. With three letters, y 150 and 160 fall
        // on B, 250 on C, and 400 lies below the bar.
        bar.layout(0, 0, 30, 300);
        List<String> reported = new ArrayList<>();
        // Every letter the bar reports is appended to reported, so the assert checks both the
        // order and the number of reports.
        bar.setSideBarLayout(reported::add);

        bar.selectLetter("B");
        touch(bar, MotionEvent.ACTION_DOWN, 150);
        touch(bar, MotionEvent.ACTION_MOVE, 160);
        touch(bar, MotionEvent.ACTION_MOVE, 250);
        touch(bar, MotionEvent.ACTION_MOVE, 400);

        // The highlighted letter is reported on a tap, a slide within a letter reports nothing,
        // and a finger below the bar stays on its last letter.
        assertEquals(Arrays.asList("B", "C"), reported);
    }

    /**
     * Builds a single event at x 10, inside the 30 px width, and recycles it once the bar has
     * handled it.
     */
    private static void touch(SideBar bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        bar.onTouchEvent(event);
        event.recycle();
    }
}
