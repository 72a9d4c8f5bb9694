/*
 * Generic RecyclerView adapter where subclasses supply only a binding factory and a per-item
 * binder. onCreateViewHolder inflates a binding through createBinding, wraps its root in a
 * ViewHolder that keeps the binding, and attaches the row click listener. onBindViewHolder then
 * fetches the item at the position and passes binding, item and position to bindItem. The items
 * list is the one shared piece of state: getItemCount reads its size and setPlaceholderCount
 * refills it in place.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

/**
 * Base RecyclerView adapter using View Binding
 */
public abstract class BaseRecyclerAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseRecyclerAdapter<T, VB>.ViewHolder>{
    protected Context context;
    private List<T> items;
    private OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // The list is kept by reference, so later changes by the caller show up here, and
        // setPlaceholderCount clears the caller's list too.
        this.items = items;
    }
    protected abstract void bindItem(VB binding, T item, int position);
    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    private void onItemClicked(ViewHolder holder, View view) {
        // getLayoutPosition is NO_POSITION when the holder is not laid out, for example while its
        // row is being removed, so such clicks are dropped.
        if (holder.getLayoutPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }
    protected void bindClickListener(BaseRecyclerAdapter<T, VB>.ViewHolder holder) {
        // The click hook is attached only when a holder is created, so setOnItemClickListener must
        // be called before rows are created; holders made earlier never get it.
        if (itemClickListener != null) { holder.binding.getRoot().setOnClickListener(view -> onItemClicked(holder, view)); }
    }
    @Override public void onBindViewHolder(BaseRecyclerAdapter<T, VB>.ViewHolder holder, int position) {
        // After setPlaceholderCount the item here is null, so every bindItem must accept a null
        // item.
        VB binding = holder.binding; T item = items.get(position);
        bindItem(binding, item, position);
    }
    @Override public BaseRecyclerAdapter<T, VB>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VB binding = createBinding(LayoutInflater.from(context), parent);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding); bindClickListener(holder);
        return holder;
    }
    @Override public int getItemCount() {
        return items.size();
    }
    public interface OnItemClickListener { void onItemClick(View view, int position); }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces all items with count null entries and redraws. For example, count 3 gives three
     * rows whose bindItem receives null, and count 0 leaves the list empty.
     */
    public void setPlaceholderCount(int count) { // 设置占位符数量
        if (items == null) { items = new ArrayList<>(); }
        else { items.clear(); } // Clear old items
        for (int i = 0; i < count; i++) { items.add(null); }
        notifyDataSetChanged();
    }
    /**
     * Inner, not static, so it shares the adapter's VB type; the binding is set right after
     * construction in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private VB binding;
        public void setBinding(VB binding) { this.binding = binding;}
        public ViewHolder(View itemView) { super(itemView); }
    }


}
