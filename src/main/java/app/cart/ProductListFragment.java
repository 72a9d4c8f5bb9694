/*
 * Shows a two-column grid of products filtered by the category, series and brand ids given to
 * newInstance, loading pages from the network as the list scrolls. loadData calls refresh, which
 * resets the page counter and requests page 1. The scroll listener's onLoadMore then requests
 * further pages through loadNextPage until page reaches maxPage or an empty page arrives. Results
 * are appended to the products list behind the item adapter, which is wrapped by a header/footer
 * adapter that shows loading and end states. Image requests are paused while the list is dragged
 * or settling.
 */
package app.cart;

import app.binding.ListRecyclerBinding;
import app.binding.SelectionCardBinding;
import app.cache.ImageLoader;
import app.cache.LoadingDialogs;
import app.cache.NetworkChecker;
import app.model.ProductListResponse2;
import activity.ProductDetailActivity;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.OnLoadMoreListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ListCallback;

public class ProductListFragment extends LazyLoadFragment<ListRecyclerBinding> {
    /**
     * Reads the same products instance, so every change to that list must be followed by a notify
     * call on this adapter.
     */
    private BaseRecyclerAdapter<ProductListResponse2.DataBean, SelectionCardBinding> adapter;
    /**
     * The shared backing list; it is cleared only when a page 1 response arrives.
     */
    private List<ProductListResponse2.DataBean> products = new ArrayList();
    /**
     * Wraps adapter so a footer row can show loading or end state; its positions include header
     * and footer rows.
     */
    private HeaderFooterAdapter footerAdapter;
    private GridLayoutManager layoutManager;
    /**
     * page is the number of the page last requested; it is incremented before each request.
     */
    private int page = 0;
    /**
     * With page starting at 0 and onLoadMore requiring page < 10, at most pages 1 through 10 are
     * fetched: at page 9 one more load makes it 10, after which the footer shows the end.
     */
    private int maxPage = 10;
    private String classifyId;
    private String seriesId;
    private String brandId;

    /**
     * Any of the ids may be null; they are stored as arguments and passed unchanged to the list
     * request.
     */
    public static ProductListFragment newInstance(String classifyId, String seriesId, String brandId) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("classify_id", classifyId);
        args.putString("series_id", seriesId);
        args.putString("brandId", brandId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three ids stay null.
        Bundle args = getArguments();
        if (args != null) {
            classifyId = args.getString("classify_id");
            seriesId = args.getString("series_id");
            brandId = args.getString("brandId");
        }
    }

    private void setupRecycler() {
        // bindItem captures the position, and a click reads products at that index when tapped, so
        // the list must not shrink between binding and click.
        adapter = new BaseRecyclerAdapter<ProductListResponse2.DataBean, SelectionCardBinding>(context, products) {
            @Override
            protected SelectionCardBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return SelectionCardBinding.inflateAttached(inflater, parent, false);
            }

            @Override
            protected void bindItem(SelectionCardBinding binding, ProductListResponse2.DataBean item, final int position) {
                ImageLoader.loadImage(context, item.getImage(), binding.cardImage);
                binding.cardTitle.setText(item.getProduct_name());
                binding.getRoot().setOnClickListener(v -> {
                    ProductDetailActivity.launchById(context, products.get(position).getId());
                });
            }
        };

        footerAdapter = new HeaderFooterAdapter(adapter);
        binding.list.setAdapter(footerAdapter);
        // Two columns; each product card takes one span.
        layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header and footer rows take the full width
                boolean fullSpan = footerAdapter.isHeader(position) || footerAdapter.isFooter(position);
                return fullSpan ? layoutManager.getSpanCount() : 1;
            }
        });
        binding.list.setLayoutManager(layoutManager);
        // This listener drives paging as well as the image pause and resume.
        binding.list.addOnScrollListener(scrollListener);
    }

    private OnLoadMoreListener scrollListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(View footerView) {
            super.onLoadMore(footerView);
            // Loads more while page < maxPage (10). After an empty response page is set to 999,
            // which is at least 10, so the footer shows the end state.
            if (page < maxPage) {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.list, LoadingFooter.State.Loading, null);
                loadNextPage();
            } else {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.list, LoadingFooter.State.TheEnd, null);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any exception from the image loader, for example when the context is no longer
            // usable, is printed and ignored so scrolling carries on.
            try {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(getContext() != null)
                        com.bumptech.glide.Glide.with(getContext()).resumeRequests();
                } else {
                    if((newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)
                            && getContext() != null)
                        com.bumptech.glide.Glide.with(getContext()).pauseRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void refresh() {
        // The counter is reset before the network check, so with no network it stays 0 and nothing
        // is requested; the next refresh starts at page 1 again.
        page = 0;
        if (!NetworkChecker.checkNetwork(context)) return;
        loadNextPage();
    }

    protected void loadNextPage() {
        // Incremented before the request, so the callback's page checks refer to this request;
        // only page 1 shows the blocking loading dialog.
        page++;
        if (getActivity() != null && page == 1)
            LoadingDialogs.showLoading();

        ApiClient.getInstance().getShoeFilteredList(context, classifyId, brandId,
                page+"", seriesId, new ListCallback<ProductListResponse2>() {
                    @Override
                    public void onSuccess(ProductListResponse2 response) {
                        // Page 1 clears earlier results only after its response arrives, so old
                        // items stay visible while a refresh loads.
                        if (page == 1) {
                            products.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // oldSize is taken after any clear, so it is 0 on page 1; on a later page
                        // with 20 items and 20 new ones, the insertion starts at 20 and covers 20
                        // items.
                        int oldSize = products.size();
                        if (response.getData() == null || response.getData().size() == 0) {
                            // no further pages
                            page = 999;
                            // An empty first page leaves the footer in its normal state instead of
                            // the end marker, since there are no items to end.
                            if (products.size() == 0) {
                                com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(binding.list, LoadingFooter.State.Normal);
                            } else {
                                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.list, LoadingFooter.State.TheEnd, null);
                            }
                        } else {
                            products.addAll(response.getData());
                            com.norvotia.mmm.adapter.BaseRecyclerAdapter.setFooterState(binding.list, LoadingFooter.State.Normal);
                            // Marks the appended range starting from the old size. The count
                            // passed is the number of new items.
                            adapter.notifyItemRangeInserted(oldSize, response.getData().size());
                        }
                        // Dismissed after every successful response, including pages after the
                        // first that never showed the dialog.
                        LoadingDialogs.dismissLoading();
                    }
                });
    }

    @Override
    protected ListRecyclerBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ListRecyclerBinding.inflate(inflater, container, false);
    }

}
