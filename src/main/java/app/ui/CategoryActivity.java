/*
 * Shows a brand's categories as vertical tabs, where each top category owns a pager of
 * child-category pages with a horizontal tab strip and previous/next arrows. initView reads the id
 * and name extras and wires the listeners. loadData fetches the tree, adds one TabView per top
 * category and stores a CategoryFilter list per tab, keyed by tab id, then shows the first tab.
 * Selecting another vertical tab resets the pager to page 0 and swaps its items through one shared
 * TabFragmentAdapter. selectedId and itemsByTab are the state that the arrows and the tab listener
 * read.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.ItemCardBinding;
import app.model.CategoryFilter;
import app.model.CategoryResponse2;
import adapters.TabFragmentAdapter;

import com.heelsonline.pumps.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.widget.TabView;

import tablayout.OnTabSelectListener;
import util.StyleUtils;

/**
 * Paging is driven only by the strip, the arrows and the vertical tabs, because swiping is turned
 * off in initView.
 */
public class CategoryActivity extends BaseActivity<ItemCardBinding> {

    /**
     * Index order matches the vertical tab positions, which onTabSelected uses to map a position
     * to a category id.
     */
    private List<CategoryResponse2.DataBean> tabList = new ArrayList<>();
    /**
     * Key is a top category id; the value is that category's children as pager pages.
     */
    private Map<String, List<CategoryFilter>> itemsByTab = new HashMap<>();
    /**
     * Null until the tree has loaded; while it is null the arrows find no list and do nothing.
     */
    private String selectedId;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Starts at 0, the tab shown after loading, so selecting the first tab again does not rebuild
     * the pager.
     */
    private int currentTab = 0;
    private int categoryId;
    private String categoryName;

    /**
     * Stops at the first page. For 5 pages at index 2 it moves to 1; the modulo never wraps
     * because the index is above 0 here.
     */
    private void onPrevClick(View v) {
        if (binding.quantityPicker.getCurrentItem() == 0) {
            return;
        }
        if (itemsByTab.get(selectedId) != null)
            binding.quantityPicker.setCurrentItem((binding.quantityPicker.getCurrentItem() - 1) % itemsByTab.get(selectedId).size());
    }

    /**
     * Stops at the last page. For 5 pages at index 3 it moves to 4, and at index 4 it returns
     * without moving.
     */
    private void onNextClick(View v) {
        if (itemsByTab.get(selectedId) != null) {
            if (binding.quantityPicker.getCurrentItem() == itemsByTab.get(selectedId).size() - 1) {
                return;
            }
            binding.quantityPicker.setCurrentItem((binding.quantityPicker.getCurrentItem() + 1) % itemsByTab.get(selectedId).size());
        }
    }

    /**
     * Ids with no stored page list are ignored, so nothing changes for a tab whose children are
     * not known.
     */
    private void showTab(String tabId) {
        if (!itemsByTab.containsKey(tabId)) {
        } else if (itemsByTab.get(tabId) != null) {
            setupPager(itemsByTab.get(tabId));
        }
    }

    /**
     * One adapter is created on the first call and reused afterwards; later calls only replace its
     * items.
     */
    private void setupPager(List<CategoryFilter> items) {
        if (pagerAdapter == null) {
            pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), items);
            binding.quantityPicker.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.updateItems(items);
        }
        // Re-linked after every change so the horizontal strip rebuilds its titles from the
        // current items.
        binding.favoriteToggle.setViewPager(binding.quantityPicker);
    }

    private void onLinkClick(View v) {
        // Opens the detail screen for the category id passed in the intent, whichever tab is
        // selected.
        ItemDetailActivity.start(context, categoryId);
    }

    @Override
    protected ItemCardBinding createBinding() {
        return ItemCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // Without an "id" extra categoryId stays 0, and the tree request is made with "0".
            categoryId = intent.getIntExtra("id", 0);
        }
        if (intent.hasExtra("name")) {
            categoryName = intent.getStringExtra("name");
            binding.priceText.setText(categoryName);
            binding.nameText.setText(getString(R.string.ba) + " >");
        }
        StyleUtils.apply(this, false);
        binding.nameText.setOnClickListener(v -> onLinkClick(v));
        binding.leadingIcon.setOnClickListener(v -> onPrevClick(v));
        binding.trailingIcon.setOnClickListener(v -> onNextClick(v));
        // Disables swiping between pages.
        binding.quantityPicker.setScrollable(false);

        binding.favoriteToggle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step with the horizontal strip.
                binding.quantityPicker.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.actionButton.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Ignores selection of the tab that is already shown.
                if (currentTab != position) {
                    selectedId = tabList.get(position).getId();
                    // Goes back to page 0 without animation before the items change, so the pager
                    // never sits past the end of a shorter list.
                    binding.quantityPicker.setCurrentItem(0, false);
                    showTab(selectedId);
                    currentTab = position;
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The brand's category tree: a vertical tab per top category, a product page per child.
        ApiClient.getInstance().getBrandCategoryTree(context, 0, "" + categoryId, new ObjectCallback<CategoryResponse2>() {
            @Override
            public void onSuccess(CategoryResponse2 response) {
                // Drops responses that arrive after the screen started finishing or that carry no
                // categories.
                if (isFinishing() || response == null || response.getData() == null || response.getData().isEmpty()) return;
                tabList.clear();
                tabList.addAll(response.getData());
                for (CategoryResponse2.DataBean tab : tabList) {
                    TabView tabView = new TabView(context, null);
                    tabView.setText(tab.getName());
                    binding.actionButton.addTab(tabView);
                    List<CategoryFilter> pages = new ArrayList<>();
                    // Each child becomes one page, carrying the brand's category id as its last
                    // value.
                    for (CategoryResponse2.DataBean child : tab.getChildren()) {
                        pages.add(new CategoryFilter(child.getName(), child.getId(), "", "" + categoryId));
                    }
                    itemsByTab.put(tab.getId(), pages);
                }
                // The first top category is shown by default, matching currentTab = 0.
                selectedId = tabList.get(0).getId();
                showTab(selectedId);
            }
        });
    }
}
