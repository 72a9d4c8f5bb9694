/*
 * Binds non-title CategoryResponse2 entries in a tree list using layout e4. matches accepts an
 * entry only when isTitle is false, the exact opposite of TitleItemDelegate, so each entry is
 * handled by one of the two. bind sets the name, then loads either the logo or a local resource
 * image.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.heelsonline.pumps.R;

import app.cache.CommonUtils;
import app.cache.ImageLoader;

import app.model.CategoryResponse2;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

public class GoodsItemDelegate implements NodeBinder<CategoryResponse2.DataBean> {

    @Override
    public int getLayoutRes() {
        return R.layout.e4;
    }

    @Override
    public void bind(RecyclerViewHolder holder, CategoryResponse2.DataBean data, int position) {
        holder.setText(R.id.z3, data.getName());
        // With a logo, the image loads from that value and the name view gets the bz color.
        // Without one, the image comes from getResId and the background is cleared. Both branches
        // set the background, so a recycled row never keeps the other case's look.
        if (CommonUtils.isNotEmpty(data.getLogo())) {
            ImageLoader.loadImage(holder.itemView.getContext(), data.getLogo(), (ImageView) holder.getView(R.id.i5));
            holder.getView(R.id.z3).setBackgroundColor(holder.itemView.getContext().getColor(R.color.bz));
        } else {
            ImageLoader.loadResImage(holder.itemView.getContext(), data.getResId(), (ImageView) holder.getView(R.id.i5));
            holder.getView(R.id.z3).setBackground(null);
        }

        CommonUtils.setRandomText((TextView) holder.getView(R.id.hn), 1, 6);
    }

    @Override
    public boolean matches(CategoryResponse2.DataBean data, int position) {
        return !data.isTitle();
    }
}
