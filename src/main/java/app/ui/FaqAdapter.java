/*
 * List adapter for one help section's FAQ rows. Each row shows a question title, and a tap opens
 * ArticleActivity with that title and id through FaqClickListener. sectionAdapter holds the
 * section adapter that created it.
 */
package app.ui;

import android.content.Context;

import com.heelsonline.pumps.R;

import java.util.List;

import app.model.HelpCenterResponse;

import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

class FaqAdapter extends BaseListAdapter<HelpCenterResponse.DataBean.FqaBean> {
    final HelpSectionAdapter sectionAdapter;

    FaqAdapter(HelpSectionAdapter sectionAdapter, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.sectionAdapter = sectionAdapter;
    }

    @Override
    protected void bindItem(SortViewHolder holder, HelpCenterResponse.DataBean.FqaBean item, int position) {
        holder.setText(R.id.x4, item.getTitle());
        holder.getItemView().setOnClickListener(new FaqClickListener(this, item));
    }
}
