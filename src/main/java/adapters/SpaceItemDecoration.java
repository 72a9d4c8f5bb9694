/*
 * Adds horizontal gaps to list items, scaled to the screen width, alternating which side gets the
 * full gap by position parity and mirroring the sides in right-to-left layouts. The edge-inclusive
 * mode expects a HeaderFooterAdapter and gives header and footer rows no offsets.
 */
package adapters;

import app.cache.CommonUtils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 0;
    private int halfSpacing = 0;
    /**
     * Never changed from 0, so the top and bottom offsets set below are always zero.
     */
    private int verticalSpacing = 0;
    private boolean isRtl = false;
    private boolean includeEdge = true;

    public SpaceItemDecoration(Context context) {
        this(context, true);
    }

    public SpaceItemDecoration(Context context, boolean includeEdge) {
        // 32px on a 750px wide design, scaled to the screen width
        spacing = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 32 / 750);
        isRtl = CommonUtils.isRtl();

        // Example: a 1080 px screen gives 1080 * 32 / 750 = 46 by integer division, and a half gap
        // of 23.
        halfSpacing = spacing / 2;

        com.blankj.utilcode.util.LogUtils.i("------isRTL:" + isRtl + "------leftRight:" + spacing);

        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        if (!includeEdge) {
            // In left-to-right layout position 0 gets 46 left and 23 right, position 1 gets 23
            // left and 46 right, so the gap between them, 23 plus 23, equals each outer margin. A
            // view with no adapter position yields -1, and -1 % 2 is -1, so it takes the odd
            // branch.
            if (position % 2 == 0) {
                if (isRtl) {
                    outRect.left = halfSpacing;
                    outRect.right = spacing;
                } else {
                    outRect.left = spacing;
                    outRect.right = halfSpacing;
                }
            } else {
                if (isRtl) {
                    outRect.left = spacing;
                    outRect.right = halfSpacing;
                } else {
                    outRect.left = halfSpacing;
                    outRect.right = spacing;
                }
            }
            return;
        }

        HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
        if (adapter != null) {
            // Here the sides are swapped relative to the edge-free branch: even positions get the
            // half gap on the left in left-to-right layout.
            if (!adapter.isHeaderOrFooter(position)) { // 处理非头部非尾部情况
                if (position % 2 == 0) {
                    if (isRtl) {
                        outRect.left = spacing;
                        outRect.right = halfSpacing;
                    } else {
                        outRect.left = halfSpacing;
                        outRect.right = spacing;
                    }
                } else {
                    if (isRtl) {
                        outRect.left = halfSpacing;
                        outRect.right = spacing;
                    } else {
                        outRect.left = spacing;
                        outRect.right = halfSpacing;
                    }
                }
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            }
        }
    }
}
