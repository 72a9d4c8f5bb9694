/*
 * Builds the home screen. It switches between a brand layout and a brand-grid layout based on
 * isBrandMode(), wires adapters over field lists, and fills those lists from a chain of ApiClient
 * requests. loadData starts the brand or brand-tree fetch, whose success loads products, comments
 * and banner ads. It then starts notices, cached ad images, hot goods and the coupon dialog. Hot
 * goods lead into refreshGoodsSeries, which calls refreshAds and ends the pull-to-refresh. Coupons
 * live in the static MainActivity.allCoupons list, which couponAdapter, the coupon banner and the
 * coupon dialog all read, while EventBus carries DataEvent results out and SignUpEvent and
 * FlaggedDataWrapper events in.
 */
package app.cart;

import app.binding.BadgeItemBinding;
import app.binding.CompactRowBinding;
import app.binding.ConstraintDetailBinding;
import app.binding.CustomItemBinding;
import app.binding.FragmentHomeBinding;
import app.binding.ImageTextRowBinding;
import app.binding.ItemAdBinding;
import app.binding.ItemCouponBinding;
import app.binding.RecyclerListBinding;
import app.binding.TextLabelItemBinding;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.ui.widgets.BaseDialog;
import widgets.NoticeFlipper;

import java.util.ArrayList;
import java.util.List;

import app.model.AdResponse;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.ArticlePage;
import app.model.AvailableCouponResponse;
import app.model.BaseResponse;
import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.CategoryResponse2;
import app.model.CommentListResponse;
import app.model.GoodsListResponse;
import app.model.NoticeResponse;
import app.model.SeriesResponse;

import org.greenrobot.eventbus.ThreadMode;

import adapters.AdBannerAdapter;
import adapters.BaseRecyclerAdapter;
import adapters.GoodsAdapter;
import adapters.GoodsBaseAdapter;

import app.model.wrapper.FlaggedDataWrapper;
import app.event.CartCountEvent;
import app.model.wrapper.DataEvent;
import app.model.wrapper.SignUpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;

import app.ui.BrandListActivity;
import app.ui.CategoryTabActivity;
import app.ui.GoodsActivity;
import app.ui.MainActivity;
import activity.ProductDetailActivity;
import app.ui.ProductListActivity;
import app.ui.RegisterActivity;
import app.ui.SearchActivity;
import app.ui.ShoeHeelListActivity;
import app.ui.ShopListActivity;
import app.ui.WebViewActivity;

import app.cache.AdClickHandler;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.NetworkChecker;
import app.cache.ToastHelper;

