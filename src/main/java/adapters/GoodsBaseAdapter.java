/*
 * Splits one shared list into pages for a ViewPager2, each page a RecyclerView grid that shows one
 * slice of the list, and keeps a row of dots in step with the pager. The constructor installs the
 * page adapter and a page-change callback, then builds the dots. For each cell, the inner item
 * adapters call the subclass's createViewHolder and bindItem, passing the item's index in the
 * whole list. Page count, slices and dots are all worked out from the live list each time they are
 * needed.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Shows a list as pages of a grid in a ViewPager2: pageSize items a page in spanCount columns,
 * with one dot a page in the indicator layout. Call refresh (or notifyDataSetChanged) after the
 * list changes.
 */
public abstract class GoodsBaseAdapter<T, VB extends ViewBinding> {
    protected Context context;
    private final ViewPager2 pager;
    /**
     * Held by reference and read on every count and bind; the pages and dots change only when
     * notifyDataSetChanged runs.
     */
    private final List<T> items;
    /**
     * Items per page; it must be above zero, since it divides the page count and sets each slice's
     * start.
     */
    private final int pageSize;
    private final int spanCount;
    private final LinearLayout indicator;
    private final PageAdapter pageAdapter = new PageAdapter();

    public GoodsBaseAdapter(Context context, ViewPager2 pager, List<T> items, int pageSize, LinearLayout indicator, int spanCount) {
        this.context = context;
        this.pager = pager;
        this.items = items;
        this.pageSize = pageSize;
        this.indicator = indicator;
        this.spanCount = spanCount;
        pager.setAdapter(pageAdapter);
        // Recolours the dots each time the pager settles on a new page.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // Builds the dots at once, so a new adapter shows its indicator without a separate call.
        refresh();
    }

    /**
     * Creates the binding for one grid cell; each page's item adapter calls it.
     */
    protected abstract VB createViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * position is the item's index in the whole list, not its place within the page.
     */
    protected abstract void bindItem(VB binding, T item, int position);

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebinding pages gives each one a new ItemAdapter for its slice of the current list.
        pageAdapter.notifyDataSetChanged();
        // Dots are rebuilt from scratch, so their count always matches the page count.
        indicator.removeAllViews();
        // Ceiling division: 10 items at 4 a page gives (10 + 3) / 4 = 3 pages, and an empty list
        // gives 0 pages and no dots.
        int pages = pageAdapter.getItemCount();
        // A single page needs no dots.
        for (int i = 0; pages > 1 && i < pages; i++) {
            // Six density-independent pixels in real pixels; the margin on each side is half of
            // that.
            int size = Math.round(6 * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            View dot = new View(context);
            // Each dot gets its own GradientDrawable, which selectDot later casts back and
            // recolours.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            indicator.addView(dot, params);
        }
        // Colours the dots for the current page; with no dots this does nothing.
        selectDot(pager.getCurrentItem());
    }

    private void selectDot(int page) {
        // The selected page is opaque dark grey and the rest light grey; a page index with no dot
        // leaves every dot light.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == page ? 0xFF333333 : 0xFFCCCCCC);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return (items.size() + pageSize - 1) / pageSize;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every page is a RecyclerView grid, and its item adapter is replaced on bind, so a
            // recycled page can show another slice.
            RecyclerView grid = new RecyclerView(context);
            // ViewPager2 pages must fill the pager.
            grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            grid.setLayoutManager(new GridLayoutManager(context, spanCount));
            return new RecyclerView.ViewHolder(grid) {
            };
        }

        /**
         * The slice starts at page times pageSize: page 2 of 4-item pages starts at index 8.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int page) {
            ((RecyclerView) holder.itemView).setAdapter(new ItemAdapter(page * pageSize));
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        private final int start;

        ItemAdapter(int start) {
            this.start = start;
        }

        @Override
        public int getItemCount() {
            // The last page holds only the remainder: 10 items with start 8 gives min(4, 2) = 2
            // cells.
            return Math.min(pageSize, items.size() - start);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Using the grid as the parent lets the cell's layout params fit the grid.
            return new ItemHolder(GoodsBaseAdapter.this.createViewHolder(LayoutInflater.from(context), parent));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // start + position turns the cell's place in the page into the list index that
            // bindItem gets.
            bindItem(holder.binding, items.get(start + position), start + position);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * The subclass's binding is kept here so bindItem gets typed views rather than only the
         * root.
         */
        final VB binding;

        ItemHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
