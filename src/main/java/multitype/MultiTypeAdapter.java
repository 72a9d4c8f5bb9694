/*
 * Picks a row type for each item by asking the registered binders in order, inflates that binder's
 * layout when RecyclerView needs a new row, and hands the binder the item when the row is bound. A
 * view type is an index into the binder list, so appending binders keeps earlier types valid. The
 * item list is the caller's own, not a copy: the caller changes it and then notifies.
 */
package multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

/**
 * RecyclerView adapter whose rows are drawn by registered NodeBinders; a binder's view type is
 * its registration index, and the first binder that matches an item draws it. Binders get the
 * holder's adapter position, which counts the rows of a wrapping HeaderFooterAdapter.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<T> items;
    private final List<NodeBinder<T>> binders = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiTypeAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public MultiTypeAdapter<T> register(NodeBinder<T> binder) {
        binders.add(binder);
        return this;
    }

    public MultiTypeAdapter<T> addNodeBinder(NodeBinder<T> binder) {
        return register(binder);
    }

    public MultiTypeAdapter<T> registerNodeBinder(NodeBinder<T> binder) {
        return register(binder);
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        // The first match wins. With binders [matches odd positions, matches everything], position
        // 2 gets type 1 and position 3 gets type 0.
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).matches(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No NodeBinder matches position " + position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(binders.get(viewType).getLayoutRes(), parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time rather than captured here, because the holder
                // is rebound to other items as rows are recycled.
                onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // The long click is consumed only when a listener is set and it returns true.
        view.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The view type comes from the holder, already resolved by getItemViewType. position
        // indexes items, while the binder sees the adapter position, so under one header row item
        // 0 is bound with 1.
        binders.get(holder.getItemViewType()).bind(holder, items.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
