/*
 * Registers a single binder that matches every item, so all rows share one layout and view type 0.
 * Binding goes through convert, which by default calls the empty bindItem.
 */
package multitype;

import android.content.Context;

import java.util.List;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

/**
 * MultiTypeAdapter with one layout for every item; subclasses bind rows in convert (or bindItem).
 */
public abstract class WishlistAdapter<T> extends MultiTypeAdapter<T> {

    public WishlistAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        // Any binder registered after this one is never chosen, since this one matches every item
        // first.
        register(new NodeBinder<T>() {
            @Override
            public int getLayoutRes() {
                return layoutId;
            }

            @Override
            public boolean matches(T item, int position) {
                return true;
            }

            @Override
            public void bind(RecyclerViewHolder holder, T item, int position) {
                convert(holder, item, position);
            }
        });
    }

    /**
     * Override convert or bindItem; an override of convert that doesn't call super leaves bindItem
     * unused.
     */
    protected void convert(RecyclerViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(RecyclerViewHolder holder, T item, int position) {
    }
}
