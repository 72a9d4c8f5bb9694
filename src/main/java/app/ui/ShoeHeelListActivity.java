/*
 * Shows products for one category or series id, passed in the intent, in a paged two-column grid,
 * with a sort panel and a right-side filter drawer. initView reads the extras and builds the
 * adapters. initData wires the tabs, starts the first page request and takes the shared filter
 * config. From that config a series lookup runs, a background thread merges the series into the
 * filter data, and the UI thread then rebuilds the drawer. Every product request reads the
 * comma-joined id strings that collectFilterIds decodes from the drawer's checked nodes.
 * pageNumber is shared by the first load, the load-more listener and every reload, and advances
 * only after a non-empty page.
 */
package app.ui;

import activity.ProductDetailActivity;
import app.binding.ConstraintCardBinding;
import app.binding.ConstraintRecyclerBinding;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.FilterResponse;
import app.model.ProductDetailResponse;
import app.model.ProductListResponse2;
import app.model.SeriesResponse;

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

import app.cache.AppConstants;
import app.cache.CategoryTreeUtils;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.LoadingDialogs;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;

import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

/**
 * Products that are already loaded live in productList, and each reload resets pageNumber to 1 so
 * the next non-empty reply replaces them.
 */
public class ShoeHeelListActivity extends BaseActivity<ProductListBinding> {
    private SearchResultsBinding filterBinding;
    private CategoryFilterAdapter filterAdapter;
    private GridLayoutManager gridLayoutManager;
    private HeaderFooterAdapter headerFooterAdapter;
    private ProductAdapter productAdapter;
    /**
     * Key into AppConstants.filterParams for the category whose attribute nodes appear in the
     * drawer; bindFilterData reassigns it on every rebuild.
     */
    private int selectedCategoryId;
    private String seriesIds;
    private ConstraintRecyclerBinding seriesHeaderBinding;
    private ConstraintRecyclerBinding seriesFooterBinding;
    private BaseRecyclerAdapter<CategoryResponse.DataBean, ConstraintCardBinding> seriesAdapter;
    private int sourceId;
    private BaseListAdapter<FilterResponse.DataBean.SortbylistBean> sortAdapter;
    private Dialog filterDialog;
    /**
     * Index into sortList of the chosen sort option; -1 means no order_by is sent, and tapping the
     * selected row again returns it to -1.
     */
    private int selectedSortIndex = -1;
    private String attrId = "";
    private String orderBy = "";
    private String extraFilter = "";
    private String genderType = "";
    private String specialFilter = "";
    /**
     * Category id chosen in the drawer, kept as text; empty means none, and when it is not empty
     * bindFilterData parses it with Integer.parseInt, so it must hold only digits.
     */
    private String selectedCategory = "";
    private String filterValue = "";
    private String selectedParameterId = "";
    private List<FilterResponse.DataBean.SortbylistBean> sortList = new ArrayList();
    /**
     * Flat node list built by CategoryTreeUtils.flattenCategories; bindFilterData replaces the
     * reference rather than refilling the list, so only an adapter built after that call sees the
     * new nodes.
     */
    private List<FilterResponse.DataBean.CategorylistBean> categoryNodes = new LinkedList();
    /**
     * Root nodes of categoryNodes that the drawer shows first; also replaced by reference on each
     * rebuild.
     */
    private List<FilterResponse.DataBean.CategorylistBean> visibleNodes = new LinkedList();
    /**
     * Load-more stops once pageNumber reaches this value; an empty or null reply drops it to 1,
     * which ends paging for the rest of the activity's life.
     */
    private int maxPage = 30;
    private List<ProductListResponse2.DataBean> productList = new ArrayList();
    // Offsets that keep the node ids of each filter group apart
    private int genderOffset = 1000;
    private int brandOffset = 2000;
    private int colorOffset = 3000;
    private int ratingOffset = 4000;
    private int seriesOffset = 5000;
    private int paramOffset = 6000;
    /**
     * Group headers get negative ids (-100 to -106) with parent -1, so collectFilterIds, which
     * reads only ids above zero, never counts a header as a selection.
     */
    private final int categoryRootId = -100;
    private final int parameterRootId = -106;
    /**
     * Number of the next page to request; it starts at 1 and rises by one after each non-empty
     * reply, so it equals pages loaded plus one.
     */
    private int pageNumber = 1;
    private String categoryIds = "";
    private String genderIds = "";
    private String brandIds = "";
    private String colorIds = "";
    private String ratingIds = "";
    private String parameterIds = "";
    private String fromSource = "";
    private String title = "";
    private String type = "";
    private String typeCode = "";
    private String keyword = "";
    private int itemOffset = 0;
    private boolean isSeries = false;
    /**
     * Fires when the grid scrolls to its end and uses the footer state as a busy flag, so that
     * only one page request is in flight at a time.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (context != null && !isFinishing()) {
                LoadingFooter.State state = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.productRecycler);
                // A request is still running, and starting another one here would request the same
                // pageNumber twice.
                if (state == LoadingFooter.State.Loading) {
                    LogUtils.i("@Dorian", "the state is Loading, just wait..");
                    return;
                }
                // With the default maxPage of 30 and the first page loaded by initData, this
                // branch requests pages 2 to 29; after page 29 arrives pageNumber is 30, and the
                // else branch shows the end footer.
                if (pageNumber < maxPage) {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.productRecycler, LoadingFooter.State.Loading, null);
                    requestProducts(keyword, attrId, selectedCategory, specialFilter, genderType, extraFilter, orderBy);
                } else {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.productRecycler, LoadingFooter.State.TheEnd, null);
                }
            }
        }
    };

    /**
     * Fills the series banner in both carousels, the one in the grid header and the one in the
     * empty-state footer, with the same image and description. The toolbar title is replaced only
     * when the series has a non-empty name.
     */
    private void applySeriesDetail(SeriesResponse series) {
        if (isFinishing() || series == null) {
            return;
        }
        ImageLoader.loadImage(context, series.getLocalUrl(), seriesHeaderBinding.header);
        ImageLoader.loadImage(context, series.getLocalUrl(), seriesFooterBinding.header);
        seriesHeaderBinding.caption.setText(series.getDesc());
        seriesFooterBinding.caption.setText(series.getDesc());
        if (CommonUtils.isNotEmpty(series.getName())) {
            binding.toolbar.setTitleName(series.getName());
        }
    }

