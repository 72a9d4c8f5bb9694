/*
 * Tree adapter for category filter nodes. It passes the context, RecyclerView, visible node list,
 * full node list and indent unchanged to BaseTreeAdapter. Its only addition is a holder for an
 * OnTreeNodeCheckListener, which is set at construction and can be swapped later through the
 * setter.
 */
package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.FilterResponse;

public class CategoryFilterAdapter extends BaseTreeAdapter {

    private OnTreeNodeCheckListener checkedChangeListener;

    public CategoryFilterAdapter(Context context,
                                 RecyclerView recyclerView,
                                 List<FilterResponse.DataBean.CategorylistBean> visibleNodes,
                                 List<FilterResponse.DataBean.CategorylistBean> items,
                                 int indent,
                                 OnTreeNodeCheckListener checkedChangeListener) {
        // visibleNodes comes before items here, and both are handed on as given.
        super(context, recyclerView, visibleNodes, items, indent);
        this.checkedChangeListener = checkedChangeListener;
    }

    public OnTreeNodeCheckListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(OnTreeNodeCheckListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
