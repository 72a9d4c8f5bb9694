/*
 * Builds a three-column browse grid: a fixed block of shortcut tiles from loadData, then category,
 * series, brand or style sections delivered as DataEvent objects over EventBus. The show methods
 * clear and refill displayItems, the list held by the adapter from setupList, from headerItems
 * plus their section lists, then notify the adapter. The merged layouts count down the shared
 * loadLatch and rebuild at a count of 1 or 0. A reset event handled on a background thread swaps
 * in a fresh latch. Clicks route by item type, then by tile text; showing categories also starts
 * background filter requests that fill AppConstants.filterParams.
 */
package app.cart;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.RecyclerPanelBinding;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.CategoryResponse2;
import app.model.FilterResponse;
import app.model.SeriesResponse;
import app.ui.BrandListActivity;
import app.ui.CategoryGoodsActivity;
import app.ui.MainActivity;
import app.ui.ProductListActivity;
import app.ui.ShoeHeelListActivity;
import app.ui.ShopListActivity;

import adapters.GoodsItemDelegate;
import adapters.TitleItemDelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;

import app.model.wrapper.DataEvent;

import org.greenrobot.eventbus.Subscribe;

import multitype.MultiTypeAdapter;

public class ProductListFragment2 extends BaseBindingFragment<RecyclerPanelBinding> {
    private MultiTypeAdapter<CategoryResponse2.DataBean> adapter;
    /**
     * The adapter, the span lookup and the click handler all index into this list, so it is
     * changed in place and never reassigned.
     */
    private List<CategoryResponse2.DataBean> displayItems = new ArrayList<>();
    private List<CategoryResponse2.DataBean> categoryItems = new ArrayList<>();
    /**
     * The capacity is only a starting size; loadData adds seven rows in brand mode and eight
     * otherwise.
     */
    private List<CategoryResponse2.DataBean> headerItems = new ArrayList<>(7);
    /**
     * Series section with its title row; in brand mode it is appended after the model categories.
     */
    private List<CategoryResponse2.DataBean> seriesItems = new ArrayList<>();
    private List<CategoryResponse2.DataBean> brandItems = new ArrayList<CategoryResponse2.DataBean>();
    /**
     * Style section with its title row; it is placed before brandItems once both have arrived.
     */
    private List<CategoryResponse2.DataBean> styleItems = new ArrayList<CategoryResponse2.DataBean>();
    // Counts down once per section response; the lists are merged when the expected responses have arrived
    private CountDownLatch loadLatch = new CountDownLatch(2);
    public boolean refreshing;
    private int currentIndex = -1;