    /**
     * Starts this screen for a category id; without the isSeries flag the id is sent as a brand id
     * in requestProducts.
     */
    public static void launchForCategory(Context context, int id, String title) {
        Intent intent = new Intent(context, ShoeHeelListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as launchForCategory but sets isSeries, so the id is sent as the series filter unless
     * the user checks other series in the drawer.
     */
    public static void launchForSeries(Context context, int id, String title) {
        Intent intent = new Intent(context, ShoeHeelListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("isSeries", true);
        context.startActivity(intent);
    }

    /**
     * Recursively appends each category and its descendants to list as single-choice nodes.
     * Top-level nodes get tag as parent, and deeper ones get their parent category's raw id, so
     * the flat list keeps the tree shape through parent ids.
     */
    private void addChildCategories(int tag,
                                   List<FilterResponse.DataBean.CategorylistBean> list,
                                   List<FilterResponse.DataBean.CategorylistBean> childCategories, FilterResponse.DataBean.CategorylistBean categoryHeader) {
        for (FilterResponse.DataBean.CategorylistBean bean : childCategories) {
            FilterResponse.DataBean.CategorylistBean categoryNode = new FilterResponse.DataBean.CategorylistBean(bean.getId(), tag, bean.getName());
            categoryNode.setSingle(true);
            // A match with selectedCategory checks that node and relabels the shared category
            // header as "<label>:" with the chosen name as its extra text, so the header shows the
            // current choice.
            if (CommonUtils.isNotEmpty(selectedCategory)) {
                if (selectedCategory.equals("" + bean.getId())) {
                    categoryNode.setSelected(true);
                    categoryHeader.setName(getString(R.string.c1) + ":");
                    categoryHeader.setExtra(bean.getName());
                }
            }
            list.add(categoryNode);

            // Children are added right after their parent, which places every parent ahead of its
            // descendants in the list.
            if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                addChildCategories(bean.getId(), list, bean.getChildren(), categoryHeader);
            }
        }
    }

    /**
     * Turns one category's private attributes into drawer nodes. Each parameter becomes a node
     * under tag, and each of its values becomes a child of that parameter node; both are shifted
     * by paramOffset.
     */
    private List<FilterResponse.DataBean.CategorylistBean> buildParameterCategories(int tag, List<ProductDetailResponse.DataBean.ParameterBean> parameters) {
        List<FilterResponse.DataBean.CategorylistBean> items = new ArrayList<>();
        for (ProductDetailResponse.DataBean.ParameterBean parameterBean : parameters) {
            // Parameter id 7 becomes node 6007, and its values then use 6007 as their parent id.
            int id = parameterBean.getId() + paramOffset;
            FilterResponse.DataBean.CategorylistBean parameterNode = new FilterResponse.DataBean.CategorylistBean(id, tag, parameterBean.getKey());
            if (CommonUtils.isNotEmpty(selectedParameterId)) {
                if (selectedParameterId.equals("" + parameterBean.getId())) {
                    parameterNode.setSelected(true);
                }
            }
            items.add(parameterNode);
            if (parameterBean.getValues() != null && parameterBean.getValues().size() > 0) {
                Iterator<ProductDetailResponse.DataBean.ParameterBean.Value1Bean> it = parameterBean.getValues().iterator();
                while (it.hasNext()) {
                    ProductDetailResponse.DataBean.ParameterBean.Value1Bean value = it.next();
                    // Value ids arrive as text; only those that isDecimal accepts reach
                    // Integer.parseInt, and the rest are left out of the tree.
                    if (CommonUtils.isDecimal(value.getId())) {
                        items.add(new FilterResponse.DataBean.CategorylistBean(Integer.parseInt(value.getId()) + paramOffset, id, value.getValue()));
                    }
                }
            }
        }
        return items;
    }

    /**
     * Rebuilds every filter id string from the drawer's checked nodes and leaves them unchanged
     * when the drawer has not been built yet. The value ranges tell the groups apart: below 1000
     * is a raw category id, and each higher thousand belongs to one group, with paramOffset and
     * above going to parameters. Brand node 2007 becomes brand id 7, for example. The decoding
     * therefore holds only while category ids stay below genderOffset and the ids in every other
     * group stay below 1000.
     */
    private void collectFilterIds() {
        BaseTreeAdapter adapter = filterAdapter;
        if (adapter == null) {
            return;
        }
        categoryIds = "";
        genderIds = "";
        brandIds = "";
        ratingIds = "";
        colorIds = "";
        seriesIds = "";
        parameterIds = "";
        // Checked ids are first collected with a leading comma each, as ",7,9", so one prefix rule
        // covers the first and later ids.
        for (FilterResponse.DataBean.CategorylistBean categorylistBean : adapter.getSelectedNodes()) {
            int id = categorylistBean.getId();
            if (id > 0) {
                // The id > 0 test above makes the first half of this condition always false, so
                // everything at or above genderOffset takes the group branches and smaller ids
                // take the category branch.
                if (id <= 0 || id >= genderOffset) {
                    if (id < brandOffset) {
                        genderIds += "," + (categorylistBean.getId() - genderOffset);
                    } else if (id < colorOffset) {
                        brandIds += "," + (categorylistBean.getId() - brandOffset);
                    } else if (id < ratingOffset) {
                        colorIds += "," + (categorylistBean.getId() - colorOffset);
                    } else if (id < seriesOffset) {
                        ratingIds += "," + (categorylistBean.getId() - ratingOffset);
                    } else if (id < paramOffset) {
                        seriesIds += "," + (categorylistBean.getId() - seriesOffset);
                    } else {
                        parameterIds += "," + (categorylistBean.getId() - paramOffset);
                    }
                } else {
                    // A checked child category replaces its checked parent: with parent 12
                    // collected first, adding child 34 turns ",12" into ",12,34" and then into
                    // ",34". The parent is removed only if it was collected earlier in the loop.
                    categoryIds += "," + categorylistBean.getId();
                    if (categorylistBean.getParent_id() != -1) {
                        categoryIds = categoryIds.replace("," + (categorylistBean.getParent_id()), "");
                    }
                }
            }
        }
        // Drops the leading comma, so ",7,9" becomes "7,9", and a group with nothing checked stays
        // an empty string.
        categoryIds = categoryIds.replaceFirst(",", "");
        genderIds = genderIds.replaceFirst(",", "");
        brandIds = brandIds.replaceFirst(",", "");
        colorIds = colorIds.replaceFirst(",", "");
        ratingIds = ratingIds.replaceFirst(",", "");
        seriesIds = seriesIds.replaceFirst(",", "");
        parameterIds = parameterIds.replaceFirst(",", "");
    }

    /**
     * Rebuilds the whole drawer tree from a filter response. The groups come in a fixed order:
     * categories, the selected category's attributes, gender, brand, series, color and rating.
     * Each group has a negative-id header and offset child ids. categoryKey picks the category
     * whose attributes are shown, and -1 falls back to selectedCategory. The method can run on a
     * background thread, so the UI work is posted at the end.
     */
    private void bindFilterData(FilterResponse response, int categoryKey) {
        if (response == null) {
            return;
        }
        FilterResponse.DataBean dataBean = response.getData();
        if (dataBean == null) {
            return;
        }
        List<FilterResponse.DataBean.CategorylistBean> categoryItems = new ArrayList<>();
        if (dataBean.getCategorylist() != null && dataBean.getCategorylist().size() > 0) {
            FilterResponse.DataBean.CategorylistBean extraCategory = new FilterResponse.DataBean.CategorylistBean(categoryRootId, -1, getString(R.string.c1));
            categoryItems.add(extraCategory);

            if (needsLogin()) {
                // Only show subcategories when exactly one top-level category exists
                if (dataBean.getCategorylist() != null && dataBean.getCategorylist().size() == 1) {
                    addChildCategories(categoryRootId, categoryItems, dataBean.getCategorylist().get(0).getChildren(), extraCategory);
                }
            } else {
                // Without the login condition, every top-level category and all of its descendants
                // are listed.
                addChildCategories(categoryRootId, categoryItems, dataBean.getCategorylist(), extraCategory);
            }
        }

        // Without a given key, fall back to the currently selected category
        if (categoryKey == -1 && CommonUtils.isNotEmpty(selectedCategory)) {
            // If no category is selected either, selectedCategoryId stays -1, and the attribute
            // lookup below normally finds nothing.
            selectedCategoryId = Integer.parseInt(selectedCategory);
        } else {
            selectedCategoryId = categoryKey;
        }

        // Build and add parameter/attribute items
        List<ProductDetailResponse.DataBean.ParameterBean> attributes = AppConstants.filterParams.get(selectedCategoryId);
        // The cache is filled by the drawer's category check handler, so attributes appear only
        // for categories whose filters were fetched at least once.
        if (attributes != null && attributes.size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(parameterRootId, -1, getString(R.string.ks)));
            categoryItems.addAll(buildParameterCategories(parameterRootId, attributes));
        }

        // Filter: Gender
        if (dataBean.getGenders() != null && dataBean.getGenders().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-101, -1, getString(R.string.kj)));
            for (FilterResponse.DataBean.GenderlistBean gender : dataBean.getGenders()) {
                FilterResponse.DataBean.CategorylistBean catItem = new FilterResponse.DataBean.CategorylistBean(
                        gender.getVal() + genderOffset, -101, gender.getName());
                // A genderType of "1" or "2" pre-checks the gender whose display name matches the
                // corresponding string resource, ignoring case, so the preselection depends on the
                // server names matching the app's text.
                if (genderType.equals("1") && catItem.getName().equalsIgnoreCase(getString(R.string.cr))) {
                    catItem.setSelected(true);
                } else if (genderType.equals("2") && catItem.getName().equalsIgnoreCase(getString(R.string.d3))) {
                    catItem.setSelected(true);
                }
                categoryItems.add(catItem);
            }
        }

