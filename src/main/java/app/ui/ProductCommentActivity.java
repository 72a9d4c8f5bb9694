/*
 * Shows a product's reviews: a summary header with per-star counts, percentage bars and the
 * average score, a row of five star filters, and a paged review list below it. Each star filter is
 * a SearchPage that keeps its own page, total pages and loaded reviews, so switching filters can
 * show a cached list instead of fetching again. loadReviews fetches one page for the current
 * scoreFilter and page, stores it in the tag, and copies the tag's list into the shared reviews
 * list only while that tag is still selected. Scrolling to the end requests the next page through
 * scrollListener, and the footer's Loading state keeps requests from overlapping.
 */
package app.ui;

import bindings.ActivityProductCommentBinding;
import app.binding.RecyclerCardBinding;
import bindings.ItemCommentTagBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;

import app.ui.widgets.NonScrollGridView;
import app.ui.widgets.StarRatingBar;

import java.util.ArrayList;
import java.util.List;

import app.model.CommentListResponse;
import app.model.PagedResponse;
import app.model.SearchPage;

import adapters.BaseRecyclerAdapter;
import adapters.OnLoadMoreListener;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.api.ApiClient;
import app.api.ListCallback;

import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.ImagePreviewer;

import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;
import multitype.WishlistAdapter;
import tree.RecyclerViewHolder;

public class ProductCommentActivity extends BaseActivity<ActivityProductCommentBinding> {
    /**
     * Header view holding the counts, the bars and the star filter row. It is created in initViews
     * and attached above the reviews, so bindCommentSummary must not run before initViews.
     */
    private RecyclerCardBinding summaryBinding;

    /**
     * Holds the reviews list, which is refilled from the selected tag's list. It is wrapped by
     * wrapperAdapter so the summary header can sit above it.
     */
    private WishlistAdapter<CommentListResponse.DataBean> reviewAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private BaseRecyclerAdapter<SearchPage, ItemCommentTagBinding> tagAdapter;

    private int productId;

    private ArrayList<CommentListResponse.DataBean> reviews = new ArrayList<>();
    /**
     * Five filters, "5" down to "1", in the order the chip grid shows them, so an index here
     * matches selectedIndex.
     */
    private ArrayList<SearchPage> tags = new ArrayList<>();

    // 当前选中的评分标签的位置
    private int selectedIndex = 0;
    /**
     * The summary passed in by start. When it is null, loadCommentSummary fetches one.
     */
    private PagedResponse commentSummary;

    /**
     * A zero count returns before anything is set, which also keeps the percentage division from
     * dividing by zero. Each bar gets its share out of 100: with 30 five-star reviews out of 120,
     * chipFive gets 30 * 100 / 120 = 25.0. The average is shown, and set on the rating bar, only
     * when CommonUtils.isDecimal accepts the string; otherwise those views are left as they were.
     */
    private void bindCommentSummary(PagedResponse commentSummary) {
        PagedResponse.CommentB comment = commentSummary.getComment();
        if (comment.getCount() == 0) {
            return;
        }

        // Labels eight down to four show the raw counts for five down to one stars.
        summaryBinding.labelEight.setText(String.format("" + comment.getScore_5()));
        summaryBinding.labelSeven.setText(String.format("" + comment.getScore_4()));
        summaryBinding.labelSix.setText(String.format("" + comment.getScore_3()));
        summaryBinding.labelFive.setText(String.format("" + comment.getScore_2()));
        summaryBinding.labelFour.setText(String.format("" + comment.getScore_1()));

        summaryBinding.chipFive.setCurrentCount(comment.getScore_5() * 100.0F / comment.getCount());
        summaryBinding.chipFour.setCurrentCount(comment.getScore_4() * 100.0F / comment.getCount());
        summaryBinding.chipThree.setCurrentCount(comment.getScore_3() * 100.0F / comment.getCount());
        summaryBinding.chipTwo.setCurrentCount(comment.getScore_2() * 100.0F / comment.getCount());
        summaryBinding.chipOne.setCurrentCount(comment.getScore_1() * 100.0F / comment.getCount());

        // The total count is formatted into the R.string.bp template.
        summaryBinding.labelTwo.setText(String.format(getString(R.string.bp), "" + comment.getCount()));

        if (CommonUtils.isDecimal(comment.getAverage_score())) {
            double v = Double.parseDouble(comment.getAverage_score());

            summaryBinding.labelThree.setText(CommonUtils.formatScore(v));
            summaryBinding.actionOne.setRating((float) v);
        }
    }

