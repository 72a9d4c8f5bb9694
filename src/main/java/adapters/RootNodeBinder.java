/*
 * Binds a root category node to a row showing its name, an optional icon and, for one special id,
 * extra text; a row tap toggles expansion through the CategoryFilterAdapter and animates the icon.
 * Roots carry no selection control and no indentation.
 */
package adapters;

import app.model.FilterResponse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.heelsonline.pumps.R;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

public class RootNodeBinder implements NodeBinder<FilterResponse.DataBean.CategorylistBean> {


    CategoryFilterAdapter treeAdapter;

    public RootNodeBinder(CategoryFilterAdapter treeAdapter){
           this.treeAdapter=treeAdapter;
    }

    @Override
    public void bind(RecyclerViewHolder holder, FilterResponse.DataBean.CategorylistBean item, int position) {
        ImageView icon = holder.getView(R.id.iu);
        holder.setText(R.id.z3, item.getName());
        // Only the node with id -100 shows its extra text; every other root hides that view, so
        // recycled rows lose it.
        if(item.getId()==-100){
            holder.setText(R.id.xw, item.getExtra());
            holder.setVisible(R.id.xw,true);
        }else {
            holder.setVisible(R.id.xw,false);
        }

        if (item.getIcon() == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.getIcon());
        }


        // No leaf check is needed: toggleExpand returns false for a leaf, so nothing animates.
        // Expanding rotates 90 to 0 in 200 ms, collapsing 0 to 180 in 300 ms.
        holder.getConvertView().setOnClickListener((v) -> {
            if (treeAdapter.toggleExpand(position)) {
                //展开与折叠的动画处理
                if (item.isExpand()) {
                    arrowAnimator = ObjectAnimator.ofFloat(icon, "rotation", 90.0f, 0.0f);
                } else {
                    arrowAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0.0f, 180f);
                }

                arrowAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        if (item.isExpand()) {
                            icon.setImageResource(R.mipmap.da);
                        } else {
                            icon.setImageResource(R.mipmap.d5);
                        }
                    }
                });
                arrowAnimator.setDuration(item.isExpand() ? 200 : 300).start();
            }
        });
    }

    @Override
    public boolean matches(FilterResponse.DataBean.CategorylistBean node, int position) {
        // Claims exactly the root nodes, which the other two binders exclude.
        return node.isRootNode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ca;
    }

    private ObjectAnimator arrowAnimator;
}
