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

import adapters.i_2;
import adapters.n_2;

import app.api.ApiClient;
import app.api.ListCallback;

import s6.a_2;
import t6.c_2;

/**
 * FAQ list with a header view. Each entry expands or collapses when its title or its arrow is
 * tapped.
 */
public class FaqActivity extends BaseActivity<RecyclerContainerBinding> {
    private a_2<FaqResponse.DataBean> faqAdapter;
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
        headerBinding = SearchBarBinding.inflate(getLayoutInflater(), binding.listView, false);
        // Open or closed state is stored on each data item, so it is kept across rebinds until the
        // next reload replaces the items.
        faqAdapter = new a_2<FaqResponse.DataBean>(this.context, R.layout.c0, faqItems) {
            @Override
            protected void i(c_2 holder, FaqResponse.DataBean faq, int position) {
                holder.f(R.id.a0b, faq.getTitle());
                TextView contentView = (TextView) holder.c(R.id.wb);
                // FROM_HTML_MODE_LEGACY needs API 24. Older versions use the one-argument
                // overload.
                if (Build.VERSION.SDK_INT >= 24) {
                    contentView.setText(Html.fromHtml(faq.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    contentView.setText(Html.fromHtml(faq.getContent()));
                }
                holder.g(R.id.qd, faq.isOpen());
                holder.d(R.id.j7, faq.isOpen() ? R.mipmap.cv : R.mipmap.ct);

                // Toggle content visibility
                holder.e(R.id.a0b, v -> toggleTitle(faq, position, v));
                holder.e(R.id.j7, v -> toggleIcon(faq, position, v));
            }

            private void toggleTitle(FaqResponse.DataBean faq, int position, View v) {
                faq.setOpen(!faq.isOpen());
                // The position is shifted by one. This assumes the position given here counts the
                // header row, while the inner adapter does not.
                notifyItemChanged(position - 1);
            }

            private void toggleIcon(FaqResponse.DataBean faq, int position, View v) {
                faq.setOpen(!faq.isOpen());
                notifyItemChanged(position -1);
            }
        };
        binding.listView.setAdapter(new i_2(faqAdapter));
        n_2.b(binding.listView, headerBinding.getRoot());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each load replaces all items, which resets any entries the user had expanded.
        ApiClient.getInstance().getCategoryProducts(context, "", new ListCallback<FaqResponse>() {
            @Override
            public void onSuccess(FaqResponse response) {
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
