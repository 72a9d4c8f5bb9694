/*
 * Contract for drawing one star: createView builds its view from a context and two ints, then
 * updateStar is given three ints to redraw it.
 */
package rating;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One star of a star bar (app.ui.widgets.TreeNodeView): it makes the star's view, then redraws it
 * for a state, 2 for a full star, 1 for a half star and 0 for an empty one.
 */
public interface RatingView {
    ViewGroup createView(Context context, int num, int rating);

    void updateStar(int preRating, int rating, int targetRating);
}
