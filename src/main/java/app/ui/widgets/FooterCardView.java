package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card at the foot of the home feed.
 */
public class FooterCardView extends CardView {

    public FooterCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
