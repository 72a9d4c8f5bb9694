/*
 * Shows an article as the header of a two-column grid of goods. initView reads the article id from
 * the intent and builds the recycler. initData then fetches the article into the header views and
 * the goods list into the grid adapter. The grid adapter is wrapped by HeaderFooterAdapter so the
 * header can span the whole row.
 */
package app.ui;

import app.binding.HeaderGoodsBinding;
import app.binding.RecyclerListBinding2;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.ApiResponse;
import app.model.GoodsListResponse;
import app.model.ArticlePage;

import adapters.GuessLikeAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;
import adapters.SpaceItemDecoration;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;
import app.cache.CommonUtils;
import app.cache.Config;
import app.cache.ImageLoader;

public class GoodsActivity extends BaseActivity<RecyclerListBinding2> {
    /**
     * This stays 0 when the intent has no "id" extra; only -1 skips the article request.
     */
    private int articleId;
    private GuessLikeAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * GuessLikeAdapter shares this list, and loadGoods changes it in place, so the adapter shows
     * the new rows after notifyDataSetChanged.
     */
    private List<GoodsListResponse.GoodsListBean> goodsList = new ArrayList<>();
    private HeaderGoodsBinding headerBinding;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        loadData();
        loadGoods();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if(intent.hasExtra("id")){
            articleId = intent.getIntExtra("id", -1);
        }
        setupRecycler();
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(articleId == -1){
            return;
        }
        ApiClient.getInstance().getInfoDetail(context, articleId, new ListCallback<ArticlePage.DataBean>() {
            @Override
            protected void onSuccess(ArticlePage.DataBean response) {
                headerBinding.title.setText(response.getTitle());
                // A release time starting with "1" is treated as a timestamp and formatted as
                // yyyy-MM-dd; any other value is shown as sent.
                if(response.getRelease_time().startsWith("1")){
                    headerBinding.releaseTime.setText(CommonUtils.formatTimestamp(response.getRelease_time(), "yyyy-MM-dd"));
                }else{
                    headerBinding.releaseTime.setText(response.getRelease_time());
                }
                ImageLoader.loadImage(context, response.getThumbnail_url(), headerBinding.thumbnail);
                headerBinding.content.setText(Config.config.processContent(response.getContent()));
            }
        });
    }

    private void loadGoods(){
        ApiClient.getInstance().getGoodsGroups(context,"2", new ObjectCallback<ApiResponse<GoodsListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<GoodsListResponse> response) {
                // A reply with no goods list leaves the grid as it was.
                if(response == null || response.getData() == null || response.getData().getGoods_list() == null){
                    return;
                }
                // The list is cleared before refilling, so a repeated load replaces the goods
                // instead of adding to them.
                goodsList.clear();
                goodsList.addAll(response.getData().getGoods_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRecycler(){
        layoutManager = new GridLayoutManager(context, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer positions take the full span of 2 while each good takes 1, so
                // goods sit two to a row under a full-width header.
                return (wrapperAdapter.isHeader(position) || wrapperAdapter.isFooter(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
            }
        });
        binding.listView.setLayoutManager(layoutManager);
        // The header is inflated with listView as its parent but not attached, so it gets the
        // list's layout params. It replaces the header made in createBinding.
        headerBinding = HeaderGoodsBinding.inflate(getLayoutInflater(), binding.listView, false);
        adapter = new GuessLikeAdapter(context, goodsList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        binding.listView.addItemDecoration(new SpaceItemDecoration(context));
        binding.listView.setAdapter(wrapperAdapter);
        HeaderFooterUtil.attachHeaderView(binding.listView, headerBinding.getRoot());
    }

    @Override
    protected RecyclerListBinding2 createBinding() {
        // This header binding is replaced in setupRecycler, where it is inflated against the list.
        headerBinding = HeaderGoodsBinding.inflate(getLayoutInflater());
        return RecyclerListBinding2.inflate(getLayoutInflater());
    }
}
