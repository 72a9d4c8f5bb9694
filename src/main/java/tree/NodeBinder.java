/*
 * MultiTypeAdapter asks matches in registration order, inflates the layout of the first match,
 * then calls bind.
 */
package tree;

/**
 * One row type of a MultiTypeAdapter: the items it takes, its layout, and how it binds them.
 */
public interface NodeBinder<T> {
    int getLayoutRes();

    boolean matches(T item, int position);

    void bind(RecyclerViewHolder holder, T item, int position);
}
