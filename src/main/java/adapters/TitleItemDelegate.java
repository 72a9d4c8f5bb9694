/*
 * Binds title entries of CategoryResponse2, those whose isTitle is true, with layout e5. bind puts
 * the name in ya and fills hn through setRandomText with bounds 1 and 5.
 */
package adapters;

import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.cache.CommonUtils;

import app.model.CategoryResponse2;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

public class TitleItemDelegate implements NodeBinder<CategoryResponse2.DataBean> {

    @Override
    public int getLayoutRes() {
        return R.layout.e5;
    }

    @Override
    public void bind(RecyclerViewHolder holder, CategoryResponse2.DataBean data, int position) {
        holder.setText(R.id.ya, data.getName());
        CommonUtils.setRandomText((TextView) holder.getView(R.id.hn), 1, 5);
    }

    @Override
    public boolean matches(CategoryResponse2.DataBean data, int position) {
        return data.isTitle();
    }
}
