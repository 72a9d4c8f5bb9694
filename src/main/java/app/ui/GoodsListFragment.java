/*
 * Pages through a product list from getViewedProducts in a two-column grid, even though the class
 * extends BaseActivity. initView builds the grid, initData requests page 1, and each successful
 * load appends to products, advances page and sets the loading footer. scrollListener asks for the
 * next page only while page < lastPage and no load is in progress. When page 1 comes back empty,
 * setupEmptyView swaps the list to goodsAdapter with a header and removes scrolling, and loadGoods
 * fills goods once. Tapping a product opens ProductDetailActivity.
 */
package app.ui;

import activity.ProductDetailActivity;
import app.binding.ConstraintDetailBinding;
import app.binding.RecyclerOnlyBinding;
import app.binding.TitleRowBinding;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.model.ApiResponse;
import app.model.GoodsListResponse;
import app.model.WithdrawalListResponse;

import adapters.BaseRecyclerAdapter;
import adapters.GuessLikeAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import adapters.OnLoadMoreListener;
import adapters.SpaceItemDecoration;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import app.event.CartCountEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Product List page
 */
public class GoodsListFragment extends BaseActivity<RecyclerOnlyBinding> {

    /**
     * Wraps whichever list adapter is shown; setupEmptyView replaces it, and both span lookups
     * read this field when they run, not the wrapper that existed when they were created.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private BaseRecyclerAdapter<WithdrawalListResponse.DataBean, ConstraintDetailBinding> productAdapter;
    /**
     * Created only in setupEmptyView; loadGoods is called only after that, so it is set by the
     * time loadGoods notifies it.
     */
    private GuessLikeAdapter goodsAdapter;

    /**
     * Built once on first use and reused by later setupEmptyView calls.
     */
    private TitleRowBinding emptyView;

    private RecyclerView.LayoutManager layoutManager;

    private RecyclerView.LayoutManager gridManager;

    /**
     * lastPage is the last page number, not an item count. A failed or empty load sets it to the
     * current page, so page < lastPage becomes false and further loading stops.
     */
    private int lastPage = 20,total = 0,page = 1;

    /**
     * Rows of the product grid; refilled from page 1 on refresh and appended to for later pages.
     */
    private List<WithdrawalListResponse.DataBean> products = new ArrayList<>();
    /**
     * Rows of the goods grid shown when the product list is empty.
     */
    private List<GoodsListResponse.GoodsListBean> goods = new ArrayList<>();

    @Override
    protected RecyclerOnlyBinding createBinding() {
        return RecyclerOnlyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The first request uses refresh true; later pages from scrolling pass false.
        loadProducts(true);
    }

    @Override
    protected void initView() {
        setupProductList();
    }

