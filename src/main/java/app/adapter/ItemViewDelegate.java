/*
 * Contract for one row type: claims items and names their layout.
 */
package app.adapter;

public interface ItemViewDelegate<T> {
    //用于决定是否为当前类处理的逻辑
    boolean isForViewType(T item, int position);

    //Item布局文件的地址
    int getItemViewLayoutId();
}
