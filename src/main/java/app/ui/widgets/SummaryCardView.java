/*
 * Posts one Runnable to the view's queue each second. startCountdown cancels any pending tick and
 * shows the start value; each tick then decrements and either reposts or, at zero, runs the
 * action.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The countdown of the payment result sheet: it shows the seconds left, one less each second,
 * and at zero runs the given action once. Leaving the window stops it.
 */
public class SummaryCardView extends AppCompatTextView {

    /**
     * One stored instance, so removeCallbacks matches the exact Runnable that postDelayed queued.
     */
    private final Runnable tick = this::tick;
    private int secondsLeft;
    private Runnable onFinish;

    public SummaryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts anew from the given seconds (rounded to whole seconds).
     */
    public void startCountdown(float seconds, Runnable onFinish) {
        removeCallbacks(tick);
        this.onFinish = onFinish;
        // A value of 2.5 rounds to 3, which shows 3, then 2, 1 and 0, and runs onFinish on the
        // third tick.
        secondsLeft = Math.round(seconds);
        setText(String.valueOf(secondsLeft));
        postDelayed(tick, 1000);
    }

    private void tick() {
        secondsLeft--;
        setText(String.valueOf(secondsLeft));
        if (secondsLeft > 0) {
            postDelayed(tick, 1000);
        } else {
            onFinish.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing reposts the tick after a later reattach, so the countdown stays stopped until
        // startCountdown is called again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
