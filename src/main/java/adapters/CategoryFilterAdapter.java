package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.FilterResponse;

/**
 * Tree adapter for the category filter that also keeps a listener for check changes.
 */
public class CategoryFilterAdapter extends BaseTreeAdapter {

    private OnTreeNodeCheckListener checkedChangeListener;

    /**
     * Every argument except the listener goes straight to the base tree adapter.
     */
    public CategoryFilterAdapter(Context context,
                                 RecyclerView rv_category_items,
                                 List<FilterResponse.DataBean.CategorylistBean> list,
                                 List<FilterResponse.DataBean.CategorylistBean> data_child,
                                 int spaceRate,
                                 OnTreeNodeCheckListener checkedChangeListener) {
        super(context, rv_category_items, list, data_child, spaceRate);
        this.checkedChangeListener = checkedChangeListener;
    }

    public OnTreeNodeCheckListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(OnTreeNodeCheckListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
