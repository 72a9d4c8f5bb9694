/*
 * Shows the user's wishlist as a paged linear list with remove buttons, and falls back to a
 * two-column grid of similar products under a title header when the wishlist is empty or its first
 * page fails. loadData drives the flow: it advances currentPage, requests that page, and on the
 * reply either appends to wishlist and calls setupWishlist or calls setupGoodsGrid and
 * loadGoodsList. The two setup methods switch one RecyclerView between their layout managers,
 * adapters and the grid's spacing decoration, creating each set once and reusing it.
 * Pull-to-refresh, a scroll listener and EventBus events for sign-up and item state all re-enter
 * loadData, resetting currentPage first when they restart from page 1.
 */
package app.cart;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.GuessLikeBinding;
import app.binding.TitleRowBinding;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.NetworkChecker;
import app.cache.ToastHelper;
import app.model.ApiResponse;
import app.model.BaseResponse;
import app.model.GoodsListResponse;
import app.model.ItemStateEvent;
import app.model.WishlistResponse;
import app.ui.MainActivity;
import activity.ProductDetailActivity;

import adapters.GuessLikeAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import adapters.OnLoadMoreListener;
import adapters.SpaceItemDecoration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.event.CartCountEvent;
import app.model.wrapper.SignUpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import multitype.WishlistAdapter;

