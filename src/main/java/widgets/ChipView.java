/*
 * Horizontal ProgressBar whose maximum and progress are set as counts.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar filled to a count out of a maximum, such as the share of reviews with one
 * score.
 */
public class ChipView extends ProgressBar {

    public ChipView(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute draws a bar instead of the default spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMaxCount(int maxCount) {
        setMax(maxCount);
    }

    /**
     * The count is rounded to a whole step: 33.4 fills 33 of 100.
     */
    public void setCurrentCount(float count) {
        // Math.round rounds halves up, so 33.5 gives 34; ProgressBar keeps the result within its
        // range.
        setProgress(Math.round(count));
    }
}
