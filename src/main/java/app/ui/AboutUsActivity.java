/*
 * Shows the about page: it draws cached page content at once, then fetches a fresh copy and
 * redraws and re-caches it only when the content differs. Site info fills the address, service
 * time and WhatsApp fields, and a map is embedded from the site's location. Four fixed menu
 * entries are listed below. initView must run before initData: initData calls notifyDataSetChanged
 * on menuAdapter and builds the map from the width and height set in initView.
 */
package app.ui;

import app.binding.ActivityAboutUsBinding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.model.PageResponse;
import app.model.NamedResource;
import app.model.AppConfig;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.Config;
import app.cache.HtmlUtils;

import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    private List<NamedResource> items = new ArrayList<>();
    private BaseListAdapter<NamedResource> menuAdapter;
    private int width = 0;
    private int height = 0;
    /**
     * An identity map compares keys by reference, so two keys with the same text stay separate
     * entries.
     */
    private Map<String, String> pageIdMap = new IdentityHashMap<>();
    private PageResponse aboutData;

    @Override
    protected void initData() {
        pageIdMap.clear();
        // clear() followed by a single put keeps the map at one entry each time initData runs; new
        // String gives that entry a fresh key instance.
        pageIdMap.put(new String(AppConstants.marksKey), "us-aboutus");
        // This holds the response saved by the last successful fetch. It is null on first run, and
        // then title and content stay empty until the network reply arrives.
        aboutData = CacheDiskUtils.getInstance("request")
                .getParcelable("request_about_us", PageResponse.CREATOR);
        // Only the first page of the cached list is shown.
        if(aboutData != null && aboutData.getPage_list().size() > 0){
            PageResponse.PageListBean item = aboutData.getPage_list().get(0);
            binding.contentText.setText(Config.config.processContent(item.getContent()));
            binding.titleText.setText(item.getTitle());
        }
        items.clear();
        items.add(new NamedResource(getString(R.string.a2), R.mipmap.e));
        items.add(new NamedResource(getString(R.string.a4), R.mipmap.h));
        items.add(new NamedResource(getString(R.string.a5), R.mipmap.i));
        items.add(new NamedResource(getString(R.string.a6), R.mipmap.g));
        menuAdapter.notifyDataSetChanged();
        ApiClient.getInstance().getSiteInfo(context, false, false, new ObjectCallback<app.model.AppConfig>() {
            @Override
            public void onSuccess(app.model.AppConfig response) {
                if(response.getData() == null){
                    return;
                }
                app.model.AppConfig.DataBean data = response.getData();
                binding.addressText.setText(data.getShop_address());
                binding.serviceTimeText.setText(data.getSite_service_time());
                binding.whatsappText.setText(data.getWhatsapp());
                String latitude = null;
                String longitude = null;
                // The location is read as "lat,lng". For "12.5,34.6" the split gives latitude
                // "12.5" and longitude "34.6"; any text after a second comma is ignored.
                if(CommonUtils.isNotEmpty(data.getLocation()) && data.getLocation().contains(",")){
                    String []items = data.getLocation().split(",");
                    latitude = items[0];
                    longitude = items[1];
                }
                // Without both coordinates no map is loaded, and the WebView keeps whatever it
                // last showed.
                if(CommonUtils.isNotEmpty(latitude) && CommonUtils.isNotEmpty(longitude)){
                    // The frame takes its size from initView. On a 1080 px wide screen that is
                    // 1296 by 648.
                    String local = "<iframe\n" +
                            "  width=\"" + width + "\"\n" +
                            "  height=\"" + height + "\"\n" +
                            "  style=\"border:0\"\n" +
                            "  loading=\"lazy\"\n" +
                            "  allowfullscreen\n" +
                            "  referrerpolicy=\"no-referrer-when-downgrade\"\n" +
                            "  src=\"https://www.google.com/maps/embed?origin=mfe&pb=!1m2!2m1!1s" + latitude + "," + longitude + "\">\n" +
                            "</iframe>";
                    binding.webView.loadDataWithBaseURL(ApiUrls.fallbackUrl, HtmlUtils.wrapWithStyle(local), "text/html","utf-8",null);
                    // The WebView is drawn at double size on both axes around the loaded map.
                    binding.webView.setScaleX(2);
                    binding.webView.setScaleY(2);
                }
            }
        });
        ApiClient.getInstance().getSinglePageList(context, pageIdMap, true, true, false, new ListCallback<PageResponse>() {
            @Override
            protected void onSuccess(PageResponse response) {
                if(response == null || response.getPage_list() == null || response.getPage_list().size() == 0){
                    return;
                }
                // If the fresh pages match the cached ones, the cached text already on screen is
                // kept and the cache is not rewritten.
                if(aboutData != null){
                    boolean same = comparePages(response.getPage_list(), aboutData.getPage_list());
                    if(same){
                        return;
                    }
                }
                PageResponse.PageListBean data = response.getPage_list().get(0);
                // Only a page with this identification is shown and cached; a reply whose first
                // page is another page changes nothing.
                if(data.getIdentification().equals("us-aboutus")){
                    binding.contentText.setText(Config.config.processContent(data.getContent()));
                    binding.titleText.setText(data.getTitle());
                    CacheDiskUtils.getInstance("request")
                            .put("request_about_us", response);
                }
            }
        });
    }

    /**
     * Returns true only when both lists have the same length and each page's content equals the
     * content at the same index in the other list. Titles and other fields are not compared, so a
     * changed title alone does not count as a change.
     */
    private boolean comparePages(List<PageResponse.PageListBean> source, List<PageResponse.PageListBean> aboutData) {
        boolean same = false;
        if (source.size() != aboutData.size()) {
            return same;
        }
        for (int i = 0; i < source.size(); i++) {
            if(!source.get(i).getContent().equals(aboutData.get(i).getContent())){
                return same;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        // The map frame is 1.2 times the screen width, and its height is half of that.
        width = (int) (ScreenUtils.getScreenWidth() * 1.2);
        height = width / 2;
        // Each menu row loads its icon resource through Glide and shows its label.
        menuAdapter = new BaseListAdapter<NamedResource>(context, R.layout.a3, items) {
            @Override
            protected void bindItem(SortViewHolder holder, NamedResource item, int position) {
                Glide.with(context).load(item.getResourcesId()).into((ImageView) holder.getView(R.id.j4));
                holder.setText(R.id.z3, item.getName());
            }
        };
        binding.menuList.setAdapter(menuAdapter);
        setupWebView();
    }

    private void setupWebView() {
        binding.webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // This client hides parts of the loaded map page and hides the view when a load fails.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 隐藏地图页面的搜索框
                String js = "javascript:" +
                        "(function() { " +
                        "document.getElementsByClassName('searchbox')[0].style.display='none'; " +
                        "document.getElementsByClassName('app-viewcard-strip')[0].style.display='none'; " +
                        "document.getElementsByClassName('app-viewcard')[0].style.display='none'; " +
                        "})()";
                // The script runs after every finished load and hides the first element of each
                // named class in the page.
                view.loadUrl(js);
                super.onPageFinished(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //请求错误页面
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.i("------onReceivedError" + error);
                // A failed resource hides the map with INVISIBLE rather than GONE, so its space in
                // the layout stays reserved.
                binding.webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.i("------onReceivedHttpError" + errorResponse.getStatusCode());
                // An HTTP error status hides the map in the same way.
                binding.webView.setVisibility(View.INVISIBLE);
            }

            //错误的证书
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Both buttons and the back key cancel the handler, so the page never carries on
                // after a certificate error.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Description Failed to authenticate the SSL certificate");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the key release is handled, so the press does not act on the dialog
                        // twice.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected ActivityAboutUsBinding createBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy() so it releases its resources together
        // with the activity.
        binding.webView.destroy();
    }
}
