/*
 * Lays out one list as headers, then every item of a wrapped adapter, then footers, and maps each
 * outer position to an inner one. Each header and footer is a ready-made view with its own
 * reserved view type. From that type alone, onCreateViewHolder can tell which view to wrap. Every
 * other type, and every creation and bind, goes to the inner adapter at the outer position minus
 * the header count.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views before its items and footer views after them. The inner
 * adapter's change notices are passed on, shifted by the number of headers.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Header and footer rows use view types far below any type an inner adapter uses.
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Half of MIN_VALUE keeps the two reserved ranges apart: a header's type is MIN_VALUE + its
     * index, a footer's is MIN_VALUE / 2 + its index.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Inner positions become outer ones by adding the header count: with 2 headers, an insert
        // at inner 0 is announced at outer 2.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The adapter has no ranged move notice, so a move of several items becomes a full
                // refresh.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        // Headers come first, so the new header's index is also its outer position; the inner
        // items and footers after it shift down by one.
        notifyItemInserted(headerViews.size() - 1);
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // Counted after the add, so the last position is the new footer.
        notifyItemInserted(getItemCount() - 1);
    }

    /** The first footer, or null when there is none. */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    /**
     * Returns the same value as getFooterViewCount.
     */
    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }

    public boolean isHeaderPosition(int position) {
        return isHeader(position);
    }

    public boolean isFooter(int position) {
        // Footers start right after the last inner item: 2 headers and 5 items put the first
        // footer at 7, with 8 rows in all for one footer.
        return position >= headerViews.size() + innerAdapter.getItemCount() && position < getItemCount();
    }

    public boolean isFooterPosition(int position) {
        return isFooter(position);
    }

    public boolean isHeaderOrFooter(int position) {
        return isHeader(position) || isFooter(position);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Each header has its own type, so a holder made for one header is never reused for
            // another.
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            // The footer's index among footers: with 2 headers, 5 items and position 7, the type
            // is MIN_VALUE / 2 + 0.
            return TYPE_FOOTER + position - headerViews.size() - innerAdapter.getItemCount();
        }
        // Inner types are passed through unchanged, so they must stay out of the two reserved
        // ranges near MIN_VALUE.
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The range check turns the type back into a header index, and that view is wrapped as it
        // is, not inflated.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new FixedViewHolder(footerViews.get(viewType - TYPE_FOOTER));
        }
        // Any other type belongs to the inner adapter, which builds its own holder.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are ready-made and need no binding; inner rows are bound at
        // position minus the header count.
        if (!isHeaderOrFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exists only to wrap a given view, because RecyclerView.ViewHolder is abstract.
         */
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
