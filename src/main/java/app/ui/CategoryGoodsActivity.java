/*
 * Builds a category landing screen whose layout depends on the title passed to start. initView
 * reads the title and id extras, fills the header text and calls setupAdapters; initData then
 * sends separate requests for series or brands, ads, three product lists and a category tree. Each
 * response callback clears and refills one of the final lists in place and refreshes the adapter
 * bound to it, or hides that list's section when the response is empty or fails. The title picks a
 * gender code (the cr string gives 1, any other title 2), while isFullScreen and needsLogin choose
 * which adapters and sections exist. The banner view follows the activity's resume, pause and
 * destroy.
 */
package app.ui;

import app.binding.BannerPagerBinding;
import app.binding.ImageTextRowBinding;
import app.binding.SingleImageBinding;
import app.binding.TitledItemBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.model.AdResponse;
import app.model.ApiResponse;
import app.model.BrandResponse;
import app.model.CategoryListResponse;
import app.model.CategoryResponse;
import app.model.GoodsListResponse;

import adapters.AdBannerAdapter;
import adapters.BaseRecyclerAdapter;
import adapters.GoodsAdapter;
import adapters.GoodsBaseAdapter;

import app.api.ApiClient;
import app.api.ObjectCallback;

import app.cache.AdClickHandler;
import app.cache.CommonUtils;
import app.cache.ImageLoader;

public class CategoryGoodsActivity extends BaseActivity<BannerPagerBinding> {
    /**
     * Holds the first two ads from the ad response, shown in the auto-scrolling banner that
     * createBannerIndicator builds.
     */
    private final List<AdResponse.DataBean.AdListBean> adList = new ArrayList<>();
    private final List<BrandResponse.DataBean.BrandslistBean> brandList = new ArrayList<>();
    /**
     * Category tree for the current gender, loaded only when needsLogin is false.
     */
    private final List<CategoryListResponse.DataBean> categoryList = new ArrayList<>();
    /**
     * Filled only when isFullScreen is true; otherwise brandList is used instead, and both feed
     * the same pagerTwo and sectionFour views.
     */
    private final List<CategoryResponse.DataBean> topCategoryList = new ArrayList<>();
    private final List<CategoryListResponse.DataBean> secondCategoryList = new ArrayList<>();

    /**
     * goodsList1 to goodsList3 back the three product sections, and each is filled by its own
     * getSimilarProducts request in loadGoodsLists.
     */
    private final List<GoodsListResponse.GoodsListBean> goodsList1 = new ArrayList<>();
    private final List<GoodsListResponse.GoodsListBean> goodsList2 = new ArrayList<>();
    private final List<GoodsListResponse.GoodsListBean> goodsList3 = new ArrayList<>();
    /**
     * Holds the ads at index 2 and 3 of the same ad response, shown one per row in topList through
     * adAdapter.
     */
    private final List<AdResponse.DataBean.AdListBean> bannerList = new ArrayList<>();
    private GoodsBaseAdapter<CategoryListResponse.DataBean, ImageTextRowBinding> categoryAdapter;
    private GoodsBaseAdapter<BrandResponse.DataBean.BrandslistBean, TitledItemBinding> brandAdapter;
    private GoodsBaseAdapter<CategoryResponse.DataBean, TitledItemBinding> topCategoryAdapter;


    /**
     * Passed as the column argument to each GoodsBaseAdapter.
     */
    private int columnCount = 4;
    private int rowCount = 2;
    /**
     * Read from the intent in initView; later methods call title.equals on it, so start must have
     * supplied a title before those calls run.
     */
    private String title;
    private BaseRecyclerAdapter<AdResponse.DataBean.AdListBean, SingleImageBinding> adAdapter;
    private GoodsAdapter goodsAdapter1;
    private GoodsAdapter goodsAdapter2;
    private GoodsAdapter goodsAdapter3;
    /**
     * Copied from the id extra in initView, and 0 when the extra holds no int.
     */
    private int categoryId;

