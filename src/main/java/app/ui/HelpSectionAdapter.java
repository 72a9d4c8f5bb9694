/*
 * Binds each help section row: its name, a button that opens the full FAQ list for that category,
 * and a nested list of the section's FAQs shown through a new FaqAdapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heelsonline.pumps.R;

import java.util.List;

import app.model.HelpCenterResponse;

import app.binding.HelpSectionItemBinding;

import adapters.BaseRecyclerAdapter;

class HelpSectionAdapter extends BaseRecyclerAdapter<HelpCenterResponse.DataBean, HelpSectionItemBinding> {
    final HelpActivity activity;

    HelpSectionAdapter(HelpActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    protected HelpSectionItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HelpSectionItemBinding.inflate(inflater, parent, false);
    }

    /**
     * @param item 网络数据
     * @param position item位置
     */
    @Override
    protected void bindItem(HelpSectionItemBinding binding, HelpCenterResponse.DataBean item, int position) {
        binding.titleText.setText(item.getName());
        // The lambda captures this row's item, so each button opens its own section.
        binding.openButton.setOnClickListener((view) -> {
            this.openCategory(item, view);
        });
        // A new FaqAdapter is built on every bind. A section with no FAQs gets a null adapter, so
        // a reused row does not keep showing the previous section's questions.
        if (item.getQas() != null && item.getQas().size() > 0) {
            FaqAdapter faqAdapter = new FaqAdapter(this, this.context, R.layout.at, item.getQas());
            binding.faqList.setAdapter(faqAdapter);
        } else {
            binding.faqList.setAdapter(null);
        }
    }

    /**
     * Opens FaqListActivity for this category by its id and passes the name along.
     */
    private void openCategory(HelpCenterResponse.DataBean item, View view) {
        FaqListActivity.start(this.context, item.getId(), item.getName());
    }
}
