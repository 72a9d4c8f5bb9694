/*
 * Builds a category landing screen whose content depends on the title passed as the "type" extra.
 * initView matches that title against three localized strings to choose section labels, an ad
 * category id and a goods category id. initAdapters creates the pagers and the grid over lists
 * owned by the activity, and initData fires the requests that fill them. Each response clears and
 * refills its list and refreshes its adapter, or hides its section when nothing usable comes back.
 * isFullScreen() decides whether the first pager shows series categories or brands, and the banner
 * follows the activity lifecycle.
 */
package app.ui;

import app.binding.HomeScreenBinding;
import app.binding.ImageTextRowBinding;
import app.binding.TitledItemBinding;
import app.api.ApiClient;
import app.api.ObjectCallback;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.model.AdResponse;
import app.model.ApiResponse;
import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.CategoryResponse2;
import app.model.GoodsListResponse;

import adapters.AdBannerAdapter;
import adapters.GoodsAdapter;
import adapters.GoodsBaseAdapter;
import adapters.GuessLikeAdapter;
import adapters.SpaceItemDecoration;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.heelsonline.pumps.R;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity<HomeScreenBinding> {

    /**
     * The lists are final and shared with their adapters, so callbacks refill them in place rather
     * than replacing them.
     */
    private final List<AdResponse.DataBean.AdListBean> adList = new ArrayList<>();
    private final List<BrandResponse.DataBean.BrandslistBean> brands = new ArrayList<>();
    private final List<CategoryResponse.DataBean> categories = new ArrayList<>();
    private final List<CategoryResponse2.DataBean> shops = new ArrayList<>();
    private final List<GoodsListResponse.GoodsListBean> goods = new ArrayList<>();
    /**
     * The title passed to start. Besides naming the screen, it is forwarded to the product list
     * screens.
     */
    private String type;
    /**
     * This and categoryId stay null when the title matches none of the three strings, and the
     * requests then go out with null ids.
     */
    private String adCategoryId;
    private String categoryId;
    private GuessLikeAdapter goodsAdapter;
    private GoodsBaseAdapter<BrandResponse.DataBean.BrandslistBean, TitledItemBinding> brandAdapter;
    private GoodsBaseAdapter<CategoryResponse.DataBean, TitledItemBinding> categoryAdapter;
    private GoodsBaseAdapter<CategoryResponse2.DataBean, ImageTextRowBinding> shopAdapter;
    private List<GoodsListResponse.GoodsListBean> hotGoods = new ArrayList<>();
    private List<GoodsListResponse.GoodsListBean> newGoods = new ArrayList<>();
    private GoodsAdapter hotGoodsPager;
    private GoodsAdapter newGoodsPager;
    /**
     * Columns handed to each paged adapter; spanCount is the width of the goods grid.
     */
    private int columnCount = 4;
    private int spanCount = 2;

    /**
     * Creates all adapters over the shared lists. Only one of categoryAdapter and brandAdapter is
     * built, picked by isFullScreen(); initData uses the same test and null-checks the adapter
     * before refreshing it. The request callbacks in loadGoods and loadShops assume goodsAdapter,
     * shopAdapter and both goods pagers exist.
     */
    private void initAdapters() {
        goodsAdapter = new GuessLikeAdapter(context, goods);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(context, false));
        binding.recyclerView.setAdapter(goodsAdapter);

        if (isFullScreen()) {
            categoryAdapter = new GoodsBaseAdapter<CategoryResponse.DataBean, TitledItemBinding>(context, binding.firstPager, categories, columnCount, binding.secondLayout, 4) {

                @Override
                protected TitledItemBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return TitledItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(TitledItemBinding binding, CategoryResponse.DataBean item, int position) {
                    ImageLoader.loadImage(context, item.getImage(), binding.badge);
                    if (CommonUtils.isNotEmpty(item.getName())) binding.titleView.setText(item.getName());
                    // Tapping a series opens the heel list for that series id and name.
                    binding.getRoot().setOnClickListener(view -> onCategoryClick(item, view));
                }

                private void onCategoryClick(CategoryResponse.DataBean item, View view) {
                    ShoeHeelListActivity.launchForSeries(context, item.getId(), item.getName());
                }
            };
        } else {
            brandAdapter = new GoodsBaseAdapter<BrandResponse.DataBean.BrandslistBean, TitledItemBinding>(context, binding.firstPager, brands, columnCount, binding.secondLayout, 4) {

                @Override
                protected TitledItemBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return TitledItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void bindItem(TitledItemBinding binding, BrandResponse.DataBean.BrandslistBean item, int position) {
                    ImageLoader.loadImage(context, item.getLogo(), binding.badge);
                    if (CommonUtils.isNotEmpty(item.getName())) binding.titleView.setText(item.getName());
                    // Tapping a brand opens the heel list by category with the brand's id and
                    // name.
                    binding.getRoot().setOnClickListener(view -> onBrandClick(item, view));
                }

                private void onBrandClick(BrandResponse.DataBean.BrandslistBean item, View view) {
                    ShoeHeelListActivity.launchForCategory(context, item.getId(), item.getName());
                }
            };
        }
        shopAdapter = new GoodsBaseAdapter<CategoryResponse2.DataBean, ImageTextRowBinding>(context, binding.secondPager, shops, columnCount, binding.thirdLayout, 4) {

            @Override
            protected ImageTextRowBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                return ImageTextRowBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ImageTextRowBinding binding, CategoryResponse2.DataBean item, int position) {
                binding.labelView.setText(item.getName());
                ImageLoader.loadImage(context, item.getLogo(), binding.iconView);
                // Shop taps pass the screen's type along with the shop id and name.
                binding.getRoot().setOnClickListener(view -> onShopClick(item, view));
            }

            private void onShopClick(CategoryResponse2.DataBean item, View view) {
                ProductListActivity.startByCategoryAndType(context, item.getId(), item.getName(), type);
            }
        };
        // The two goods pagers read hotGoods and newGoods, which the similar-products requests
        // with types "1" and "2" fill.
        hotGoodsPager = new GoodsAdapter(context, binding.thirdPager, hotGoods, binding.sixthLayout);
        newGoodsPager = new GoodsAdapter(context, binding.fourthPager, newGoods, binding.seventhLayout);
    }

    /**
     * Builds a new banner adapter over adList on each call. It runs once from initView while the
     * list is still empty, and again after the ads arrive.
     */
    private void loadBanners() {
        new AdBannerAdapter(context, binding.banner, adList, new RectangleIndicator(context));
    }

    private void loadShops() {
        // Without login, the shop section is hidden and no request is sent.
        if (needsLogin()) {
            binding.relativeLayout.setVisibility(View.GONE);
        } else {
            ApiClient.getInstance().getBrandCategoryTree(context, 0, "", new ObjectCallback<CategoryResponse2>() {

                @Override
                public void onSuccess(CategoryResponse2 data) {
                    // A missing data list hides the section, the same as an empty one.
                    if (data == null || context == null || data.getData() == null || data.getData().size() == 0) {
                        binding.relativeLayout.setVisibility(View.GONE);
                    } else {
                        // Clearing before addAll keeps a repeated load from duplicating shops.
                        shops.clear();
                        shops.addAll(data.getData());
                        shopAdapter.refresh();
                    }
                }
            });
        }
    }

    private void loadGoods() {
        // Three independent requests share categoryId. Each fills only its own section, so one
        // empty or failed response does not hide the others.
        ApiClient.getInstance().getGoodsGroups(context, categoryId, new ObjectCallback<ApiResponse<GoodsListResponse>>() {

            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> data) {
                // If the goods list is missing or empty, both the grid and its "more" link are
                // hidden.
                if (data != null && data.getData() != null && data.getData().getGoods_list() != null && data.getData().getGoods_list().size() > 0) {
                    goods.clear();
                    goods.addAll(data.getData().getGoods_list());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.fourthTextView.setVisibility(View.GONE);
                }
            }
        });
        // Type "1" fills hotGoods. Errors hide fourthLayout only while the activity is alive.
        ApiClient.getInstance().getSimilarProducts(context, "1", categoryId, "8", new ObjectCallback<ApiResponse<GoodsListResponse>>() {

            @Override
            protected void onError() {
                super.onError();
                if (context != null && !isFinishing()) binding.fourthLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> data) {
                // checkResponse hides the section through the callback when data or its list is
                // null. An empty but present list still passes, and the pager is refreshed with
                // zero items.
                if (checkResponse(data, () -> hideFourthLayout())) {
                    hotGoods.clear();
                    hotGoods.addAll(data.getData().getGoods_list());
                    hotGoodsPager.refresh();
                }
            }

            private void hideFourthLayout() {
                binding.fourthLayout.setVisibility(View.GONE);
            }
        });
        // Same flow as the request above with type "2", filling newGoods and hiding fifthLayout.
        ApiClient.getInstance().getSimilarProducts(context, "2", categoryId, "8", new ObjectCallback<ApiResponse<GoodsListResponse>>() {

            @Override
            protected void onError() {
                super.onError();
                if (context != null && !isFinishing()) binding.fifthLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> data) {
                if (checkResponse(data, () -> hideFifthLayout())) {
                    newGoods.clear();
                    newGoods.addAll(data.getData().getGoods_list());
                    newGoodsPager.refresh();
                }
            }

            private void hideFifthLayout() {
                binding.fifthLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true only when the activity is not finishing, context is set and the response
     * carries a goods list. While finishing, it returns false without calling the callback, so no
     * view is touched. When alive, a null response, inner data or list calls onEmpty and returns
     * false; for example, data whose getData() is null triggers onEmpty and yields false.
     */
    private boolean checkResponse(ApiResponse<GoodsListResponse> data, CategoryGoodsActivity.EmptyCallback callback) {
        if (!isFinishing() && context != null) {
            if (data == null || data.getData() == null || data.getData().getGoods_list() == null) {
                if (callback != null) callback.onEmpty();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The "more" link opens the product list for the whole type.
     */
    private void onMoreClick(View view) {
        ProductListActivity.startByType(context, type);
    }

    /**
     * The title must equal one of the localized strings that initView checks, since it serves both
     * as the screen title and as the key that chooses the ids.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("type", title);
        context.startActivity(intent);
    }

    @Override
    protected HomeScreenBinding createBinding() {
        return HomeScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Same isFullScreen() test as initAdapters, so the response lands in the list that has an
        // adapter.
        if (isFullScreen()) {
            ApiClient.getInstance().getSeries(context, "", "", new ObjectCallback<CategoryResponse>() {
                @Override
                protected void onSuccess(CategoryResponse data) {
                    super.onSuccess(data);
                    if (data == null || data.getData() == null || data.getData().size() == 0) {
                        binding.firstLayout.setVisibility(View.GONE);
                    } else {
                        categories.clear();
                        categories.addAll(data.getData());
                        if (categoryAdapter != null) categoryAdapter.refresh();
                    }
                }
            });
        } else {
            ApiClient.getInstance().getBrandsByType(context, categoryId, new ObjectCallback<BrandResponse>() {

                @Override
                public void onSuccess(BrandResponse data) {
                    // An empty brand list hides the first section.
                    if (data == null || data.getData() == null || data.getData().getBrandslist().size() == 0) {
                        binding.firstLayout.setVisibility(View.GONE);
                    } else {
                        brands.clear();
                        brands.addAll(data.getData().getBrandslist());
                        if (brandAdapter != null) brandAdapter.refresh();
                    }
                }
            });
        }
        // Ads rebuild the banner only when the inner list is non-empty; otherwise the banner keeps
        // the empty adapter built in initView.
        ApiClient.getInstance().getAdProducts(context, adCategoryId, new ObjectCallback<AdResponse>() {

            @Override
            protected void onSuccess(AdResponse data) {
                if (data != null && data.getData() != null && data.getData().getData() != null && data.getData().getData().size() != 0) {
                    adList.clear();
                    adList.addAll(data.getData().getData());
                    loadBanners();
                }
            }
        });
        loadGoods();
        loadShops();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            binding.customView.setTitleName(type);
            String firstText = "";
            String secondText = "";
            String thirdText = "";
            // Example: a title equal to R.string.co gives ad category "2" and goods category "3",
            // labels ey and ez, and f0 or f1 depending on isFullScreen().
            if (type.equals(getString(R.string.ku))) {
                secondText = getString(R.string.ew);
                thirdText = getString(R.string.ex);
                firstText = isFullScreen() ? getString(R.string.f2) : getString(R.string.f3);
                adCategoryId = "4";
                categoryId = "2";
            } else if (type.equals(getString(R.string.co))) {
                secondText = getString(R.string.ey);
                thirdText = getString(R.string.ez);
                firstText = isFullScreen() ? getString(R.string.f0) : getString(R.string.f1);
                adCategoryId = "2";
                categoryId = "3";
            } else if (type.equals(getString(R.string.kv))) {
                secondText = getString(R.string.f6);
                thirdText = getString(R.string.f7);
                firstText = isFullScreen() ? getString(R.string.f8) : getString(R.string.f9);
                adCategoryId = "5";
                categoryId = "4";
            }
            // The texts default to "", so an unknown title leaves these labels blank.
            binding.secondTextView.setText(secondText);
            binding.thirdTextView.setText(thirdText);
            binding.firstTextView.setText(firstText);
        }
        loadBanners();
        initAdapters();
        binding.fourthTextView.setOnClickListener(ShopListActivity.this::onMoreClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is released here, while onResume and onPause start and stop it so it runs
        // only while the screen is in the foreground.
        binding.banner.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
    }
}
