/*
 * Binds a non-root single-choice category node to a row with a radio button, depth indentation
 * and, for non-star rows, a name, optional icon and an expand arrow animated like the check-box
 * rows. Choosing a radio calls the CategoryFilterAdapter's selectNodeAndExpand, which clears other
 * single-choice nodes and expands this one, then informs the checked-change listener.
 */
package adapters;

import app.cache.CommonUtils;
import app.model.FilterResponse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.heelsonline.pumps.R;

import tree.NodeBinder;
import tree.RecyclerViewHolder;

public class RadioNodeBinder implements NodeBinder<FilterResponse.DataBean.CategorylistBean> {


    CategoryFilterAdapter treeAdapter;

    private boolean rtl = false;

    public RadioNodeBinder(CategoryFilterAdapter treeAdapter) {
        this.treeAdapter = treeAdapter;
        rtl = CommonUtils.isRtl();
    }


    @Override
    public void bind(RecyclerViewHolder holder, FilterResponse.DataBean.CategorylistBean item, int position) {

        ImageView icon = holder.getView(R.id.iu);

        if (!item.isStar()) {
            holder.setVisible(R.id.z3, true);
            holder.setText(R.id.z3, item.getName());
            // -1 means no icon; any other value is used as a drawable resource id.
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

                    // isExpand is read after the toggle: expanding animates 90 to 0 degrees in 200
                    // ms, collapsing 0 to 180 in 300 ms, then the icon image follows the state.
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


        AppCompatRadioButton button = holder.getView(R.id.pq);



        button.setChecked(item.isSelected());


        // 50 px per level past the first, on the right side in RTL; level 2 gets 50 px.
        if (rtl) {
            holder.getConvertView().setPadding(0, 0, (item.getLevel() - 1) * 50, 0);
        } else {
            holder.getConvertView().setPadding((item.getLevel() - 1) * 50, 0, 0, 0);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an unselected node reacts, so the listener fires once per choice: a radio
                // button stays checked when clicked again, and that second click does nothing
                // here.
                if (!item.isSelected()) {

                    treeAdapter.selectNodeAndExpand(item, true);

                    if (treeAdapter.getCheckedChangeListener() != null) {
                        treeAdapter.getCheckedChangeListener().onCheck(item, position, button.isChecked());
                    }
                }

            }
        });

    }


    @Override
    public boolean matches(FilterResponse.DataBean.CategorylistBean node, int position) {
        // Complements the check-box binder, which takes the non-root nodes that are not
        // single-choice.
        return !node.isRootNode() && node.isSingle();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cc;
    }

    private ObjectAnimator arrowAnimator;

}