    /**
     * Creates every adapter and binds it to its view. Only one of topCategoryAdapter and
     * brandAdapter is created, chosen by isFullScreen, and categoryAdapter is created only when
     * needsLogin is false. The request callbacks depend on these same checks, so the choices here
     * must stay in step with initData and loadCategories.
     */
    private void setupAdapters() {
        adAdapter = new BaseRecyclerAdapter<AdResponse.DataBean.AdListBean, SingleImageBinding>(context, bannerList) {
            @Override
            protected void bindItem(SingleImageBinding binding, AdResponse.DataBean.AdListBean item, int position) {
                ImageLoader.loadImage(context, item.getImage(), binding.image);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third argument is always 0 for these ads.
                        AdClickHandler.handleAdClick(context, item, 0);

                    }
                });
            }

            @Override
            protected SingleImageBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return SingleImageBinding.inflate(inflater, parent, false);
            }
        };
        binding.topList.setAdapter(adAdapter);
        binding.topList.setLayoutManager(new LinearLayoutManager(context));
        // Only one of the two adapters is built per screen, so the other field stays null;
        // initData checks for null before refreshing either one.
        if (isFullScreen()) {
            topCategoryAdapter = new GoodsBaseAdapter<CategoryResponse.DataBean, TitledItemBinding>(context, binding.pagerTwo, topCategoryList, columnCount, binding.sectionFour, 4) {
                @Override
                protected void bindItem(TitledItemBinding binding, CategoryResponse.DataBean item, int position) {
                    ImageLoader.loadImage(context, item.getImage(), binding.badge);
                    if (CommonUtils.isNotEmpty(item.getName())) {
                        binding.titleView.setText(item.getName());
                    }
                    binding.getRoot().setOnClickListener(v -> {
                        openItem(item, v);
                    });
                }

                @Override
                protected TitledItemBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return TitledItemBinding.inflate(inflater, parent, false);
                }

                private void openItem(CategoryResponse.DataBean item, View v) {

                    // Series items open the heel list by series id and name.
                    ShoeHeelListActivity.launchForSeries(context, item.getId(), item.getName());

                }
            };
        } else {
            brandAdapter = new GoodsBaseAdapter<BrandResponse.DataBean.BrandslistBean, TitledItemBinding>(context, binding.pagerTwo, brandList, columnCount, binding.sectionFour, 4) {
                @Override
                protected void bindItem(TitledItemBinding binding, BrandResponse.DataBean.BrandslistBean item, int position) {
                    ImageLoader.loadImage(context, item.getLogo(), binding.badge);
                    if (CommonUtils.isNotEmpty(item.getName())) {
                        binding.titleView.setText(item.getName());
                    }
                    binding.getRoot().setOnClickListener(v -> {
                        openItem(item, v);
                    });
                }

                @Override
                protected TitledItemBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return TitledItemBinding.inflate(inflater, parent, false);
                }

                private void openItem(BrandResponse.DataBean.BrandslistBean item, View v) {

                    // Brand items open the same list screen through its category entry point,
                    // using the brand id.
                    ShoeHeelListActivity.launchForCategory(context, item.getId(), item.getName());

                }
            };
        }

        goodsAdapter1 = new GoodsAdapter(context, binding.pagerFour, goodsList1, binding.sectionEight);
        goodsAdapter1.setSourceTag("gender");

        goodsAdapter2 = new GoodsAdapter(context, binding.pagerOne, goodsList2, binding.sectionTwo);

        goodsAdapter3 = new GoodsAdapter(context, binding.pagerFive, goodsList3, binding.sectionTen);
        // sectionEleven is shown only when no login is needed, and sectionSix is hidden in both
        // branches.
        if (needsLogin()) {
            binding.sectionEleven.setVisibility(View.GONE);
            binding.sectionSix.setVisibility(View.GONE);
        } else {
            binding.sectionEleven.setVisibility(View.VISIBLE);
            binding.sectionSix.setVisibility(View.GONE);
            categoryAdapter = new GoodsBaseAdapter<CategoryListResponse.DataBean, ImageTextRowBinding>(context, binding.pagerThree, categoryList, columnCount, binding.sectionFive, 4) {
                @Override
                protected void bindItem(ImageTextRowBinding binding, CategoryListResponse.DataBean item, int position) {
                    binding.labelView.setText(item.getName());
                    ImageLoader.loadImage(context, item.getImage(), binding.iconView);
                    binding.getRoot().setOnClickListener(v -> {
                        openItem(item, v);
                    });
                }

                @Override
                protected ImageTextRowBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                    return ImageTextRowBinding.inflate(inflater, parent, false);
                }

                private void openItem(CategoryListResponse.DataBean item, View v) {
                    // Unlike the other title checks, this comparison ignores case, so a title that
                    // differs from cr only in case still maps to "1".
                    ProductListActivity.startByCategoryAndGender(context, item.getId().toString(), item.getName(), title.equalsIgnoreCase(getString(R.string.cr)) ? "1" : "2");
                }


            };
        }


    }

    /**
     * Builds the banner adapter over adList with a rectangle indicator. The result is not stored,
     * and the method is called only after adList holds two ads.
     */
    private void createBannerIndicator() {
        new AdBannerAdapter(context, binding.bannerView, adList, new RectangleIndicator(context));
    }

    /**
     * Fetches the category tree for the current gender, passed as the int 1 or 2. The request is
     * sent only when needsLogin is false, which is also the only case in which setupAdapters
     * creates categoryAdapter, so categoryAdapter is non-null when onSuccess refreshes it.
     */
    private void loadCategories() {
        if (needsLogin()) {
            binding.sectionEleven.setVisibility(View.GONE);
        } else {
            ApiClient.getInstance().getCategoryTree(context, title.equals(getString(R.string.cr)) ? 1 : 2, "", new ObjectCallback<CategoryListResponse>() {
                @Override
                public void onSuccess(CategoryListResponse content) {
                    // A null or empty response hides the whole category section instead of leaving
                    // an empty grid.
                    if (content == null || context == null || content.getData() == null || content.getData().size() == 0) {
                        binding.sectionEleven.setVisibility(View.GONE);
                        return;
                    }
                    // Clearing before adding makes a repeated load replace the list rather than
                    // append to it.
                    categoryList.clear();
                    categoryList.addAll( content.getData());
                    categoryAdapter.refresh();
                }

            });
        }
    }


    /**
     * Sends three product requests that differ only in the third argument ("1", "3", "4"), and
     * each passes "8". Each callback owns one list, one adapter and one section: goodsList1 with
     * sectionSeven, goodsList2 with sectionOne, goodsList3 with sectionNine. The responses may
     * arrive in any order because no two callbacks touch the same state.
     */
    private void loadGoodsLists() {

        ApiClient.getInstance().getSimilarProducts(context, title.equals(getString(R.string.cr)) ? "1" : "2", "1", "8", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> content) {
                // isResponseValid returns false without hiding anything when the screen is
                // finishing, and calls hideSection when the data or goods list is null.
                if (!isResponseValid(content, () -> hideSection())) return;

                goodsList1.clear();
                goodsList1.addAll(content.getData().getGoods_list());
                goodsAdapter1.refresh();
            }

            @Override
            protected void onError() {
                super.onError();
                // The section is left alone when the activity is finishing or context is gone.
                if (context == null || isFinishing()) {
                    return;
                }
                binding.sectionSeven.setVisibility(View.GONE);
            }

            private void hideSection() {
                binding.sectionSeven.setVisibility(View.GONE);

            }
        });


        ApiClient.getInstance().getSimilarProducts(context, title.equals(getString(R.string.cr)) ? "1" : "2", "3", "8", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> content) {
                if (!isResponseValid(content, () -> hideSection())) return;

                goodsList2.clear();
                goodsList2.addAll(content.getData().getGoods_list());
                goodsAdapter2.refresh();
            }

            @Override
            protected void onError() {
                super.onError();
                if (context == null || isFinishing()) {
                    return;
                }
                binding.sectionOne.setVisibility(View.GONE);
            }

            private void hideSection() {
                binding.sectionOne.setVisibility(View.GONE);

            }
        });


        ApiClient.getInstance().getSimilarProducts(context, title.equals(getString(R.string.cr)) ? "1" : "2", "4", "8", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> content) {
                if (!isResponseValid(content, () -> hideSection())) return;

                goodsList3.clear();
                goodsList3.addAll(content.getData().getGoods_list());
                goodsAdapter3.refresh();
            }

            @Override
            protected void onError() {
                super.onError();
                if (context == null || isFinishing()) {
                    return;
                }
                binding.sectionNine.setVisibility(View.GONE);
            }

            private void hideSection() {
                binding.sectionNine.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Returns true only when content, its data and its goods list are all non-null, so a non-null
     * but empty goods list still counts as valid and leaves an empty section. When the activity is
     * finishing or context is null, it returns false without calling callback. For example,
     * content whose data has a null goods list calls callback.onEmpty and returns false.
     */
    private boolean isResponseValid(ApiResponse<GoodsListResponse> content, EmptyCallback callback) {
        if (isFinishing() || context == null) return false;
        if (content!=null&&content.getData() != null && content.getData().getGoods_list() != null) {
            return true;
        }

        if (callback != null) callback.onEmpty();
        return false;
    }

    /**
     * Opens the product list by the ku type string, using the same gender code as the rest of the
     * screen.
     */
    private void onServiceClick(View v) {
        ProductListActivity.startByTypeAndGender(context, getString(R.string.ku), title.equals(getString(R.string.cr)) ? "1" : "2");
    }

    /**
     * The title extra drives the gender code and header text, and id is read back as an int in
     * initView.
     */
    public static void start(Context context, String title, int id) {
        Intent intent = new Intent(context, CategoryGoodsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected BannerPagerBinding createBinding() {
        return BannerPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

        // In full-screen mode series feed topCategoryAdapter; otherwise brands feed brandAdapter.
        // In either mode an empty result hides sectionThree.
        if (isFullScreen()) {
            ApiClient.getInstance().getSeries(context, "", "", new ObjectCallback<CategoryResponse>() {
                @Override
                protected void onSuccess(CategoryResponse categoryResponse) {
                    super.onSuccess(categoryResponse);
                    if (categoryResponse == null || categoryResponse.getData() == null || categoryResponse.getData().size() == 0) {
                        binding.sectionThree.setVisibility(View.GONE);
                        return;
                    }
                    topCategoryList.clear();
                    topCategoryList.addAll(categoryResponse.getData());
                    if (topCategoryAdapter != null) {
                        topCategoryAdapter.refresh();
                    }
                }
            });
        } else {  ApiClient.getInstance().getBrandListByGender(context, title.equals(getString(R.string.cr)) ? "1" : "2", "200", false, false, new ObjectCallback<BrandResponse>() {
            @Override
            public void onSuccess(BrandResponse content) {
                if (content == null || content.getData() == null || content.getData().getBrandslist().size() == 0) {
                    binding.sectionThree.setVisibility(View.GONE);
                    return;
                }
                brandList.clear();
                brandList.addAll(content.getData().getBrandslist());

                if (brandAdapter != null) {
                    brandAdapter.refresh();
                }

            }

            @Override
            public void onError() {

            }
        });}

        // The ad request passes "9" for the cr title and "13" for any other title.
        ApiClient.getInstance().getAdProducts(context, title.equals(getString(R.string.cr)) ? "9" : "13", new ObjectCallback<AdResponse>() {
            @Override
            protected void onSuccess(AdResponse adResponse) {
                // When the response has no ads, nothing changes, so the banner and topList keep
                // any earlier content.
                if (adResponse != null && adResponse.getData() != null && adResponse.getData().getData() != null && adResponse.getData().getData().size() != 0) {
                    List<AdResponse.DataBean.AdListBean> tempList = adResponse.getData().getData();
                    adList.clear();

                    bannerList.clear();

                    // Splits the ads by index: the first two go to the banner, the third and
                    // fourth go to topList, and any beyond four are not shown. With three ads,
                    // adList gets indexes 0 and 1 and bannerList gets index 2. With a single ad,
                    // both lists stay empty and no banner is created.
                    if (tempList.size() >= 2) {
                        adList.addAll(tempList.subList(0, 2));
                        createBannerIndicator();
                    }
                    if (tempList.size() >= 3) {
                        bannerList.add(tempList.get(2));
                    }

                    if (tempList.size() >= 4) {
                        bannerList.add(tempList.get(3));
                    }
                    // adAdapter is created in setupAdapters, which must have run before this
                    // response is handled.
                    adAdapter.notifyDataSetChanged();

                }
            }
        });
        // These two loads start right after the ad request is sent, without waiting for it to
        // complete.
        loadGoodsLists();
        loadCategories();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            binding.statusView.setTitleName(title);
            String subTitle = "", sub = "";
            // Only the d3 and cr titles set subtitles, and any other title leaves both header
            // texts empty. For each of the two titles, isFullScreen picks between two subtitle
            // strings.
            if (title.equals(getString(R.string.d3))) {
                subTitle = isFullScreen() ? getString(R.string.ev) : getString(R.string.et);
                sub = getString(R.string.er);

            } else if (title.equals(getString(R.string.cr))) {
                subTitle = isFullScreen() ? getString(R.string.eu) : getString(R.string.es);
                sub = getString(R.string.eq);
            }
            binding.countText.setText(subTitle);
            binding.titleText.setText(sub);
        }
        if (intent.hasExtra("id")) {
            categoryId = intent.getIntExtra("id", 0);
        }
        // The adapters created here are refreshed by the request callbacks that initData starts,
        // so they must exist before those responses are handled.
        setupAdapters();

        binding.headerText.setOnClickListener(v -> onServiceClick(v));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner after the base teardown.
        binding.bannerView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scrolling stops while the screen is paused and restarts in onResume.
        binding.bannerView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.bannerView.start();
    }

    /**
     * Called by isResponseValid when a product response lacks its goods list, so each request can
     * hide its own section.
     */
    public interface EmptyCallback {
        void onEmpty();
    }
}