    @Override
    protected RecyclerPanelBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return RecyclerPanelBinding.inflate(inflater, group, false);
    }

    @Override
    public void loadData() {
        // Cleared first so that calling loadData again does not duplicate the shortcut block.
        this.headerItems.clear();
        // The rows built with true and a string head each group; the rows built with a string and
        // an icon are shortcut tiles that onItemClick recognises by their text.
        this.headerItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.co)));
        this.headerItems.add(new CategoryResponse2.DataBean(this.getString(R.string.g9), R.mipmap.x));
        this.headerItems.add(new CategoryResponse2.DataBean(this.getString(R.string.co), R.mipmap.v));
        this.headerItems.add(new CategoryResponse2.DataBean(this.getString(R.string.kv), R.mipmap.y));
        // The brand-list tile is left out in brand mode, so the shortcut block there is one row
        // shorter.
        if (!isBrandMode()) {
            this.headerItems.add(new CategoryResponse2.DataBean(this.getString(R.string.bz), R.mipmap.u));
        }

        this.headerItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.kj)));
        this.headerItems.add(new CategoryResponse2.DataBean(this.getString(R.string.cr), R.mipmap.w));
        this.headerItems.add(new CategoryResponse2.DataBean(this.getString(R.string.d3), R.mipmap.z));
    }

    @Override
    public void initView() {
        this.registerEvent();
        setupList();
    }

    /**
     * Delivered on a background thread. A reset event replaces the latch with a fresh count of 2,
     * so the next pair of section responses is counted from the start; the main-thread handler
     * reads the same field.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackground(DataEvent event) {
        if (isInvalid()) {
            return;
        }
        if (event.isReset()) {
            loadLatch = new CountDownLatch(2);
        }
    }

    /**
     * Runs on the main thread, so the show methods can touch views and the adapter directly. Only
     * loaded events are handled, and the payload is checked in a fixed order: categories, series,
     * brands, then styles. An event carrying several payloads shows only the first non-null one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DataEvent event) {
        if (isInvalid()) {
            return;
        }
        if (event.isLoaded()) {
            if (event.getCategories() != null) {
                // In brand mode categories are shown as model entries merged with series;
                // otherwise they form a standalone section.
                if (this.isBrandMode()) {
                    this.showModels(event.getCategories());
                } else {
                    showCategories(event.getCategories());
                }
            } else if (event.getSeries() != null) {
                showSeries(event.getSeries());
            } else if (event.getBrands() != null) {
                showBrands(event.getBrands());
            } else if (event.getStyles() != null) {
                showStyles(event.getStyles());
            }
        }
    }

    /**
     * Shows at once without touching the latch. The top-level entries are set to type 0, which
     * makes a tap open ProductListActivity by category. In category mode the rows shown are the
     * first entry's children, which this loop does not set.
     */
    private void showCategories(CategoryResponse2 response) {
        if (response != null && response.getData().size() > 0) {
            categoryItems.clear();
            this.categoryItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.c1)));
            for (CategoryResponse2.DataBean bean : response.getData()) {
                bean.setType(0);
            }
            if (this.isCategoryMode()) {
                this.categoryItems.addAll(response.getData().get(0).getChildren());
            } else {
                this.categoryItems.addAll(response.getData());
            }
            displayItems.clear();
            displayItems.addAll(headerItems);
            displayItems.addAll(this.categoryItems);
            adapter.notifyDataSetChanged();
            // Filter preloading starts only from this category path; none of the other show
            // methods start it.
            this.preloadInBackground(new ArrayList<>(displayItems));
        }
    }

    /**
     * Brand-mode counterpart of showCategories: it stores the models and counts down, but shows
     * nothing until the count reaches 0. With a fresh latch of 2, models then series give 1 then
     * 0. Whichever of showModels and showSeries brings the count to 0 appends seriesItems after
     * the models and redraws.
     */
    private void showModels(CategoryResponse2 response) {
        if (response != null && response.getData().size() > 0) {
            categoryItems.clear();
            this.categoryItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.c1)));
            for (CategoryResponse2.DataBean bean : response.getData()) {
                bean.setType(0);
            }
            this.categoryItems.addAll(response.getData());
            loadLatch.countDown();
            if (loadLatch.getCount() == 0) {
                displayItems.clear();
                displayItems.addAll(headerItems);
                this.categoryItems.addAll(seriesItems);
                displayItems.addAll(this.categoryItems);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Brand entries get type 3 and are capped at five. With 12 brands the size check passes and
     * indexes 0 to 4 are taken; with 3 brands all are copied. Outside brand mode a tile for the
     * full brand list closes the section.
     */
    private void showBrands(BrandResponse.DataBean response) {
        if (response != null && response.getBrandslist().size() > 0) {
            brandItems.clear();
            this.brandItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.b_)));
            if (response.getBrandslist().size() > 4) {
                for (int i = 0; i < 5; i++) {
                    BrandResponse.DataBean.BrandslistBean item = response.getBrandslist().get(i);
                    brandItems.add(new CategoryResponse2.DataBean(item.getName(), item.getLogo(), "" + item.getId(), 3));
                }
            } else {
                for (BrandResponse.DataBean.BrandslistBean item : response.getBrandslist()) {
                    brandItems.add(new CategoryResponse2.DataBean(item.getName(), item.getLogo(), "" + item.getId(), 3));
                }
            }
            if (!isBrandMode()) {
                this.brandItems.add(new CategoryResponse2.DataBean(this.getString(R.string.bz), R.mipmap.u));
            }
            loadLatch.countDown();
            // A count of 1 means this is the first response of a two-response round, so brands are
            // shown right away. If brands arrive second, the count is 0 and the styles already
            // received are shown before them.
            if (loadLatch.getCount() <= 1) {
                displayItems.clear();
                displayItems.addAll(headerItems);
                if (loadLatch.getCount() == 0) {
                    displayItems.addAll(this.styleItems);
                }
                displayItems.addAll(brandItems);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Series entries get type 1. Their ids are built as "" plus an int, so the click handler can
     * parse them back.
     */
    private void showSeries(SeriesResponse response) {
        if (response != null && response.getSeries() != null && response.getSeries().size() > 0) {
            seriesItems.clear();
            this.seriesItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.g6)));
            for (CategoryResponse.DataBean item : response.getSeries()) {
                seriesItems.add(new CategoryResponse2.DataBean(item.getName(), item.getImage(), "" + item.getId(), 1));
            }
            loadLatch.countDown();
            // A count of 0 here means the models arrived first, so the series are appended to
            // categoryItems and the combined list is shown. A count of 1 only stores the section
            // for showModels.
            if (loadLatch.getCount() == 0) {
                displayItems.clear();
                this.categoryItems.addAll(seriesItems);
                displayItems.addAll(headerItems);
                displayItems.addAll(this.categoryItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Style entries get type 2, which spans two columns and is ignored on click. With a fresh
     * latch of 2, styles then brands give 1 then 0 and showBrands draws both sections. Brands then
     * styles show the brands alone at 1, and this method draws the header, styles and brands at 0,
     * so both orders end with the same layout.
     */
    private void showStyles(CategoryResponse response) {
        if (response != null && response.getData().size() > 0) {
            styleItems.clear();
            this.styleItems.add(new CategoryResponse2.DataBean(true, this.getString(R.string.b_)));
            for (CategoryResponse.DataBean item : response.getData()) {
                styleItems.add(new CategoryResponse2.DataBean(item.getName(), item.getImage(), "" + item.getId(), 2));
            }
            loadLatch.countDown();
            if (loadLatch.getCount() == 0) {
                displayItems.clear();
                displayItems.addAll(headerItems);
                displayItems.addAll(this.styleItems);
                displayItems.addAll(brandItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setupList() {
        // list adapter
        adapter = new MultiTypeAdapter<CategoryResponse2.DataBean>(context, displayItems);
        adapter.register(new TitleItemDelegate());
        adapter.register(new GoodsItemDelegate());
        this.binding.list.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                CategoryResponse2.DataBean item = displayItems.get(position);
                // Span per row in the 3-column grid: titles take all 3 columns, type 2 styles take
                // 2, and everything else takes 1. Two styles in a row cannot share a line (2 + 2 >
                // 3), so each style starts a new line.
                return item.isTitle() ? 3 : item.getType() == 2 ? 2 : 1;
            }
        });

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Titles are ignored. Types 0, 1 and 3 open the product, series or brand lists,
                // and type 2 does nothing. Any other item is matched by its text against the
                // shortcut strings; items that match none fall back to the category product list.
                CategoryResponse2.DataBean item = displayItems.get(position);
                if (item.isTitle()) {
                    return;
                }

                if (item.getType() == 0) {
                    ProductListActivity.startByCategory(context, item.getId(), item.getName());
                } else if (item.getType() == 1) {
                    ShoeHeelListActivity.launchForSeries(context, Integer.parseInt(item.getId()), item.getName());
                } else if (item.getType() == 2) {
                    return;
                } else if (item.getType() == 3) {
                    ShoeHeelListActivity.launchForCategory(context, Integer.parseInt(item.getId()), item.getName());
                } else if (item.getName().equals(context.getString(R.string.bz))) {
                    startPage(BrandListActivity.class);
                } else if (item.getName().equals(getString(R.string.cr))) {
                    CategoryGoodsActivity.start(context, item.getName(), 1);
                } else if (item.getName().equals(getString(R.string.d3))) {
                    CategoryGoodsActivity.start(context, item.getName(), 2);
                } else if (item.getName().equals(getString(R.string.g9))) {
                    // The g9 tile opens the shop list titled with the ku string, not with its own
                    // text.
                    ShopListActivity.start(context, getString(R.string.ku));

                } else if (item.getName().equals(getString(R.string.co))) {
                    ShopListActivity.start(context, getString(R.string.co));

                } else if (item.getName().equals(getString(R.string.kv))) {
                    ShopListActivity.start(context, getString(R.string.kv));

                } else {
                    ProductListActivity.startByCategory(context, item.getId(), item.getName());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        this.binding.list.setLayoutManager(manager);
    }

    /**
     * Each category display starts a new thread, and threads started by earlier displays are not
     * stopped.
     */
    private void preloadInBackground(final List<CategoryResponse2.DataBean> items) {
        // The passed list is a copy of displayItems, so later changes on the main thread do not
        // affect this loop.
        new Thread(() -> fetchDetails(items)).start();
    }

    /**
     * Only ids that pass CommonUtils.isDecimal are requested. Each item gets one getSearchFilters
     * call with its own callback carrying that item.
     */
    private void fetchDetails(List<CategoryResponse2.DataBean> items) {
        for (CategoryResponse2.DataBean item : items) {
            if (CommonUtils.isDecimal(item.getId())) {
                ApiClient.getInstance().getSearchFilters(context, item.getId(), false, false, new DetailCallback(this, item));
            }
        }
    }

    /**
     * Ties a filter response to the item it was requested for, so the result can be stored under
     * that item's id.
     */
    static class DetailCallback extends ObjectCallback<FilterResponse> {
        final ProductListFragment2 outer;
        final CategoryResponse2.DataBean bean;

        DetailCallback(ProductListFragment2 outer, CategoryResponse2.DataBean bean) {
            super();
            this.outer = outer;
            this.bean = bean;
        }
        @Override
        protected void onSuccess(FilterResponse res) {
            // A null response or null data leaves the config and the map unchanged.
            if (res == null || res.getData() == null) return;
            // Only the first successful response is kept as MainActivity.appConfig; later ones do
            // not replace it.
            if (MainActivity.appConfig == null) {
                MainActivity.appConfig = res;
            }
            // Filters are keyed by the numeric id: id "42" is stored under 42, overwriting any
            // earlier entry for the same id.
            AppConstants.filterParams.put(Integer.parseInt(bean.getId()), res.getData().getPrivate_attr());
        }
    }
}
