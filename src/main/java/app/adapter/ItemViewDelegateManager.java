/*
 * Keeps row delegates keyed by view type and finds the delegate, or its view type, that accepts a
 * given item. View types are handed out in the order delegates are added. Lookups scan from the
 * newest delegate back, so when several delegates accept the same item, the one added last wins.
 */
package app.adapter;

import androidx.collection.SparseArrayCompat;

public class ItemViewDelegateManager<T> {

    //（viewType - delegate）
    SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<ItemViewDelegate<T>>();


    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        //计算一个viewType
        int viewType = delegates.size();

        if (delegate != null) {
            //添加 ItemViewDelegate 到指定的位置
            delegates.put(viewType, delegate);
        }
        return this;
    }

    /**
     * 获取处理items数据的对应的ItemViewDelegate
     *
     * @param position  指定的位置
     */
    public ItemViewDelegate getItemViewDelegate(T item, int position) {
        int delegatesCount = delegates.size();


        //先查询后来添加的 ItemViewDelegate，然后找最开始添加的
        for (int i = delegatesCount - 1; i >= 0; i--) {
            //遍历  ItemViewDelegate
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            //判断给定的 ItemViewDelegate 是否是指定位置的数据源
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }

        // This is reached when no delegate accepts the item, so every item in the data must be
        // claimed by at least one delegate.
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    /**
     * @return 已添加的 ItemViewDelegate 的数量
     */
    public int getItemViewDelegateCount() {
        return delegates.size();
    }


    /**
     * 返回匹配指定位置的 ItemViewDelegate 的 viewType
     *
     * @param position
     */
    public int getItemViewType(T item , int position) {
        int delegatesCount = delegates.size();
        for (int i = delegatesCount - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                // Returns the key, not the loop index. The two are equal while the keys are the
                // gap-free 0..n-1 that addDelegate produces.
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

}