    /**
     * Uses the summary handed in through the intent when there is one. Otherwise it requests it,
     * and a null reply or a reply without a comment block leaves the header unfilled.
     */
    private void loadCommentSummary() {
        if (commentSummary != null) {
            bindCommentSummary(commentSummary);
            return;
        }

        // 加载评论统计信息
        ApiClient.getInstance().getProductMisc(context, productId + "", new ListCallback<PagedResponse>() {
            @Override
            protected void onSuccess(PagedResponse data) {
                if (data == null) {
                    return;
                }

                if (data.getComment() == null) {
                    return;
                }

                bindCommentSummary(data);
            }
        });
    }

    /**
     * initView reads these back under the keys "id" and "comment".
     */
    public static void start(Context context, int productId, PagedResponse commentSummary) {
        Intent starter = new Intent(context, ProductCommentActivity.class);
        starter.putExtra("id", productId);
        starter.putExtra("comment", commentSummary);
        context.startActivity(starter);
    }

    @Override
    protected ActivityProductCommentBinding createBinding() {
        return ActivityProductCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Depends on initView having run first, because currentTag and summaryBinding are set only
        // there. The first request asks for page 1 of the five-star filter.
        loadReviews(currentTag);
        loadCommentSummary();
    }

    /**
     * Page number used by the next loadReviews call. Tag clicks and the scroll listener keep it
     * equal to the selected tag's page.
     */
    int page = 1;
    private SearchPage currentTag;
    /**
     * RecyclerView 滚动事件监听
     */
    private OnLoadMoreListener scrollListener = new OnLoadMoreListener() {

        @Override
        public void onLoadNextPage(View view) {
            // A footer in the Loading state means a page is already on its way, so further
            // scrolling does nothing until a reply sets the footer again. Otherwise the next page
            // is requested only while page is below the tag's total: at page 2 of 3, the tag moves
            // to page 3 and loadReviews asks for it; at page 3 of 3, the footer switches to
            // TheEnd.
            super.onLoadNextPage(view);

            LoadingFooter.State state = com.norvotia.mmm.adapter.BaseRecyclerAdapter.getFooterState(binding.recyclerView);

            if (state == LoadingFooter.State.Loading) {
                LogUtils.i("@devuser", "the state is Loading, just wait..");
                return;
            }
            if (page < currentTag.getTotalPage()) {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Loading, null);

                // 加载更多
                currentTag.setPage(currentTag.getPage() + 1);
                // page must follow the tag before loadReviews runs, because loadReviews reads the
                // field, not the tag.
                page = currentTag.getPage();
                loadReviews(currentTag);
            } else {
                com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Override
    protected void initView() {
        // Reads the extras, builds the five star filters and selects the first one, which matches
        // the initial scoreFilter of "5" and selectedIndex of 0, then builds the views.
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            productId = intent.getIntExtra("id", -1);
        }

        if (intent.hasExtra("comment")) {
            commentSummary = (PagedResponse) intent.getSerializableExtra("comment");
        }

        tags.add(new SearchPage("5"));
        tags.add(new SearchPage("4"));
        tags.add(new SearchPage("3"));
        tags.add(new SearchPage("2"));
        tags.add(new SearchPage("1"));

        currentTag = tags.get(0);

        initViews();
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        summaryBinding = RecyclerCardBinding.inflate(getLayoutInflater(), binding.recyclerView, false);

        // The bars use 100 as their maximum because bindCommentSummary passes percentages.
        summaryBinding.chipOne.setMaxCount(100);
        summaryBinding.chipTwo.setMaxCount(100);
        summaryBinding.chipThree.setMaxCount(100);
        summaryBinding.chipFour.setMaxCount(100);
        summaryBinding.chipFive.setMaxCount(100);

        // The selected chip gets the cm background and bt for text, fill and border; every other
        // chip gets cw and ca.
        tagAdapter = new BaseRecyclerAdapter<SearchPage, ItemCommentTagBinding>(context, tags) {
            @Override
            protected void bindItem(ItemCommentTagBinding binding, SearchPage tab, int index) {
                binding.titleView.setText(tab.getContent());

                if (index == selectedIndex) {
                    binding.container.setBackgroundColor(getColor(R.color.cm));
                    binding.titleView.setTextColor(getColor(R.color.bt));
                    binding.customView.setFillColor(getColor(R.color.bt));
                    binding.customView.setBorderColor(getColor(R.color.bt));
                } else {
                    binding.container.setBackgroundColor(getColor(R.color.cw));
                    binding.titleView.setTextColor(getColor(R.color.ca));
                    binding.customView.setFillColor(getColor(R.color.ca));
                    binding.customView.setBorderColor(getColor(R.color.ca));
                }
            }

            @Override
            protected ItemCommentTagBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemCommentTagBinding.inflate(inflater, parent, false);
            }
        };

        tagAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the chip that is already selected does nothing. Otherwise the old and
                // new chips are both redrawn, and the score filter and page are taken from the new
                // tag, so the next request uses its score and its own page.
                if (selectedIndex != position) {
                    currentTag = tags.get(position);

                    tagAdapter.notifyItemChanged(selectedIndex);
                    tagAdapter.notifyItemChanged(position);

                    selectedIndex = position;

                    scoreFilter = currentTag.getContent();
                    page = currentTag.getPage();

                    ArrayList<CommentListResponse.DataBean> list = currentTag.getList();

                    // A tag with cached reviews is shown at once with a Normal footer. An empty
                    // tag triggers a load from the tag's page.
                    if (list != null && list.size() > 0) {
                        reviews.clear();
                        reviews.addAll(list);

                        com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Normal, null);

                        reviewAdapter.notifyDataSetChanged();
                    } else {
                        loadReviews(currentTag);
                    }
                }
            }
        });

        summaryBinding.chipRecycler.setAdapter(tagAdapter);

        // Five columns, one per filter, so all the chips share one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        summaryBinding.chipRecycler.setLayoutManager(layoutManager);

        reviewAdapter = new WishlistAdapter<CommentListResponse.DataBean>(context, R.layout.c6, reviews) {
            @Override
            protected void convert(RecyclerViewHolder holder, CommentListResponse.DataBean dataBean, int position) {
                // Fills avatar, text, author, time, images, reply and stars for one review.
                TextView replyView = holder.getView(R.id.a0o);
                ImageLoader.loadImageWithPlaceholder(context, dataBean.getAvatar(), holder.getView(R.id.ix), R.mipmap.bm);
                holder.setText(R.id.x4, dataBean.getContent());
                holder.setText(R.id.z3, dataBean.getUser_name());
                holder.setText(R.id.a1s, dataBean.getCreate_time());

                List<String> comment_images = dataBean.getComment_images();
                // The image grid shows only when the review has at least one image. A new
                // BaseListAdapter is made on each bind, and tapping a thumbnail opens the
                // previewer at that image's index.
                if (comment_images != null && comment_images.size() > 0) {
                    holder.setVisible(R.id.h_, true);

                    GridView gridView = (NonScrollGridView) holder.getView(R.id.h_);
                    gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    BaseListAdapter<String> adapter = new BaseListAdapter<String>(context, R.layout.c9, comment_images) {
                        @Override
                        protected void bindView(SortViewHolder holder, String content, int pos) {
                            ImageLoader.loadImageWithPlaceholder(context, content, holder.getView(R.id.in), R.mipmap.bk);
                        }
                    };

                    gridView.setOnItemClickListener((parent, view, position1, id) -> openImagePreview(comment_images, parent, view, position1, id));
                    gridView.setAdapter(adapter);

                } else {
                    holder.setVisible(R.id.h_, false);
                }

                // The reply line appears only when the reply content is not empty. It shows the
                // replier's name in bold, followed by the reply formatted through R.string.fm.
                if (CommonUtils.isNotEmpty(dataBean.getReply_conent())) {
                    replyView.setVisibility(View.VISIBLE);
                    SpanUtils.with(replyView).append(dataBean.getReplay_user_name()).setBold().append(String.format(getString(R.string.fm), dataBean.getReply_conent())).create();
                } else {
                    replyView.setVisibility(View.GONE);
                }

                StarRatingBar ratingBar = holder.getView(R.id.tg);
                ratingBar.setRating(dataBean.getScore().floatValue());
            }

            private void openImagePreview(List<String> comment_images, AdapterView<?> parent, View view, int position, long id) {
                new ImagePreviewer(ProductCommentActivity.this, comment_images, position).show();
            }
        };

        wrapperAdapter = new HeaderFooterAdapter(reviewAdapter);
        binding.recyclerView.setAdapter(wrapperAdapter);
        // The listener goes on the same recycler view whose footer state it reads and sets.
        binding.recyclerView.addOnScrollListener(scrollListener);
        // The summary is attached as a header view, above the reviews.
        HeaderFooterUtil.attachHeaderView(binding.recyclerView, summaryBinding.getRoot());
    }

    /**
     * Score sent with each review request. The chip click handler keeps it equal to currentTag's
     * content.
     */
    private String scoreFilter = "5";

    public void loadReviews(SearchPage tag) {
        // requestPage fixes the page at call time, so the reply is handled for the page that was
        // asked for even if page changes in the meantime. The score sent comes from scoreFilter,
        // and tag only receives the results.
        final int requestPage = page;
        ApiClient.getInstance().getProductReviews(context, productId + "", requestPage + "", scoreFilter, new ListCallback<PagedResponse>() {
            @Override
            protected void onSuccess(PagedResponse data) {
                if (data == null) {
                    return;
                }

                // A first-page reply replaces the tag's stored list; a null data list leaves that
                // list untouched.
                if (requestPage == 1) {
                    if (data.getData() == null) {
                        return;
                    }

                    tag.getList().clear();
                } else {
                    // An empty later page marks the end: totalPage becomes the requested page. If
                    // page 4 comes back empty, the scroll listener then finds 4 < 4 false and
                    // stops asking.
                    if (data.getData() == null || data.getData().size() == 0) {
                        com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);

                        tag.setTotalPage(requestPage);
                        return;
                    }
                }

                tag.getList().addAll(data.getData());
                if (requestPage != 1) {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Normal, null);
                }

                // The footer ends as TheEnd once the tag's page reaches its total, and as Normal
                // otherwise, so scrolling can load more.
                if (tag.getPage() >= tag.getTotalPage()) {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.TheEnd, null);
                } else {
                    com.norvotia.mmm.adapter.BaseRecyclerAdapter.showFooter((Activity) context, binding.recyclerView, LoadingFooter.State.Normal, null);
                }

                // The visible list is rebuilt from the tag's full list only while that tag is
                // still the selected one.
                if (tag != currentTag) {
                    return;
                }
                reviews.clear();
                reviews.addAll(tag.getList());
                reviewAdapter.notifyDataSetChanged();
            }
        });
    }
}
