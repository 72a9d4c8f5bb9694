/*
 * Hosts a WebView for a remote URL or for HTML delivered by the server, chosen by the "url" and
 * "type" extras that the static start helpers set. initData swaps baseUrl for fallbackUrl when one
 * is configured, sets the title, then loads the URL or, for "about", the bean's HTML; "about_flag"
 * fetches its page by mark asynchronously. initView configures the WebView, sends every in-page
 * link to an external ACTION_VIEW intent, and stores file-chooser callbacks. onActivityResult
 * answers those callbacks for request codes 1 to 3, and onDestroy releases any still pending with
 * null.
 */
package app.ui;

import app.binding.RelativeViewBinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

import app.api.ApiClient;
import app.api.ListCallback;
import app.cache.ActivityStack;
import app.cache.ApiUrls;
import app.cache.HtmlUtils;
import app.cache.UriUtils;
import app.model.PageResponse;

import app.model.wrapper.CloseEvent;
import app.event.FinishPagesEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 网页页面
 */
public class WebViewActivity extends BaseActivity<RelativeViewBinding> {

    /**
     * After initData, any occurrence of ApiUrls.baseUrl has been swapped for ApiUrls.fallbackUrl
     * when the two differ.
     */
    private String url;
    /**
     * Set only for type "about"; its HTML is rendered when no URL was given.
     */
    private PageResponse.PageListBean pageBean;
    /**
     * Single-URI chooser callback, answered by request code 1.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array chooser callback set by onShowFileChooser and answered by request codes 2 and 3.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Set only on API 24 and above; used as the result of a camera capture that returns no data.
     */
    private Uri cameraUri;
    private File cameraFile;
    /**
     * Request code for the camera permission, handled in onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 99;
    /**
     * Defaults to an empty string so the comparisons in back() work when no type extra was passed.
     */
    private String type = "";
    private int unusedCounter = 0;
    private String contactUrl = "https://www.shop.example/mobile/contactus";

    private void setFilePathCallbacks(ValueCallback<Uri[]> filePathCallbacks) {
        this.filePathCallbacks = filePathCallbacks;
    }

    /**
     * 按钮点击事件
     *
     * @param view 控件
     */
    @Override
    public void back(View view) {
        // Only types other than privacy, about, normal, 7 and 8 close the checkout flow. For
        // example, a page opened through startWebViewWithTitle has no type, so type stays "" and
        // back also closes CheckoutActivity and OrderDetailActivity and posts both close events.
        super.back(view);
        if (type.equals("privacy") || type.equals("about")) {
        } else if (type.equals("normal")) {
        } else if (type.equals("7") || type.equals("8")) {
        } else {
            ActivityStack.finishActivityByClass(CheckoutActivity.class);
            ActivityStack.finishActivityByClass(OrderDetailActivity.class);
            EventBus.getDefault().post(new CloseEvent(true));
            EventBus.getDefault().post(new FinishPagesEvent(true));
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Always the same image.jpg in the app's external files directory, so each capture reuses
        // that file.
        cameraFile = new File(getExternalFilesDir(null), "image.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for this package; below API 24
            // cameraUri stays null.
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//创建意图
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUriForFile(this, cameraFile));//设置存储地址
        // The result arrives as request code 3.
        startActivityForResult(intent, 3);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Example: when fallbackUrl is set and differs from baseUrl, a URL starting with baseUrl
        // is rewritten to start with fallbackUrl.
        if (null != url && !TextUtils.isEmpty(ApiUrls.fallbackUrl) && !ApiUrls.baseUrl.equals(ApiUrls.fallbackUrl)) {
            url = url.replace(ApiUrls.baseUrl, ApiUrls.fallbackUrl);
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            if (type != null && type.equals("privacy")) {
            } else if (type != null && type.equals("pay")) {
            } else if (type != null && type.equals("about")) {
                // The bean title is applied first; a "title" extra, handled below, replaces it.
                pageBean = intent.getParcelableExtra("bean");
                if (pageBean != null) {
                    binding.customView.setTitleName(pageBean.getTitle());
                }
            } else if (type != null && type.equals("about_flag")) {
                // The page and its title arrive later through loadAboutPage.
                loadAboutPage(intent.getStringExtra("flag"));
            }
        }

        if (intent.hasExtra("title")) {
            String title = intent.getStringExtra("title");
            binding.customView.setTitleName(title);
        }

        // For links opening this activity through ACTION_VIEW, the URI parts are only logged; the
        // load below still uses the "url" extra.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (null != uri) {
                String host = uri.getHost();
                //获取URI
                String dataString = intent.getDataString();
                String id = uri.getQueryParameter("id");
                String path = uri.getPath();
                String path1 = uri.getEncodedPath();
                String queryString = uri.getQuery();
                LogUtils.i("Robin", "host:" + host);
                LogUtils.i("Robin", "dataString:" + dataString);
                LogUtils.i("Robin", "id:" + id);
                LogUtils.i("Robin", "path:" + path);
                LogUtils.i("Robin", "path1:" + path1);
                LogUtils.i("Robin", "queryString:" + queryString);
            }
        }

