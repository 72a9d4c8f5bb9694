/*
 * Turns an ad's type code and link into navigation: web view, product detail or list, coupons,
 * shop list, category or series list, goods album, or an HTML page dialog. For the id-based types
 * the link is read as a numeric target id, and for type 12 it is the page key. Page content
 * fetched for type 12 goes into a static map keyed by the link. Later clicks on the same link then
 * show the dialog without a network call, until clearPageCache empties the map.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;

import com.heelsonline.pumps.R;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.api.ListCallback;
import app.model.AdResponse;
import app.model.PageResponse;
import app.ui.CategoryGoodsActivity;
import app.ui.CouponListActivity2;
import activity.ProductDetailActivity;
import app.ui.ProductListActivity;
import app.ui.ShoeHeelListActivity;
import app.ui.ShopListActivity;
import app.ui.WebViewActivity;

/**
 * 广告点击事件统一处理类
 */
public class AdClickHandler {

    /**
     * Shared across all calls and emptied only by clearPageCache. Entries are written only from
     * the type 12 success callback.
     */
    private static Map<String, PageResponse.PageListBean> pageCache=new HashMap<>();

    /**
     * 清除页面缓存
     */
    public static void clearPageCache() {
        if (pageCache != null) {
            pageCache.clear();
        }
    }

    /**
     * 显示 HTML 格式的页面内容对话框
     * @param context 上下文
     * @param key 页面缓存的key
     */
    private static void showPageDialog(Context context, String key) {
        // Does nothing when the key has no cached entry.
        PageResponse.PageListBean pageBean = pageCache.get(key);
        if (pageBean != null) {
            new HtmlDialog(context, pageBean.getContent(),pageBean.getTitle()).show();
        }
    }
    /**
     * 处理广告点击事件（统一入口）
     * 根据广告类型执行相应的跳转或操作
     *
     * @param context 上下文
     * @param ad 广告数据
     * @param position 广告位置
     */
    public static void handleAdClick(Context context, AdResponse.DataBean.AdListBean ad, int position) {
        Intent intent = new Intent();
        // A link that is numeric becomes the target id, otherwise -1. A decimal such as "3.5"
        // passes isDecimal but is not a valid int, so it also gives -1.
        int targetId;
        try {
            targetId = CommonUtils.isDecimal(ad.getLink()) ? Integer.parseInt(ad.getLink()) : -1;
        } catch (NumberFormatException e) {
            targetId = -1;
        }

        // A type string outside "1" to "12" matches no case, and the click does nothing.
        switch (ad.getType()) {
            case "1": // 外部链接
                WebViewActivity.startWebView(context, ad.getLink());
                break;

            case "2": // 商品详情
                // A non-numeric link falls back to the product list. For example, link "abc" gives
                // targetId -1 and opens ProductListActivity instead of a detail page.
                if (targetId != -1) {
                    intent.setClass(context, ProductDetailActivity.class);
                    intent.putExtra("id", targetId);
                } else {
                    intent.setClass(context, ProductListActivity.class);
                }
                context.startActivity(intent);
                break;

            case "3": // 商品列表
                intent.setClass(context, ProductListActivity.class);
                context.startActivity(intent);
                break;

            case "4": // 优惠券
                intent.setClass(context, CouponListActivity2.class);
                context.startActivity(intent);
                break;

            case "5": // 门店列表
                // Types 5, 6 and 7 open the same shop list and differ only in the string resource
                // passed to it.
                ShopListActivity.start(context, context.getString(R.string.ku));
                break;

            case "6": // 门店列表
                ShopListActivity.start(context, context.getString(R.string.co));
                break;

            case "7": // 门店列表
                ShopListActivity.start(context, context.getString(R.string.kv));
                break;

            case "8": // 分类商品
                // Types 8 to 11 need a numeric id. With -1 the click is ignored and no screen
                // opens.
                if (targetId != -1) {
                    ShoeHeelListActivity.launchForCategory(context, targetId, ad.getAnchor_text());
                }
                break;

            case "9": // 系列商品
                if (targetId != -1) {
                    ShoeHeelListActivity.launchForSeries(context, targetId, ad.getAnchor_text());
                }
                break;

            case "10": // 商品专辑
                if (targetId != -1) {
                    CategoryGoodsActivity.start(context, context.getString(R.string.cr), targetId);
                }
                break;

            case "11": // 商品专辑
                if (targetId != -1) {
                    CategoryGoodsActivity.start(context, context.getString(R.string.d3), targetId);
                }
                break;

            case "12": // 页面内容（自定义HTML）
                // Only a cache miss sends a request. A null or empty page list caches nothing, so
                // the next click on that link asks the server again.
                if(pageCache.get(ad.getLink())==null){
                    ApiClient.getInstance().getSinglePageListByMark(context, ad.getLink(), true, true, false,new ListCallback<PageResponse>(){

                        @Override
                        protected void onSuccess(PageResponse response) {
                            if(response!=null&&response.getPage_list()!=null
                                    &&response.getPage_list().size()!=0){
                                // Only the first entry of the returned page list is stored and
                                // shown.
                                pageCache.put(ad.getLink(), response.getPage_list().get(0));
                                showPageDialog(context, ad.getLink());
                            }
                        }
                    });
                }
                else {
                    showPageDialog(context, ad.getLink());
                }
                break;
        }
    }
}
