/*
 * Shows one product and lets the user pick a spec combination, then add it to the cart, buy it now
 * or toggle it on the wishlist. setData is the hub. Every product response rebuilds the shared
 * lists that the adapters and the spec dialog draw from: the first load, a same-group tap and a
 * sign-up event each produce one. Spec choices live as flags on the entries of specList.
 * updateSpecSummary turns those flags into summary text and a completeness code, and findVariantId
 * matches them against the server's variants to get the id sent to cart or checkout. The adapters,
 * web view and spec dialog built in initView must exist before setData runs.
 */
package activity;

import databinding.CouponItemBinding;
import app.binding.ImageCaptionBinding;
import databinding.ParameterRowBinding;
import app.binding.ScreenBinding;
import app.binding.SummaryRowBinding;
import app.binding.ThumbnailRowBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.heelsonline.pumps.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.ui.BaseActivity;
import app.ui.CheckoutActivity;
import app.ui.MainActivity;
import app.ui.ProductCommentActivity;
import app.ui.widgets.NonScrollGridView;
import app.ui.widgets.CustomLayout;
import app.ui.widgets.StarRatingBar;
import app.ui.widgets.TouchlessWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.ProductSpecification;
import app.model.BaseResponse;
import app.model.OrderRequest;
import app.model.ItemStateEvent;
import app.model.CommentListResponse;
import app.model.AvailableCouponResponse;
import app.model.ApiResponse;
import app.model.ProductDetailResponse;
import app.model.GoodsListResponse;
import app.model.PagedResponse;

import org.greenrobot.eventbus.ThreadMode;

import adapters.BaseRecyclerAdapter;
import adapters.GuessLikeAdapter;
import adapters.SpaceItemDecoration;

import app.event.FinishPagesEvent;
import app.model.wrapper.SignUpEvent;

import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.api.ListCallback;

import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.Config;
import app.cache.HtmlDialog;
import app.cache.HtmlUtils;
import app.cache.ImageLoader;
import app.cache.ImagePreviewer;
import app.cache.ToastHelper;

public class ProductDetailActivity extends BaseActivity<ScreenBinding> {

    /**
     * selectedSameGroupIndex is the index in sameGroupList of the product now shown, so tapping
     * that tile again does nothing. It is set only when setData finds the current id in the group,
     * and otherwise keeps its old value. selectedOptionIndex is only ever written, set to 0 by
     * setData.
     */
    private int selectedSameGroupIndex = -1, selectedOptionIndex = -1;

    /**
     * fromType and position travel with the product id. When fromType is "home", wishlist changes
     * are posted back with that list position.
     */
    public static void launch(Context context, Integer id, String fromType, Integer position) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from_type", fromType);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Without a "from_type" extra, the wishlist handlers post only the general ItemStateEvent.
     */
    public static void launchById(Context context, int productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", productId);
        context.startActivity(intent);
    }

    private BaseRecyclerAdapter<ProductDetailResponse.DataBean.SameGroupBean, ImageCaptionBinding> sameGroupAdapter;
    /**
     * Image URLs for the banner. They are replaced only by a setData whose reply carries an image
     * list.
     */
    private final List<String> bannerImages = new ArrayList<>();
    private final List<ProductDetailResponse.DataBean.SameGroupBean> sameGroupList = new ArrayList<>();
    private final List<ProductDetailResponse.DataBean.OptionsBean> optionList = new ArrayList<>();
    /**
     * Flat list drawn by the spec dialog. For each option group that has specs, it holds one
     * header entry followed by that group's specs, and each spec is stamped with its group name
     * and id. Which spec is chosen is kept in the isSelected flag of these entries.
     */
    private final List<ProductDetailResponse.DataBean.OptionsBean.SpecsBean> specList = new ArrayList<>();
    /**
     * selectedSpecPositions maps a group name to the specList index of its selected spec;
     * updateSpecSummary fills it and findVariantId reads only its values. optionPositions maps
     * each group with specs to the number of spec entries in earlier groups, headers not counted,
     * and its keys are the groups that must be chosen. Example: Color with 3 specs, then Size with
     * 2, gives Color→0 and Size→3.
     */
    private final HashMap<String, Integer> selectedSpecPositions = new HashMap<>(), optionPositions = new HashMap<>();

    /**
     * commentPreviewList holds at most the first review and feeds the list on this screen.
     * commentList holds the whole first page returned by the server.
     */
    private final List<CommentListResponse.DataBean> commentPreviewList = new ArrayList<>();
    private final List<CommentListResponse.DataBean> commentList = new ArrayList<>();
    private BaseListAdapter<CommentListResponse.DataBean> commentAdapter;
    private final List<GoodsListResponse.GoodsListBean> goodsList = new ArrayList<>();
    private GuessLikeAdapter recommendAdapter;
    private final List<ProductDetailResponse.DataBean.ParameterBean> parameterList = new ArrayList<>();
    private BaseRecyclerAdapter<ProductDetailResponse.DataBean.ParameterBean, ParameterRowBinding> parameterAdapter;
    /**
     * Static, so it is shared by every instance of this screen. initCoupons points it at this
     * instance's own list and fills that list.
     */
    public static List<AvailableCouponResponse.DataBean.CouponListBean> couponList = new ArrayList<>();
    private final List<AvailableCouponResponse.DataBean.CouponListBean> coupons = new ArrayList<>();
    private BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, CouponItemBinding> couponAdapter;
    private BaseRecyclerAdapter<ProductDetailResponse.DataBean.OptionsBean.SpecsBean, SummaryRowBinding> specsAdapter;
    /**
     * Product data from the last setData. It stays null until the first response, which is why
     * validateSkuSelection and addToWishlist check it.
     */
    private ProductDetailResponse.DataBean goodsDetail;

