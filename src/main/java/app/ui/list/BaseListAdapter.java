/*
 * Single-layout base for list adapters. It registers one delegate that matches every item and
 * gives every row the same layout, then routes binding through convert, bindItem and bindView so a
 * subclass can override whichever name it prefers.
 */
package app.ui.list;

import android.content.Context;

import app.adapter.ItemViewDelegate;

import java.util.List;

public abstract class BaseListAdapter<T> extends MultiTypeListAdapter<T> {
    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        // Because isForViewType always returns true, there is a single view type and any recycled
        // row can be reused for any item.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    // Subclasses bind rows under one of three names: convert, bindItem or bindView.
    @Override
    protected void convert(SortViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(SortViewHolder holder, T item, int position) {
        bindView(holder, item, position);
    }

    /**
     * If a subclass overrides none of the three, binding reaches MultiTypeListAdapter.convert,
     * which throws.
     */
    protected void bindView(SortViewHolder holder, T item, int position) {
        super.convert(holder, item, position);
    }
}