    /**
     * Get recommended items
     */
    private void loadGoods() {
        // Called only when page 1 is empty. page is still 1 then, because that path returns before
        // page++, so the clear below always runs on that path.
        ApiClient.getInstance().getRecommendedProducts(context, new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> response) {
                // Skips a missing response or list, and skips updates after the page is closing.
                if (response == null || response.getData() == null ||response.getData().getGoods_list() == null || isFinishing()) {
                    return;
                }
                if (page == 1) {
                    goods.clear();
                }
                goods.addAll(response.getData().getGoods_list());
                goodsAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Runs from initView and again when page 1 returns products; the adapter is created once,
     * while the layout manager and wrapper are rebuilt on each call.
     */
    private void setupProductList() {
        if (productAdapter == null) {
            (productAdapter = new BaseRecyclerAdapter<WithdrawalListResponse.DataBean, ConstraintDetailBinding>(context, products) {
                @Override
                protected ConstraintDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return ConstraintDetailBinding.inflateWithParent(inflater, parent, false);
                }

                @Override
                protected void bindItem(ConstraintDetailBinding holder, WithdrawalListResponse.DataBean data, int position) {
                    holder.secondTextView.setVisibility(View.GONE);
                    // The rate label is shown only when a rate is present; otherwise it is hidden.
                    if (CommonUtils.isNotEmpty(data.getRate())) {
                        holder.thirdTextView.setVisibility(View.VISIBLE);
                        holder.thirdTextView.setText(data.getRate());
                    } else {
                        holder.thirdTextView.setVisibility(View.GONE);
                    }
                    if (CommonUtils.isNotEmpty(data.getProduct_name())) {
                        holder.priceView.setText(data.getProduct_name());
                    }
                    if (CommonUtils.isNotEmpty(data.getSales_price())) {
                        // The price is passed to formatCurrency with a leading space.
                        holder.subtitleView.setText(CommonUtils.formatCurrency(" " + data.getSales_price()));
                    }
                    if (CommonUtils.isNotEmpty(data.getOriginal_price())) {
                        holder.firstTextView.setText(CommonUtils.formatCurrency(" " + data.getOriginal_price()));
                        // The original price is drawn struck through, next to the sales price.
                        holder.firstTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    ImageLoader.loadImage(context, data.getImage(),holder.imageView);
                }
            }).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The click position is treated as counting a header at 0, so one is
                    // subtracted to index products; e.g. the first product with a header gives 1 →
                    // 0.
                    if (wrapperAdapter.isHeader(0)) {
                        position -= 1;
                    }
                    ProductDetailActivity.launch(context, products.get(position).getProduct_id(), "views", 0);
                }
            });
        }
        layoutManager = new GridLayoutManager(context, 2);
        wrapperAdapter = new HeaderFooterAdapter(productAdapter);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeaderOrFooter =
                        wrapperAdapter.isFooter(position) || wrapperAdapter.isHeader(position);
                return isHeaderOrFooter ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    private void setupEmptyView() {
        // Views, adapter and grid are built only once; the rest of this method reapplies the swap
        // on every call.
        if (emptyView == null) {
            emptyView = TitleRowBinding.inflate(getLayoutInflater(), null, false);
            emptyView.icon.setImageResource(R.mipmap.dt);
            emptyView.value.setText(context.getString(R.string.nf));
            emptyView.subtitle.setVisibility(View.GONE);
            emptyView.caption.setText(context.getString(R.string.bd));
            emptyView.caption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts CartCountEvent(true, 0) on the default EventBus before closing.
                    EventBus.getDefault().post(new CartCountEvent(true, 0));
                    finishSelf();
                }
            });
            goodsAdapter = new GuessLikeAdapter(context, goods);
            gridManager = new GridLayoutManager(context, 2);
            ((GridLayoutManager) gridManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter =
                            wrapperAdapter.isFooter(position) || wrapperAdapter.isHeader(position);
                    return isHeaderOrFooter ? ((GridLayoutManager) gridManager).getSpanCount() : 1;
                }
            });
        }
        // The cast needs the recycler's parent to be a LinearLayout. Side margins are removed for
        // the goods grid.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        binding.recyclerView.setLayoutParams(params);
        // The goods list is wrapped so emptyView can sit above it as a header.
        wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(context));
        binding.recyclerView.setLayoutManager(gridManager);
        binding.recyclerView.setAdapter(wrapperAdapter);
        // Removes the paging listener, so scrolling no longer triggers loadProducts; goods are
        // loaded only once.
        binding.recyclerView.clearOnScrollListeners();
        HeaderFooterUtil.attachHeaderView(binding.recyclerView, emptyView.getRoot());
    }

    /**
     *
     * Send a request
     */
    public void loadProducts(boolean refresh) {
        // page is sent as a string, and refresh is passed to the client.
        ApiClient.getInstance().getViewedProducts(context, page + "", refresh, new ObjectCallback<ApiResponse<WithdrawalListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<WithdrawalListResponse> response) {
                // A missing response is treated as the end of the list: setting lastPage to page
                // stops further paging.
                if (response == null || response.getData() == null) {
                    lastPage = page;
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                    return;
                }
                // Clearing on page 1 makes a fresh load replace old rows.
                if (page == 1) {
                    products.clear();
                }
                List<WithdrawalListResponse.DataBean> list = response.getData().getData();
                // An empty page 1 switches to the goods grid and returns without touching page. An
                // empty later page ends paging; e.g. empty page 3 sets lastPage 3, page becomes 4,
                // and 4 < 3 is false.
                if (list.size() == 0) {
                    if (page == 1) {
                        setupEmptyView();
                        loadGoods();
                        return;
                    } else {
                        lastPage = page;
                        com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    if (page == 1) {
                        // Rebuilds the product grid so page 1 results show even after an earlier
                        // swap to the empty view.
                        setupProductList();
                    }
                    // A Normal footer lets the scroll listener start the next load.
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Normal, null);
                }
                products.addAll(list);
                productAdapter.notifyDataSetChanged();
                // Advances only after a result has been handled, so a failed request retries the
                // same page.
                page++;
            }

            @Override
            protected void onError() {
                super.onError();
                if (isFinishing()) {
                    return;
                }

                // An error on a later page ends paging. An error on page 1 leaves lastPage and the
                // footer unchanged.
                if (page > 1) {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                    lastPage = page;
                }
            }
        });
    }

    private OnLoadMoreListener scrollListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            // While a load is in progress, further scroll triggers are ignored, so a page is not
            // requested twice.
            LoadingFooter.State state = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.recyclerView);
            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Marlow", "the state is Loading, just wait..");
                return;
            }

            // Requests continue while page < lastPage; otherwise the end footer is shown.
            if (page < lastPage) {
                // loading more
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                loadProducts(false);
            } else {
                //the end
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };
}
