package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The summary card of a form layout.
 */
public class SummaryCardView extends CardView {

    public SummaryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
