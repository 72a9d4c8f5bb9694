/*
 * Shows a paged two-column product grid and a right-side filter dialog whose options come from the
 * shared MainActivity.appConfig plus brands or series fetched afterwards. Start helpers put
 * category, type, gender or keyword extras into the Intent, readIntent copies them into fields,
 * and initData starts both the filter loading and the first product request. Filter options of
 * every kind are flattened into one list of CategorylistBean nodes: each kind's ids are offset by
 * its own base, from 1000 for gender up to 6000 for attributes, and section headers use negative
 * ids, so collectFilterIds can sort selected nodes back into per-kind comma-separated id strings.
 * requestProducts turns those strings, the sort field and the page number into query parameters,
 * appends the results to products and advances pageNumber, which the scroll listener uses to fetch
 * further pages until pageCount stops it.
 */
package app.ui;

import activity.ProductDetailActivity;
import app.binding.EmptyStateBinding;
import app.binding.ProductListBinding;
import app.binding.SearchResultsBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import adapters.BaseRecyclerAdapter;
import adapters.BaseTreeAdapter;
import adapters.CategoryFilterAdapter;
import adapters.CheckableNodeBinder;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import adapters.OnLoadMoreListener;
import adapters.ProductAdapter;
import adapters.RadioNodeBinder;
import adapters.RootNodeBinder;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;

import app.cache.AppConstants;
import app.cache.CategoryTreeUtils;
import app.cache.CommonUtils;
import app.cache.LoadingDialogs;

import app.model.AppConfig;
import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.FilterResponse;
import app.model.ProductDetailResponse;
import app.model.ProductListResponse2;
import app.model.SeriesResponse;

import org.greenrobot.eventbus.ThreadMode;

import app.event.MainThreadEvent;
import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;
import org.greenrobot.eventbus.Subscribe;

public class ProductListActivity extends BaseActivity<ProductListBinding> {
    /**
     * Intent extra keys; readIntent reads seven of them, while the product id and from_type keys
     * are only written when opening ProductDetailActivity.
     */
    private static final String EXTRA_CATEGORY_ID = "category_id";
    private static final String EXTRA_KEYWORD = "keyword";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_GENDER_ID = "gender_id";
    private static final String EXTRA_GOODS_TYPE_ID = "goods_type_id";
    private static final String EXTRA_GOODS_TYPE_NAME = "goods_type_name";
    private static final String EXTRA_PRODUCT_ID = "id";
    private static final String EXTRA_FROM_TYPE = "from_type";

    /**
     * Replaced by a newly built dialog each time applySortItems runs; callers that dismiss,
     * repopulate and then show read this field again after populateFiltersFor, so they show the
     * new dialog.
     */
    private Dialog filterDialog;
    private SearchResultsBinding dialogBinding;
    private BaseListAdapter<FilterResponse.DataBean.SortbylistBean> sortAdapter;
    private ProductAdapter productAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private GridLayoutManager gridLayoutManager;
    private CategoryFilterAdapter categoryAdapter;

    /**
     * Position in sortItems of the chosen sort option, or -1 when none is chosen; tapping the
     * chosen option again returns it to -1.
     */
    private int sortIndex = -1;
    /**
     * Id of the attribute section header; like the other header ids (-100 to -105) it is negative,
     * so collectFilterIds skips it.
     */
    private final int attrHeaderId = -106;

    // ── Intent / filter state ────────────────────────────────────────────────
    private String goodsTypeId = "";
    /**
     * Gender id from the Intent; "1" and "2" preselect the matching gender row in the dialog, and
     * reloadProducts(true) sends it as genderIds.
     */
    private String genderId = "";
    private String materialId = "";
    /**
     * Category id from the Intent or from the last single-choice tap in the dialog; empty means no
     * category. When populateFiltersFor gets -1 it must be numeric text, because it is passed to
     * Integer.parseInt there.
     */
    private String categoryId = "";
    private String brandFilter = "";
    private String attrId = "";
    private String orderBy = "";
    private String searchTag = "";
    private String sortLabel = "";

    // ── Pagination ────────────────────────────────────────────────────────────
    private int pageNumber = 1;
    /**
     * Upper bound for pageNumber in the load-more check: reset to 30 on each first-page request
     * and dropped to 1 when a page comes back empty, so no further page is requested.
     */
    private int pageCount = 30;

    /**
     * Backs sortAdapter; applySortItems refills it in place, so the adapter keeps the same list
     * instance.
     */
    private List<FilterResponse.DataBean.SortbylistBean> sortItems = new ArrayList<>();
    /**
     * Flattened filter nodes and their visible subset; populateFiltersFor swaps in new lists, and
     * showFilterDialog passes the current ones to a fresh CategoryFilterAdapter.
     */
    private List<FilterResponse.DataBean.CategorylistBean> categoryItems = new LinkedList<>();
    private List<FilterResponse.DataBean.CategorylistBean> expandedCategories = new LinkedList<>();
    /**
     * Products of every page loaded so far, shared with productAdapter; cleared only when page 1
     * returns data.
     */
    private List<ProductListResponse2.DataBean> products = new ArrayList<>();
    private Map<Integer, List<FilterResponse.DataBean.CategorylistBean>> categoryMap = new HashMap<>();

    // ── Static route helpers ──────────────────────────────────────────────────

