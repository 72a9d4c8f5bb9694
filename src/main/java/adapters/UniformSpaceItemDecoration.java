/*
 * Gives every item the same top and bottom offset, in pixels as passed in; left and right offsets
 * are not set.
 */
package adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public UniformSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.bottom = space;
    }
}
