/*
 * Tests SummaryCardView.startCountdown by advancing the main looper's clock rather than waiting in
 * real time. The text shows the whole seconds left and drops once per second, and the action runs
 * exactly once at zero.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SummaryCardViewTest {

    @Test
    public void countsDownEachSecondThenRunsTheActionOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SummaryCardView countdown = new SummaryCardView(activity, null);
        activity.setContentView(countdown);
        AtomicInteger runs = new AtomicInteger();

        countdown.startCountdown(2.0F, runs::incrementAndGet);
        // The starting value is shown at once, before the looper has run any tick.
        assertEquals("2", countdown.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", countdown.getText().toString());
        assertEquals(0, runs.get());
        // Idling 5 s, well past the end of a 2 s countdown, shows that the action runs once and is
        // not run again on later ticks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("0", countdown.getText().toString());
        assertEquals(1, runs.get());
    }
}