    public static void startByCategory(Context context, String categoryId, String categoryName) {
        // Only the category id is put in the Intent; readIntent stores it as categoryId, which
        // preselects the matching category node and is sent as categoryIds on the first load.
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    public static void startByCategoryAndType(Context context, String categoryId, String categoryName, String typeName) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_TYPE, typeName);
        context.startActivity(intent);
    }

    /**
     * The from extra also makes readIntent register the activity for events; the keyword is sent
     * as the keyword parameter and shown, shortened, as the title.
     */
    public static void startByKeyword(Context context, String keyword, String sourceType) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_FROM, sourceType);
        context.startActivity(intent);
    }

    /**
     * The type name becomes the title, and when it equals one of three string resources it also
     * sets genderType and the banner image in setupRecyclerView.
     */
    public static void startByType(Context context, String typeName) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(EXTRA_TYPE, typeName);
        context.startActivity(intent);
    }

    public static void startByTypeAndGender(Context context, String typeName, String genderId) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(EXTRA_TYPE, typeName);
        intent.putExtra(EXTRA_GENDER_ID, genderId);
        context.startActivity(intent);
    }

    public static void startByCategoryAndGender(Context context, String categoryId, String categoryName, String genderId) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_GENDER_ID, genderId);
        context.startActivity(intent);
    }

    // ── Category flattening helpers ───────────────────────────────────────────

    private void addCategoryChildren(int parentId,
                                     List<FilterResponse.DataBean.CategorylistBean> target,
                                     List<FilterResponse.DataBean.CategorylistBean> children,
                                     FilterResponse.DataBean.CategorylistBean categoryHeader) {
        // Walks the category tree depth first, so each parent is followed by its descendants. Each
        // node is added as a copy under parentId: top-level ones under the -100 header, deeper
        // ones under their own parent's id. Copies are marked single-choice, which is the flag
        // onCheck tests before reacting to a tap.
        for (FilterResponse.DataBean.CategorylistBean category : children) {
            FilterResponse.DataBean.CategorylistBean categoryNode =
                    new FilterResponse.DataBean.CategorylistBean(category.getId(), parentId, category.getName());
            categoryNode.setSingle(true);

            // When this node matches the current categoryId it is preselected, and the shared
            // header's name and extra are updated to show the chosen category; with no match the
            // header keeps its plain title.
            if (CommonUtils.isNotEmpty(categoryId) && categoryId.equals(category.getId() + "")) {
                categoryNode.setSelected(true);
                categoryHeader.setName(getString(R.string.c1) + ":");
                categoryHeader.setExtra(category.getName());
            }

            target.add(categoryNode);

            // Recursion stops at nodes whose children list is null or empty.
            List<FilterResponse.DataBean.CategorylistBean> subChildren = category.getChildren();
            if (subChildren != null && subChildren.size() > 0) {
                addCategoryChildren(category.getId(), target, subChildren, categoryHeader);
            }
        }
    }

    /**
     * Builds the attribute section. Each parameter becomes a node under parentId with id param id
     * + 6000, followed by its values as nodes under that parameter node, also offset by 6000. For
     * example, a parameter with id 7 and a value with id "12" give nodes 6007 and 6012, and
     * collectFilterIds turns both back into 7 and 12 in attrIds.
     */
    private List<FilterResponse.DataBean.CategorylistBean> buildAttrItems(int parentId,
                                                                           List<ProductDetailResponse.DataBean.ParameterBean> paramList) {
        List<FilterResponse.DataBean.CategorylistBean> items = new ArrayList<>();
        for (ProductDetailResponse.DataBean.ParameterBean param : paramList) {
            int itemId = param.getId() + attrIdBase;
            FilterResponse.DataBean.CategorylistBean attrItem =
                    new FilterResponse.DataBean.CategorylistBean(itemId, parentId, param.getKey());
            // Only the parameter row is compared with attrId for preselection, not its values.
            if (CommonUtils.isNotEmpty(attrId) && attrId.equals(param.getId() + "")) {
                attrItem.setSelected(true);
            }
            items.add(attrItem);
            List<ProductDetailResponse.DataBean.ParameterBean.Value1Bean> values = param.getValues();
            if (values != null && values.size() > 0) {
                for (ProductDetailResponse.DataBean.ParameterBean.Value1Bean val : values) {
                    // Values whose id CommonUtils.isDecimal does not accept are left out, so
                    // Integer.parseInt below only sees ids that passed that check.
                    if (CommonUtils.isDecimal(val.getId())) {
                        FilterResponse.DataBean.CategorylistBean valItem =
                                new FilterResponse.DataBean.CategorylistBean(
                                        Integer.parseInt(val.getId()) + attrIdBase, itemId, val.getValue());
                        items.add(valItem);
                    }
                }
            }
        }
        return items;
    }

    // ── Multi-select filter IDs ───────────────────────────────────────────────

    private String categoryIds = "";
    /**
     * Comma-separated server ids per filter kind, written by collectFilterIds and passed by
     * requestProducts to CommonUtils.putArrayParams; empty text means nothing of that kind is
     * selected.
     */
    private String genderIds = "";
    private String brandIds = "";
    private String colorIds = "";
    private String ratingIds = "";
    private String seriesIds = "";
    private String attrIds = "";
    private String fromSource = "";
    private String goodsTypeName = "";
    private String typeName = "";
    private String genderType = "";
    private String keyword = "";

    // ID base numbers used to distinguish filter category types
    private int genderIdBase = 1000;
    /**
     * Each base is added to a server id to put that kind's nodes in its own thousand-wide range;
     * the ranges stay apart only while server ids are below 1000.
     */
    private int brandIdBase = 2000;
    private int colorIdBase = 3000;
    private int ratingIdBase = 4000;
    private int seriesIdBase = 5000;
    private int attrIdBase = 6000;
    /**
     * Category whose cached attributes the last populateFiltersFor run looked up, or -1.
     */
    private int resolvedCategoryId;

    /**
     * Lets prepareFilterData hand the shared filter response to the next step; initData passes a
     * lambda that calls loadFilterOptions.
     */
    interface FilterDataCallback {
        void onFilterDataReady(FilterResponse response);
    }

    /**
     * Fetches the brand-dependent part of the filter options before the dialog is built. When
     * isFullScreen() is true it requests series for the brand id in AppConstants.homeData, or for
     * empty text when there is no home data, and merges those. Otherwise it merges brands from the
     * MainActivity.brandList cache, filling the cache from the network first when it holds no
     * brands. Every path ends in a background-thread merge that calls populateFiltersFor.
     */
    private void loadFilterOptions(FilterResponse response) {
        if (isFullScreen()) {
            AppConfig.DataBean homeData = AppConstants.homeData;
            String brandId = homeData == null ? "" : homeData.getBrand_id();
            ApiClient.getInstance().getBrandDetail(context, brandId, new ListCallback<SeriesResponse>() {
                @Override
                protected void onSuccess(SeriesResponse seriesResponse) {
                    loadSeriesAsync(response, seriesResponse);
                }
            });
        } else {
            List<BrandResponse.DataBean.BrandslistBean> cachedBrands = MainActivity.brandList;
            if (cachedBrands != null && cachedBrands.size() > 0) {
                loadBrandsAsync(response, MainActivity.brandList);
            } else {
                ApiClient.getInstance().getAllBrands(context, "200", new ObjectCallback<BrandResponse>() {
                    @Override
                    public void onSuccess(BrandResponse brandResponse) {
                        // A response without a brand list leaves the cache untouched; no merge
                        // runs, so no filter dialog is built and onFilterClick finds filterDialog
                        // null.
                        if (brandResponse == null || brandResponse.getData() == null || brandResponse.getData().getBrandslist() == null)
                            return;
                        // Clearing before addAll replaces the shared cache's contents in place
                        // rather than swapping the list object.
                        MainActivity.brandList.clear();
                        MainActivity.brandList.addAll(brandResponse.getData().getBrandslist());
                        loadBrandsAsync(response, MainActivity.brandList);
                    }
                });
            }
        }
    }

    /**
     * Runs on the thread started by loadBrandsAsync. It replaces the response's brand list in
     * place and rebuilds every filter section with -1, so the current categoryId picks the
     * attribute set.
     */
    private void mergeBrands(List<BrandResponse.DataBean.BrandslistBean> brands, FilterResponse filterData) {
        if (context == null) return;
        if (brands == null) return;
        if (filterData == null || filterData.getData() == null) return;
        filterData.getData().getBrand_list().clear();
        filterData.getData().getBrand_list().addAll(brands);
        populateFiltersFor(filterData, -1);
    }

    /**
     * Runs on the thread started by loadSeriesAsync and returns quietly once the activity is
     * finishing. The series list is swapped for the fetched one before every section is rebuilt
     * with -1.
     */
    private void mergeSeries(SeriesResponse seriesResponse, FilterResponse filterData) {
        if (context == null || isFinishing()) return;
        if (seriesResponse == null || seriesResponse.getSeries() == null) return;
        filterData.getData().getSeries_list().clear();
        filterData.getData().setSeries_list(seriesResponse.getSeries());
        populateFiltersFor(filterData, -1);
    }

    /**
     * Turns one filter response into the flat node list behind the dialog, then refreshes the sort
     * options and rebuilds the dialog on the UI thread. catId picks the category whose cached
     * attributes are shown; -1 means use categoryId, or stay -1 when that is empty. It runs on a
     * background thread after a merge and on the UI thread after a dialog tap; in the second case
     * runOnUiThread runs applySortItems at once, so filterDialog already holds the new dialog when
     * the caller shows it.
     */
    private void populateFiltersFor(FilterResponse filterData, int catId) {
        if (filterData == null) return;
        FilterResponse.DataBean body = filterData.getData();
        if (body == null) return;

        // A local list shadowing the field; the field is only replaced once the whole list is
        // built.
        List<FilterResponse.DataBean.CategorylistBean> categoryItems = new ArrayList<>();

        // Flatten category tree
        if (body.getCategorylist() != null && body.getCategorylist().size() > 0) {
            FilterResponse.DataBean.CategorylistBean categoryHeader = new FilterResponse.DataBean.CategorylistBean(
                    -100, -1, getString(R.string.c1));
            categoryItems.add(categoryHeader);

            // When needsLogin() is true and there is exactly one root category, that root is
            // skipped and its children are listed directly under the header; with any other root
            // count, this branch adds no categories.
            if (needsLogin()) {
                List<FilterResponse.DataBean.CategorylistBean> catList = body.getCategorylist();
                if (catList != null && catList.size() == 1) {
                    addCategoryChildren(-100, categoryItems, catList.get(0).getChildren(), categoryHeader);
                }
            } else {
                addCategoryChildren(-100, categoryItems, body.getCategorylist(), categoryHeader);
            }
        }

        // Resolve active category ID for attribute lookup
        if (catId == -1 && CommonUtils.isNotEmpty(categoryId)) {
            resolvedCategoryId = Integer.parseInt(categoryId);
        } else {
            resolvedCategoryId = catId;
        }

        // AppConstants.filterParams caches private attributes per category id and is filled by
        // onCheck, so a category picked for the first time shows attributes only after its fetch
        // completes.
        List<ProductDetailResponse.DataBean.ParameterBean> attrs = AppConstants.filterParams.get(resolvedCategoryId);
        if (attrs != null && attrs.size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(attrHeaderId, -1, getString(R.string.ks)));
            categoryItems.addAll(buildAttrItems(attrHeaderId, attrs));
        }

        // Gender filter
        if (body.getGenders() != null && body.getGenders().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-101, -1, getString(R.string.kj)));
            // Gender rows use val + 1000; genderId "1" or "2" preselects the row whose name
            // equals, ignoring case, the string resource checked for that value.
            for (FilterResponse.DataBean.GenderlistBean gender : body.getGenders()) {
                FilterResponse.DataBean.CategorylistBean genderItem = new FilterResponse.DataBean.CategorylistBean(
                        gender.getVal() + genderIdBase, -101, gender.getName());
                if (genderId.equals("1") && genderItem.getName().equalsIgnoreCase(getString(R.string.cr))) {
                    genderItem.setSelected(true);
                } else if (genderId.equals("2") && genderItem.getName().equalsIgnoreCase(getString(R.string.d3))) {
                    genderItem.setSelected(true);
                }
                categoryItems.add(genderItem);
            }
        }

        // Brand filter
        if (body.getBrand_list() != null && body.getBrand_list().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-102, -1, getString(R.string.kh)));
            // Brands get +2000, series +5000 and colors +3000, so a brand with id 15 becomes node
            // 2015 and is read back as 15 into brandIds.
            for (BrandResponse.DataBean.BrandslistBean brand : body.getBrand_list()) {
                categoryItems.add(new FilterResponse.DataBean.CategorylistBean(
                        brand.getId() + brandIdBase, -102, brand.getName()));
            }
        }

        // Series filter
        if (body.getSeries_list() != null && body.getSeries_list().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-105, -1, getString(R.string.ki)));
            for (CategoryResponse.DataBean series : body.getSeries_list()) {
                categoryItems.add(new FilterResponse.DataBean.CategorylistBean(
                        series.getId() + seriesIdBase, -105, series.getName()));
            }
        }

        // Color filter
        if (body.getColors() != null && body.getColors().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-103, -1, getString(R.string.c2)));
            for (FilterResponse.DataBean.ColorlistBean color : body.getColors()) {
                categoryItems.add(new FilterResponse.DataBean.CategorylistBean(
                        color.getId() + colorIdBase, -103, color.getName()));
            }
        }

        // Rating filter
        if (body.getRating_count() != null) {
            // Only star ratings with a positive count get a row, labelled just with the count in
            // parentheses and flagged as a star row; its id is the star rating + 4000, so 5 stars
            // becomes 4005.
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-104, -1, getString(R.string.kn)));
            for (FilterResponse.DataBean.RatingCountBean rating : body.getRating_count()) {
                if (rating.getCount() > 0) {
                    FilterResponse.DataBean.CategorylistBean ratingItem =
                            new FilterResponse.DataBean.CategorylistBean(
                                    rating.getStar_rating() + ratingIdBase, -104,
                                    "(" + rating.getCount() + ")");
                    ratingItem.setStar(true);
                    categoryItems.add(ratingItem);
                }
            }
        }

        // Reset children lists and set icons
        for (FilterResponse.DataBean.CategorylistBean item : categoryItems) {
            if (item.getChildren() != null) item.getChildren().clear();
            item.setIconExpand(R.mipmap.da);
            item.setIconNoExpand(R.mipmap.d5);
        }

        // Both fields get new lists rather than being refilled, which is why showFilterDialog
        // builds a new adapter to show them.
        this.categoryItems = CategoryTreeUtils.flattenCategories(categoryItems, 0);
        expandedCategories = CategoryTreeUtils.getVisibleRootNodes(this.categoryItems);

        // Sort options and the dialog touch views, so they go to the UI thread even when this
        // method ran on a background thread.
        runOnUiThread(() -> applySortItems(body));
    }

    /**
     * Moves the merge and the list building off the thread that delivered the series response; the
     * result reaches the views through runOnUiThread in populateFiltersFor.
     */
    private void loadSeriesAsync(FilterResponse filterData, SeriesResponse seriesResponse) {
        new Thread(() -> mergeSeries(seriesResponse, filterData)).start();
    }

    private void loadBrandsAsync(FilterResponse filterData, List<BrandResponse.DataBean.BrandslistBean> brands) {
        new Thread(() -> mergeBrands(brands, filterData)).start();
    }

    /**
     * Uses the shared MainActivity.appConfig response as the filter source and first empties its
     * series and brand lists, so only what loadFilterOptions fetches for this screen is merged in.
     * With no config or no data the callback never runs, and no filter dialog is built.
     */
    private void prepareFilterData(FilterDataCallback callback) {
        FilterResponse filterResponse = MainActivity.appConfig;
        if (filterResponse == null || filterResponse.getData() == null) return;

        FilterResponse.DataBean dataBean = filterResponse.getData();

        if (dataBean.getSeries_list() != null) dataBean.getSeries_list().clear();
        if (dataBean.getBrand_list() != null) dataBean.getBrand_list().clear();

        if (callback != null) callback.onFilterDataReady(filterResponse);
    }

    /**
     * Creates a fresh dialog and adapter over the current categoryItems and expandedCategories
     * each time, full height against the right edge. A tap on a single-choice node sets categoryId
     * and rebuilds everything for that category, first fetching and caching its private attributes
     * when none are cached.
     */
    private void showFilterDialog() {
        filterDialog = new Dialog(this, R.style.er);
        dialogBinding = SearchResultsBinding.inflate(getLayoutInflater());
        filterDialog.setContentView(dialogBinding.getRoot());

        Window window = filterDialog.getWindow();
        // Without a window the dialog keeps its content but gets none of the listeners or the list
        // set up below.
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.oh);
        filterDialog.setCancelable(true);

        dialogBinding.searchIcon.setOnClickListener(v -> onDialogCancel(v));
        dialogBinding.resultCountText.setOnClickListener(v -> onDialogConfirm(v));
        // Clearing categoryId sends the rebuild down the -1 path with no category, which drops the
        // attribute section and the preselected category. Because applySortItems runs
        // synchronously here, the show call below opens the rebuilt dialog, not the dismissed one.
        dialogBinding.emptyMessageText.setOnClickListener(v -> {
            // Clear the category selection and rebuild the filters
            categoryId = "";
            filterDialog.dismiss();
            populateFiltersFor(MainActivity.appConfig, -1);
            filterDialog.show();
        });

        // Category filter list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dialogBinding.resultsList.setLayoutManager(linearLayoutManager);

        categoryAdapter = new CategoryFilterAdapter(this, dialogBinding.resultsList,
                categoryItems, expandedCategories, 0,
                new BaseTreeAdapter.OnTreeNodeCheckListener() {
                    @Override
                    public void onCheck(FilterResponse.DataBean.CategorylistBean node, int position, boolean checked) {
                        // Only nodes flagged single-choice, which addCategoryChildren sets on
                        // category nodes, lead to a rebuild.
                        if (!node.isSingle()) return;

                        List<ProductDetailResponse.DataBean.ParameterBean> cachedAttrs =
                                AppConstants.filterParams.get(node.getId());

                        if (cachedAttrs != null && cachedAttrs.size() > 0) {
                            categoryId = node.getId() + "";
                            filterDialog.dismiss();
                            populateFiltersFor(MainActivity.appConfig, node.getId());
                            filterDialog.show();
                        } else {
                            ApiClient.getInstance().getCategoryFilters(
                                    context, node.getId() + "", new ObjectCallback<FilterResponse>() {
                                        @Override
                                        protected void onSuccess(FilterResponse response) {
                                            categoryId = node.getId() + "";
                                            // The fetched private attributes are cached under the
                                            // category id, so picking the same category again
                                            // takes the cached branch without a request.
                                            AppConstants.filterParams.put(Integer.parseInt(categoryId),
                                                    response.getData().getPrivate_attr());
                                            filterDialog.dismiss();
                                            populateFiltersFor(MainActivity.appConfig, node.getId());
                                            filterDialog.show();
                                        }
                                    });
                        }
                    }
                });

        categoryAdapter.registerNodeBinder(new RootNodeBinder(categoryAdapter));
        categoryAdapter.registerNodeBinder(new CheckableNodeBinder(categoryAdapter));
        categoryAdapter.registerNodeBinder(new RadioNodeBinder(categoryAdapter));
        dialogBinding.resultsList.setAdapter(categoryAdapter);
    }

    /**
     * Rebuilds every multi-select id string from the adapter's selected nodes. Each node's kind
     * comes from its id range: 1-999 category, 1000-1999 gender, 2000-2999 brand, 3000-3999 color,
     * 4000-4999 rating, 5000-5999 series, 6000 and up attribute. The base is subtracted to get the
     * server id. Each id is appended with a leading comma and the first comma is stripped at the
     * end, so brands 2003 and 2015 give ",3,15" and then "3,15". When the dialog has not been
     * built yet it returns at once and keeps the old strings.
     */
    private void collectFilterIds() {
        if (categoryAdapter == null) return;

        categoryIds = "";
        genderIds = "";
        brandIds = "";
        colorIds = "";
        ratingIds = "";
        seriesIds = "";
        attrIds = "";

        List<FilterResponse.DataBean.CategorylistBean> selected = categoryAdapter.getSelectedNodes();
        for (FilterResponse.DataBean.CategorylistBean item : selected) {
            if (item.getId() <= 0) continue;

            if (item.getId() > 0 && item.getId() < genderIdBase) {
                categoryIds += "," + item.getId();
                int parentId = item.getParent_id();
                if (parentId != -1) {
                    // A selected child category replaces its parent. Appending a comma lets
                    // ",parent," match even at the end of the string, and the substring drops that
                    // comma again: ",5,12" with 12's parent 5 becomes ",5,12," then ",12," then
                    // ",12". Top-level nodes have parent -100, which never matches because header
                    // ids are skipped.
                    categoryIds = (categoryIds + ",").replace("," + parentId + ",", ",");
                    categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                }
            } else if (item.getId() < brandIdBase) {
                genderIds += "," + (item.getId() - genderIdBase);
            } else if (item.getId() < colorIdBase) {
                brandIds += "," + (item.getId() - brandIdBase);
            } else if (item.getId() < ratingIdBase) {
                colorIds += "," + (item.getId() - colorIdBase);
            } else if (item.getId() < seriesIdBase) {
                ratingIds += "," + (item.getId() - ratingIdBase);
            } else if (item.getId() < attrIdBase) {
                seriesIds += "," + (item.getId() - seriesIdBase);
            } else {
                attrIds += "," + (item.getId() - attrIdBase);
            }
        }

        categoryIds = categoryIds.replaceFirst(",", "");
        genderIds = genderIds.replaceFirst(",", "");
        brandIds = brandIds.replaceFirst(",", "");
        colorIds = colorIds.replaceFirst(",", "");
        ratingIds = ratingIds.replaceFirst(",", "");
        seriesIds = seriesIds.replaceFirst(",", "");
        attrIds = attrIds.replaceFirst(",", "");
    }

    /**
     * Bolds subtitleText, un-bolds priceText, then shows the sort panel and both dividers; tapping
     * either divider hides them again.
     */
    private void showFilterPanel(View view) {
        binding.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.sortPanel.setVisibility(View.VISIBLE);
        binding.thumbnailImage.setVisibility(View.VISIBLE);
        binding.dividerTop.setVisibility(View.VISIBLE);
        binding.dividerBottom.setVisibility(View.VISIBLE);
    }

    /**
     * The panel and thumbnail become INVISIBLE while the dividers become GONE, the same split
     * resetTabStyles uses.
     */
    private void hideFilterPanel(View view) {
        binding.dividerTop.setVisibility(View.GONE);
        binding.sortPanel.setVisibility(View.INVISIBLE);
        binding.thumbnailImage.setVisibility(View.INVISIBLE);
        binding.dividerBottom.setVisibility(View.GONE);
    }

    private void hideFilterOverlay(View view) {
        binding.dividerTop.setVisibility(View.GONE);
        binding.sortPanel.setVisibility(View.INVISIBLE);
        binding.thumbnailImage.setVisibility(View.INVISIBLE);
        binding.dividerBottom.setVisibility(View.GONE);
    }

    /**
     * filterDialog stays null until filter options have loaded once, so an early tap only restyles
     * the labels.
     */
    private void onFilterClick(View view) {
        if (filterDialog != null) filterDialog.show();
        binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void onDialogCancel(View view) {
        filterDialog.dismiss();
    }

    /**
     * Reads the dialog's selections before dismissing and restarts paging at page 1, where
     * requestProducts also resets pageCount and, on success, clears the old products.
     */
    private void onDialogConfirm(View view) {
        collectFilterIds();
        filterDialog.dismiss();
        pageNumber = 1;
        loadProducts();
    }

    /**
     * Copies launch extras into fields; an absent extra leaves the field's empty default. The
     * title is set from the goods type name, then the type, then the keyword, so a later extra
     * overrides an earlier one. Keywords longer than 10 characters are cut, so "stiletto heels"
     * shows as "stiletto h...".
     */
    private void readIntent(Intent intent) {
        if (intent.hasExtra(EXTRA_GOODS_TYPE_ID)) {
            goodsTypeId = intent.getStringExtra(EXTRA_GOODS_TYPE_ID);
        }

        if (intent.hasExtra(EXTRA_GOODS_TYPE_NAME)) {
            goodsTypeName = intent.getStringExtra(EXTRA_GOODS_TYPE_NAME);
            binding.toolbar.setTvTitle(goodsTypeName);
        }

        if (intent.hasExtra(EXTRA_GENDER_ID)) {
            genderId = intent.getStringExtra(EXTRA_GENDER_ID);
        }

        if (intent.hasExtra(EXTRA_CATEGORY_ID)) {
            categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID);
        }

        if (intent.hasExtra(EXTRA_TYPE)) {
            typeName = intent.getStringExtra(EXTRA_TYPE);
            binding.toolbar.setTvTitle(typeName);
        }

        if (intent.hasExtra(EXTRA_FROM)) {
            fromSource = intent.getStringExtra(EXTRA_FROM);
            // Only launches carrying the from extra register for events.
            registerEventBus();
        }

        if (intent.hasExtra(EXTRA_KEYWORD)) {
            keyword = intent.getStringExtra(EXTRA_KEYWORD);
            String displayKeyword = keyword;
            if (keyword != null && keyword.length() > 10) {
                displayKeyword = keyword.substring(0, 10) + "...";
            }
            binding.toolbar.setTvTitle(displayKeyword);
        }
    }

    /**
     * readIntent must run before setupRecyclerView, because the banner and genderType there depend
     * on typeName.
     */
    @Override
    protected void initView() {
        readIntent(getIntent());
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Sort row adapter: the row at sortIndex shows its marker view. A tap selects that option,
        // or clears it when it is already selected, then reloads from page 1 with the new order.
        sortAdapter = new BaseListAdapter<FilterResponse.DataBean.SortbylistBean>(this, R.layout.cd, sortItems) {
            @Override
            protected void convert(SortViewHolder holder, FilterResponse.DataBean.SortbylistBean item, int position) {
                holder.setText(R.id.x4, item.getName());
                if (position == sortIndex) {
                    holder.setVisible(R.id.jf, true);
                } else {
                    holder.setVisible(R.id.jf, false);
                }
                holder.setOnClickListener(R.id.x4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sortIndex == position) {
                            sortIndex = -1;
                        } else {
                            sortIndex = position;
                        }
                        sortAdapter.notifyDataSetChanged();
                        resetTabStyles();
                        pageNumber = 1;
                        loadProducts();
                    }
                });
            }
        };
        binding.productList.setAdapter(sortAdapter);

        productAdapter = new ProductAdapter(context, products);
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions from the wrapper count the header row when there is one, so one is
                // subtracted; any position that then falls outside products is ignored.
                int adjustedPosition = position;
                if (wrapperAdapter.isHeader(0)) {
                    adjustedPosition = position - 1;
                }
                resetTabStyles();
                if (adjustedPosition < 0 || adjustedPosition > products.size() - 1) return;
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra(EXTRA_PRODUCT_ID, products.get(adjustedPosition).getId());
                intent.putExtra(EXTRA_FROM_TYPE, "home");
                context.startActivity(intent);
            }
        });

        wrapperAdapter = new HeaderFooterAdapter(productAdapter);

        // Two columns; header and footer rows take the full span count, so the banner and the
        // load-more footer stretch across both columns.
        gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isSpecialType = wrapperAdapter.isFooter(position)
                        || wrapperAdapter.isHeader(position);
                return isSpecialType ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        binding.productRecycler.setAdapter(wrapperAdapter);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.productRecycler.setHasFixedSize(true);
        binding.productRecycler.setLayoutManager(gridLayoutManager);
        binding.productRecycler.addOnScrollListener(loadMoreListener);

        // Type banner added to the product list when a typeName is set
        if (!typeName.isEmpty()) {
            // The banner header appears only for type launches. A type that equals one of three
            // string resources picks its own image and sets genderType "1", "2" or "3", which
            // requestProducts sends as type; other type names keep the default image and send no
            // type.
            EmptyStateBinding emptyBinding = EmptyStateBinding.inflate(getLayoutInflater());
            int placeholderResId = R.mipmap.bk;

            if (typeName.equals(getString(R.string.ku))) {
                placeholderResId = R.mipmap.d9;
                genderType = "1";
            } else if (typeName.equals(getString(R.string.co))) {
                placeholderResId = R.mipmap.d8;
                genderType = "2";
            } else if (typeName.equals(getString(R.string.kv))) {
                placeholderResId = R.mipmap.d_;
                genderType = "3";
            }

            emptyBinding.placeholderImage.setImageResource(placeholderResId);
            HeaderFooterUtil.attachHeaderView(binding.productRecycler, emptyBinding.getRoot());
        }

        // With no item animator, the notifyDataSetChanged calls after each page redraw rows
        // without change animations.
        binding.productRecycler.setItemAnimator(null);
    }

    /**
     * Filter loading and the first product request start together, so the product request does not
     * wait for the dialog. reloadProducts(true) sends the Intent's category and gender ids,
     * because collectFilterIds finds no adapter yet.
     */
    @Override
    protected void initData() {
        binding.priceText.setOnClickListener(v -> onFilterClick(v));
        binding.subtitleText.setOnClickListener(v -> showFilterPanel(v));
        binding.dividerTop.setOnClickListener(v -> hideFilterPanel(v));
        binding.dividerBottom.setOnClickListener(v -> hideFilterOverlay(v));

        prepareFilterData(response -> {
            loadFilterOptions(response);
        });

        reloadProducts(true);
    }

    /**
     * Refills sortItems in place and rebuilds the filter dialog; sortIndex is kept, so it still
     * points at the same position in the refilled list.
     */
    private void applySortItems(FilterResponse.DataBean body) {
        sortItems.clear();
        sortItems.addAll(body.getSortbylist());
        if (sortAdapter != null) sortAdapter.notifyDataSetChanged();
        showFilterDialog();
    }

    @Override
    protected ProductListBinding createBinding() {
        return ProductListBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the query for pageNumber and appends the results. On page 1 it resets pageCount to 30
     * and shows the loading dialog. keyword, attrId and searchTag are added only when non-empty,
     * and the id strings come from the fields last set by collectFilterIds or reloadProducts.
     */
    private void requestProducts(String keyword, String attrId, String categoryId,
                                  String brandId, String genderId, String brandFilter, String searchTag) {
        if (pageNumber == 1) {
            pageCount = 30;
            LoadingDialogs.showLoading();
        }

        // IdentityHashMap compares keys by reference, so distinct String instances with the same
        // text stay separate entries, while a repeated literal key such as "page" still replaces
        // its earlier value.
        Map params = new IdentityHashMap<>();
        CommonUtils.putArrayParams(params, categoryIds, AppConstants.categoryIdsKey);
        CommonUtils.putArrayParams(params, colorIds, AppConstants.colorIdsKey);
        CommonUtils.putArrayParams(params, genderIds, AppConstants.genderIdsKey);
        CommonUtils.putArrayParams(params, brandIds, AppConstants.brandIdsKey);
        CommonUtils.putArrayParams(params, ratingIds, AppConstants.starRatingKey);
        CommonUtils.putArrayParams(params, seriesIds, AppConstants.brandFilterKey);
        CommonUtils.putArrayParams(params, attrIds, AppConstants.privateAttrIdsKey);

        if (!keyword.isEmpty()) params.put("keyword", keyword);
        if (!attrId.isEmpty()) params.put("attr_id", attrId);
        params.put("mark", "shoe_heel_type");
        if (!searchTag.isEmpty()) params.put("order_by", searchTag);
        if (!genderType.isEmpty()) params.put("type", genderType);
        params.put("page", pageNumber + "");
        params.put("page size", "8");

        ApiClient.getInstance().queryWithParams(context, params, new ListCallback<ProductListResponse2>() {
            @Override
            public void onSuccess(ProductListResponse2 response) {
                // An empty or failed-shape response ends paging. Setting pageCount to 1 makes the
                // load-more check fail on every later scroll until a fresh query starts.
                if (response == null || response.getData() == null || response.getData().size() == 0) {
                    pageCount = 1;
                    LoadingDialogs.dismissLoading();
                    // On page 1 the empty state replaces the grid; on later pages the footer
                    // switches to its end state instead.
                    if (pageNumber == 1) {
                        binding.productRecycler.setVisibility(View.GONE);
                        binding.emptyState.setVisibility(View.VISIBLE);
                    } else {
                        com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context,
                                binding.productRecycler, LoadingFooter.State.TheEnd, null);
                    }
                    return;
                }

                // A first page replaces the list and later pages append. pageNumber advances only
                // on a non-empty result, so it names the next page to fetch.
                if (pageNumber == 1) {
                    products.clear();
                }
                pageNumber++;
                products.addAll(response.getData());
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(binding.productRecycler, LoadingFooter.State.Normal);
                productAdapter.notifyDataSetChanged();
                resetTabStyles();

                // pageNumber 2 here means page 1 was just loaded, so the grid scrolls back to the
                // top and replaces the empty state.
                if (pageNumber == 2) {
                    if (products == null || products.size() == 0) {
                        binding.productRecycler.setVisibility(View.GONE);
                        binding.emptyState.setVisibility(View.VISIBLE);
                    } else {
                        binding.productRecycler.smoothScrollToPosition(0);
                        binding.productRecycler.setVisibility(View.VISIBLE);
                        binding.emptyState.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(binding.productRecycler, LoadingFooter.State.Normal);
                LoadingDialogs.dismissLoading();
                if (pageNumber == 1) {
                    binding.productRecycler.setVisibility(View.GONE);
                    binding.emptyState.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Recomputes the filter ids and the sort field, then requests the current pageNumber, which
     * callers set beforehand; initData relies on its starting value of 1. With resetPage true the
     * category and gender id strings are overwritten by the Intent's categoryId and genderId,
     * which is how the first load applies the launch filters.
     */
    private void reloadProducts(boolean resetPage) {
        searchTag = "";
        collectFilterIds();

        if (sortIndex != -1) {
            // searchTag becomes the getFiled value of the chosen sort option and is sent as
            // order_by; with no selection it stays empty and order_by is left out.
            searchTag = "" + sortItems.get(sortIndex).getFiled();
        }

        if (resetPage) {
            genderIds = "" + genderId;
            categoryIds = "" + categoryId;
        }

        requestProducts(keyword, goodsTypeId, categoryId, materialId, genderId, brandFilter, searchTag);
    }

    private void loadProducts() {
        reloadProducts(false);
    }

    /**
     * Collapses the sort panel and its dividers and returns both labels to normal weight; it
     * returns early once the activity is finishing, since network callbacks also call it.
     */
    private void resetTabStyles() {
        if (context == null || isFinishing()) return;

        binding.sortPanel.setVisibility(View.INVISIBLE);
        binding.thumbnailImage.setVisibility(View.INVISIBLE);
        binding.subtitleText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.priceText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.dividerTop.setVisibility(View.GONE);
        binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.dividerBottom.setVisibility(View.GONE);
    }

    /**
     * Load-more on scroll. It ignores calls while the footer shows Loading and shows the end
     * footer once pageNumber reaches pageCount. Otherwise it shows Loading and requests the next
     * page with the id strings and searchTag from the last reload. After page 1, pageNumber is 2
     * and 2 < 30, so page 2 is fetched; after an empty page, pageCount is 1 and every later call
     * ends at the end footer.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(View footerView) {
            super.onLoadMore(footerView);
            if (context == null || isFinishing()) return;

            LoadingFooter.State currentState = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.productRecycler);
            if (currentState == LoadingFooter.State.Loading) {
                LogUtils.i("@Paging", "the state is Loading, just wait..");
                return;
            }

            if (!(pageNumber < pageCount)) {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.productRecycler,
                        LoadingFooter.State.TheEnd, null);
                return;
            }

            com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.productRecycler,
                    LoadingFooter.State.Loading, null);
            requestProducts(keyword, goodsTypeId, categoryId, materialId, genderId, brandFilter, searchTag);
        }
    };

    /**
     * EventBus delivers MainThreadEvent here on the main thread once readIntent has registered the
     * activity; the body does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
    }
}
