/*
 * Shows a list of FAQ entries fetched either by a category id or by a search keyword, with a
 * search bar as a list header that can switch the screen into keyword mode. initView reads the
 * launch extras into faqId, keyword and the header title, then builds the list. loadData runs from
 * initData and from a search submit. It uses the id query when faqId is not -1 and the keyword
 * search otherwise. Both queries refill the shared dataList in place and notify the adapter, so
 * the activity and adapter must keep the same list instance. Tapping a row's title or arrow
 * toggles its answer and may scroll so the opened answer stays in view.
 */
package app.ui;

import app.binding.FaqItemBinding;
import app.binding.RecyclerContainerBinding;
import app.binding.SearchBarBinding;
import app.model.FaqResponse;
import app.cache.CommonUtils;
import app.api.ApiClient;
import app.api.ListCallback;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

public class FaqListActivity extends BaseActivity<RecyclerContainerBinding> {

    private String title;
    /**
     * Holds the launch keyword or the last text read from the search bar; loadData uses it only
     * while faqId is -1.
     */
    private String keyword;

    /**
     * -1 means no category id, so loadData falls back to the keyword search.
     */
    private int faqId = -1;
    private SearchBarBinding searchBinding;

    /**
     * Passed to FaqAdapter and only cleared and refilled afterwards, never reassigned, so the
     * adapter keeps seeing the current rows.
     */
    private List<FaqResponse.DataBean> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<FaqResponse.DataBean, FaqItemBinding> adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Category mode: both extras are set, so initView fills faqId and shows the given title in the
     * header.
     */
    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, FaqListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Keyword mode: no id extra is set, so faqId stays -1 and loadData runs the search.
     */
    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, FaqListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected RecyclerContainerBinding createBinding() {
        return RecyclerContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            binding.statusView.setTitleName(title);
        }

        // -1 is also the fallback if the extra holds no int, which leaves the screen in keyword
        // mode.
        if (intent.hasExtra("id")) {
            faqId = intent.getIntExtra("id", -1);
        }

        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
            if (CommonUtils.isNotEmpty(keyword)) {
                // Long keywords are cut for the header: a 20-character keyword shows its first 15
                // characters plus an ellipsis, while 15 or fewer show whole.
                if (keyword.length() > 15) {
                    binding.statusView.setTitleName(keyword.substring(0, 15) + "…");
                } else {
                    binding.statusView.setTitleName(keyword);
                }
            }
        }

        setupList();
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(context);
        binding.listView.setLayoutManager(layoutManager);

        // Inflated against the list for layout params but not attached, because the header wrapper
        // adds it below.
        searchBinding = SearchBarBinding.inflate(getLayoutInflater(), binding.listView, false);
        searchBinding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The field is overwritten on every editor action, even one that does not start a
                // search.
                keyword = searchBinding.inputField.getText().toString().trim();
                if (CommonUtils.isNotEmpty(keyword) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyword.length() > 15) {
                        binding.statusView.setTitleName(keyword.substring(0, 15) + "…");
                    } else {
                        binding.statusView.setTitleName(keyword);
                    }
                    // Clearing the id makes loadData take the search branch instead of reloading
                    // the category.
                    faqId = -1;
                    loadData();
                }
                // Returning false reports the action as not consumed, so the system's default
                // handling for it still runs.
                return false;
            }
        });
        adapter = new FaqAdapter(context, dataList);
        // The unwrapped adapter stays in the field so loadData can notify it directly.
        binding.listView.setAdapter(new HeaderFooterAdapter(adapter));

        // The search bar is attached as a header through the header/footer wrapper, so list
        // positions inside FaqAdapter do not count it.
        HeaderFooterUtil.attachHeaderView(binding.listView, searchBinding.getRoot());
    }

    @Override
    protected void loadData() {
        // The id takes priority over any keyword; with neither an id nor a non-empty keyword
        // nothing is requested and the list stays as it is.
        if (faqId != -1) {
            ApiClient.getInstance().getQaList(context, faqId + "", new ListCallback<FaqResponse>() {
                @Override
                public void onSuccess(FaqResponse response) {
                    // A null response keeps the rows already shown.
                    if (response == null) {
                        return;
                    }
                    dataList.clear();
                    dataList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (CommonUtils.isNotEmpty(keyword)) {
            ApiClient.getInstance().searchQaList(context, keyword, new ListCallback<FaqResponse>() {
                @Override
                public void onSuccess(FaqResponse response) {
                    if (response == null) {
                        return;
                    }
                    dataList.clear();
                    dataList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds one FAQ row. The open or closed state lives on each DataBean, so it survives the row
     * being rebound or recycled.
     */
    private class FaqAdapter extends BaseRecyclerAdapter<FaqResponse.DataBean, FaqItemBinding> {

        public FaqAdapter(Context context, List<FaqResponse.DataBean> data) {
            super(context, data);
        }


        @Override
        protected void bindItem(FaqItemBinding itemBinding, FaqResponse.DataBean item, int position) {
            itemBinding.title.setText(item.getTitle());
            // API 24 and up take the flagged fromHtml overload; older versions fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemBinding.content.setText(Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                itemBinding.content.setText(Html.fromHtml(item.getContent()));
            }
            // The answer panel and the arrow icon both follow the item's open flag.
            itemBinding.answer.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
            itemBinding.arrow.setImageResource(item.isOpen() ? R.mipmap.cv : R.mipmap.ct);
            itemBinding.arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling the flag and calling notifyItemChanged rebinds the row, which
                    // updates the answer visibility and arrow from the new state.
                    item.setOpen(!item.isOpen());
                    notifyItemChanged(position);
                    if (item.isOpen()) {
                        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                        // When opening, it scrolls only if the row is near the bottom. For
                        // example, opening position 10 with last visible position 11 gives 13 >
                        // 11, so row 10 is scrolled with an offset equal to the answer view's
                        // height read at click time; with last visible position 14 it does not
                        // scroll.
                        int endPosition = position + 3;
                        if (endPosition > lastVisibleIndex) {
                            int offset = itemBinding.answer.getHeight();
                            layoutManager.scrollToPositionWithOffset(position, offset);
                        }
                    }
                }
            });
            // Tapping the title behaves exactly like tapping the arrow.
            itemBinding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setOpen(!item.isOpen());
                    notifyItemChanged(position);
                    if (item.isOpen()) {
                        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                        int endPosition = position + 3;
                        if (endPosition > lastVisibleIndex) {
                            int offset = itemBinding.answer.getHeight();
                            layoutManager.scrollToPositionWithOffset(position, offset);
                        }
                    }
                }
            });
            // Opens the full article for this entry by its title and id.
            itemBinding.linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArticleActivity.start(context, item.getTitle(), item.getId());
                }
            });
        }

        @Override
        protected FaqItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
            // attachToParent is false because the RecyclerView adds each row view itself.
            return FaqItemBinding.inflate(inflater, viewGroup, false);
        }
    }
}
