/*
 * Binds a non-root, multi-choice category node to a row with a check box, indentation by depth
 * and, for expandable rows, an arrow icon animated on expand and collapse. Clicks go to the
 * CategoryFilterAdapter passed in: the row toggles expansion, and the check box calls selectNode
 * and then informs the adapter's checked-change listener. Star items take a separate branch set up
 * through TreeNodeView, with no row click.
 */
package adapters;

import app.cache.CommonUtils;
import app.model.FilterResponse;
import app.ui.widgets.CheckableNodeStrategy;
import app.ui.widgets.TreeNodeView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.heelsonline.pumps.R;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

public class CheckableNodeBinder implements NodeBinder<FilterResponse.DataBean.CategorylistBean> {


    CategoryFilterAdapter treeAdapter;

    private boolean rtl = false;

    public CheckableNodeBinder(CategoryFilterAdapter treeAdapter) {
        this.treeAdapter = treeAdapter;
        // Read once here, so the layout direction is fixed for this binder's lifetime.
        rtl = CommonUtils.isRtl();
    }


    @Override
    public void bind(RecyclerViewHolder holder, FilterResponse.DataBean.CategorylistBean item, int position) {
        ImageView icon = holder.getView(R.id.iu);

        if (item.isStar()) {

            // Cleared because a recycled row may still carry the listener set for a non-star item.
            holder.getConvertView().setOnClickListener(null);
            TreeNodeView treeView = holder.getView(R.id.po);
            // id % 1000 keeps the last three decimal digits, so 12005 gives 5.
            treeView.setup(item.getId() % 1000,CheckableNodeStrategy.class,false);
            holder.setVisible(R.id.lv,true);
            icon.setVisibility(View.GONE);
            holder.setVisible(R.id.z3,false);

            holder.setText(R.id.a0d, item.getName());

        } else {

            holder.setVisible(R.id.lv,false);
            holder.setVisible(R.id.z3,true);

            holder.setText(R.id.z3, item.getName());

            if (item.getIcon() == -1) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(item.getIcon());
            }


            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.isLeaf()) {
                        return;
                    }

                    // After toggleExpand, isExpand holds the new state: expanding rotates the icon
                    // from 90 to 0 degrees over 200 ms, collapsing from 0 to 180 over 300 ms, and
                    // the end listener then swaps the image to match.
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

                }
            });

        }

         AppCompatCheckBox box = holder.getView(R.id.db);

        box.setChecked(item.isSelected());


         // Indents 50 px per level below the first, on the right in RTL: level 3 gets 100 px,
         // level 1 none.
         if(rtl){
             holder.getConvertView().setPadding( 0, 0,(item.getLevel() - 1) * 50, 0);
         }else {
             holder.getConvertView().setPadding((item.getLevel() - 1) * 50, 0, 0, 0);
         }

        // A check box has already toggled when its click listener runs, so isChecked() is the new
        // state. selectNode refreshes the whole list; position is the one captured at bind time.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                treeAdapter.selectNode(item, box.isChecked());
                if (treeAdapter.getCheckedChangeListener() != null) {
                    treeAdapter.getCheckedChangeListener().onCheck(item, position, box.isChecked());
                }
            }
        });

    }


    /**
     * Together with the radio and root binders this splits nodes three ways: roots, non-root
     * single-choice nodes, and the rest here.
     */
    @Override
    public boolean matches(FilterResponse.DataBean.CategorylistBean node, int position) {
        return !node.isRootNode() && !node.isSingle();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.cb;
    }

    private ObjectAnimator arrowAnimator;

}