        // A non-empty URL always takes precedence over bean content.
        if (url != null && !url.equals("")) {
            binding.switchView.loadUrl(url);
        } else {
            if (type.equals("about")) {
                // Empty about content leaves the WebView blank.
                if (TextUtils.isEmpty(pageBean.getContent())) {
                    return;
                } else if (pageBean.getContent().contains("font-size")) {
                    // Only when the HTML already contains font-size, the text font-size:26px is
                    // inserted before every `">` sequence.
                    pageBean.setContent(pageBean.getContent().replaceAll("\">", "font-size:26px\">"));
                }
                // fallbackUrl is the base for relative links and resources inside the supplied
                // HTML.
                binding.switchView.loadDataWithBaseURL(ApiUrls.fallbackUrl, HtmlUtils.wrapWithStyle(pageBean.getContent()), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void initView() {
        // JavaScript, DOM storage and plain file access are on, while file URLs cannot reach other
        // origins or other files.
        WebSettings settings = binding.switchView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);

        binding.switchView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged; no error page is shown.
                LogUtils.i("------onReceivedError" + error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.i("------onReceivedHttpError" + errorResponse.getStatusCode());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page tries to open is passed to the system as an ACTION_VIEW
                // intent, and the result true keeps the WebView itself from navigating.
                LogUtils.i(url);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception ex) {
                }
                return true;
            }
        });

        binding.switchView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity owes the WebView an answer. It is given in
                // onActivityResult or, at the latest, in onDestroy with null.
                setFilePathCallbacks(filePathCallback);
                return true;
            }
        });
    }

    /**
     * 接收回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data answers with null.
        if (requestCode == 1) {
            if (null == filePathCallback) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (requestCode == 2) {
            if (null == filePathCallbacks) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array form expects an array, so a single picked URI is wrapped into one.
            if (result != null) {
                filePathCallbacks.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallbacks.onReceiveValue(null);
            }
            filePathCallbacks = null;
        } else if (requestCode == 3) {
            if (null == filePathCallbacks) return;
            // Camera captures written to EXTRA_OUTPUT usually return no data, so on RESULT_OK the
            // stored cameraUri is used instead.
            Uri result = data == null || data.getData() == null ? null : data.getData();
            if (result == null) {
                if (resultCode == RESULT_OK) {
                    result = cameraUri;
                }
            }
            if (result != null) {
                filePathCallbacks.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallbacks.onReceiveValue(null);
            }
            // Cleared after answering, because the callback may be answered only once.
            filePathCallbacks = null;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Answering with null releases a chooser still pending when the screen closes.
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * @param keyCode 键码
     * @param event   键位
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key first walks the WebView's history and closes the screen only when there
            // is none.
            if (binding.switchView.canGoBack()) {
                binding.switchView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求权限结果
     *
     * @param requestCode  请求码
     * @param permissions  权利
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // Only the first permission in the request is checked.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected RelativeViewBinding createBinding() {
        return RelativeViewBinding.inflate(getLayoutInflater());
    }

    public static void startWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // Type "normal" keeps back() from closing the checkout screens.
        intent.putExtra("type", "normal");
        context.startActivity(intent);
    }

    public static void startWebViewWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // No type extra, so back() from this page closes the checkout and order screens.
        context.startActivity(intent);
    }

    public static void startWebViewWithType(Context context, String url, String title, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startAboutPage(Context context, PageResponse.PageListBean bean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "about");
        intent.putExtra("bean", bean);
        // Renders the bean's HTML; no URL is passed, so the content branch of initData is used.
        context.startActivity(intent);
    }

    public static void startAboutFlagPage(Context context, String flag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "about_flag");
        intent.putExtra("flag", flag);
        // The page is fetched by its mark in loadAboutPage.
        context.startActivity(intent);
    }

    private void loadAboutPage(String flag) {
        // Shows the first page returned for the mark together with its title; an empty or missing
        // list leaves the WebView unchanged.
        ApiClient.getInstance().
                getSinglePageListByMark(context, flag, true, true, false, new ListCallback<PageResponse>() {
                    @Override
                    protected void onSuccess(PageResponse response) {
                        if (response == null || response.getPage_list() == null || response.getPage_list().size() == 0)
                            return;

                        PageResponse.PageListBean bean = response.getPage_list().get(0);
                        binding.switchView.loadDataWithBaseURL(ApiUrls.fallbackUrl, HtmlUtils.wrapWithStyle(bean.getContent()), "text/html", "utf-8", null);
                        binding.customView.setTitleName(bean.getTitle());
                    }
                });
    }
}
