package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvalix.xlhratingbar.R$drawable;

import rating.RatingView;

/**
 * One star of a filter row's TreeNodeView: an image of a full, half or empty star.
 */
public class CheckableNodeStrategy implements RatingView {

    private ImageView star;

    @Override
    public ViewGroup createView(Context context, int num, int rating) {
        FrameLayout root = new FrameLayout(context);
        star = new ImageView(context);
        root.addView(star);
        return root;
    }

    @Override
    public void updateStar(int preRating, int rating, int targetRating) {
        star.setImageResource(preRating == 2 ? R$drawable.icon_star_full
                : preRating == 1 ? R$drawable.icon_star_half : R$drawable.icon_star_none);
    }
}
