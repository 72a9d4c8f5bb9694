/*
 * ViewFlipper that takes its notice views as a list. A tap on any notice goes to one replaceable
 * listener, along with that notice's index.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows notices one at a time and, while flipping, turns to the next at each interval. A tap on
 * a notice reports its position.
 */
public class NoticeFlipper extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public NoticeFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces the notices; the first one shows.
     */
    public void setViews(List<View> views) {
        // Old notices are removed first, so positions always match the indices of the new list.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            // The listener is read at tap time, so it may be set before or after setViews; this
            // replaces any click listener the view already had.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            });
            // Each view must not already have a parent, or addView throws.
            addView(view);
        }
    }
}
