package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a single header or footer only once, and only to a HeaderFooterAdapter.
 */
public class HeaderFooterUtil {
    // Adds a header: the screens pass their top rows (search bars, banners, the cart list) here.
    public static void attachHeaderView(RecyclerView recyclerView, View headerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // For any other adapter, or none at all, nothing is attached.
        if (!(adapter instanceof HeaderFooterAdapter)) {
            return;
        }

        HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) adapter;
        // Adds only when there is no header yet, so repeated calls don't add it twice.
        if (headerFooterAdapter.getHeaderViewCount() == 0) {
            headerFooterAdapter.addHeaderView(headerView);
        }
    }

    // Adds a footer below the items.
    public static void attachFooterView(RecyclerView recyclerView, View footerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderFooterAdapter)) {
            return;
        }

        HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) adapter;
        // Adds only when there is no footer yet, so repeated calls don't add it twice.
        if (headerFooterAdapter.getFooterViewCount() == 0) {
            headerFooterAdapter.addFooterView(footerView);
        }
    }
}