    @Override
    protected ScreenBinding createBinding() {
        return ScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListeners() {
        binding.dividerTop.setOnClickListener(this::toggleShortDescription);
        binding.dividerMiddle.setOnClickListener(this::toggleDescription);
        binding.dividerBottom.setOnClickListener(this::toggleReview);
        binding.label20.setOnClickListener(this::onCommentsMoreClick);
        binding.label4.setOnClickListener(this::onBuyClick);
        binding.label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here in three cases: the user is sent to log in, no product has loaded
                // yet, or some spec group has no choice, in which case the dialog opens on it.
                if (!validateSkuSelection()) return;

                final ProductSpecification productSpecification = new ProductSpecification();
                productSpecification.setProduct_id(productId + "");
                productSpecification.setSpecifications(getSpecifications(goodsDetail));
                final Gson gson = new Gson();
                gson.toJson(productSpecification);

                // Passing false asks for the matching variant's id rather than its cost price. An
                // empty result means no variant matches every chosen spec.
                final String requestedId = findVariantId(goodsDetail, false);
                if (CommonUtils.isNullOrEmpty(requestedId)) {
                    ToastHelper.showToastText("sku_id is null!");
                    return;
                }

                // The quantity comes from the spec dialog's counter. A non-null reply shows the
                // server message and posts FinishPagesEvent(true) to other subscribers.
                ApiClient.getInstance().addToCart(context, requestedId, quantity(), new ObjectCallback<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse == null) {
                            return;
                        }
                        ToastHelper.showLongToastText(baseResponse.getMsg());
                        EventBus.getDefault().post(new FinishPagesEvent(true));
                    }
                });
            }
        });
        binding.iconProfile.setOnClickListener(this::addToWishlist);
        binding.label17.setOnClickListener(this::onSkuClick);
    }

    @Override
    protected void initData() {
        // Both price labels share one placeholder string, and the order-total text is formatted
        // with "0" until setData writes the real values.
        final String placeholder = getString(R.string.fi);
        binding.label12.setText(placeholder);
        binding.label11.setText(placeholder);
        binding.label13.setText(getString(R.string.ff));
        binding.label16.setText(String.format(getString(R.string.ft), "0"));

        // productId was read from the intent in initView, and the reply goes through setData like
        // every other product load.
        ApiClient.getInstance().getProductDetail(context, productId + "", new ObjectCallback<ProductDetailResponse>() {
            @Override
            public void onSuccess(ProductDetailResponse productDetailResponse) {
                setData(productDetailResponse);
            }
        });

        // Recommendations are requested alongside the product and do not wait for it.
        loadRecommendGoods();
    }

    @Override
    protected void initView() {
        // The sections start from the fields' initial values: description and reviews collapsed,
        // short description expanded. The toggle methods use the same icon pair, so the icons and
        // sections stay in step.
        binding.iconSearch.setImageResource(isDescriptionVisible ? R.mipmap.da : R.mipmap.d5);
        binding.label10.setVisibility(isDescriptionVisible ? View.VISIBLE : View.GONE);
        binding.iconMenu.setImageResource(isReviewVisible ? R.mipmap.da : R.mipmap.d5);
        binding.label19.setVisibility(isReviewVisible ? View.VISIBLE : View.GONE);
        binding.iconCart.setImageResource(!isShortDescriptionVisible ? R.mipmap.d5 : R.mipmap.da);
        binding.label3.setVisibility(isShortDescriptionVisible ? View.VISIBLE : View.GONE);
        // Banner auto-play runs only while part of the banner is on screen. With a 600px banner,
        // scrollY 601 stops it and scrollY 599 starts it again.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断banner是否可以继续滑动
                if (scrollY > binding.banner.getHeight()) {
                    binding.banner.stop();
                } else {
                    binding.banner.start();
                }
            }
        });

        // Registration lets onEventMainThread receive SignUpEvent.
        registerEventBus();
        final Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // Without an "id" extra productId stays 0, and that is the id initData requests.
            productId = intent.getIntExtra("id", -1);
        }
        if (intent.hasExtra("from_type")) {
            fromType = intent.getStringExtra("from_type");
            position = intent.getIntExtra("position", -1);
        }
        // An "isCollect" extra sets collectFlag to 1 or 0, so setData shows that wishlist state
        // instead of the server's. Without it collectFlag stays -1 and the server value is used.
        if (intent.hasExtra("isCollect")) {
            final boolean flag = intent.getBooleanExtra("isCollect", false);
            collectFlag = (flag ? 1 : 0);
        }

        // label11 is drawn struck through; setData writes the original price into it.
        binding.label11.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The web view is created in code and added to linearExtra; removeWebView undoes both
        // steps.
        webView = new TouchlessWebView(context);
        binding.linearExtra.addView(webView);
        // The order matters. initSkuDialog binds specsAdapter, so initAdapters must run first.
        // setData later uses all of these adapters plus skuDialogBinding and webView.
        initAdapters();
        initWebView();
        initSkuDialog();
    }

    private TouchlessWebView webView;
    private Dialog skuDialog;
    private ThumbnailRowBinding skuDialogBinding;
    /**
     * The stats reply handed to the comments screen. It is null when the product has no reviews or
     * no stats came back.
     */
    private PagedResponse commentSummary;
    /**
     * Created only when the product has options and a non-empty size_desc. showSizeChart ignores
     * it while it is null.
     */
    private HtmlDialog sizeChartDialog;

    private void initWebView() {
        // The description HTML is rendered with JavaScript and DOM storage on, database storage
        // off, no cache, and a single-column layout fitted to the view width.
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.i("statusCode" + errorResponse.getStatusCode());
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The view collapses to height 0 while a page loads and goes back to WRAP_CONTENT
                // when loading finishes, so its height is measured again from the new page.
                final ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = 0;
                webView.setLayoutParams(params);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                final ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                webView.setLayoutParams(params);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                LogUtils.i("onGetWebContentHeight,oldscale" + oldScale + ":" + newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }
        });
    }

    /**
     * Tapping another product of the same group reloads this screen in place. productId changes
     * only after the new detail arrives. collectFlag is reset to -1 so the new product's own
     * wishlist state from the server is shown rather than the intent's.
     */
    private void onSameGroupClick(View view, final int position) {
        if (selectedSameGroupIndex == position) return;

        final int id = sameGroupList.get(position).getId();

        ApiClient.getInstance().getProductDetail(context, id + "", new ObjectCallback<ProductDetailResponse>() {
            @Override
            public void onSuccess(ProductDetailResponse productDetailResponse) {
                productId = id;
                collectFlag = -1;
                setData(productDetailResponse);
            }
        });
    }

    private boolean isDescriptionVisible = false, isReviewVisible = false, isShortDescriptionVisible = true;
    /**
     * currentPage counts recommendation pages received and starts at 1, so the first reply clears
     * goodsList. productId stays 0 until the intent supplies one.
     */
    private int currentPage = 1, productId = 0;
    private String fromType = "";
    private String pendingText = "";
    private int position = -1;
    /**
     * A value of -1 means use the server's wishlist flag; 1 or 0 is an override taken from the
     * launching intent.
     */
    private Integer collectFlag = -1;
    /**
     * Reused for buy-now orders. It is cleared before each order, so it holds exactly one item.
     */
    List<OrderRequest.ItemsBean> checkoutItems = new ArrayList<>();

    /**
     * Rebuilds the spec summary and reports whether every group is chosen. It first records the
     * specList index of each selected entry under its group, then walks the groups in
     * optionPositions. If every group has a choice, it writes text like " Color : Red, Size : M"
     * into label17 and returns -2. Only the leading comma is cut, so the space stays. Otherwise it
     * returns at the first group with no choice, giving that group's optionPositions value (or -1
     * if none) and leaving label17 untouched.
     */
    private int updateSpecSummary() {
        for (int i = 0; i < specList.size(); i++) {
            final ProductDetailResponse.DataBean.OptionsBean.SpecsBean specsBean = specList.get(i);
            if (specsBean.isSelected()) {
                selectedSpecPositions.put(specsBean.getGroup_name(), i);
            }
        }

        // Groups are visited in HashMap key order, not option order. That order decides which
        // unchosen group is reported and how the summary parts are ordered.
        final StringBuilder stringBuilder = new StringBuilder();
        // 获取所有的标签
        for (String item : optionPositions.keySet()) {
            final Integer selectedIndex = selectedSpecPositions.get(item);
            if (selectedSpecPositions.get(item) == null || selectedIndex == -1) {
                // 未选择
                Integer groupPosition = optionPositions.get(item);
                if (groupPosition == null) groupPosition = -1;
                return groupPosition;
            } else if (specList.size() < selectedIndex) {
                continue;
            }
            // In right-to-left layouts each part is written spec name first, then group name.
            if (CommonUtils.isRtl()) {
                stringBuilder.append(", ").append(specList.get(selectedIndex).getSpec_name()).append(" : ").append(item);
            } else {
                stringBuilder.append(", ").append(item).append(" : ").append(specList.get(selectedIndex).getSpec_name());
            }
        }
        String str = stringBuilder.toString();
        if (str.startsWith(",")) {
            str = str.substring(1);
        }
        binding.label17.setText(str);

        return -2;
    }

    /**
     * Shared gate for add-to-cart and buy-now, on the main screen and in the dialog. It returns
     * false on a login redirect, or when no product has loaded, with a toast. It also returns
     * false when updateSpecSummary reports a missing group.
     */
    private boolean validateSkuSelection() {
        if (MainActivity.redirectIfNotLoggedIn(context)) return false;

        if (goodsDetail == null) {
            ToastHelper.showLongToastText(getString(R.string.c6));
            return false;
        }
        final int unselectedPosition = updateSpecSummary();
        // Any value of -1 or more means incomplete, since -2 is the only "all chosen" code. For a
        // value of 0 or more, the dialog opens and its list scrolls to that value as an adapter
        // position.
        if (unselectedPosition >= -1) {
            ToastHelper.showToastText(getString(R.string.fq));

            if (unselectedPosition >= 0) {
                //未选择sku时,打开sku选择弹窗
                if (skuDialog != null && !skuDialog.isShowing()) {
                    skuDialog.show();
                }
                // scrollview 定位
                LinearLayoutManager layoutManager = (LinearLayoutManager) skuDialogBinding.badge.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(unselectedPosition, 0);
                }
            }

            return false;
        }

        return true;
    }

    private void showSizeChart() {
        if (sizeChartDialog == null) return;

        sizeChartDialog.show();
    }

    /**
     * Each call sets a new adapter over the shared bannerImages list and starts auto-play. Images
     * are fitted inside the banner without cropping.
     */
    private void initBanner() {
        binding.banner.setAdapter(new BannerImageAdapter<String>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImage(context, data, holder.imageView);
            }
        })
                .setIndicator(new CircleIndicator(context)).start();
    }

    /**
     * Claims the coupon at the given adapter position. On success the coupon is marked received
     * and then removed from the strip. That object is the one held in MainActivity.allCoupons, so
     * a later initCoupons filter leaves it out. The strip hides when its last coupon is claimed.
     */
    private void receiveCoupon(final int position) {
        String couponId = coupons.get(position).getCoupon_id().toString();
        ApiClient.getInstance().addCoupon(context, couponId, new ObjectCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                ToastHelper.showToastText(baseResponse.getMsg());
                coupons.get(position).setIs_receive(true);

                coupons.remove(position);
                if (coupons.size() == 0) {
                    binding.linearTop.setVisibility(View.GONE);
                } else {
                    couponAdapter.notifyItemRemoved(position);
                }

            }
        });
    }

    /**
     * Fills the coupon strip with the coupons in MainActivity.allCoupons that are not yet
     * received. The static couponList is pointed at this instance's coupons before that list is
     * cleared, so both names refer to the same list from then on. The strip hides when cashback is
     * off, nothing is cached, or every coupon is already received.
     */
    private void initCoupons() {
        couponList = coupons;
        coupons.clear();
        if (!MainActivity.cashbackEnabled || MainActivity.allCoupons == null || MainActivity.allCoupons.size() == 0) {
            binding.linearTop.setVisibility(View.GONE);
            return;
        }

        for (AvailableCouponResponse.DataBean.CouponListBean datum : MainActivity.allCoupons) {
            if (!datum.getIs_receive())
                couponList.add(datum);
        }
        if (couponList.size() == 0) {
            binding.linearTop.setVisibility(View.GONE);
            return;
        }
        binding.linearTop.setVisibility(View.VISIBLE);

        couponAdapter = new BaseRecyclerAdapter<AvailableCouponResponse.DataBean.CouponListBean, CouponItemBinding>(context, couponList) {
            @Override
            protected void bindItem(CouponItemBinding holder, AvailableCouponResponse.DataBean.CouponListBean item, int pos) {
                // A percentage loses a trailing ".00" or ".0", so "15.00%" becomes "15%". Text
                // already containing the currency symbol is kept as is, and anything else goes
                // through formatCurrency. Every label gets a second line, "OFF".
                if (CommonUtils.isNotEmpty(item.getPrice())) {
                    String priceLabel = item.getPrice();
                    if (priceLabel.contains("%")) {
                        priceLabel = priceLabel.replace(".00%", "%");
                        priceLabel = priceLabel.replace(".0%", "%");
                        priceLabel = priceLabel + "\nOFF";
                    } else if (priceLabel.contains(MainActivity.currencySymbol)) {
                        priceLabel = priceLabel + "\nOFF";

                    } else {
                        priceLabel = CommonUtils.formatCurrency(priceLabel) + "\nOFF";
                    }

                    holder.priceText.setText(priceLabel);
                }

                // Only the last coupon hides its divider.
                if (pos == coupons.size() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

                holder.nameText.setText(item.getCoupon_name());
            }

            @Override
            protected CouponItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return CouponItemBinding.inflate(inflater, parent, false);
            }
        };
        binding.recyclerMiddle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerMiddle.setAdapter(couponAdapter);

        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                receiveCoupon(position);
            }
        });
    }

    /**
     * Each toggle flips its flag, then sets the arrow icon and the section's visibility from the
     * new value.
     */
    private void toggleShortDescription(final View view) {
        isShortDescriptionVisible = !isShortDescriptionVisible;
        binding.iconCart.setImageResource(isShortDescriptionVisible ? R.mipmap.da : R.mipmap.d5);
        binding.label3.setVisibility(isShortDescriptionVisible ? View.VISIBLE : View.GONE);
    }

    private void toggleDescription(final View view) {
        isDescriptionVisible = !isDescriptionVisible;
        binding.iconSearch.setImageResource(isDescriptionVisible ? R.mipmap.da : R.mipmap.d5);
        binding.label10.setVisibility(isDescriptionVisible ? View.VISIBLE : View.GONE);
    }

    private void toggleReview(final View view) {
        isReviewVisible = !isReviewVisible;
        binding.iconMenu.setImageResource(isReviewVisible ? R.mipmap.da : R.mipmap.d5);
        binding.label19.setVisibility(isReviewVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Blanks the page, clears history and destroys the view, then drops the reference and empties
     * linearExtra. The null check makes any later call do nothing.
     */
    private void removeWebView() {
        if (null != webView) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
            binding.linearExtra.removeAllViews();
        }

    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy. After that the banner is destroyed,
        // and the size-chart dialog's web view is released if that dialog was made.
        removeWebView();
        super.onDestroy();
        binding.banner.destroy();
        if (sizeChartDialog != null) {
            sizeChartDialog.releaseWebView();
        }
    }

    /**
     * Applies a product response to the whole screen; a null response or null data leaves
     * everything unchanged. Lists shared with adapters are cleared and refilled in place and the
     * adapters are then notified. The adapters keep holding the same list objects throughout.
     */
    private void setData(final ProductDetailResponse response) {
        if (response == null) return;
        if (response.getData() == null) return;

        goodsDetail = response.getData();
        // The profile block shows only when a user email is known, and the processed email goes
        // into label10.
        if (TextUtils.isEmpty(AppConstants.userEmail)) {
            binding.profileLayout.setVisibility(View.GONE);
        } else {
            binding.label10.setText(Config.config.process(AppConstants.userEmail));
            binding.profileLayout.setVisibility(View.VISIBLE);
        }

        // With a brand name, full-screen mode titles the page with truncateWords of the product
        // name at 4, and other modes use the brand. Without a brand name the title is left as it
        // was.
        if (CommonUtils.isNotEmpty(goodsDetail.getBrands_name())) {
            if (isFullScreen()) {
                binding.content.setTitleName(CommonUtils.truncateWords(goodsDetail.getProduct_name(), 4));
            } else {
                binding.content.setTitleName(goodsDetail.getBrands_name());
            }
        }

        /************** services *******************/
        if (TextUtils.isEmpty(goodsDetail.getService())) {
            // With no service text the services block hides; otherwise it shows the processed
            // text.
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.label19.setText(Config.config.process(goodsDetail.getService()));
            binding.footerLayout.setVisibility(View.VISIBLE);
        }

        // Reviews are requested only when the comment count is numeric and positive; otherwise the
        // review section is hidden.
        if (CommonUtils.isDecimal(goodsDetail.getComment_count()) && Integer.parseInt(goodsDetail.getComment_count()) > 0) {
            loadCommentSummary(productId, goodsDetail.getComment_count());
        } else {
            // With no countable reviews the preview is emptied and the review sections hidden.
            // commentSummary is cleared, so the comments screen opens without stats.
            commentSummary = null;
            commentPreviewList.clear();
            commentAdapter.notifyDataSetChanged();
            binding.couponLayout.setVisibility(View.GONE);
            binding.tabFirst.setVisibility(View.GONE);
            binding.label7.setVisibility(View.GONE);
        }

        /**********相同组的商品 start************/
        if (goodsDetail.getSame_group() != null) {

            // The group entry whose id equals productId is marked selected, and its attribute name
            // is shown after the bold group label. Every other entry is unselected.
            String gpName = "";
            for (int i = 0; i < goodsDetail.getSame_group().size(); i++) {
                if (goodsDetail.getSame_group().get(i).getId().equals(productId)) {
                    goodsDetail.getSame_group().get(i).setSelected(true);
                    selectedSameGroupIndex = i;
                    gpName = goodsDetail.getSame_group().get(i).getAttr_name();
                } else {
                    goodsDetail.getSame_group().get(i).setSelected(false);
                }
            }

            if (CommonUtils.isNotEmpty(goodsDetail.getSpecification_group_label())) {
                String str = goodsDetail.getSpecification_group_label() + ": ";
                SpanUtils.with(binding.label5)
                        .append(str).setBold()
                        .append(gpName).create();
            }

            sameGroupList.clear();
            sameGroupList.addAll(goodsDetail.getSame_group());
            sameGroupAdapter.notifyDataSetChanged();
        } else {
            // Without a group list the group section is hidden; nothing in this method shows it
            // again.
            binding.relativeExtra.setVisibility(View.GONE);
        }

        /**********类型的商品 start************/
        optionList.clear();
        // All spec state is rebuilt from nothing, so choices made for a previous product never
        // carry over.
        specList.clear();
        selectedSpecPositions.clear();
        optionPositions.clear();
        if (goodsDetail.getOptions() != null) {
            optionList.addAll(goodsDetail.getOptions());
        }
        selectedOptionIndex = 0;
        // With no options, both the dialog's spec list and label17 are hidden.
        if (optionList.size() == 0) {
            skuDialogBinding.badge.setVisibility(View.GONE);
            binding.label17.setVisibility(View.GONE);
        } else {
            binding.label17.setText("");
            // position counts spec entries only, so each group gets the number of specs in the
            // groups before it. A group whose specs are null gets neither a map entry nor a
            // header, but its name still goes into str.
            int position = 0;
            String str = "";
            for (ProductDetailResponse.DataBean.OptionsBean datum : optionList) {
                final String group_name = datum.getName();
                str = str + group_name + ", ";

                if (datum.getSpecs() != null) {
                    optionPositions.put(group_name, position);
                    // A header entry for the group goes in ahead of its specs. specsAdapter draws
                    // entries with an empty spec name as group headers.
                    specList.add(new ProductDetailResponse.DataBean.OptionsBean.SpecsBean(datum.getGroup_id(), group_name, "", 0));
                    // A group with a single spec has it preselected, so the user never has to pick
                    // it.
                    if (datum.getSpecs().size() == 1) {
                        datum.getSpecs().get(0).setSelected(true);
                        datum.setSelected_postion(0);
                    }
                    for (ProductDetailResponse.DataBean.OptionsBean.SpecsBean spec : datum.getSpecs()) {
                        spec.setGroup_name(group_name);
                        spec.setGroup_id(datum.getGroup_id());
                        specList.add(spec);
                        position += 1;
                    }
                }
            }

            // A product with one group holding one spec shows that choice in label17 at once, spec
            // name first in right-to-left layouts.
            if (optionList.size() == 1 && optionList.get(0).getSpecs() != null && optionList.get(0).getSpecs().size() == 1) {
                final ProductDetailResponse.DataBean.OptionsBean item = optionList.get(0);
                if (item.getSpecs() != null && item.getSpecs().size() == 1) {
                    if (CommonUtils.isRtl()) {
                        binding.label17.setText(item.getSpecs().get(0).getSpec_name() + " : " + item.getName());
                    } else {
                        binding.label17.setText(item.getName() + " : " + item.getSpecs().get(0).getSpec_name());
                    }
                }
            }

            // str ends with ", ", which is cut off: groups Color and Size give the hint argument
            // "Color, Size".
            if (CommonUtils.isNotEmpty(str)) {
                binding.label17.setHint(String.format(getString(R.string.fp), str.substring(0, str.length() - 2)));
                binding.label17.setVisibility(View.VISIBLE);
                skuDialogBinding.badge.setVisibility(View.VISIBLE);
            } else {
                binding.label17.setVisibility(View.GONE);
            }

            // This is the only place the size-chart dialog is created.
            if (!TextUtils.isEmpty(goodsDetail.getSize_desc())) {
                sizeChartDialog = new HtmlDialog(this, goodsDetail.getSize_desc());
            }
        }
        // Notified even when there are no options, so rows left from an earlier product disappear.
        specsAdapter.notifyDataSetChanged();

        // The banner is rebuilt only when the reply has an image list; otherwise the earlier
        // images stay.
        if (goodsDetail.getImages() != null) {
            bannerImages.clear();
            bannerImages.addAll(goodsDetail.getImages());
            initBanner();
        }
        // With collectFlag -1 the icon follows the server's flag. Otherwise the intent's override
        // is written into goodsDetail so addToWishlist toggles from it.
        if (collectFlag == -1) {
            if (goodsDetail.getCollect()) {
                binding.iconProfile.setImageResource(R.mipmap.b2);
            } else {
                binding.iconProfile.setImageResource(R.mipmap.b3);
            }
        } else {
            goodsDetail.setCollect(collectFlag == 1);
            binding.iconProfile.setImageResource(collectFlag == 1 ? R.mipmap.b2 : R.mipmap.b3);
        }
        binding.label8.setText(goodsDetail.getGoods_name());
        binding.label13.setText(goodsDetail.getRate());
        binding.label16.setText(String.format(getString(R.string.ft), goodsDetail.getOrder_total()));

        parameterList.clear();
        // Keeps only parameters whose first value is present and non-empty, and joins all of a
        // kept parameter's values with line breaks into valueAll. Values "Cotton" and "Lycra" give
        // "Cotton\nLycra". The loop runs backwards so a removal does not shift entries still to be
        // visited.
        if (goodsDetail.getParameter() != null && goodsDetail.getParameter().size() > 0) {
            parameterList.addAll(goodsDetail.getParameter());
            for (int i = parameterList.size() - 1; i >= 0; i--) {
                final ProductDetailResponse.DataBean.ParameterBean item = parameterList.get(i);
                if (item.getValues() == null || item.getValues().size() == 0) {
                    parameterList.remove(item);
                } else {
                    final String key = item.getValues().get(0).getValue();
                    if (CommonUtils.isNullOrEmpty(key)) {
                        parameterList.remove(item);
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(item.getValues().get(0).getValue());
                        for (int j = 1; j < item.getValues().size(); j++) {
                            stringBuilder.append("\n").append(item.getValues().get(j).getValue());
                        }
                        item.setValueAll(stringBuilder.toString());
                    }
                }
            }
        }
        parameterAdapter.notifyDataSetChanged();
        // The description HTML, with its images resized by HtmlUtils, is loaded with
        // ApiUrls.fallbackUrl as base, so relative references resolve against that URL.
        webView.loadDataWithBaseURL(ApiUrls.fallbackUrl, HtmlUtils.resizeImages(goodsDetail.getDescription()), "text/html", "utf-8", null);

        if (!TextUtils.isEmpty(goodsDetail.getBrief())) {
            binding.label3.setText(goodsDetail.getBrief());
            binding.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cartLayout.setVisibility(View.GONE);
        }
        // The sale price shown here can later be replaced by the cost price of a fully chosen
        // variant from the spec dialog.
        binding.label12.setText(CommonUtils.formatCurrency(goodsDetail.getSale_price()));

        binding.label11.setText(CommonUtils.formatCurrency(goodsDetail.getOriginal_price()));


    }

    /**
     * Builds the adapter for commentPreviewList. Each row shows the avatar with a placeholder,
     * read-only stars (5 when the score is null), content, user name and time, an image grid and
     * any merchant reply.
     */
    private void initCommentList() {
        commentAdapter = new BaseListAdapter<CommentListResponse.DataBean>(context, R.layout.b6, commentPreviewList) {
            @Override
            protected void bindItem(SortViewHolder holder, final CommentListResponse.DataBean item, int pos) {

                ImageLoader.loadImageWithPlaceholder(context, item.getAvatar(), (ImageView) holder.getView(R.id.ix), R.mipmap.bn);
                final StarRatingBar starView = holder.getView(R.id.tg);
                starView.setEnabled(false);
                if (item.getScore() != null) {
                    starView.setRating(item.getScore().floatValue());
                } else {
                    starView.setRating(5f);
                }
                holder.setText(R.id.x4, item.getContent());
                holder.setText(R.id.z3, item.getUser_name());
                holder.setText(R.id.a1s, item.getCreate_time());

                // A review whose image list is null returns here, before the reply part is bound.
                if (item.getComment_images() == null) {
                    return;
                }

                // One copy of the image list feeds both the grid and the previewer, which opens at
                // the tapped index.
                final List<String> images = new ArrayList<>(item.getComment_images());
                final NonScrollGridView gridViewImages = holder.getView(R.id.h_);
                //默认的点击背景
                gridViewImages.setSelector(new ColorDrawable(Color.TRANSPARENT));
                if (images.size() == 0) {
                    gridViewImages.setVisibility(View.GONE);
                } else {
                    gridViewImages.setVisibility(View.VISIBLE);
                    final BaseListAdapter<String> imageAdapter = new BaseListAdapter<String>(context, R.layout.c9, images) {
                        @Override
                        protected void bindItem(SortViewHolder holder, String str, int pos) {
                            ImageLoader.loadImage(context, str, (ImageView) holder.getView(R.id.in));
                        }
                    };
                    gridViewImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            final ImagePreviewer imagePreviewDialog = new ImagePreviewer(ProductDetailActivity.this, images, position);
                            imagePreviewDialog.show();
                        }
                    });

                    gridViewImages.setAdapter(imageAdapter);
                }

                final CustomLayout listViewReply = holder.getView(R.id.mn);
                //是否有商家回复
                if (CommonUtils.isNullOrEmpty(item.getReply_conent())) {
                    listViewReply.setVisibility(View.GONE);
                } else {
                    // The reply is wrapped in a one-item list for the CustomLayout adapter. Its
                    // text is the bold user name followed by the reply content formatted through a
                    // string resource.
                    ArrayList<ProductDetailResponse.DataBean.CommentListBean.CommentDataBean.ReplyBean> commentReplyList = new ArrayList<>(1);
                    commentReplyList.add(new ProductDetailResponse.DataBean.CommentListBean.CommentDataBean.ReplyBean(item.getReplay_user_name(), item.getReply_create_time(), item.getReply_conent()));

                    listViewReply.setVisibility(View.VISIBLE);
                    //默认的点击背景
                    gridViewImages.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    listViewReply.setAdapter(new BaseListAdapter<ProductDetailResponse.DataBean.CommentListBean.CommentDataBean.ReplyBean>(context, R.layout.c8, commentReplyList) {
                        @Override
                        protected void bindItem(SortViewHolder holder, ProductDetailResponse.DataBean.CommentListBean.CommentDataBean.ReplyBean replyBean, int pos) {

                            SpanUtils.with((TextView) holder.getView(R.id.a0o)).append(replyBean.getUser_name()).setBold().append(String.format(getString(R.string.fm), replyBean.getContent())).create();
                        }
                    });
                }
            }
        };

        binding.bottomBar.setAdapter(commentAdapter);
    }

    /**
     * Creates every list adapter over its shared list, then the coupon strip. The lists stay empty
     * until setData or loadRecommendGoods fill them.
     */
    private void initAdapters() {
        sameGroupAdapter = new BaseRecyclerAdapter<ProductDetailResponse.DataBean.SameGroupBean, ImageCaptionBinding>(context, sameGroupList) {
            @Override
            protected void bindItem(ImageCaptionBinding holder, ProductDetailResponse.DataBean.SameGroupBean item, int pos) {
                ImageLoader.loadImage(context, item.getGoods_image(), holder.icon);
                if (item.getPrice() != null)
                    holder.caption.setText(CommonUtils.formatCurrency(item.getPrice()));
                if (item.isSelected()) {
                    holder.container.setBackgroundResource(R.drawable.gn);
                    holder.caption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.caption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.container.setBackgroundResource(R.color.cw);
                }
            }

            @Override
            protected ImageCaptionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ImageCaptionBinding.inflate(inflater, parent, false);
            }
        };
        sameGroupAdapter.setOnItemClickListener((view, position) -> {
            onSameGroupClick(view, position);
        });
        // Same-group tiles sit in a 5-column grid, and the selected tile gets a bold price and the
        // selected background.
        binding.recyclerTop.setLayoutManager(new GridLayoutManager(context, 5));
        binding.recyclerTop.setAdapter(sameGroupAdapter);


        initCommentList();

        recommendAdapter = new GuessLikeAdapter(context, goodsList);
        binding.recyclerExtra.addItemDecoration(new SpaceItemDecoration(context, false));
        binding.recyclerExtra.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerExtra.setAdapter(recommendAdapter);

        parameterAdapter = new BaseRecyclerAdapter<ProductDetailResponse.DataBean.ParameterBean, ParameterRowBinding>(context, parameterList) {
            @Override
            protected void bindItem(ParameterRowBinding holder, ProductDetailResponse.DataBean.ParameterBean item, int position) {
                holder.keyText.setText(item.getKey());
                holder.valueText.setText(item.getValueAll());
            }

            @Override
            protected ParameterRowBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ParameterRowBinding.inflate(inflater, parent, false);
            }
        };
        binding.recyclerBottom.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerBottom.setAdapter(parameterAdapter);

        // Draws specList: entries with a spec name become selectable chips, and entries without
        // one become group headers.
        specsAdapter = new BaseRecyclerAdapter<ProductDetailResponse.DataBean.OptionsBean.SpecsBean, SummaryRowBinding>(context, specList) {
            @Override
            protected void bindItem(SummaryRowBinding holder, ProductDetailResponse.DataBean.OptionsBean.SpecsBean item, int position) {
                if (CommonUtils.isNotEmpty(item.getSpec_name())) {
                    if (item.isSelected()) {
                        holder.textView3.setBackgroundResource(R.drawable.gl);
                    } else {
                        holder.textView3.setBackgroundResource(R.drawable.gk);
                    }
                    holder.relativeLayout2.setVisibility(View.VISIBLE);
                    holder.relativeLayout1.setVisibility(View.GONE);
                    holder.textView3.setText(item.getSpec_name());
                    holder.relativeLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an unselected chip clears the selected chip in the same
                            // group and selects this one. When nothing in the group was selected,
                            // pos stays 0 and row 0 is refreshed instead.
                            if (!item.isSelected()) {
                                int pos = 0;
                                for (int i = 0; i < specList.size(); i++) {
                                    if (item.getGroup_name().equals(specList.get(i).getGroup_name()) && specList.get(i).isSelected()) {
                                        specList.get(i).setSelected(false);
                                        pos = i;
                                    }
                                }
                                item.setSelected(true);

                                specsAdapter.notifyItemChanged(pos);
                                specsAdapter.notifyItemChanged(position);

                                // When this choice completes the combination, the matching
                                // variant's cost price replaces the shown price, unless it is
                                // empty or "0".
                                if (-2 == updateSpecSummary()) {
                                    final String costPrice = findVariantId(goodsDetail, true);
                                    if (CommonUtils.isNotEmpty(costPrice) && !costPrice.equals("0")) {
                                        binding.label12.setText(CommonUtils.formatCurrency(costPrice));
                                    }
                                }
                            }
                        }
                    });
                } else {
                    holder.relativeLayout2.setVisibility(View.GONE);
                    holder.relativeLayout1.setVisibility(View.VISIBLE);
                    holder.textView1.setText(item.getGroup_name());
                    // Only the row at position 0 gets the underlined size-chart link, and only
                    // when the product has size_desc.
                    if (!TextUtils.isEmpty(goodsDetail.getSize_desc()) && position == 0) {
                        holder.textView2.setVisibility(View.VISIBLE);
                        holder.textView2.setPaintFlags(holder.textView2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        holder.textView2.setOnClickListener(v -> showSizeChart());
                    } else {
                        holder.textView2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected SummaryRowBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return SummaryRowBinding.inflate(inflater, parent, false);
            }
        };

        initCoupons();
    }

    /**
     * Builds the bottom sheet holding the spec list, quantity counter and add-to-cart and buy-now
     * buttons. If the dialog has no window, the method returns before any listener or adapter is
     * set.
     */
    private void initSkuDialog() {
        skuDialog = new Dialog(this, R.style.er);
        skuDialogBinding = ThumbnailRowBinding.inflate(getLayoutInflater());
        skuDialog.setContentView(skuDialogBinding.getRoot());
        Window window = skuDialog.getWindow();
        if (window == null) return;

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.o4);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        skuDialog.setCancelable(true);

        skuDialogBinding.iconCenter.setOnClickListener(v -> {
            skuDialog.dismiss();
        });
        // The dialog's list uses specsAdapter, so initAdapters must already have run.
        skuDialogBinding.badge.setAdapter(specsAdapter);
        skuDialogBinding.badge.setLayoutManager(new LinearLayoutManager(context));
        // iconLeft raises the counter up to 999 (998 becomes 999, 999 stays) and iconRight lowers
        // it down to 1. Both leave non-numeric text alone.
        skuDialogBinding.iconLeft.setOnClickListener(v -> {
            String quantity = skuDialogBinding.footerText.getText().toString();
            if (CommonUtils.isDecimal(quantity)) {
                if (Integer.parseInt(quantity) < 999) {
                    skuDialogBinding.footerText.setText(String.valueOf(Integer.parseInt(quantity) + 1));
                }
            }
        });
        skuDialogBinding.iconRight.setOnClickListener(v -> {
            String quantity = skuDialogBinding.footerText.getText().toString();
            if (CommonUtils.isDecimal(quantity)) {
                if (Integer.parseInt(quantity) > 1) {
                    skuDialogBinding.footerText.setText(String.valueOf(Integer.parseInt(quantity) - 1));
                }
            }
        });
        skuDialogBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validateSkuSelection()) return;

                final ProductSpecification productSpecification = new ProductSpecification();
                productSpecification.setProduct_id(productId + "");
                productSpecification.setSpecifications(getSpecifications(goodsDetail));
                final Gson gson = new Gson();
                gson.toJson(productSpecification);

                final String requestedId = findVariantId(goodsDetail, false);
                if (CommonUtils.isNullOrEmpty(requestedId)) {
                    ToastHelper.showToastText("sku_id is null!");
                    return;
                }

                ApiClient.getInstance().addToCart(context, requestedId, quantity(), new ObjectCallback<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse == null) {
                            return;
                        }
                        ToastHelper.showLongToastText(baseResponse.getMsg());
                        EventBus.getDefault().post(new FinishPagesEvent(true));
                    }
                });

            }
        });
        // Buy-now builds an order of checkout type "2" with a single item. That item is the
        // matched variant with the counter value, or "1" when the counter is not numeric, exactly
        // as onBuyClick does.
        skuDialogBinding.subtitleText.setOnClickListener(v -> {
            if (!validateSkuSelection()) return;

            OrderRequest orderRequest = new OrderRequest();
            orderRequest.setProduct_id(productId + "");
            orderRequest.setCheckout_type("2");

            String quantity = skuDialogBinding.footerText.getText().toString();
            final String variantId = findVariantId(goodsDetail, false);
            if (CommonUtils.isNullOrEmpty(variantId)) {
                ToastHelper.showToastText("sku_id is null!");
                return;
            }
            checkoutItems.clear();
            if (CommonUtils.isDecimal(quantity)) {
                checkoutItems.add(new OrderRequest.ItemsBean(variantId, quantity));
            } else {
                checkoutItems.add(new OrderRequest.ItemsBean(variantId, "1"));
            }

            orderRequest.setItems(checkoutItems);

            CheckoutActivity.startFromGoods(context, orderRequest);
        });
    }