import tree.RecyclerViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GuessLikeFragment extends BaseBindingFragment2<GuessLikeBinding> {

    /**
     * Wraps goodsAdapter for the grid only; the span lookup asks it which positions are the header
     * or footer.
     */
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * Replaced by the server's last_page after each successful wishlist reply.
     */
    private int maxPage = 20;
    private int pageOffset = 0;
    /**
     * Number of the last wishlist page requested; loadData increments it before the request, so 0
     * means the next call fetches page 1.
     */
    private int currentPage = 0;
    /**
     * Backing list for wishlistAdapter, filled page by page and cleared when page 1 arrives.
     */
    private List<WishlistResponse.WishlistBean> wishlist = new ArrayList<>();
    private RecyclerView.LayoutManager linearLayoutManager;
    private RecyclerView.LayoutManager gridLayoutManager;
    private WishlistAdapter<WishlistResponse.WishlistBean> wishlistAdapter;
    /**
     * Grid adapter over goodsList, created in setupGoodsGrid the first time the grid is needed.
     */
    private GuessLikeAdapter goodsAdapter;
    private List<GoodsListResponse.GoodsListBean> goodsList = new ArrayList<>();
    private TitleRowBinding titleRowBinding;
    private RecyclerView.ItemDecoration goodsDecoration;

    private int selectedPosition = -1;
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.State state = BaseRecyclerAdapter.getFooterState(binding.recyclerView);
            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // maxPage holds the server's last_page once a page has loaded, so this check stops
            // loading after the final page. Before any reply it is still 20.
            if (currentPage < maxPage) {
                // loading more
                BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);
                loadData();
            } else {
                // the end
                BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Fetches similar products and replaces goodsList with them; the reply is dropped if the view
     * has been destroyed or any level of it is null.
     */
    private void loadGoodsList() {
        ApiClient.getInstance().getSimilarProducts(context, "", "0", "6", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> response) {
                if (response != null && response.getData() != null && response.getData().getGoods_list() != null) {
                    if (!isViewDestroyed()) {
                        goodsList.clear();
                        goodsList.addAll(response.getData().getGoods_list());
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Creates the wishlist adapter, list layout manager, scroll listener and refresh handler on
     * the first call only, then makes the linear list the visible content.
     */
    private void setupWishlist() {
        if (wishlistAdapter == null) {
            wishlistAdapter = new WishlistAdapter<WishlistResponse.WishlistBean>(context, R.layout.f0, wishlist) {
                @Override
                protected void bindItem(RecyclerViewHolder holder, WishlistResponse.WishlistBean item, int position) {

                    ImageLoader.loadImage(context, item.getImages(), (ImageView) holder.getView(R.id.iw));
                    holder.setText(R.id.yq, CommonUtils.formatCurrency(item.getR_price()));
                    holder.setText(R.id.zh, CommonUtils.formatCurrency(item.getOriginal_price()));
                    TextView originalPriceTextView = holder.getView(R.id.zh);
                    originalPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.setText(R.id.a0c, item.getRate());
                    holder.setText(R.id.z3, item.getGoods_name());

                    holder.setOnClickListener(R.id.ir, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row index is read at click time from the holder rather than from
                            // bindItem's position, which may be stale after earlier removals.
                            int position = holder.getLayoutPosition();
                            WishlistResponse.WishlistBean removedBean = wishlist.get(position);
                            ApiClient.getInstance().removeFromWishlist(context, "" + removedBean.getGoods_id(), new ObjectCallback<BaseResponse>() {
                                @Override
                                protected void onSuccess(BaseResponse entity) {
                                    ToastHelper.showLongToastText(entity.getMsg());
                                    // The callback looks up the clicked item again, because another
                                    // removal may have finished first and shifted the rows.
                                    int removedIndex = wishlist.indexOf(removedBean);
                                    if (removedIndex < 0) {
                                        return;
                                    }
                                    wishlist.remove(removedIndex);
                                    // Removing the last item switches to the product grid;
                                    // currentPage is set to 1, the same value the first-page path
                                    // leaves when it switches to the grid.
                                    if(wishlist.size()==0){
                                        currentPage=1;
                                        setupGoodsGrid();
                                        loadGoodsList();
                                    }else {
                                        wishlistAdapter.notifyItemRemoved(removedIndex);
                                    }
                                    EventBus.getDefault().post(new ItemStateEvent(false));
                                }
                            });
                        }
                    });
                    holder.getItemView().setOnClickListener(view -> openDetail(item, view));
                }

                private void openDetail(WishlistResponse.WishlistBean bean, View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id", bean.getGoods_id());
                    intent.putExtra("from_type", "guess");
                    context.startActivity(intent);
                }
            };
            // The scroll listener is added inside the null check, so it is registered once however
            // often this method runs.
            linearLayoutManager = new LinearLayoutManager(context);
            binding.recyclerView.addOnScrollListener(loadMoreListener);
            // The refresh layout's own load-more is turned off; paging runs through
            // loadMoreListener instead.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (!NetworkChecker.checkNetwork(context)) {
                        binding.refreshLayout.finishRefresh();
                        return;
                    }
                    // Reset to 0 because loadData increments before requesting, so a refresh
                    // starts at page 1.
                    currentPage = 0;
                    loadData();


                }
            });
        }
        // Drops the grid's SpaceItemDecoration when returning to the list; setupGoodsGrid adds it
        // only when none is present, so index 0 is that one.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(0));
        }
        // When the list is already showing, later pages only need a data refresh, and the footer
        // goes back to Normal so that onLoadMore, which returns early while it reads Loading, can
        // fetch again.
        if (binding.recyclerView.getLayoutManager() == linearLayoutManager) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            BaseRecyclerAdapter.setFooterState(binding.recyclerView, LoadingFooter.State.Normal);
            return;
        }
        // A new wrapper is built each time the view switches back from the grid to the list.
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(new HeaderFooterAdapter(wishlistAdapter));
    }

    @Override
    protected GuessLikeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return GuessLikeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initListeners() {
        loadData();
    }

    /**
     * Shows the product grid: the title header, adapter, 2-column layout manager, span lookup and
     * decoration are built once and reused on later switches.
     */
    private void setupGoodsGrid() {
        if (titleRowBinding == null) {
            titleRowBinding = TitleRowBinding.inflate(getLayoutInflater(), null, false);
            TextView subTitleView = titleRowBinding.getRoot().findViewById(R.id.hn);
            CommonUtils.setRandomText(subTitleView,12,4);
            TextView title = titleRowBinding.getRoot().findViewById(R.id.a30);
            CommonUtils.setRandomText(title,5,20);
            titleRowBinding.caption.setOnClickListener((v) -> {
                EventBus.getDefault().post(new CartCountEvent(true,1));
            });

            goodsAdapter = new GuessLikeAdapter(context, goodsList);
            gridLayoutManager = new GridLayoutManager(context, 2);
            GridLayoutManager gridLayoutManager1 = (GridLayoutManager) gridLayoutManager;
            // Header and footer rows take both grid columns and product cells take one; the lookup
            // runs only after layout starts, by which time wrapperAdapter has been assigned.
            gridLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // header and footer rows span the whole grid width
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter =
                            wrapperAdapter.isHeaderPosition(position) || wrapperAdapter.isFooterPosition(position);
                    return isHeaderOrFooter ? gridLayoutManager1.getSpanCount() : 1;
                }

            });
            wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
            goodsDecoration = new SpaceItemDecoration(context);

        }
        // Guards against stacking a second spacing decoration when the grid is shown again.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(goodsDecoration);
        }
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(wrapperAdapter);

        // The title row is attached as a header.
        HeaderFooterUtil.attachHeaderView(binding.recyclerView, titleRowBinding.getRoot());


    }

    /**
     * A refresh-type item event restarts the wishlist from page 1, but only while
     * MainActivity.cashbackEnabled is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemStateEvent itemRefreshEvent) {
        if (itemRefreshEvent.isRefresh()) {
            if(MainActivity.cashbackEnabled){
                currentPage = 0;
                loadData();
            }

        }
    }
    /**
     * A successful sign-up reloads the wishlist from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignUpEvent loginEvent) {
        if (loginEvent.isSuccess()) {
            currentPage = 0;
            loadData();
        }
    }

    /**
     * Event registration and list setup happen before initListeners triggers the first loadData.
     */
    @Override
    public void initView() {
        registerEvent();
        setupWishlist();

    }

    /**
     * Requests the next wishlist page; callers that want page 1 must set currentPage to 0 first.
     */
    @Override
    public void loadData() {
        // Incremented before the request, so the value sent is 1 after a reset, then 2, 3 and so
        // on for each further call.
        currentPage++;

        ApiClient.getInstance().getWishlistProducts(context, "" + currentPage, new ObjectCallback<ApiResponse<WishlistResponse>>() {

            @Override
            public void onError() {
                if (isViewDestroyed()) {
                    return;
                }
                // A failed first page is treated like an empty wishlist and shows recommendations;
                // a failure on a later page only shows a toast.
                if (currentPage == 1) {
                    setupGoodsGrid();
                    goodsList.clear();
                    loadGoodsList();
                } else {
                    ToastHelper.showToastResId(R.string.cs);
                }
                // Stops the pull-to-refresh spinner after a 1000 ms delay, on the error path as on
                // success.
                binding.refreshLayout.finishRefresh(1000);
            }
            @Override
            public void onSuccess(ApiResponse<WishlistResponse> response) {
                if (response != null) {
                    if (response.getData() != null && !isViewDestroyed()) {
                        // Page 1 replaces the list; later pages are appended to it.
                        if (currentPage == 1) {
                            wishlist.clear();
                        }
                        // Updating maxPage lets loadMoreListener show the end footer once
                        // currentPage reaches the last page.
                        maxPage = response.getData().getLast_page();
                        wishlist.addAll(response.getData().getWishlist());
                        // With nothing saved, the recommendations grid is shown; otherwise the
                        // list view is reused or put back.
                        if(wishlist.size()==0){
                            setupGoodsGrid();
                            loadGoodsList();
                        }else {
                            setupWishlist();
                        }
                        binding.refreshLayout.finishRefresh(1000);
                    }
                }
            }
        });
    }
}
