/*
 * Shows FAQ entries loaded from getQaList, each with a title and HTML content that expands or
 * collapses when the title or its icon is tapped. The open state lives on each
 * FaqResponse.DataBean, so a toggle flips that flag and rebinds the row. The list sits inside a
 * HeaderFooterAdapter, with a SearchBarBinding view attached as its header.
 */
package app.ui;

import app.binding.RecyclerContainerBinding;
import app.binding.SearchBarBinding;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.model.FaqResponse;

import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.api.ApiClient;
import app.api.ListCallback;

import multitype.WishlistAdapter;
import tree.RecyclerViewHolder;

public class FaqActivity extends BaseActivity<RecyclerContainerBinding> {
    /**
     * Inner adapter bound to faqItems, the same list instance that loadData refills in place.
     */
    private WishlistAdapter<FaqResponse.DataBean> faqAdapter;
    private List<FaqResponse.DataBean> faqItems = new ArrayList<>();
    private SearchBarBinding headerBinding;

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        setupAdapter();
    }

    private void setupAdapter() {
        binding.listView.setLayoutManager(new LinearLayoutManager(this.context));
        // Inflated against the list for its layout params but not attached; HeaderFooterUtil adds
        // it as the header.
        headerBinding = SearchBarBinding.inflate(getLayoutInflater(), binding.listView, false);
        faqAdapter = new WishlistAdapter<FaqResponse.DataBean>(this.context, R.layout.c0, faqItems) {
            @Override
            protected void convert(RecyclerViewHolder holder, FaqResponse.DataBean faq, int position) {
                holder.setText(R.id.a0b, faq.getTitle());
                TextView contentView = holder.getView(R.id.wb);
                // Html.fromHtml with a mode flag exists from API 24; older versions use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentView.setText(Html.fromHtml(faq.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    contentView.setText(Html.fromHtml(faq.getContent()));
                }
                // Content visibility and icon both follow isOpen, so rebinding after a toggle
                // updates both.
                holder.setVisible(R.id.qd, faq.isOpen());
                holder.setImageResource(R.id.j7, faq.isOpen() ? R.mipmap.cv : R.mipmap.ct);

                // Toggle content visibility
                holder.setOnClickListener(R.id.a0b, v -> toggleTitle(faq, position, v));
                holder.setOnClickListener(R.id.j7, v -> toggleIcon(faq, position, v));
            }

            private void toggleTitle(FaqResponse.DataBean faq, int position, View v) {
                faq.setOpen(!faq.isOpen());
                // The position given here already counts rows of the inner adapter, so it is used
                // as is.
                notifyItemChanged(position);
            }

            // Same toggle as the title, so tapping either one expands or collapses the entry.
            private void toggleIcon(FaqResponse.DataBean faq, int position, View v) {
                faq.setOpen(!faq.isOpen());
                notifyItemChanged(position);
            }
        };
        // faqAdapter is wrapped rather than set directly, and loadData notifies the inner adapter
        // after a reload.
        binding.listView.setAdapter(new HeaderFooterAdapter(faqAdapter));
        HeaderFooterUtil.attachHeaderView(binding.listView, headerBinding.getRoot());
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiClient.getInstance().getQaList(context, "", new ListCallback<FaqResponse>() {
            @Override
            public void onSuccess(FaqResponse response) {
                // A null response keeps the current entries; otherwise the list is cleared first,
                // so a reload replaces entries instead of appending them.
                if (response == null) return;
                faqItems.clear();
                faqItems.addAll(response.getData());
                faqAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected RecyclerContainerBinding createBinding() {
        return RecyclerContainerBinding.inflate(getLayoutInflater());
    }
}