/**
 * Makes two independent requests, handled in whichever order they arrive. The first fetches page 1
 * of reviews: a non-empty page makes its first review the preview and shows the review sections
 * with the given total, while an empty page hides them. The second fetches review stats: a
 * non-zero count keeps them as commentSummary and a numeric average score sets both rating bars.
 */
private void loadCommentSummary(final int id, final String total) {
    ApiClient.getInstance().getProductReviews(context, id + "", "1", "", new ListCallback<PagedResponse>() {
        @Override
        protected void onSuccess(final PagedResponse goodsCommentList) {
            // 处理评论列表相关逻辑
            if (goodsCommentList == null || goodsCommentList.getData() == null) {
                return;
            }
            commentList.clear();
            commentList.addAll(goodsCommentList.getData());
            if (commentList.size() == 0) {
                binding.couponLayout.setVisibility(View.GONE);
                binding.tabFirst.setVisibility(View.GONE);
                binding.label7.setVisibility(View.GONE);
            } else {
                commentPreviewList.clear();
                commentPreviewList.add(commentList.get(0));
                binding.couponLayout.setVisibility(View.VISIBLE);
                binding.tabFirst.setVisibility(View.VISIBLE);
                binding.label7.setVisibility(View.VISIBLE);
                binding.label7.setText(getString(R.string.fn, total));
                commentAdapter.notifyDataSetChanged();
                // The total goes in full-width parentheses, placed before the label in
                // right-to-left layouts and after it otherwise.
                if (CommonUtils.isRtl()) {
                    binding.label14.setText("（" + total + "）" + getString(R.string.fk));
                } else {
                    binding.label14.setText(getString(R.string.fk) + "（" + total + "）");
                }
            }
        }
    });

    ApiClient.getInstance().getProductMisc(context, id + "", new ListCallback<PagedResponse>() {

        @Override
        protected void onSuccess(final PagedResponse reviewResponse) {
            if (reviewResponse == null || reviewResponse.getComment() == null) {
                return;
            }
            final PagedResponse.CommentB commentStats = reviewResponse.getComment();
            // A zero count returns before commentSummary or the ratings are touched, so both keep
            // their earlier values.
            if (commentStats.getCount() == 0) {
                return;
            }
            commentSummary = reviewResponse;

            final String averageScoreStr = commentStats.getAverage_score();
            if (CommonUtils.isDecimal(averageScoreStr)) {
                final float averageScore = Float.parseFloat(averageScoreStr);
                binding.tabFirst.setRating(averageScore);
                binding.tabSecond.setRating(averageScore);
            }
        }
    });
}

    /**
     * commentSummary is passed as it stands, null when no stats came back.
     */
    private void onCommentsMoreClick(View view) {
        ProductCommentActivity.start(context, productId, commentSummary);
    }

    /**
     * Reads the quantity from the spec dialog's counter, so it relies on initSkuDialog having
     * inflated skuDialogBinding.
     */
    private void onBuyClick(final View view) {
        if (!validateSkuSelection()) return;

        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setProduct_id(productId + "");
        orderRequest.setCheckout_type("2");
        String quantity = skuDialogBinding.footerText.getText().toString();
        final String variantId = findVariantId(goodsDetail, false);
        if (CommonUtils.isNullOrEmpty(variantId)) {
            ToastHelper.showToastText("sku_id is null!");
            return;
        }
        checkoutItems.clear();
        if (CommonUtils.isDecimal(quantity)) {
            checkoutItems.add(new OrderRequest.ItemsBean(variantId, quantity));
        } else {
            checkoutItems.add(new OrderRequest.ItemsBean(variantId, "1"));
        }

        orderRequest.setItems(checkoutItems);

        CheckoutActivity.startFromGoods(context, orderRequest);
    }

    /**
     * Adds or removes the product from the wishlist according to goodsDetail's collect flag. Each
     * success updates the flag and icon and posts ItemStateEvent(true). When the screen was
     * launched with fromType "home", it also posts an event carrying the list position and the new
     * state.
     */
    private void addToWishlist(final View view) {
        if (MainActivity.redirectIfNotLoggedIn(context)) return;

        if (goodsDetail == null) {
            return;
        }
        if (!goodsDetail.getCollect()) {
            ApiClient.getInstance().addToWishlist(context, productId + "", new ObjectCallback<BaseResponse>() {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    goodsDetail.setCollect(true);
                    binding.iconProfile.setImageResource(R.mipmap.b2);
                    EventBus.getDefault().post(new ItemStateEvent(true));
                    ToastHelper.showLongToastText(baseResponse.getMsg());
                    if (fromType != null && fromType.equals("home")) {
                        EventBus.getDefault().post(new ItemStateEvent(true, position, true));
                    }

                }
            });
        } else {

            ApiClient.getInstance().removeFromWishlist(context, productId + "", new ObjectCallback<BaseResponse>() {
                @Override
                protected void onSuccess(BaseResponse collectionCancel) {
                    ToastHelper.showLongToastText(collectionCancel.getMsg());
                    goodsDetail.setCollect(false);
                    binding.iconProfile.setImageResource(R.mipmap.b3);
                    EventBus.getDefault().post(new ItemStateEvent(true));
                    ToastHelper.showLongToastText(collectionCancel.getMsg());
                    if (fromType != null && fromType.equals("home")) {
                        EventBus.getDefault().post(new ItemStateEvent(true, position, false));
                    }
                }
            });
        }
    }

    /** The spec dialog's counter, or 1 when it holds no number. */
    private String quantity() {
        String quantity = skuDialogBinding.footerText.getText().toString();
        return CommonUtils.isDecimal(quantity) ? quantity : "1";
    }

    private void onSkuClick(final View view) {
        if (skuDialog != null) skuDialog.show();
    }

    /**
     * Requests similar products with the arguments "", "0" and "4", and keeps at most 4 of them. A
     * failed call, a missing list or an empty first page hides the section. currentPage advances
     * only when items came back, and only page 1 clears goodsList first.
     */
    private void loadRecommendGoods() {
        ApiClient.getInstance().getSimilarProducts(context, "", "0", "4", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onError() {
                binding.linearBanner.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> goodsListResponseApiResponse) {
                if (goodsListResponseApiResponse == null || goodsListResponseApiResponse.getData() == null || goodsListResponseApiResponse.getData().getGoods_list() == null) {
                    binding.linearBanner.setVisibility(View.GONE);
                    return;
                }
                if (currentPage == 1) {
                    goodsList.clear();
                    if (goodsListResponseApiResponse.getData().getGoods_list().size() == 0) {
                        binding.linearBanner.setVisibility(View.GONE);
                    }
                }

                if (goodsListResponseApiResponse.getData().getGoods_list().size() != 0) {
                    currentPage++;
                    if (goodsListResponseApiResponse.getData().getGoods_list().size() > 4){
                        goodsList.addAll(goodsListResponseApiResponse.getData().getGoods_list().subList(0, 4));
                    } else {
                        goodsList.addAll(goodsListResponseApiResponse.getData().getGoods_list());
                    }

                }

                recommendAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Lists every selected entry of specList as its group name plus spec id and name. Chips are
     * the only entries the click handler selects, so headers stay out.
     */
    private List<ProductSpecification.SpecificationsBean> getSpecifications(final ProductDetailResponse.DataBean item) {
        List<ProductSpecification.SpecificationsBean> result = new ArrayList<>();
        for (final ProductDetailResponse.DataBean.OptionsBean.SpecsBean specsBean : specList) {
            if (specsBean.isSelected()) {
                result.add(new ProductSpecification.SpecificationsBean(specsBean.getGroup_name(), new ProductSpecification.SpecificationsBean.SpecBean(specsBean.getSpec_id().toString(), specsBean.getSpec_name())));
            }
        }
        return result;
    }

    /**
     * Finds the first variant whose attributes all match the chosen specs. It returns that
     * variant's id, or its cost price when isGetCostPrice is true, and an empty string when there
     * are no variants or none match.
     */
    private String findVariantId(final ProductDetailResponse.DataBean item, final boolean isGetCostPrice) {
        String result = "";
        if (item.getSkus() == null || item.getSkus().getVariants() == null) {
            return result;
        }

        for (final ProductDetailResponse.DataBean.VariantsBean variantsBean : item.getSkus().getVariants()) {
            boolean foundIt = true;
            int count = 0;
            for (final ProductDetailResponse.DataBean.VariantsBean.AttributesBean attributesBean : variantsBean.getAttributes()) {
                // For each attribute, only a selected spec of the same group counts. A different
                // spec id rules the variant out, and the same id adds one to count.
                for (Integer pos : selectedSpecPositions.values()) {
                    final ProductDetailResponse.DataBean.OptionsBean.SpecsBean specsBean = specList.get(pos);
                    if (specsBean.isSelected()) {
                        if (attributesBean.getGroup_id().toString().equals(specsBean.getGroup_id())) {
                            if (!attributesBean.getSpec_id().equals(specsBean.getSpec_id())) {
                                foundIt = false;
                            } else {
                                count += 1;
                            }
                        } else {
                            continue;
                        }
                    }
                }
                if (!foundIt) {
                    break;
                }
            }
            // Example: attributes Color 5 and Size 9 with chosen specs 5 and 9 give a count of 2,
            // equal to the 2 attributes, so this variant is returned. A variant with no attributes
            // matches at once.
            if (variantsBean.getAttributes().size() == count && foundIt) {
                result = isGetCostPrice ? variantsBean.getCost_price().toString() : variantsBean.getId().toString();
                break;
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignUpEvent event) {
        // The product is fetched again (its wishlist state), for the user now logged in.
        if (event.isSuccess()) {
            ApiClient.getInstance().getProductDetail(context, productId + "", new ObjectCallback<ProductDetailResponse>() {
                @Override
                public void onSuccess(ProductDetailResponse productDetailResponse) {
                    setData(productDetailResponse);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops while the screen is in the background and restarts when it returns,
        // alongside the scroll rule set in initView.
        binding.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
