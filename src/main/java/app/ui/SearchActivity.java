/*
 * Runs a live search: each non-empty edit to the input starts a short countdown, and when it runs
 * out the current text is sent to the search API unless it was the keyword requested last.
 * loadData turns the response into one list of three sections (brands, series, products), each a
 * header row followed by its matches or a single placeholder. Tapping a match opens the category
 * list, the series list or the product detail, depending on the section tag stored on the row. The
 * keyboard search action and the search label instead open the full product list for the typed
 * keyword. Entering and leaving the screen use a short fade and shared element transition.
 */
package app.ui;

import activity.ProductDetailActivity;
import app.api.ApiClient;
import app.api.ListCallback;
import app.binding.FormBinding;
import app.binding.TwoTextRowBinding;
import app.cache.CommonUtils;
import app.model.SearchResponse;

import adapters.BaseRecyclerAdapter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchActivity extends BaseActivity<FormBinding> {
    // Runs the search once typing has paused, skipping the keyword that was requested last.
    class SearchTimer extends CountDownTimer {
        public SearchTimer(long millisInFuture, long countDownInterval) {super(millisInFuture, countDownInterval);}

        @Override
        public void onFinish() {
            // The timer can still run out while the screen is closing, and in that case it does
            // nothing.
            if (context == null || isFinishing()) {return;}
            String currentKeyword = binding.input.getText().toString();
            // If the input was cleared before the timer ran out, no search is made.
            if (CommonUtils.isNotEmpty(currentKeyword)) {
                LogUtils.i("00000000000 onFinish");
                // Within one burst, only the most recently requested keyword is skipped. For example,
                // typing "ab", deleting to "a" and retyping "ab" requests "ab" again.
                if (!requestedKeywords.contains(currentKeyword)) {
                    // Clearing before adding means the set never holds more than one keyword, the
                    // one requested last.
                    requestedKeywords.clear();
                    requestedKeywords.add(currentKeyword);
                    loadData();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (context == null || isFinishing()) {return;}
            LogUtils.i("00000000000 onTick: " + millisUntilFinished);
        }
    }
    /**
     * Section header texts. The matching Title fields add childSuffix and tag the entries under
     * each header, and the click handler uses these tags to tell the sections apart.
     */
    private String brandHeader;
    private String brandTitle;
    private BaseRecyclerAdapter<SearchResponse.ArrayBean, TwoTextRowBinding> adapter;
    private String seriesHeader;
    private String seriesTitle;
    private String productHeader;
    private String productTitle;
    private LinearLayoutManager layoutManager;

    private SearchTimer debounceTimer;
    private List<SearchResponse.ArrayBean> items = new ArrayList<>();
    /**
     * Time of the last non-empty edit. It starts at 0, so the first edit always resets
     * requestedKeywords.
     */
    private long lastInputTime;
    /**
     * Holds the keyword last sent to the search API so the timer does not repeat it. onTextChanged
     * empties it after a pause longer than debounceMillis.
     */
    private HashSet<String> requestedKeywords = new HashSet<>();
    private String childSuffix = "__Child";
    // Pause after which the set of already requested keywords is reset.
    private long debounceMillis = 2000L;
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<SearchResponse.ArrayBean, TwoTextRowBinding>(context, items) {
            @Override
            protected TwoTextRowBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return TwoTextRowBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(TwoTextRowBinding binding, SearchResponse.ArrayBean item, int position) {
                // Rows of type 0 are tappable entries that show their decoded content. All other
                // rows are section headers that show their title.
                if (item.getType() == 0) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.titleView.setVisibility(View.VISIBLE);
                    binding.titleView.setText(CommonUtils.decodeHtmlEntities(item.getContent()));
                    binding.titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the row at the position it was bound with and routes
                            // by its section tag.
                            String type = items.get(position).getTitle();
                            String name = items.get(position).getContent();
                            int id = items.get(position).getId();
                            // Placeholder rows carry id 0, so tapping them does nothing.
                            if (id == 0) {return;}
                            if (type.equals(brandTitle)) {
                                ShoeHeelListActivity.launchForCategory(context, id, name);
                            } else if (type.equals(seriesTitle)) {
                                ShoeHeelListActivity.launchForSeries(context, id, name);
                            } else if (type.equals(productTitle)) {
                                ProductDetailActivity.launch(context, id, "special_search", 0);
                            }
                        }
                    });
                } else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.titleView.setVisibility(View.GONE);
                    binding.subtitleView.setText(item.getTitle());
                }
            }
        };
        // layoutManager must already exist when this runs, and initView creates it before calling
        // initAdapter.
        binding.progress.setAdapter(adapter);
        binding.progress.setLayoutManager(layoutManager);
    }

    @Override
    public void back(View view) {
        // Finishing after the transition lets the shared element return animation play, and
        // onBackPressed does the same.
        supportFinishAfterTransition();
    }

    @Override
    protected void initView() {
        // Header texts come from resources. Each tag is its header plus childSuffix, so a tag
        // never equals a header.
        brandHeader = getString(R.string.m9);
        brandTitle = brandHeader + childSuffix;
        seriesHeader = getString(R.string.m_);
        seriesTitle = seriesHeader + childSuffix;
        productHeader = getString(R.string.md);
        productTitle = productHeader + childSuffix;
        layoutManager = new LinearLayoutManager(context);
        // Waits 500 ms before the search fires, with a tick every 200 ms.
        debounceTimer = new SearchTimer(500, 200);
        setupTransitions();
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty input switches back to the actions view and starts no search. A timer
                // that is already running finds the input empty and skips as well.
                if (s.length() == 0) {
                    binding.actions.setVisibility(View.VISIBLE);
                    binding.toolbar.setVisibility(View.GONE);
                } else {
                    // Each non-empty edit starts the countdown again, so the search waits until
                    // edits pause.
                    debounceTimer.start();
                    // After more than 2000 ms without an edit, the last requested keyword is
                    // forgotten, so the same text can be searched again after such a pause.
                    if (System.currentTimeMillis() - lastInputTime > debounceMillis) {
                        requestedKeywords.clear();
                    }
                    lastInputTime = System.currentTimeMillis();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        binding.input.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action with non-blank text opens the product list.
            // Returning true consumes every editor action.
            if (!TextUtils.isEmpty(binding.input.getText().toString().trim())) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ProductListActivity.startByKeyword(context, binding.input.getText().toString(), "special_search");
                }
            }
            return true;
        });
        binding.icon.setOnClickListener(this::onClearClicked);
        binding.label.setOnClickListener(this::onSearchClicked);
        initAdapter();
    }

    private void setupTransitions() {
        // Shared element transitions take 250 ms in both directions.
        getWindow().getSharedElementExitTransition().setDuration(250);
        getWindow().getSharedElementEnterTransition().setDuration(250);

        TransitionSet ts = new TransitionSet();
        ts.setDuration(250);
        Transition fade = new Fade();
        // The status and navigation bar backgrounds are left out of the fade.
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        ts.addTransition(fade);
        ts.setOrdering(TransitionSet.ORDERING_TOGETHER);

        getWindow().setEnterTransition(ts);
    }

    @Override
    public void finish() {
        superFinish();
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    protected void initData() {}

    @Override
    protected void loadData() {
        super.loadData();
        // The keyword is captured now so it can be checked against the input when the response
        // arrives.
        String keyword = binding.input.getText().toString();

        ApiClient.getInstance().searchProducts(context, keyword, new ListCallback<SearchResponse>() {
            @Override
            protected void onSuccess(SearchResponse response) {
                runOnUiThread(() -> {
                    if (response == null) {return;}
                    // Drop results for a keyword the user has already changed.
                    if (!keyword.equals(binding.input.getText().toString())) {return;}
                    // The result list is rebuilt whole: three header rows, each followed by its
                    // matches or by one placeholder row with id 0.
                    items.clear();
                    items.add(new SearchResponse.ArrayBean(1, brandHeader, "", 0));
                    if (response.getBrands() != null && response.getBrands().size() > 0) {
                        for (SearchResponse.BrandBean brand : response.getBrands()) {
                            // Each match carries its section tag, display name and id for the
                            // click handler.
                            items.add(new SearchResponse.ArrayBean(brandTitle, brand.getBrand_name(), brand.getBrand_id()));
                        }
                    } else {
                        items.add(new SearchResponse.ArrayBean(brandHeader, getString(R.string.ma), 0));
                    }

                    items.add(new SearchResponse.ArrayBean(2, seriesHeader, "", 0));
                    if (response.getSeries() != null && response.getSeries().size() > 0) {
                        for (SearchResponse.SeriesBean series : response.getSeries()) {
                            items.add(new SearchResponse.ArrayBean(seriesTitle, series.getName(), series.getId()));
                        }
                    } else {
                        items.add(new SearchResponse.ArrayBean(brandHeader, getString(R.string.mb), 0));
                    }

                    items.add(new SearchResponse.ArrayBean(3, productHeader, "", 0));
                    if (response.getProducts() != null && response.getProducts().size() > 0) {
                        for (SearchResponse.ProductBean product : response.getProducts()) {
                            items.add(new SearchResponse.ArrayBean(productTitle, product.getProduct_name(), product.getProduct_id()));
                        }
                    } else {
                        items.add(new SearchResponse.ArrayBean(brandHeader, getString(R.string.mc), 0));
                    }

                    runOnUiThread(() -> {
                        binding.actions.setVisibility(View.GONE);
                        binding.toolbar.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        // Each new result scrolls the list back to its first row.
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    });
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    private void onClearClicked(View v) {
        binding.input.setText("");
    }

    /**
     * The label opens the product list with the input text as it is, without the blank check that
     * the keyboard action makes.
     */
    private void onSearchClicked(View v) {
        ProductListActivity.startByKeyword(context, binding.input.getText().toString(), "special_search");
    }

    @Override
    protected FormBinding createBinding() {
        return FormBinding.inflate(getLayoutInflater());
    }
}