        // Filter: Brand
        if (dataBean.getBrand_list() != null && dataBean.getBrand_list().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-102, -1, getString(R.string.kh)));
            for (BrandResponse.DataBean.BrandslistBean brand : dataBean.getBrand_list()) {
                categoryItems.add(new FilterResponse.DataBean.CategorylistBean(brand.getId() + brandOffset, -102, brand.getName()));
            }
        }

        // Filter: Series
        if (dataBean.getSeries_list() != null && dataBean.getSeries_list().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-105, -1, getString(R.string.ki)));
            for (CategoryResponse.DataBean series : dataBean.getSeries_list()) {
                categoryItems.add(new FilterResponse.DataBean.CategorylistBean(series.getId() + seriesOffset, -105, series.getName()));
            }
        }

        // Filter: Color
        if (dataBean.getColors() != null && dataBean.getColors().size() > 0) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-103, -1, getString(R.string.c2)));
            for (FilterResponse.DataBean.ColorlistBean color : dataBean.getColors()) {
                categoryItems.add(new FilterResponse.DataBean.CategorylistBean(color.getId() + colorOffset, -103, color.getName()));
            }
        }

        // Filter: Rating
        if (dataBean.getRating_count() != null) {
            categoryItems.add(new FilterResponse.DataBean.CategorylistBean(-104, -1, getString(R.string.kn)));
            for (FilterResponse.DataBean.RatingCountBean ratingCount : dataBean.getRating_count()) {
                // Star levels with no products are left out; a level whose count is 12 shows as
                // "(12)" and is drawn as stars because of setStar.
                if (ratingCount.getCount().intValue() > 0) {
                    FilterResponse.DataBean.CategorylistBean ratingItem = new FilterResponse.DataBean.CategorylistBean(
                            ratingCount.getStar_rating().intValue() + ratingOffset, -104, "(" + ratingCount.getCount() + ")");
                    ratingItem.setStar(true);
                    categoryItems.add(ratingItem);
                }
            }
        }

        // Every node starts with empty children and the same expand and collapse icons before the
        // flat list is turned into the tree.
        for (FilterResponse.DataBean.CategorylistBean catItem : categoryItems) {
            if (catItem.getChildren() != null) {
                catItem.getChildren().clear();
            }
            catItem.setIconExpand(R.mipmap.da);
            catItem.setIconNoExpand(R.mipmap.d5);
        }

        categoryNodes = CategoryTreeUtils.flattenCategories(categoryItems, 0);
        visibleNodes = CategoryTreeUtils.getVisibleRootNodes(categoryNodes);
        // Sort options and the dialog are views and must be touched on the UI thread; when this
        // already runs on the UI thread, runOnUiThread executes the action at once, before this
        // method returns.
        runOnUiThread(() -> applySortList(dataBean));
    }

    /**
     * Copies the launch extras into fields. The toolbar title is set by each of title, type and
     * keyword in that order, so the last one present wins.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("id")) {
            this.sourceId = intent.getIntExtra("id", -1);
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            binding.toolbar.setTitleName(title);
        }
        if (intent.hasExtra("type")) {
            this.type = intent.getStringExtra("type");
            binding.toolbar.setTitleName(this.type);
        }
        if (intent.hasExtra("from")) {
            fromSource = intent.getStringExtra("from");
            // Only screens opened with a "from" extra subscribe to the event bus through
            // BaseActivity.
            registerEventBus();
        }
        if (intent.hasExtra("keyword")) {
            String displayKeyword = intent.getStringExtra("keyword");
            this.keyword = displayKeyword;
            // Only the toolbar text is shortened, while the full keyword is still sent as the
            // search term; "stiletto sandals" (16 characters) is shown as "stiletto s...".
            if (displayKeyword != null && displayKeyword.length() > 10) {
                displayKeyword = displayKeyword.substring(0, 10) + "...";
            }
            binding.toolbar.setTitleName(displayKeyword);
        }
        if (intent.hasExtra("isSeries")) {
            this.isSeries = intent.getBooleanExtra("isSeries", false);
        }
    }

    /**
     * Backs both series carousels through the single seriesAdapter, so one notifyDataSetChanged
     * refreshes the header and footer copies together.
     */
    private List<CategoryResponse.DataBean> seriesList = new ArrayList<>();

    /**
     * Builds the series carousels, the sort list and the product grid. It needs type from
     * readIntentExtras, because a known type adds a placeholder header and sets typeCode for
     * requests.
     */
    private void setupRecyclerViews() {
        seriesAdapter = new BaseRecyclerAdapter<CategoryResponse.DataBean, ConstraintCardBinding>(context, seriesList) {
            @Override
            protected void bindItem(ConstraintCardBinding itemBinding, CategoryResponse.DataBean dataBean, int position) {
                itemBinding.title.setText(dataBean.getName());
                ImageLoader.loadImage(context, dataBean.getImage(), itemBinding.badge);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a series card opens another instance of this screen in series
                        // mode for that series.
                        launchForSeries(context, dataBean.getId(), dataBean.getName());
                    }
                });
            }

            @Override
            protected ConstraintCardBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ConstraintCardBinding.inflate(inflater, parent, false);
            }
        };

        // Sort rows show a check mark only on selectedSortIndex, and tapping a row re-sorts from
        // page 1.
        this.sortAdapter = new BaseListAdapter<FilterResponse.DataBean.SortbylistBean>(this, R.layout.cd, sortList) {
            @Override
            protected void bindView(SortViewHolder holder, FilterResponse.DataBean.SortbylistBean item, int position) {
                holder.setText(R.id.x4, item.getName());
                if (position == selectedSortIndex) {
                    holder.setVisible(R.id.jf, true);
                } else {
                    holder.setVisible(R.id.jf, false);
                }
                holder.setOnClickListener(R.id.x4, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A second tap on the selected option clears the sort, so reloadProducts
                        // sends no order_by.
                        if (selectedSortIndex == position) {
                            selectedSortIndex = -1;
                        } else {
                            selectedSortIndex = position;
                        }
                        sortAdapter.notifyDataSetChanged();
                        // This closes the sort panel and resets the tab styles before the reload.
                        resetLoadingState();
                        pageNumber = 1;
                        reloadProducts();
                    }
                });
            }
        };
        binding.productList.setAdapter(this.sortAdapter);
        this.productAdapter = new ProductAdapter(this.context, this.productList);
        this.productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position counts the header row, so one is subtracted to index
                // productList whenever a header occupies position 0.
                if (headerFooterAdapter.isHeader(0)) {
                    position--;
                }
                resetLoadingState();
                // The bounds check skips taps that do not map to a product after the shift, such
                // as position -1.
                if (position >= 0 && position <= productList.size() - 1) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id", productList.get(position).getId());
                    intent.putExtra("from_type", "home");
                    context.startActivity(intent);
                }
            }
        });

        this.headerFooterAdapter = new HeaderFooterAdapter(this.productAdapter);
        this.gridLayoutManager = new GridLayoutManager(this.context, 2);
        // Header and footer rows span both columns, and each product takes one of the two.
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (headerFooterAdapter.isFooter(position) || headerFooterAdapter.isHeader(position)) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        binding.productRecycler.setAdapter(this.headerFooterAdapter);
        this.gridLayoutManager.setSmoothScrollbarEnabled(true);
        this.gridLayoutManager.setAutoMeasureEnabled(true);
        binding.productRecycler.setHasFixedSize(true);
        binding.productRecycler.setLayoutManager(this.gridLayoutManager);
        binding.productRecycler.addOnScrollListener(this.loadMoreListener);

        // When the type extra matches one of three known labels, typeCode becomes "1", "2" or "3"
        // and is sent as the "type" parameter. Any other non-empty type still gets the header but
        // uses the default image and sends no type.
        if (!this.type.isEmpty()) {
            EmptyStateBinding emptyStateBinding = EmptyStateBinding.inflate(getLayoutInflater());
            int placeholderResId = R.mipmap.bk;
            if (this.type.equals(getString(R.string.ku))) {
                placeholderResId = R.mipmap.d9;
                this.typeCode = "1";
            } else if (this.type.equals(getString(R.string.co))) {
                placeholderResId = R.mipmap.d8;
                this.typeCode = "2";
            } else if (this.type.equals(getString(R.string.kv))) {
                placeholderResId = R.mipmap.d_;
                this.typeCode = "3";
            }
            emptyStateBinding.placeholderImage.setImageResource(placeholderResId);
            HeaderFooterUtil.attachHeaderView(binding.productRecycler, emptyStateBinding.getRoot());
        }
        // With no item animator, appending a page through notifyDataSetChanged redraws without
        // change animations.
        binding.productRecycler.setItemAnimator(null);

        // The same carousel is inflated twice, once as a grid header and once inside footerLayout,
        // which is what the user sees when the product list is empty.
        seriesHeaderBinding = ConstraintRecyclerBinding.inflate(getLayoutInflater(), binding.productRecycler, false);
        seriesFooterBinding = ConstraintRecyclerBinding.inflate(getLayoutInflater(), binding.footerLayout, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seriesHeaderBinding.list.setLayoutManager(linearLayoutManager);
        seriesHeaderBinding.list.setAdapter(seriesAdapter);

        seriesFooterBinding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        seriesFooterBinding.list.setAdapter(seriesAdapter);
        HeaderFooterUtil.attachHeaderView(binding.productRecycler, seriesHeaderBinding.getRoot());
        // Index 0 places the carousel above whatever footerLayout already holds.
        binding.footerLayout.addView(seriesFooterBinding.getRoot(), 0);
    }

    /**
     * mergeSeriesList calls bindFilterData off the UI thread; both of them post their view work
     * back with runOnUiThread.
     */
    private void loadSeriesAndFilter(FilterResponse response, List<CategoryResponse.DataBean> list) {
        new Thread(() -> mergeSeriesList(list, response)).start();
    }

    /**
     * Builds a new drawer dialog over the current categoryNodes and visibleNodes; applySortList
     * calls this after every rebuild, because the adapter keeps the list references it was given.
     */
    private void showFilterDialog() {
        this.filterDialog = new Dialog(this, R.style.er);
        filterBinding = SearchResultsBinding.inflate(getLayoutInflater());
        this.filterDialog.setContentView(filterBinding.getRoot());
        Window window = this.filterDialog.getWindow();
        // If the dialog has no window, the method stops here, leaving the new dialog without its
        // buttons or adapter.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full height on the right edge, so the dialog slides in as a right-side drawer.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.RIGHT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.oh);
        this.filterDialog.setCancelable(true);
        filterBinding.searchIcon.setOnClickListener(view -> onDialogCancelClicked(view));
        // This button applies the checked filters and reloads from page 1.
        filterBinding.resultCountText.setOnClickListener(view -> onDialogConfirmClicked(view));
        // This button clears the category choice and rebuilds the tree with key -1, which, with
        // selectedCategory now empty, leaves out the attribute group.
        filterBinding.emptyMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategory = "";
                filterDialog.dismiss();
                bindFilterData(MainActivity.appConfig, -1);
                // bindFilterData runs here on the UI thread, so applySortList has already replaced
                // filterDialog with a new instance, and this call shows the rebuilt drawer.
                filterDialog.show();
            }
        });
        filterBinding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to the node lists current at this moment and reacts to checks on
        // single-choice nodes, which are the category nodes from addChildCategories.
        filterAdapter = new CategoryFilterAdapter(this, filterBinding.resultsList, categoryNodes, visibleNodes, 0, new BaseTreeAdapter.OnTreeNodeCheckListener() {
            @Override
            public void onCheck(FilterResponse.DataBean.CategorylistBean node, int position, boolean checked) {
                List list = AppConstants.filterParams.get(node.getId());
                if (node.isSingle()) {
                    // On a cache miss the category's filters are fetched first, and its private
                    // attributes are stored under its id, so later picks of the same category skip
                    // the request.
                    if (list == null || list.size() <= 0) {
                        ApiClient.getInstance().getCategoryFilters(ShoeHeelListActivity.this.context, "" + node.getId(), new ObjectCallback<FilterResponse>() {
                            @Override
                            protected void onSuccess(FilterResponse response) {
                                selectedCategory = "" + node.getId();
                                AppConstants.filterParams.put(Integer.parseInt(selectedCategory), response.getData().getPrivate_attr());
                                filterDialog.dismiss();
                                bindFilterData(MainActivity.appConfig, node.getId());
                                filterDialog.show();
                            }
                        });
                        return;
                    }
                    // On a cache hit the tree is rebuilt at once with this category selected,
                    // which brings in its attribute group.
                    selectedCategory = "" + node.getId();
                    filterDialog.dismiss();
                    bindFilterData(MainActivity.appConfig, node.getId());
                    filterDialog.show();
                }
            }
        });
        filterAdapter.addNodeBinder(new RootNodeBinder(filterAdapter));
        filterAdapter.addNodeBinder(new CheckableNodeBinder(filterAdapter));
        filterAdapter.addNodeBinder(new RadioNodeBinder(filterAdapter));
        filterBinding.resultsList.setAdapter(filterAdapter);
    }

    /**
     * Uses the app-wide config held by MainActivity and does nothing when it or its data is
     * missing, which leaves filterDialog null, so the filter tab opens nothing.
     */
    private void fetchFilterData(ProductListActivity.FilterDataCallback filterDataCallback) {
        if (MainActivity.appConfig == null || MainActivity.appConfig.getData() == null) {
            return;
        }
        FilterResponse response = MainActivity.appConfig;
        FilterResponse.DataBean dataBean = response.getData();

        // These lists are cleared in place on the shared object, so other readers of
        // MainActivity.appConfig also see them empty; series are filled again later from the
        // series lookup.
        if (dataBean.getSeries_list() != null) {
            dataBean.getSeries_list().clear();
        }
        if (dataBean.getBrand_list() != null) {
            dataBean.getBrand_list().clear();
        }
        if (filterDataCallback != null) {
            filterDataCallback.onFilterDataReady(response);
        }
    }

    /**
     * Refreshes the sort options from the newly built filter data and then rebuilds the drawer so
     * that it picks up the replaced node lists.
     */
    private void applySortList(FilterResponse.DataBean dataBean) {
        sortList.clear();
        sortList.addAll(dataBean.getSortbylist());
        if (sortAdapter != null) {
            sortAdapter.notifyDataSetChanged();
        }
        showFilterDialog();
    }

    /**
     * Shows the drawer if it has been built yet and marks the filter tab as active in bold.
     */
    private void onShowFilterClicked(View view) {
        if (this.filterDialog != null) {
            this.filterDialog.show();
        }
        binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * With no sort options loaded yet, the tab does nothing; otherwise it shows the sort panel
     * with its overlay dividers.
     */
    private void onSortTabClicked(View view) {
        if (sortList.size() == 0) {
            return;
        }
        binding.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.sortPanel.setVisibility(View.VISIBLE);
        binding.thumbnailImage.setVisibility(View.VISIBLE);
        binding.dividerTop.setVisibility(View.VISIBLE);
        binding.dividerBottom.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the upper overlay hides the sort panel without changing the selected sort.
     */
    private void onSortPanelHidden(View view) {
        binding.dividerTop.setVisibility(View.GONE);
        binding.sortPanel.setVisibility(View.INVISIBLE);
        binding.thumbnailImage.setVisibility(View.INVISIBLE);
        binding.dividerBottom.setVisibility(View.GONE);
    }

    /**
     * A tap on the lower overlay hides the sort panel the same way as the upper one.
     */
    private void onFilterPanelHidden(View view) {
        binding.dividerTop.setVisibility(View.GONE);
        binding.sortPanel.setVisibility(View.INVISIBLE);
        binding.thumbnailImage.setVisibility(View.INVISIBLE);
        binding.dividerBottom.setVisibility(View.GONE);
    }

    /**
     * Callback for fetchFilterData; the series lookup goes on to build the drawer.
     */
    private void onFilterDataReady(FilterResponse response) {
        loadSeriesDetail(response);
    }

    /**
     * Runs on the worker thread from loadSeriesAndFilter. A non-null series list replaces the
     * config's series, rebuilds the drawer tree and fills the carousels, and null hides both
     * carousels. Brands are cleared, so the drawer shows no brand group.
     */
    private void mergeSeriesList(final List<CategoryResponse.DataBean> list, FilterResponse response) {
        if (isFinishing()) {
            return;
        }
        if (list != null) {
            response.getData().getBrand_list().clear();
            response.getData().getSeries_list().clear();
            // The loaded series become the drawer's series group, whose nodes use seriesOffset and
            // decode into seriesIds.
            response.getData().setSeries_list(list);
            bindFilterData(response, -1);
            seriesList.clear();
            seriesList.addAll(list);
            runOnUiThread(() -> showSeriesList());
            return;
        }
        runOnUiThread(() -> hideSeriesList());
    }

    /**
     * Shows both carousel copies and redraws them from seriesList.
     */
    private void showSeriesList() {
        seriesHeaderBinding.list.setVisibility(View.VISIBLE);
        seriesFooterBinding.list.setVisibility(View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
    }

    /**
     * Hides both carousel copies when there are no series to show.
     */
    private void hideSeriesList() {
        seriesHeaderBinding.list.setVisibility(View.GONE);
        seriesFooterBinding.list.setVisibility(View.GONE);
    }

    private void onDialogCancelClicked(View view) {
        filterDialog.dismiss();
    }

    /**
     * Applying filters collects the checked ids first, so reloadProducts works from the new
     * selection and starts again at page 1.
     */
    private void onDialogConfirmClicked(View view) {
        collectFilterIds();
        filterDialog.dismiss();
        pageNumber = 1;
        reloadProducts();
    }

    /**
     * Fetches details for sourceId, then fills the banner and hands the series list to the
     * background merge; with a null reply the carousels are hidden. The request is skipped when
     * sourceId is -1.
     */
    private void loadSeriesDetail(FilterResponse response) {
        if (this.sourceId == -1) {
            return;
        }
        ApiClient.getInstance().getBrandDetail(context, "" + sourceId, new ListCallback<SeriesResponse>() {
            @Override
            public void onSuccess(SeriesResponse seriesResponse) {
                applySeriesDetail(seriesResponse);
                loadSeriesAndFilter(response, seriesResponse == null ? null : seriesResponse.getSeries());
            }
        });
    }

    /**
     * Despite its name, this only returns the tab bar to its idle look: it hides the sort panel
     * and overlays and resets both tabs to normal weight. It does nothing once the activity is
     * finishing.
     */
    private void resetLoadingState() {
        if (context == null || isFinishing()) {
            return;
        }
        binding.sortPanel.setVisibility(View.INVISIBLE);
        binding.thumbnailImage.setVisibility(View.INVISIBLE);
        binding.subtitleText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.priceText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.dividerTop.setVisibility(View.GONE);
        binding.dividerBottom.setVisibility(View.GONE);
        binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Re-reads the drawer selection and the sort choice and then requests the page held in
     * pageNumber; callers reset pageNumber to 1 before calling.
     */
    private void reloadProducts() {
        orderBy = "";
        collectFilterIds();
        if (selectedSortIndex != -1) {
            // getFiled of the chosen sort option is sent as order_by.
            orderBy = "" + sortList.get(selectedSortIndex).getFiled();
        }
        requestProducts(keyword, attrId, selectedCategory, specialFilter, genderType, extraFilter, orderBy);
    }

    /**
     * Builds the query from the shared filter fields and requests one page of 8 products. Only
     * keyword, attrId and orderBy are read from the parameters. A page 1 reply replaces the list,
     * a later page appends to it, and an empty reply ends paging.
     */
    private void requestProducts(String keyword, String attrId, String selectedCategory, String specialFilter, String genderType, String extraFilter, String orderBy) {
        if (pageNumber == 1) {
            LoadingDialogs.showLoading();
        }
        // IdentityHashMap compares keys by reference, so separate String key objects with equal
        // text can sit side by side in this map.
        Map paramMap = new IdentityHashMap<>();
        CommonUtils.putArrayParams(paramMap, categoryIds, AppConstants.categoryIdsKey);
        CommonUtils.putArrayParams(paramMap, colorIds, AppConstants.colorIdsKey);
        CommonUtils.putArrayParams(paramMap, genderIds, AppConstants.genderIdsKey);
        CommonUtils.putArrayParams(paramMap, parameterIds, AppConstants.privateAttrIdsKey);
        // In series mode the checked series win over the launch id, and the launch id is used as
        // the series filter only when none are checked. Otherwise the launch id is sent as a brand
        // id next to any checked series.
        if (isSeries) {
            if (CommonUtils.isNotEmpty(seriesIds)) {
                CommonUtils.putArrayParams(paramMap, seriesIds, AppConstants.brandFilterKey);
            } else {
                CommonUtils.putArrayParams(paramMap, "" + sourceId, AppConstants.brandFilterKey);
            }
        } else {
            CommonUtils.putArrayParams(paramMap, seriesIds, AppConstants.brandFilterKey);
            CommonUtils.putArrayParams(paramMap, "" + sourceId, AppConstants.brandIdsKey);
        }
        CommonUtils.putArrayParams(paramMap, ratingIds, AppConstants.starRatingKey);
        if (!keyword.isEmpty()) {
            paramMap.put("keyword", keyword);
        }
        if (!attrId.isEmpty()) {
            paramMap.put("attr_id", attrId);
        }
        paramMap.put("mark", "shoe_heel_type");
        if (!orderBy.isEmpty()) {
            paramMap.put("order_by", orderBy);
        }
        if (!typeCode.isEmpty()) {
            paramMap.put("type", typeCode);
        }
        // The page number is read when the request is built, so pageNumber must not change until
        // the reply arrives; the load-more footer state guards this.
        paramMap.put("page", "" + pageNumber);
        paramMap.put("page size", "8");
        ApiClient.getInstance().queryWithParams(context, paramMap, new ListCallback<ProductListResponse2>() {
            @Override
            public void onSuccess(ProductListResponse2 productListResponse) {
                // Runs when a page comes back. Only a non-empty data list counts as a page, and
                // anything else falls through to the end-of-list handling below.
                if (productListResponse != null) {
                    if (productListResponse.getData() != null && productListResponse.getData().size() != 0) {
                        if (pageNumber == 1) {
                            productList.clear();
                        }

                        // pageNumber advances before the views update, so a value of 2 below means
                        // this reply was the first page.
                        pageNumber = pageNumber + 1;
                        productList.addAll(productListResponse.getData());
                        com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(ShoeHeelListActivity.this.binding.productRecycler, LoadingFooter.State.Normal);
                        productAdapter.notifyDataSetChanged();
                        LoadingDialogs.dismissLoading();
                        resetLoadingState();
                        // After the first page the grid scrolls back to the top and replaces the
                        // empty-state footer.
                        if (pageNumber == 2) {
                            if (productList != null && productList.size() != 0) {
                                ShoeHeelListActivity.this.binding.productRecycler.smoothScrollToPosition(0);
                                ShoeHeelListActivity.this.binding.productRecycler.setVisibility(View.VISIBLE);
                                ShoeHeelListActivity.this.binding.footerLayout.setVisibility(View.GONE);
                            }
                            else {
                                ShoeHeelListActivity.this.binding.productRecycler.setVisibility(View.GONE);
                                ShoeHeelListActivity.this.binding.footerLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        return;
                    }
                }
                // The server has no more items: setting maxPage to 1 makes every later load-more
                // attempt show the end footer. Page 1 shows the empty-state layout instead of the
                // grid.
                maxPage = 1;
                LoadingDialogs.dismissLoading();
                if (pageNumber == 1) {
                    ShoeHeelListActivity.this.binding.productRecycler.setVisibility(View.GONE);
                    ShoeHeelListActivity.this.binding.footerLayout.setVisibility(View.VISIBLE);
                }
                else {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) ShoeHeelListActivity.this.context, ShoeHeelListActivity.this.binding.productRecycler, LoadingFooter.State.TheEnd, null);
                }
            }

            @Override
            public void onError() {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(ShoeHeelListActivity.this.binding.productRecycler, LoadingFooter.State.Normal);
                LoadingDialogs.dismissLoading();
                if (pageNumber == 1) {
                    ShoeHeelListActivity.this.binding.productRecycler.setVisibility(View.GONE);
                    ShoeHeelListActivity.this.binding.footerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The first load seeds the category and gender id strings directly from selectedCategory and
     * genderType, because the drawer tree is not built yet and collectFilterIds would leave them
     * unchanged.
     */
    private void refreshProducts(boolean refresh) {
        if (refresh) {
            genderIds = "" + genderType;
            categoryIds = "" + selectedCategory;
        }
        requestProducts(keyword, attrId, selectedCategory, specialFilter, genderType, extraFilter, orderBy);
    }

    @Override
    protected ProductListBinding createBinding() {
        return ProductListBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initView() {
        // Extras must be read before the views are built, because the type extra decides the
        // placeholder header and typeCode.
        readIntentExtras(getIntent());
        setupRecyclerViews();
    }
    @Override
    protected void initData() {
        binding.priceText.setOnClickListener(view -> onShowFilterClicked(view));
        binding.subtitleText.setOnClickListener(view -> onSortTabClicked(view));
        binding.dividerTop.setOnClickListener(view -> onSortPanelHidden(view));
        binding.dividerBottom.setOnClickListener(view -> onFilterPanelHidden(view));
        // The filter config is prepared and the first page is requested side by side; the first
        // page does not wait for the drawer.
        fetchFilterData(response -> onFilterDataReady(response));
        refreshProducts(true);
    }

}
