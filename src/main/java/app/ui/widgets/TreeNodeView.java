/*
 * Each setup call clears the row and builds five star views by reflection. Each star is then given
 * a state from its index and the rating.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import rating.RatingView;

/**
 * A row of five stars, each drawn by a RatingView of the given class: the first `rating` stars
 * full, the rest empty. The filter rows use it to show a star rating.
 */
public class TreeNodeView extends LinearLayout {

    private static final int NUM_STARS = 5;

    public TreeNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the stars for a rating. The star class needs a public constructor without
     * arguments.
     */
    public void setup(int rating, Class<?> starClass, boolean enabled) {
        // Cleared first so that repeated calls replace the stars instead of adding more.
        removeAllViews();
        // Enabling a ViewGroup changes only this row, not the star views added below.
        setEnabled(enabled);
        for (int i = 0; i < NUM_STARS; i++) {
            RatingView star;
            try {
                // starClass must be a RatingView subtype with an accessible no-argument
                // constructor. Reflection failures become IllegalArgumentException, and a wrong
                // type throws ClassCastException.
                star = (RatingView) starClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No star view in " + starClass, e);
            }
            addView(star.createView(getContext(), i, rating));
            // A rating of 3 gives states 2, 2, 2, 0, 0; above 5 all get 2, and 0 or below all get
            // 0.
            star.updateStar(i < rating ? 2 : 0, i, rating);
        }
    }
}
