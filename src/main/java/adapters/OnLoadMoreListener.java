/*
 * Starts a page load when scrolling stops at the end of a linear or grid list.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless-scroll listener: when a scroll comes to rest with the last row in view, it asks for the
 * next page through onLoadNextPage (which calls onLoadMore); subclasses override either one.
 */
public class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Runs only when scrolling settles, so a fling that ends at the bottom asks once; an empty
        // layout is skipped.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The screens use LinearLayoutManager and GridLayoutManager.
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Each stop at the last row calls again, so repeated stops there make repeated requests.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    public void onLoadNextPage(View view) {
        onLoadMore(view);
    }

    public void onLoadMore(View view) {
    }
}
