/*
 * Per-row holder that keeps the inflated view, its layout id and its current position, and caches
 * child views by id so repeated lookups skip findViewById. The setters look up a child, change it
 * and return the holder, so calls can be chained.
 */
package app.ui.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SortViewHolder {
    private Context context;
    /**
     * Maps view id to child view; filled lazily by findView.
     */
    private SparseArray<View> views;
    private View convertView;
    protected int layoutId;
    protected int position;

    public SortViewHolder(Context context, View convertView, ViewGroup parent, int position) {
        this.context = context;
        this.convertView = convertView;
        this.position = position;
        this.views = new SparseArray<>();
        // Stored as the tag so MultiTypeListAdapter.getView can get this holder back from a
        // recycled row.
        this.convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getItemView() {
        return convertView;
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // An id that is not found stores null, so the next call searches again instead of reusing
        // a result.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a mismatched type, such as setText on an ImageView id, fails with
        // ClassCastException at the caller's assignment.
        return (T) view;
    }

    public SortViewHolder setText(int id, String value) {
        TextView view = findView(id);
        view.setText(value);
        return this;
    }

    public SortViewHolder setOnClickListener(int id, android.view.View.OnClickListener listener) {
        View view = findView(id);
        view.setOnClickListener(listener);
        return this;
    }

    public SortViewHolder setImageResource(int id, int resId) {
        ImageView view = findView(id);
        view.setImageResource(resId);
        return this;
    }

    public SortViewHolder setVisible(int id, boolean visible) {
        View view = findView(id);
        // GONE rather than INVISIBLE, so a hidden child also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
