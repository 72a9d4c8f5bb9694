/*
 * ListView adapter that picks a row layout per item through registered delegates and reuses
 * inflated rows via the SortViewHolder stored in each row's tag. getView asks the delegate manager
 * for the layout, inflates or reuses a row, then calls convert, which subclasses override to fill
 * the row. Delegates should be added before the adapter is set on a ListView, since ListView reads
 * getViewTypeCount at that point.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.adapter.ItemViewDelegate;
import app.adapter.ItemViewDelegateManager;

import java.util.List;

public class MultiTypeListAdapter<T> extends BaseAdapter {
    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    protected List<T> items;
    private ItemViewDelegateManager<T> viewManager;

    public MultiTypeListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        viewManager = new ItemViewDelegateManager<>();
    }

    private boolean hasDelegates() {
        return viewManager.getItemViewDelegateCount() > 0;
    }

    public MultiTypeListAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        viewManager.addDelegate(delegate);
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With delegates, each item's type comes from the manager, so ListView hands getView only
        // convertViews inflated for that same layout.
        if (hasDelegates()) {
            return viewManager.getItemViewType(items.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type getItemViewType can return; one type per registered delegate.
        if (hasDelegates()) {
            return viewManager.getItemViewDelegateCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> itemViewDelegate = viewManager.getItemViewDelegate(items.get(position), position);
        int layoutId = itemViewDelegate.getItemViewLayoutId();
        SortViewHolder viewHolder;
        // A fresh row gets a holder whose constructor stores itself as the view's tag, which the
        // reuse branch below relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new SortViewHolder(context, convertView, parent, position);
            viewHolder.layoutId = layoutId;
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        } else {
            viewHolder = (SortViewHolder) convertView.getTag();
            // The recycled holder last served another row, so its position is refreshed before
            // binding.
            viewHolder.position = position;
        }
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    /**
     * Called once per inflated row, before its first convert; a place for setup that need not
     * repeat on every bind, such as click listeners.
     */
    public void onViewHolderCreated(SortViewHolder holder, View convertView) {

    }

    // Subclasses must override this to bind the item to its views.
    protected void convert(SortViewHolder holder, T item, int position) {
        throw null;
    }
}
