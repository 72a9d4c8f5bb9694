/*
 * Shows one category's articles in a paged vertical list and opens GoodsActivity for a tapped
 * article. initView reads the category id and builds the adapter. loadData fetches page 1 with a
 * progress dialog, and the scroll listener fetches later pages without one. The shared counters
 * page and maxPage control paging: page moves forward only after a non-empty response, and an
 * empty or failed later page caps maxPage at that page, so further scrolls only show the end
 * footer. The footer state also acts as a lock that stops a second request while one is running.
 */
package app.cart;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.OnLoadMoreListener;

import app.api.ApiClient;
import app.api.ListCallback;
import app.binding.ImageTextsBinding;
import app.binding.RecyclerListBinding3;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.LoadingDialogs;
import app.model.ArticlePage;
import app.ui.GoodsActivity;

/**
 * 文章列表Fragment
 */
public class ArticleListFragment extends BaseBindingFragment2<RecyclerListBinding3> {

    /**
     * Created in setupList and wrapped in a HeaderFooterAdapter; onSuccess notifies it, so
     * setupList must run before a response arrives.
     */
    private BaseRecyclerAdapter<ArticlePage.DataBean, ImageTextsBinding> articleAdapter;
    /**
     * Backing list shared with the adapter; page 1 results replace its contents and later pages
     * append to it.
     */
    private ArrayList<ArticlePage.DataBean> articles = new ArrayList<>();

    /**
     * Upper bound for page requests, lowered to the current page once a later page comes back
     * empty or fails.
     */
    private int maxPage = 20;
    private int startPage = 0;
    /**
     * Next page number to request, starting at 1 and incremented only after a non-empty response;
     * e.g. after page 1 loads it is 2, and the next scroll asks for page 2.
     */
    private int page = 1;
    /**
     * Set in initView from the "id" argument, or -1 when that key is absent, and sent as text with
     * every page request.
     */
    private int categoryId;

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);

            // A Loading footer means a request is still running; returning here keeps a fast
            // scroll from firing duplicate requests for the same page.
            LoadingFooter.State state = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.recyclerView);

            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Cundong", "the state is Loading, just wait..");
                return;
            }

            // With page 3 and maxPage 3 (after page 3 came back empty), this takes the else branch
            // and only shows the end footer.
            if (page < maxPage) {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                // false skips the progress dialog because the footer already shows loading.
                loadArticles(false);
            } else {
                //the end
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    private void setupList() {
        articleAdapter = new BaseRecyclerAdapter<ArticlePage.DataBean, ImageTextsBinding>(context, articles) {
            @Override
            protected void bindItem(ImageTextsBinding itemBinding, ArticlePage.DataBean item, int position) {
                itemBinding.priceView.setText(item.getTitle());
                // A release time starting with "1" is treated as a timestamp and formatted as
                // yyyy-MM-dd; any other text is shown as the server sent it.
                if (item.getRelease_time().startsWith("1")) {
                    itemBinding.subtitleView.setText(CommonUtils.formatTimestamp(item.getRelease_time(), "yyyy-MM-dd"));
                } else {
                    itemBinding.subtitleView.setText(item.getRelease_time());
                }
                ImageLoader.loadImage(context, item.getThumbnail_url(), itemBinding.imageView);

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.start(context, item.getId());
                    }
                });
            }

            @Override
            protected ImageTextsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ImageTextsBinding.inflateWithParent(inflater, parent, false);
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Wrapping the adapter lets the static footer helpers add the loading or end footer below
        // the articles.
        binding.recyclerView.setAdapter(new HeaderFooterAdapter(articleAdapter));
        binding.recyclerView.addOnScrollListener(loadMoreListener);
    }

    public static ArticleListFragment newInstance(int id) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        loadArticles(true);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // Expects the arguments set by newInstance; without an "id" key the category becomes -1.
        categoryId = args.getInt("id", -1);

        setupList();
    }

    protected void loadArticles(final boolean showProgress) {
        LoadingDialogs.showLoading();
        // page and categoryId are sent as strings; showProgress is true only when called from
        // loadData.
        ApiClient.getInstance().loadCategoryPage(context, "" + page, categoryId + "", showProgress, new ListCallback<ArticlePage>() {
            @Override
            protected void onError() {
                super.onError();
                if (isViewDestroyed()) {
                    return;
                }

                // A failed later page ends paging at that page; a failed first page leaves the
                // list and footer as they were.
                if (page > 1) {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                    maxPage = page;
                }
            }

            @Override
            protected void onSuccess(ArticlePage response) {
                if (binding == null) {
                    return;
                }
                // Page 1 results replace the old list, so a reload through loadData clears it
                // before the check for new items.
                if (page == 1) {
                    articles.clear();
                }
                if (response == null || response.getData() == null || response.getData().size() == 0) {
                    // An empty first page leaves the cleared list; an empty later page caps
                    // maxPage so no further page is requested.
                    if (page > 1) {
                        com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                        maxPage = page;
                    }
                    return;
                }

                articles.addAll(response.getData());
                articleAdapter.notifyDataSetChanged();
                // Setting the footer back to Normal releases the Loading lock that the scroll
                // listener checks.
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(binding.recyclerView, LoadingFooter.State.Normal);

                // Only reached for non-empty pages, so an empty response never advances the
                // counter.
                page++;
            }
        });
    }

    @Override
    protected RecyclerListBinding3 createBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding3.inflate(inflater, container, false);
    }
}