/**
 * ===================== 模块说明 =====================
 * 文件: HomeFragment.java
 * 说明: 首页 Fragment，聚合展示系列、推荐、广告、优惠券和热门商品。
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {
    // ---------- Adapters ----------
    private List<BrandResponse.DataBean.BrandslistBean> brands = new ArrayList<>();
    /**
     * Created only outside brand mode in setupAdapters, so it is null in brand mode. The
     * getAllBrands callback that notifies it runs only in the non-brand branch of loadData.
     */
    private BaseRecyclerAdapter<BrandResponse.DataBean.BrandslistBean, BadgeItemBinding> brandAdapter;

    /**
     * Filled from the ad list requested with "1" in loadBannerAds and handed to a new
     * AdBannerAdapter in setupAdBanner.
     */
    private List<AdResponse.DataBean.AdListBean> bannerAds = new ArrayList<>();
    /**
     * Holds at most one ad, the first of the "6" list, because refreshAds clears it and then adds
     * only list.get(0).
     */
    private List<AdResponse.DataBean.AdListBean> sideAds = new ArrayList<>();
    private BaseRecyclerAdapter<AdResponse.DataBean.AdListBean, ItemAdBinding> adAdapter;

    /**
     * Two-column grid backed by hotGoods, not productList. It is created in both modes, so the
     * hot-goods and series callbacks notify it without a null check.
     */
    private BaseRecyclerAdapter<GoodsListResponse.GoodsListBean, ConstraintDetailBinding> goodsAdapter;
    /**
     * Backs productPager and is refilled by loadGoods from the type "2" product request.
     */
    private List<GoodsListResponse.GoodsListBean> productList = new ArrayList<>();
    private GoodsAdapter productPager;
    /**
     * Backs commentAdapter; loadComments clears and refills it only when a non-empty list arrives.
     */
    private List<CommentListResponse.DataBean> comments = new ArrayList<>();
    private GoodsBaseAdapter<CommentListResponse.DataBean, ConstraintDetailBinding> commentAdapter;
    /**
     * Backs goodsAdapter. onGoodsClick indexes into it by adapter position, so its order must
     * match what the grid shows.
     */
    private List<GoodsListResponse.GoodsListBean> hotGoods = new ArrayList<>();

    /**
     * Backs gridCategoryAdapter. In category mode it receives the children of the first tree node;
     * otherwise it receives the tree's whole top level.
     */
    private List<CategoryResponse2.DataBean> categories = new ArrayList<>();
    private GoodsBaseAdapter<CategoryResponse2.DataBean, ImageTextRowBinding> gridCategoryAdapter;
    /**
     * Brand-mode adapter over secondCategories, which loadData fills from getBrandCategoryTree. It
     * is null outside brand mode, hence the null check before notifying.
     */
    private GoodsBaseAdapter<CategoryResponse2.DataBean, CompactRowBinding> categoryAdapter;
    /**
     * Limits the gridCategoryAdapter notify and the DataEvent post in refreshGoodsSeries to the
     * first non-empty category load. Nothing in this class sets it back to true.
     */
    private boolean firstLoad = true;
    private List<CategoryResponse.DataBean> topCategories = new ArrayList<>();
    /**
     * Brand-mode adapter over topCategories, the series list. Both the FlaggedDataWrapper handler
     * and refreshGoodsSeries refill that list and notify it when non-null.
     */
    private GoodsBaseAdapter<CategoryResponse.DataBean, CustomItemBinding> topCategoryAdapter;
    private List<CategoryResponse2.DataBean> secondCategories = new ArrayList<>();
    private List<CategoryResponse.DataBean> recommendedCategories = new ArrayList<>();
    private int pageIndex = 0;

    // ---------- Banner & Ads ----------
    private List<ArticlePage.DataBean> banners = new ArrayList<>();
    /**
     * URLs of the images last shown in topAdView, leftAdView, rightAdView and popupAdView.
     * loadCachedImages reads them from AppPrefs, and refreshAds reloads an image only when the new
     * URL differs from the stored one.
     */
    private String topAdUrl;
    private String leftAdUrl;
    private String rightAdUrl;
    private String popupAdUrl;
    /**
     * One dialog shared by the coupon entry, the notice flipper and the coupon items.
     * initCouponDialog replaces it on every loadData.
     */
    private BaseDialog<RecyclerListBinding> couponDialog;
    /**
     * Holds the value returned by build() for couponDialog. The coupon entry and notice clicks
     * check it for null before writing textView1, textView2 or recyclerView.
     */
    private RecyclerListBinding couponDialogBinding;
    private BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, ItemCouponBinding> couponAdapter;
    /**
     * While this is non-empty, the FlaggedDataWrapper handler ignores events. In brand mode
     * refreshGoodsSeries overwrites it from AppConstants.homeData.
     */
    private String brandId;
    /**
     * Second ad of the "3" list, shown in popupAdView; onPopupAdClick does nothing while it is
     * null.
     */
    private AdResponse.DataBean.AdListBean popupAd;
    /**
     * First ad of the "8" list. It must be non-null for the coupon entry to open the dialog, and
     * its link becomes AppConstants.searchKeyword for refreshCoupons.
     */
    private AdResponse.DataBean.AdListBean floatingAd;
    /**
     * Drives both the flipper views and the dialog text shown when a notice is tapped. Flipping is
     * started or stopped only when more than one notice exists.
     */
    private List<NoticeResponse.NoticeListBean> notices = new ArrayList<>();

    // ---------- Helpers ----------
    private int gridRows = 4;
    /**
     * Passed as the fourth constructor argument of commentAdapter, beside the comment pager and
     * indicator.
     */
    private int commentPageSize = 2;
    /**
     * Index into MainActivity.allCoupons that a coupon banner tap claims. With -1 the tap only
     * runs the login check; refreshCoupons sets it to 0 once a non-empty coupon list arrives.
     */
    private int pendingCouponIndex = -1;

    /**
     * The false flag inflates the layout without adding it to container.
     */
    @Override
    protected FragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    /**
     * Starts one full home refresh. In brand mode the brand category tree fills secondCategories;
     * otherwise getAllBrands fills the brand grid. Either success then triggers loadGoods,
     * loadComments and loadBannerAds. The calls after the branch do not use the first request's
     * result.
     */
    @Override
    public void loadData() {
        if (isBrandMode()) {
            ApiClient.getInstance().getBrandCategoryTree(context, 0, "", new ObjectCallback<CategoryResponse2>() {
                @Override
                public void onError() {
                    // Returns without touching binding when isInvalid() is true. Otherwise only
                    // the pull-to-refresh is ended, leaving the existing lists in place.
                    if (isInvalid()) return;
                    binding.refreshLayout.finishRefresh();
                }

                @Override
                public void onSuccess(CategoryResponse2 response) {
                    // A null response returns without ending the refresh here; the hot-goods chain
                    // started from loadData ends it later in refreshGoodsSeries.
                    if (response == null) {
                        return;
                    }
                    // Clearing before addAll means a pull-to-refresh replaces the old categories
                    // instead of appending a second copy.
                    secondCategories.clear();
                    secondCategories.addAll(response.getData());
                    if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
                    // Publishes the whole tree to EventBus subscribers before the dependent loads
                    // start.
                    EventBus.getDefault().post(new DataEvent(true, response));
                    // These three follow-up loads run only after this response succeeds. A failed
                    // tree request leaves products, comments and the ad banner as they were.
                    loadGoods();
                    loadComments();
                    loadBannerAds();
                }
            });
        } else {
            // Requests brands with the argument "6"; the callback below also caps the list at six
            // entries itself.
            ApiClient.getInstance().getAllBrands(context, "6", new ObjectCallback<BrandResponse>() {
                @Override
                public void onError() {
                    if (isInvalid()) return;
                    binding.refreshLayout.finishRefresh();
                }

                @Override
                public void onSuccess(BrandResponse response) {
                    if (response == null || response.getData() == null || response.getData().getBrandslist() == null || isInvalid()) return;
                    brands.clear();
                    // Example: 9 returned brands keep indices 0 to 5, while 4 returned brands are
                    // all kept. addAll copies the element references into brands, so later changes
                    // to the response list do not reach it.
                    if (response.getData().getBrandslist().size() > 6) {
                        brands.addAll(response.getData().getBrandslist().subList(0, 6));
                    } else {
                        brands.addAll(response.getData().getBrandslist());
                    }
                    brandAdapter.notifyDataSetChanged();
                    // Only category mode publishes the brand data; the plain brand-grid mode keeps
                    // it local.
                    if (isCategoryMode()) EventBus.getDefault().post(new DataEvent(true, response.getData()));
                    loadGoods();
                    loadComments();
                    loadBannerAds();
                }
            });
        }
        // Notices, cached images, hot goods and the coupon dialog are requested in both modes and
        // whatever the first request's outcome.
        loadNotices();

        loadCachedImages();

        // refreshHotGoods continues into refreshGoodsSeries and then refreshAds; that path
        // finishes the pull-to-refresh once the series step is reached.
        refreshHotGoods();
        // Builds a new dialog on each loadData, replacing couponDialog and couponDialogBinding.
        // Its recycler binds couponAdapter, so setupAdapters must already have run.
        initCouponDialog();
    }

    /**
     * Registers for EventBus and shows the views for the current mode. It installs the refresh
     * listener, then creates the adapters before attaching the click handlers that read them.
     * Brand mode shows its layout and header and hides the empty view and brand grid; the other
     * mode reverses all four.
     */
    @Override
    public void initView() {
        registerEvent();
        if (isBrandMode()) {
            binding.brandModeLayout.setVisibility(View.VISIBLE);
            binding.brandModeHeader.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.brandGrid.setVisibility(View.GONE);
        } else {
            binding.brandModeLayout.setVisibility(View.GONE);
            binding.brandModeHeader.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.brandGrid.setVisibility(View.VISIBLE);
        }

        // Only pull-to-refresh is used; load-more paging is turned off.
        binding.refreshLayout.setEnableLoadMore(false);
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Without network the refresh ends at once, and no cache or list is cleared.
                if (!NetworkChecker.checkNetwork(context)) {
                    binding.refreshLayout.finishRefresh();
                    return;
                }
                // The page cache clear and the payload-less DataEvent run before loadData, so both
                // come before any new response is handled.
                AdClickHandler.clearPageCache();
                EventBus.getDefault().post(new DataEvent(true));
                loadData();
            }
        });

        // Must run before any loadData callback, because those callbacks notify the adapters
        // created here.
        setupAdapters();
        binding.searchView.setOnClickListener(this::onSearchClick);
        binding.serviceView.setOnClickListener(this::onServiceClick);
        binding.noticeCloseView.setOnClickListener(this::hideNotice);
        binding.couponEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing until a "8" coupon ad has loaded and the dialog exists.
                if (floatingAd != null && couponDialogBinding != null) {
                    // With cashbackEnabled the heading is a single string, and the coupon list is
                    // shown when allCoupons has entries. Otherwise the heading joins three
                    // strings, and the middle one is bold and clickable.
                    if (MainActivity.cashbackEnabled) {
                        couponDialogBinding.textView1.setText(getString(com.heelsonline.pumps.R.string.g4));

                        if (MainActivity.allCoupons.size() > 0) {
                            couponDialogBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String prefix = getString(com.heelsonline.pumps.R.string.ga);
                        String loginText = getString(com.heelsonline.pumps.R.string.cq);
                        String suffix = getString(com.heelsonline.pumps.R.string.g2);
                        // The click span colors the login text and calls onLoginClick, which
                        // closes the dialog and opens RegisterActivity. A successful sign-up later
                        // arrives as SignUpEvent and reloads coupons.
                        SpanUtils.with(couponDialogBinding.textView1).append(prefix).append(loginText).setBold()
                                .setClickSpan(context.getColor(com.heelsonline.pumps.R.color.bt), true, this::onLoginClick)
                                .append(suffix).create();
                    }
                    // textView2 is set on every open because the notice flipper writes notice
                    // titles into the same view.
                    couponDialogBinding.textView2.setText(getString(com.heelsonline.pumps.R.string.g5));
                    couponDialog.show();
                }
            }

            private void onLoginClick(View view) {
                couponDialog.dismiss();
                startPage(RegisterActivity.class);
            }
        });

        binding.couponBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When redirectIfNotLoggedIn returns true the tap stops here and no coupon is
                // claimed.
                if (MainActivity.redirectIfNotLoggedIn(context)) {
                    return;
                }
                // pendingCouponIndex becomes 0 only after refreshCoupons finds at least one
                // coupon, so the banner claims the first coupon in allCoupons.
                if (pendingCouponIndex != -1) {
                    receiveCoupon(pendingCouponIndex);
                }
            }
        });
        binding.popupAdView.setOnClickListener(this::onPopupAdClick);
        binding.hotView.setOnClickListener(this::onHotClick);
        binding.newInView.setOnClickListener(this::onNewInClick);
        binding.menuView.setOnClickListener(this::onMenuClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets destruction proceed when no binding exists. Otherwise both banners
        // are destroyed after super.onDestroy().
        if (binding == null) return;
        binding.adBanner.destroy();
        binding.homeBanner.destroy();
    }

    // 接受注册事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignUpEvent event) {
        // A successful sign-up fetches the coupon list again, using the current
        // AppConstants.searchKeyword.
        if (event.isSuccess()) refreshCoupons();
    }

    // 停止轮播
    @Override
    public void onPause() {
        // Pausing stops both carousels. The flipper is stopped only when more than one notice
        // exists, the same condition under which it is started.
        super.onPause();
        binding.homeBanner.stop();
        binding.adBanner.stop();
        if (notices.size() > 1) binding.noticeFlipper.stopFlipping();
    }

    // 开始轮播
    @Override
    public void onResume() {
        // Restarts both carousels. The flipper restarts only when it is not already flipping and
        // more than one notice exists, so a single notice stays static.
        super.onResume();
        binding.homeBanner.start();
        binding.adBanner.start();
        if (!binding.noticeFlipper.isFlipping() && notices.size() > 1) binding.noticeFlipper.startFlipping();
    }

    // 接受品牌事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlaggedDataWrapper event) {
        // Only selected events in brand mode are handled, and only while brandId is empty.
        // Example: if homeData was null, refreshGoodsSeries left brandId as "", so the first
        // selected event still loads that brand's series.
        if (!event.isSelected() || !isBrandMode() || !CommonUtils.isNullOrEmpty(brandId)) {
            return;
        }
        // brandId is set before the request is sent, so a second event arriving while this one is
        // pending is already ignored.
        brandId = event.getBrand().getBrand_id();
        ApiClient.getInstance().getBrandDetail(context, brandId, new ListCallback<SeriesResponse>() {
            @Override
            protected void onSuccess(SeriesResponse response) {
                if (response != null && response.getSeries() != null) {
                    topCategories.clear();
                    topCategories.addAll(response.getSeries());
                    if (topCategoryAdapter != null) topCategoryAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new DataEvent(true, response));
                }
            }
        });
    }

    /**
     * Fetches the "1" ad list for the ad banner. A null or empty list leaves the current banner
     * untouched.
     */
    private void loadBannerAds() {
        ApiClient.getInstance().getAdList(context, "1", new ObjectCallback<AdResponse>() {
            @Override
            public void onSuccess(AdResponse response) {
                if (response != null && response.getData() != null && response.getData().getData() != null
                        && response.getData().getData().size() != 0) {
                    bannerAds.clear();
                    bannerAds.addAll(response.getData().getData());
                    // Builds a new AdBannerAdapter over bannerAds each time instead of notifying
                    // an existing one.
                    setupAdBanner();
                }
            }
        });
    }

    /**
     * Shows the comment section only for a non-empty list and hides it for an empty one. A null
     * response or null data leaves both the section and the comments unchanged.
     */
    private void loadComments() {
        ApiClient.getInstance().getCommentList(context, new ListCallback<CommentListResponse>() {
            @Override
            public void onSuccess(CommentListResponse response) {
                if (response != null && !isInvalid() && response.getData() != null) {
                    if (response.getData().size() > 0) {
                        binding.commentSection.setVisibility(View.VISIBLE);
                        comments.clear();
                        comments.addAll(response.getData());
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        binding.commentSection.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Replaces the flipper's views with one inflated label per notice title and wires taps to show
     * that notice in the shared dialog. An empty list hides the notice bar.
     */
    private void loadNotices() {
        ApiClient.getInstance().getAnnouncements(context, new ObjectCallback<ApiResponse<NoticeResponse>>() {
            @Override
            public void onSuccess(ApiResponse<NoticeResponse> response) {
                // A null wrapper leaves the bar as it was, while an empty inner list hides it.
                if (response == null || response.getData() == null) return;
                NoticeResponse noticeResp = response.getData();
                if (noticeResp.getData() == null || noticeResp.getData().size() <= 0) {
                    binding.noticeContainer.setVisibility(View.GONE);
                    return;
                }
                notices.clear();
                notices.addAll(noticeResp.getData());
                binding.noticeContainer.setVisibility(View.VISIBLE);

                // Views are built in the order of notices, so the position handed to the click
                // listener indexes notices directly.
                List<View> list = new ArrayList<>(notices.size());
                for (NoticeResponse.NoticeListBean notice : notices) {
                    TextLabelItemBinding itemBinding = TextLabelItemBinding.inflate(getLayoutInflater());
                    itemBinding.textView.setText(notice.getTitle());
                    list.add(itemBinding.getRoot());
                }
                binding.noticeFlipper.setOnItemClickListener(new NoticeFlipper.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // The coupon dialog doubles as a notice viewer: its list is hidden, and
                        // the title and content go into its two text views.
                        if (couponDialogBinding != null) {
                            couponDialogBinding.recyclerView.setVisibility(View.GONE);
                            couponDialogBinding.textView2.setText(notices.get(position).getTitle());
                            couponDialogBinding.textView1.setText(notices.get(position).getContent());
                            couponDialog.show();
                        }
                    }
                });
                binding.noticeFlipper.setViews(list);
                // Example: one notice shows as a static line, while two or more start flipping.
                if (notices.size() > 1) binding.noticeFlipper.startFlipping();
                else binding.noticeFlipper.stopFlipping();
            }
        });
    }

    /**
     * Second step of the hot-goods chain, with a different source for each mode. Each path that
     * proceeds notifies goodsAdapter, starts refreshAds and finishes the pull-to-refresh after a
     * 1000 ms delay.
     */
    private void refreshGoodsSeries() {
        if (isBrandMode()) {
            // 品牌模式：使用品牌相关API
            AppConfig.DataBean homeData = AppConstants.homeData;
            // Takes brandId from AppConstants.homeData, or an empty string when that is null, and
            // sends it to getBrandDetail as is.
            brandId = homeData != null ? homeData.getBrand_id() : "";
            ApiClient.getInstance().getBrandDetail(context, brandId, new ListCallback<SeriesResponse>() {
                @Override
                protected void onSuccess(SeriesResponse response) {
                    if (response != null && response.getSeries() != null) {
                        topCategories.clear();
                        topCategories.addAll(response.getSeries());
                        LogUtils.i("----------系列个数:" + topCategories.size());
                        if (topCategoryAdapter != null) topCategoryAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new DataEvent(true, response));
                    }
                    // These calls also run when the response or its series list is null, so ads
                    // and the refresh end do not depend on series data.
                    goodsAdapter.notifyDataSetChanged();
                    refreshAds();
                    binding.refreshLayout.finishRefresh(1000);
                }
            });
        } else if (isCategoryMode()) {
            ApiClient.getInstance().getBrandCategoryTree(context, 0, "", new ObjectCallback<CategoryResponse2>() {
                @Override
                public void onSuccess(CategoryResponse2 response) {
                    // A null response returns before refreshAds and finishRefresh, so this path
                    // reloads no ads.
                    if (response == null) {
                        return;
                    }
                    if (response.getData() != null && response.getData().size() > 0) {
                        categories.clear();
                        // Only the first tree node's children are shown. Example: a tree A{A1,
                        // A2}, B{B1} fills categories with A1 and A2.
                        categories.addAll(response.getData().get(0).getChildren());
                        // categories is replaced on every load, but the adapter is notified and
                        // the tree posted only while firstLoad is true. Later loads change the
                        // list without a notify here.
                        if (gridCategoryAdapter != null && categories.size() > 0 && firstLoad) {
                            firstLoad = false;
                            gridCategoryAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new DataEvent(true, response));
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                    refreshAds();
                    binding.refreshLayout.finishRefresh(1000);
                }

                @Override
                protected void onError() {
                    // On error the empty view is hidden, and the chain still continues into
                    // refreshAds and the delayed refresh end.
                    binding.emptyView.setVisibility(View.GONE);
                    goodsAdapter.notifyDataSetChanged();
                    refreshAds();
                    binding.refreshLayout.finishRefresh(1000);
                }
            });
        } else {
            // 品牌模式未开启：使用品牌筛选列表API
            ApiClient.getInstance().getBrandCategoryTree(context, 0, "", new ObjectCallback<CategoryResponse2>() {
                @Override
                public void onSuccess(CategoryResponse2 response) {
                    if (response == null) {
                        return;
                    }
                    if (response.getData() != null) {
                        categories.clear();
                        // Outside category mode the whole top level of the tree is used, not the
                        // children of its first node.
                        categories.addAll(response.getData());
                        if (gridCategoryAdapter != null && categories.size() > 0 && firstLoad) {
                            firstLoad = false;
                            gridCategoryAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new DataEvent(true, response));
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                    refreshAds();
                    binding.refreshLayout.finishRefresh(1000);
                }
            });
        }
    }

    /**
     * True only for a non-null response whose inner list is non-empty. The "8" and "3" callbacks
     * check it before calling get(0).
     */
    private boolean hasAdList(AdResponse response) {
        return response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0;
    }

    /**
     * Sends four separate requests: ad list "6" for the side list and the left and right blocks,
     * "8" for the coupon banner, "3" for the brand block and popup image, and the info list for
     * the top carousel. None waits on another, and each callback updates only its own views.
     */
    private void refreshAds() {
        // 获取广告 (position=6)
        ApiClient.getInstance().getAdList(context, "6", new ObjectCallback<AdResponse>() {
            @Override
            protected void onSuccess(AdResponse response) {
                if (response == null) {
                    return;
                }
                // When data is present, sideAds is cleared even if the list turns out empty; the
                // side list is then hidden.
                if (response.getData() != null && response.getData().getData() != null) {
                    sideAds.clear();
                    List<AdResponse.DataBean.AdListBean> list = response.getData().getData();
                    // Example: three ads give ad 0 to the side list, ad 1 to the left block and ad
                    // 2 to the right block. A single ad hides both blocks.
                    if (list.size() > 0) {
                        sideAds.add(list.get(0));
                        adAdapter.notifyDataSetChanged();
                        binding.sideAdList.setVisibility(View.VISIBLE);
                    } else {
                        binding.sideAdList.setVisibility(View.GONE);
                    }
                    if (list.size() > 1) {
                        AdResponse.DataBean.AdListBean leftAd = list.get(1);
                        // The image is reloaded and saved to AppPrefs only when its URL differs
                        // from the one read by loadCachedImages; an unchanged URL keeps the image
                        // already on screen.
                        if (leftAdUrl == null || !leftAdUrl.equals(leftAd.getImage())) {
                            ImageLoader.loadImageWithPlaceholder(context, leftAd.getImage(), binding.leftAdView, com.heelsonline.pumps.R.mipmap.a2);
                            AppPrefs.setHotPic(context, leftAd.getImage());
                        }
                        binding.leftAdContainer.setVisibility(View.VISIBLE);
                        binding.leftAdTitle.setText(leftAd.getTitle());
                        // Both the title area and the image open the same ad through
                        // AdClickHandler, with 0 as the third argument.
                        binding.leftAdClickView.setOnClickListener(v -> onLeftAdClick(leftAd, v));
                        binding.leftAdView.setOnClickListener(v -> onLeftAdImageClick(leftAd, v));
                    } else {
                        binding.leftAdContainer.setVisibility(View.GONE);
                    }
                    if (list.size() > 2) {
                        AdResponse.DataBean.AdListBean rightAd = list.get(2);
                        if (rightAdUrl == null || !rightAdUrl.equals(rightAd.getImage())) {
                            ImageLoader.loadImageWithPlaceholder(context, rightAd.getImage(), binding.rightAdView, com.heelsonline.pumps.R.mipmap.a2);
                            AppPrefs.setNewPic(context, rightAd.getImage());
                        }
                        binding.rightAdContainer.setVisibility(View.VISIBLE);
                        binding.rightAdTitle.setText(rightAd.getTitle());
                        binding.rightAdClickView.setOnClickListener(v -> onRightAdClick(rightAd, v));
                        binding.rightAdView.setOnClickListener(v -> onRightAdImageClick(rightAd, v));
                    } else {
                        binding.rightAdContainer.setVisibility(View.GONE);
                    }
                }
            }

            // The four handlers below behave the same way; they differ only in the view they are
            // attached to.
            private void onLeftAdClick(AdResponse.DataBean.AdListBean ad, View v) {
                AdClickHandler.handleAdClick(context, ad, 0);
            }

            private void onLeftAdImageClick(AdResponse.DataBean.AdListBean ad, View v) {
                AdClickHandler.handleAdClick(context, ad, 0);
            }

            private void onRightAdClick(AdResponse.DataBean.AdListBean ad, View v) {
                AdClickHandler.handleAdClick(context, ad, 0);
            }

            private void onRightAdImageClick(AdResponse.DataBean.AdListBean ad, View v) {
                AdClickHandler.handleAdClick(context, ad, 0);
            }
        });

        // 获取优惠券广告 (position=8)
        ApiClient.getInstance().getAdList(context, "8", new ObjectCallback<AdResponse>() {
            @Override
            protected void onSuccess(AdResponse response) {
                if (response == null) {
                    return;
                }
                // Only the first ad of the "8" list feeds the coupon banner.
                if (hasAdList(response)) {
                    floatingAd = response.getData().getData().get(0);
                    binding.couponTitle.setText(floatingAd.getTitle());
                    binding.couponCopywriting.setText(floatingAd.getCopywriting());
                    binding.couponAnchorText.setText(floatingAd.getAnchor_text());
                    binding.couponBanner.setVisibility(View.VISIBLE);
                    // The coupon ad's link is stored as the keyword that refreshCoupons passes to
                    // getCouponList. It must be set before refreshCoupons is called on the next line.
                    AppConstants.searchKeyword = floatingAd.getLink();
                    refreshCoupons();
                } else {
                    // With no coupon ad the banner is hidden, but floatingAd keeps any earlier
                    // value, so the coupon entry can still open.
                    binding.couponBanner.setVisibility(View.GONE);
                }
            }
        });

        // 获取品牌广告 (position=3)
        ApiClient.getInstance().getAdList(context, "3", new ObjectCallback<AdResponse>() {
            @Override
            protected void onSuccess(AdResponse response) {
                // The first ad fills the brand block. The popup below is decided separately by
                // list size and needs at least two ads.
                if (hasAdList(response)) {
                    AdResponse.DataBean.AdListBean ad = response.getData().getData().get(0);
                    if (topAdUrl == null || !topAdUrl.equals(ad.getImage())) {
                        ImageLoader.loadImageWithPlaceholder(context, ad.getImage(), binding.topAdView, com.heelsonline.pumps.R.mipmap.bk);
                        AppPrefs.setBrandPic(context, ad.getImage());
                    }
                    binding.brandAdContainer.setVisibility(View.VISIBLE);
                    binding.brandAdTitle.setText(ad.getTitle());
                    binding.brandAdCopywriting.setText(ad.getCopywriting());
                    binding.brandMoreView.setOnClickListener(v -> onBrandMoreClick(v));
                    binding.topAdView.setOnClickListener(v -> onBrandAdClick(ad, v));
                } else {
                    binding.brandAdContainer.setVisibility(View.GONE);
                }

                // Example: a list of one ad shows the brand block and hides popupAdView; two ads
                // show both.
                if (response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 1) {
                    popupAd = response.getData().getData().get(1);
                    binding.popupAdView.setVisibility(View.VISIBLE);
                    if (popupAdUrl == null || !popupAdUrl.equals(popupAd.getImage())) {
                        ImageLoader.loadImageWithPlaceholder(context, popupAd.getImage(), binding.popupAdView, com.heelsonline.pumps.R.mipmap.bk);
                        AppPrefs.setFeaturedPic(context, popupAd.getImage());
                    }
                } else {
                    binding.popupAdView.setVisibility(View.GONE);
                }
            }

            // The "more" link opens BrandListActivity no matter which ad loaded.
            private void onBrandMoreClick(View v) {
                startPage(BrandListActivity.class);
            }

            private void onBrandAdClick(AdResponse.DataBean.AdListBean ad, View v) {
                AdClickHandler.handleAdClick(context, ad, 0);
            }
        });

        // 获取轮播图
        ApiClient.getInstance().getInfoList(context, new ListCallback<ArticlePage>() {
            @Override
            protected void onSuccess(ArticlePage response) {
                if (response == null) {
                    return;
                }
                // A non-empty list rebuilds the carousel and an empty one hides its container,
                // while a null response leaves it as is.
                if (response.getData() != null && response.getData().size() > 0) {
                    binding.bannerContainer.setVisibility(View.VISIBLE);
                    banners.clear();
                    banners.addAll(response.getData());
                    setupBannerPager();
                } else {
                    binding.bannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing while AppConstants.searchKeyword is empty, so coupons load only after a "8" ad
     * has set it. The response replaces the contents of MainActivity.allCoupons in place, and
     * couponAdapter, built over that same list, sees the change once notified.
     */
    private void refreshCoupons() {
        if (CommonUtils.isNotEmpty(AppConstants.searchKeyword)) {
            ApiClient.getInstance().getCouponList(context, AppConstants.searchKeyword,
                    false, false, new ObjectCallback<AvailableCouponResponse>() {
                        @Override
                        public void onSuccess(AvailableCouponResponse response) {
                            if (response != null && response.getData() != null) {
                                if (response.getData().getCoupon_list() != null) {
                                    MainActivity.allCoupons.clear();
                                    MainActivity.allCoupons.addAll(response.getData().getCoupon_list());
                                    // A non-empty list shows the banner and points
                                    // pendingCouponIndex at the first coupon. An empty list hides
                                    // the banner but leaves pendingCouponIndex as it was.
                                    if (MainActivity.allCoupons != null && MainActivity.allCoupons.size() > 0) {
                                        couponAdapter.notifyDataSetChanged();
                                        binding.couponBanner.setVisibility(View.VISIBLE);
                                        pendingCouponIndex = 0;
                                    } else {
                                        binding.couponBanner.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Creates the adapters for the current mode plus the shared ones. Brand mode gets
     * topCategoryAdapter and categoryAdapter; the other mode gets brandAdapter and
     * gridCategoryAdapter. adAdapter, goodsAdapter, couponAdapter, commentAdapter and productPager
     * exist in both modes.
     */
    private void setupAdapters() {
        if (isBrandMode()) {
            // 品牌模式：系列与分类
            topCategoryAdapter = new GoodsBaseAdapter<CategoryResponse.DataBean, CustomItemBinding>(
                    context, binding.seriesPager, topCategories, 6, binding.seriesIndicator, 3) {
                @Override
                protected CustomItemBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return CustomItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(CustomItemBinding b, CategoryResponse.DataBean item, int position) {
                    b.labelView.setText(item.getName());
                    ImageLoader.loadImageWithPlaceholder(context, item.getImage(), b.badgeView, com.heelsonline.pumps.R.mipmap.bk);
                    // Tapping a series opens ShoeHeelListActivity with the series id and name.
                    b.getRoot().setOnClickListener(v -> onItemClicked(item, v));
                }

                private void onItemClicked(CategoryResponse.DataBean item, View v) {
                    ShoeHeelListActivity.launchForSeries(context, item.getId(), item.getName());
                }
            };

            // categoryAdapter
            categoryAdapter = new GoodsBaseAdapter<CategoryResponse2.DataBean, CompactRowBinding>(
                    context, binding.categoryPager, secondCategories, 5, binding.categoryIndicator, 5) {
                @Override
                protected CompactRowBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return CompactRowBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(CompactRowBinding b, CategoryResponse2.DataBean item, int position) {
                    b.labelView.setText(item.getName());
                    ImageLoader.loadImageWithPlaceholder(context, item.getLogo(), b.badgeView, com.heelsonline.pumps.R.mipmap.bk);
                    // Tapping a category opens ProductListActivity filtered by that category's id,
                    // with its name.
                    b.getRoot().setOnClickListener(v -> onItemClicked(item, v));
                }

                private void onItemClicked(CategoryResponse2.DataBean item, View v) {
                    ProductListActivity.startByCategory(context, item.getId(), item.getName());
                }
            };
        } else {
            // 非品牌模式：使用brandAdapter + gridCategoryAdapter
            (brandAdapter = new BaseRecyclerAdapter<BrandResponse.DataBean.BrandslistBean, BadgeItemBinding>(context, brands) {
                @Override
                protected BadgeItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return BadgeItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(BadgeItemBinding b, BrandResponse.DataBean.BrandslistBean item, int position) {
                    b.label.setText(item.getName());
                    ImageLoader.loadImage(context, item.getLogo(), b.badge);
                }
            }).setOnItemClickListener((v, i) -> HomeFragment.this.onBrandClick(v, i));
            // Three brands per row; with the six-brand cap that makes at most two rows.
            binding.brandGrid.setLayoutManager(new GridLayoutManager(context, 3));
            binding.brandGrid.setAdapter(brandAdapter);

            gridCategoryAdapter = new GoodsBaseAdapter<CategoryResponse2.DataBean, ImageTextRowBinding>(
                    context, binding.gridCategoryPager, categories, gridRows, binding.gridCategoryIndicator, 4) {
                @Override
                protected ImageTextRowBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return ImageTextRowBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(ImageTextRowBinding b, CategoryResponse2.DataBean item, int position) {
                    b.labelView.setText(item.getName());
                    ImageLoader.loadImage(context, item.getLogo(), b.iconView);
                    // Same target as the brand-mode category rows: ProductListActivity by category
                    // id and name.
                    b.getRoot().setOnClickListener(v -> onItemClicked(item, v));
                }

                private void onItemClicked(CategoryResponse2.DataBean item, View v) {
                    ProductListActivity.startByCategory(context, item.getId(), item.getName());
                }
            };
        }

        // Built over sideAds, so it never lists more than the single ad refreshAds adds.
        adAdapter = new BaseRecyclerAdapter<AdResponse.DataBean.AdListBean, ItemAdBinding>(context, sideAds) {
            @Override
            protected ItemAdBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemAdBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ItemAdBinding b, AdResponse.DataBean.AdListBean item, int position) {
                ImageLoader.loadImage(context, item.getImage(), b.imageView);
                if (item.getAnchor_text() != null) b.anchorText.setText(item.getAnchor_text());
                if (item.getTitle() != null) b.titleText.setText(item.getTitle());
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each side ad opens through AdClickHandler with 0 as the third argument,
                        // like the left, right and brand ads.
                        AdClickHandler.handleAdClick(context, item, 0);
                    }
                });
            }
        };
        binding.sideAdList.setAdapter(adAdapter);
        binding.sideAdList.setLayoutManager(new LinearLayoutManager(context));

        // Binds hotGoods into cards. Label and rate views are hidden when their text is empty, and
        // the original price is struck through beside the sale price.
        goodsAdapter = new BaseRecyclerAdapter<GoodsListResponse.GoodsListBean, ConstraintDetailBinding>(context, hotGoods) {
            @Override
            protected ConstraintDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ConstraintDetailBinding.inflateWithParent(inflater, parent, false);
            }

            @Override
            protected void bindItem(ConstraintDetailBinding b, GoodsListResponse.GoodsListBean item, int position) {
                if (TextUtils.isEmpty(item.getLabel())) b.secondTextView.setVisibility(View.GONE);
                else {
                    b.secondTextView.setVisibility(View.VISIBLE);
                    b.secondTextView.setText(item.getLabel());
                }
                if (TextUtils.isEmpty(item.getRate())) b.thirdTextView.setVisibility(View.GONE);
                else {
                    b.thirdTextView.setVisibility(View.VISIBLE);
                    b.thirdTextView.setText(item.getRate());
                }
                b.titleView.setText(item.getGoods_name());
                // A leading space is prepended before formatting. Example: a sale_price of 19.9
                // reaches CommonUtils.formatCurrency as " 19.9".
                b.priceView.setText(CommonUtils.formatCurrency(" " + item.getSale_price()));
                b.firstTextView.setText(CommonUtils.formatCurrency(" " + item.getOriginal_price()));
                // setPaintFlags replaces every existing flag, leaving only strike-through and
                // anti-aliasing on the original-price text.
                b.firstTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageLoader.loadImage(context, item.getImage(), b.imageView);
            }
        };
        // Taps go to onGoodsClick, which indexes hotGoods by the same position.
        goodsAdapter.setOnItemClickListener((v, i) -> HomeFragment.this.onGoodsClick(v, i));
        binding.goodsList.setLayoutManager(new GridLayoutManager(context, 2));
        binding.goodsList.setAdapter(goodsAdapter);

        // Built directly over the static MainActivity.allCoupons, so refreshCoupons must change
        // that list in place rather than assign a new one.
        couponAdapter = new BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, ItemCouponBinding>(context, MainActivity.allCoupons) {
            @Override
            protected ItemCouponBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemCouponBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ItemCouponBinding b, AvailableCouponResponse.DataBean.CouponListBean item, int position) {
                if (CommonUtils.isNotEmpty(item.getPrice())) {
                    String amount = item.getPrice();
                    // Percentage coupons hide the currency view and drop the fraction. Example:
                    // "12.5%" becomes "12.5"; if CommonUtils.isDecimal accepts that, the (int)
                    // cast gives 12 and the text "12%".
                    if (amount.contains("%")) {
                        b.currencyView.setVisibility(View.GONE);
                        amount = amount.replaceAll("%", "");
                        if (CommonUtils.isDecimal(amount)) amount = (int) Double.parseDouble(amount) + "%";
                    } else {
                        // Fixed-amount coupons show MainActivity.currencySymbol in its own view,
                        // and replaceAll removes matches of the symbol from the amount text.
                        b.currencyView.setVisibility(View.VISIBLE);
                        b.currencyView.setText(MainActivity.currencySymbol);
                        if (amount.contains(MainActivity.currencySymbol))
                            amount = amount.replaceAll(MainActivity.currencySymbol, "");
                    }
                    b.priceView.setText(amount);
                }
                // The action label follows is_receive. receiveCoupon flips that flag and notifies
                // this position, so the label changes after a successful claim.
                if (item.getIs_receive()) b.actionView.setText(getString(com.heelsonline.pumps.R.string.e7));
                else b.actionView.setText(getString(com.heelsonline.pumps.R.string.dw));
                b.expirationView.setText(item.getExpiration_date());
                b.nameView.setText(item.getCoupon_name());
                b.commentView.setText(item.getComment());
                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap reads the coupon from allCoupons by the bound position. An
                        // expired value of "1" only shows a toast, a received coupon closes the
                        // dialog and posts CartCountEvent(true, 3), and any other coupon is
                        // claimed.
                        if (MainActivity.allCoupons.get(position).getExpired().equals("1")) {
                            ToastHelper.showToastText(getString(com.heelsonline.pumps.R.string.e0));
                        } else if (MainActivity.allCoupons.get(position).getIs_receive()) {
                            couponDialog.dismiss();
                            EventBus.getDefault().post(new CartCountEvent(true, 3));
                        } else {
                            receiveCoupon(position);
                        }
                    }
                });
            }
        };

        // Reuses the product card layout for comments by hiding its price, label, rate and
        // subtitle views, leaving only the title and image.
        commentAdapter = new GoodsBaseAdapter<CommentListResponse.DataBean, ConstraintDetailBinding>(
                context, binding.commentPager, comments, commentPageSize, binding.commentIndicator, 2) {
            @Override
            protected ConstraintDetailBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                return ConstraintDetailBinding.inflateWithParent(inflater, parent, false);
            }

            @Override
            protected void bindItem(ConstraintDetailBinding b, CommentListResponse.DataBean item, int position) {
                b.priceView.setVisibility(View.GONE);
                b.firstTextView.setVisibility(View.GONE);
                b.secondTextView.setVisibility(View.GONE);
                b.thirdTextView.setVisibility(View.GONE);
                b.subtitleView.setVisibility(View.GONE);
                if (CommonUtils.isNotEmpty(item.getContent())) b.titleView.setText(item.getContent());
                // The first comment image is preferred, then the product image. With neither, the
                // image view is left unchanged.
                if (item.getComment_images() != null && item.getComment_images().size() > 0)
                    ImageLoader.loadImage(context, item.getComment_images().get(0), b.imageView);
                else if (CommonUtils.isNotEmpty(item.getProduct_image()))
                    ImageLoader.loadImage(context, item.getProduct_image(), b.imageView);
                b.getRoot().setOnClickListener(v -> onItemClicked(item, v));
            }

            private void onItemClicked(CommentListResponse.DataBean item, View v) {
                // Opens the reviewed product's detail page, passing "home" and 0 as its last two
                // arguments.
                ProductDetailActivity.launch(context, item.getProduct_id(), "home", 0);
            }
        };

        // Given productList with its own pager and indicator; loadGoods notifies it after
        // refilling the list.
        productPager = new GoodsAdapter(context, binding.goodsPager, productList, binding.goodsIndicator);
    }

    private void setupAdBanner() {
        // The new adapter is not kept in a field; only its constructor call links it to adBanner
        // and bannerAds.
        new AdBannerAdapter(context, binding.adBanner, bannerAds, new CircleIndicator(context));
    }

    /**
     * Shows the last saved ad images from AppPrefs before any network reply and records their
     * URLs. refreshAds later compares new URLs against these to skip identical reloads. An empty
     * stored value leaves its view untouched.
     */
    private void loadCachedImages() {
        topAdUrl = AppPrefs.getBrandPic(context);
        if (CommonUtils.isNotEmpty(topAdUrl))
            ImageLoader.loadImageWithPlaceholder(context, topAdUrl, binding.topAdView, com.heelsonline.pumps.R.mipmap.a2);

        rightAdUrl = AppPrefs.getNewPic(context);
        if (CommonUtils.isNotEmpty(rightAdUrl))
            ImageLoader.loadImageWithPlaceholder(context, rightAdUrl, binding.rightAdView, com.heelsonline.pumps.R.mipmap.a2);

        leftAdUrl = AppPrefs.getHotPic(context);
        if (CommonUtils.isNotEmpty(leftAdUrl))
            ImageLoader.loadImageWithPlaceholder(context, leftAdUrl, binding.leftAdView, com.heelsonline.pumps.R.mipmap.a2);

        popupAdUrl = AppPrefs.getFeaturedPic(context);
        if (CommonUtils.isNotEmpty(popupAdUrl))
            ImageLoader.loadImageWithPlaceholder(context, popupAdUrl, binding.popupAdView, com.heelsonline.pumps.R.mipmap.a2);
    }

    private void onPopupAdClick(View v) {
        // popupAdView is made visible only after popupAd is set, and this check also covers taps
        // before the "3" list arrives.
        if (popupAd == null) return;
        AdClickHandler.handleAdClick(context, popupAd, 0);
    }

    private void onHotClick(View v) {
        // Hot and new-in taps both open ShopListActivity; they differ only in the string resource
        // passed to it.
        ShopListActivity.start(context, getString(com.heelsonline.pumps.R.string.co));
    }

    private void onNewInClick(View v) {
        ShopListActivity.start(context, getString(com.heelsonline.pumps.R.string.ku));
    }

    private void onMenuClick(View v) {
        // Opens the category tabs screen with no arguments.
        CategoryTabActivity.start(context);
    }

    private void onSearchClick(View v) {
        // The options bundle is null when the fragment has no activity; startActivity then starts
        // the search screen without the shared-element transition.
        startActivity(new Intent(context, SearchActivity.class), makeSearchOptions());
    }

    private void onServiceClick(View v) {
        // Opens the contact page at ApiUrls.contactUsPath in the in-app web view, titled from a
        // string resource.
        WebViewActivity.startWebViewWithTitle(context, ApiUrls.contactUsPath, getString(com.heelsonline.pumps.R.string.a3));
    }

    private void hideNotice(View v) {
        // Hides the notice bar until a later loadNotices with data makes it visible again.
        binding.noticeContainer.setVisibility(View.GONE);
    }

    private Bundle makeSearchOptions() {
        // Pairs searchView with the transition name "search" so the search screen can animate from
        // it.
        if (getActivity() == null) return null;
        Pair<View, String> pair = new Pair<>(binding.searchView, "search");
        return androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair).toBundle();
    }

    /**
     * Claims allCoupons[position] by its coupon_id. On a non-null reply it toasts the server
     * message, marks the coupon received and redraws only that row.
     */
    private void receiveCoupon(int position) {
        String couponId = MainActivity.allCoupons.get(position).getCoupon_id().toString();
        ApiClient.getInstance().addCoupon(context, couponId, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (response == null) {
                    return;
                }
                ToastHelper.showToastText(response.getMsg());
                MainActivity.allCoupons.get(position).setIs_receive(true);
                couponAdapter.notifyItemChanged(position);
            }
        });
    }

    private void initCouponDialog() {
        // Builds the dialog whose recycler lists couponAdapter. The list is made visible only if
        // allCoupons already has entries, and the close image dismisses the dialog.
        couponDialogBinding = (couponDialog = new BaseDialog<RecyclerListBinding>(context) {
            @Override
            protected RecyclerListBinding createBinding() {
                return RecyclerListBinding.inflate(getLayoutInflater());
            }

            @Override
            protected void initViews() {
                binding.recyclerView.setAdapter(couponAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                binding.imageView.setOnClickListener(v -> onCloseClick(v));
                if (MainActivity.allCoupons.size() != 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            private void onCloseClick(View v) {
                dismiss();
            }
        }).build();
    }

    /**
     * First link of the chain. In each of its three outcomes (error, empty reply and success),
     * refreshGoodsSeries is called next, so series and ads load after hot goods.
     */
    private void refreshHotGoods() {
        ApiClient.getInstance().getSortedProductsByType(context, "1", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            protected void onError() {
                super.onError();
                binding.refreshLayout.finishRefresh();
                refreshGoodsSeries();
            }

            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> response) {
                if (response == null || response.getData() == null) {
                    // A failed or empty reply ends the refresh immediately; refreshGoodsSeries
                    // still runs to load series and ads.
                    binding.refreshLayout.finishRefresh();
                    refreshGoodsSeries();
                    return;
                }
                hotGoods.clear();
                // The success path leaves finishRefresh to refreshGoodsSeries, which applies a
                // 1000 ms delay.
                hotGoods.addAll(response.getData().getGoods_list());
                goodsAdapter.notifyDataSetChanged();
                refreshGoodsSeries();
            }
        });
    }

    /**
     * Type "2" products fill the paged product section, which is hidden when the list is empty; a
     * null reply leaves it untouched.
     */
    private void loadGoods() {
        ApiClient.getInstance().getSortedProductsByType(context, "2", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> response) {
                if (response == null || response.getData() == null) return;
                if (response.getData().getGoods_list().size() > 0) {
                    binding.productSection.setVisibility(View.VISIBLE);
                    productList.clear();
                    productList.addAll(response.getData().getGoods_list());
                    productPager.notifyDataSetChanged();
                } else {
                    binding.productSection.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onBrandClick(View view, int position) {
        // Uses the adapter position to index brands, the same list of at most six items the grid
        // shows.
        ShoeHeelListActivity.launchForCategory(context, brands.get(position).getId(), brands.get(position).getName());
    }

    /**
     * Sets the title to the first banner, then installs an image adapter, a circle indicator, a
     * click handler and a page listener, and starts auto-play. The page listener keeps bannerTitle
     * in step with the visible slide.
     */
    private void setupBannerPager() {
        if (banners == null || banners.size() == 0) {
            binding.bannerContainer.setVisibility(View.GONE);
            return;
        }

        binding.bannerTitle.setText(banners.get(0).getTitle());

        binding.homeBanner.setAdapter(new BannerImageAdapter<ArticlePage.DataBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, ArticlePage.DataBean data, int position, int size) {
                // CENTER_CROP fills the slide, cropping images whose aspect ratio differs from it.
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(context, data.getThumbnail_url(), holder.imageView);
            }
        }).setIndicator(new CircleIndicator(context))
                .setOnBannerListener((data, position) -> onBannerClick(data, position))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // A page change after isInvalid() turns true returns without touching
                        // binding.
                        if (isInvalid()) {
                            return;
                        }
                        // The size check keeps the index within banners if the list shrank after
                        // the adapter was built.
                        if (banners.size() > position) {
                            binding.bannerTitle.setText(banners.get(position).getTitle());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .start();
    }

    // ---------- 轮播图点击事件 ----------
    private void onBannerClick(Object data, int position) {
        // The click position indexes banners directly, and GoodsActivity opens with that article's
        // id.
        ArticlePage.DataBean item = banners.get(position);
        GoodsActivity.start(context, item.getId());
    }

    private void onGoodsClick(View view, int position) {
        // Opens ProductDetailActivity for hotGoods[position] with extras id, from_type "home" and
        // position. It then stamps AppConstants.lastSyncTime with the current time in
        // milliseconds.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", hotGoods.get(position).getId());
        intent.putExtra("from_type", "home");
        intent.putExtra("position", position);
        context.startActivity(intent);
        AppConstants.lastSyncTime = System.currentTimeMillis();
    }
}
