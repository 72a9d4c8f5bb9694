/*
 * Wraps the platform rating callback so that listeners receive this StarRatingBar, the new rating
 * and whether a touch caused it.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A bar of stars: it shows a rating and, when enabled, takes one from a touch and reports it.
 */
public class StarRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(StarRatingBar ratingBar, float rating, boolean fromUser);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload rather than an override, since it takes this class's listener type; each call
     * replaces the earlier listener.
     */
    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        super.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                listener.onRatingChanged(this, rating, fromUser));
    }
}
