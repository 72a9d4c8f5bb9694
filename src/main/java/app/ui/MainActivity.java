/*
 * Hosts the app's five-page bottom-tab shell and runs app-wide startup work. initView builds the
 * pager of fragments and the tab bar and registers for events. initData asks for notification
 * permission, routes any push extras in the launching intent, and starts the background loads that
 * fill static fields in AppConstants, ApiUrls and this class. Event handlers let other screens
 * switch tabs, open push targets, or restart the activity after a locale change. Pages 2 and 3
 * require a stored login token.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapters.ReloadableFragmentAdapter;
import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;
import app.binding.RelativeDividerBinding;
import app.cache.AdClickHandler;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.ActivityStack;
import app.cache.CommonUtils;
import app.cache.PushIntentFactory;
import app.cache.ToastHelper;
import app.cart.AccountFragment;
import app.cart.CartFragment;
import app.cart.GuessLikeFragment;
import app.cart.HomeFragment;
import app.cart.ProductListFragment2;
import app.event.CartCountEvent;
import app.model.wrapper.FlaggedDataWrapper;
import app.model.wrapper.FlaggedText;
import app.event.MainThreadEvent;
import app.model.AppConfig;
import app.model.AvailableCouponResponse;
import app.model.BaseResponse;
import app.model.BrandResponse;
import app.model.FilterResponse;
import app.model.PageResponse;
import app.model.RefreshParams;
import app.model.TabItem;
import app.push.InAppClickListener;
import app.ui.widgets.TabBar;
import app.ui.widgets.TouchlessWebView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;
import com.heelsonline.pumps.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<RelativeDividerBinding> {

    /**
     * These static fields are process-wide and read by other screens; for example,
     * CouponListActivity uses currencySymbol for its price tag.
     */
    public static FilterResponse appConfig;
    public static List<AvailableCouponResponse.DataBean.CouponListBean> allCoupons = new ArrayList<>();
    public static List<BrandResponse.DataBean.BrandslistBean> brandList = new ArrayList<>();
    public static String currencySymbol = "$";
    /**
     * Gates both scheduleWalletLoad and scheduleUserStatus, and while it is false neither request
     * is made.
     */
    public static boolean cashbackEnabled = false;
    /**
     * Created once in onWindowFocusChanged and released in onDestroy.
     */
    private TouchlessWebView webView;
    /**
     * Time in ms of the last back press that showed the exit toast.
     */
    private long lastBackPressTime;
    private ReloadableFragmentAdapter pagerAdapter;

    /**
     * Returns true whenever no token is stored, even if CommonUtils.isNotFastClick suppresses the
     * launch, so callers can stop their action either way. Starting from the application context
     * requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean redirectIfNotLoggedIn(Context context) {
        if (AppPrefs.getToken(context).equals("")) {
            if (CommonUtils.isNotFastClick()) {
                Intent i = new Intent(context, RegisterActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }
            return true;
        }
        return false;
    }

    /**
     * Skipped once the activity is finishing. The result lands in AppConstants.orderData through
     * WalletCallback.
     */
    private void loadWallet() {
        if (MainActivity.this.isFinishing()) {
            return;
        }
        ApiClient.getInstance().getWalletInfo(context, new WalletCallback(MainActivity.this));
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. A grant continues into initFirebase, and a denial only shows a
     * toast.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // 回调处理授权结果
                if (isGranted) {
                    // 用户授权了
                    initFirebase();
                } else {
                    // 用户拒绝授权
                    ToastHelper.showToastText(getString(R.string.b6));
                }
            });

    private void loadUserStatus() {
        if (MainActivity.this.isFinishing()) {
            return;
        }
        ApiClient.getInstance().getActiveUser(context, new UserStatusCallback(this));
    }

    /**
     * Fetches the FCM token only when Google Play services reports SUCCESS. Otherwise a toast
     * shows once, and an AppPrefs flag keeps it from repeating on later launches.
     */
    private void initFirebase() {
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            LogUtils.i("Firebase", "支持谷歌服务");
            fetchFcmToken();
        } else {
            //不支持谷歌服务，弹出一次提示
            if (!AppPrefs.isToastEnabled(this)) {
                ToastHelper.showToastText(getString(R.string.b5));
                AppPrefs.setToastEnabled(this, true);
            }
        }
    }

    /**
     * Finishes and relaunches this activity with no transition, so all views and fragments are
     * rebuilt, for example with the strings of a new locale.
     */
    private void restartActivity() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Every check must pass: cashbackEnabled is true, isDebugMode is still false, and homeData is
     * loaded with is_cashback "1". UserStatusCallback sets isDebugMode on any non-null reply, so
     * after one success later calls return early. homeData arrives asynchronously from
     * loadDomainConfig, so an early call may schedule nothing.
     */
    private void scheduleUserStatus() {
        if (!cashbackEnabled) {
            return;
        }
        if (AppConstants.isDebugMode) {
            return;
        }
        if (AppConstants.homeData != null && AppConstants.homeData.getIs_cashback().equals("1")) {
            // The 2000 ms delay runs on the footer view's handler.
            binding.footer.postDelayed(() -> {
                loadUserStatus();
            }, 2000);
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions this method
     * does nothing, so initFirebase is not reached from here.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查是否已经获得通知权限
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // 已授权
                initFirebase();
            } else {
                // A true rationale means the user denied the permission before, so only a toast is
                // shown and no new request is made.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    //用户曾拒绝，提示
                    ToastHelper.showToastText(getString(R.string.b6));
                } else {
                    // 首次请求权限或用户已选择“不再询问”
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Placeholder titles that initView overwrites with localized strings before building tabs. All
     * the tab arrays are parallel and indexed by page position, 0 to 4.
     */
    private String[] tabTitles = {"首页", "购物车", "我的", "我的", "我的"};
    private ArrayList<TabItem> tabItems = new ArrayList<>();
    private int[] tabIcons = {R.mipmap.dm, R.mipmap.dh, R.mipmap.dj, R.mipmap.df, R.mipmap.dn};
    private int[] tabIconsSelected = {R.mipmap.dm, R.mipmap.dh, R.mipmap.dj, R.mipmap.df, R.mipmap.dn};

    /**
     * Fully opaque ARGB colors.
     */
    private int selectedTextColor = 0xFFFB7162;
    private int unselectedTextColor = 0xFF999999;

    private String[] tabBadges = {"", "", "", "", ""};
    private String[] tabSubtexts = {"", "", "", "", ""};
    private int tabMode = 1;
    private int currentIndex = 0;

    /**
     * On first launch this reports the download with AppConstants.sortOrder and token, which
     * handleIntent may have just copied from intent extras. The first-in flag is cleared only in
     * the success callback.
     */
    private void loadUserInfoFlag() {
        if (AppPrefs.isFirstLaunch(context)) {
            ApiClient.getInstance().recordAppDownload(context, AppConstants.sortOrder, AppConstants.token, new ObjectCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse coloneyResponse) {
                    LogUtils.i("xxxx" + coloneyResponse.toString());
                    //更新状态
                    AppPrefs.setFirstIn(context, false);
                }
            });
        } else {
            LogUtils.i("xxxx用户非第一次打开");
        }
    }

    /**
     * Builds a configuration copy with the given language and reads the pull-to-refresh labels
     * from resources of that configuration. It stores them in the static ClassicsHeader and
     * ClassicsFooter text fields and does not change the activity's own configuration.
     */
    public static void setLocale(Activity activity, String lang) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        Locale locale = new Locale(lang);
        config.setLocale(locale);
        Resources resources = activity.createConfigurationContext(config).getResources();
        ClassicsHeader.REFRESH_HEADER_PULLING = resources.getString(R.string.ms);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = resources.getString(R.string.mt);
        ClassicsHeader.REFRESH_HEADER_LOADING = resources.getString(R.string.mr);
        ClassicsHeader.REFRESH_HEADER_RELEASE = resources.getString(R.string.mu);
        ClassicsHeader.REFRESH_HEADER_FINISH = resources.getString(R.string.mq);
        ClassicsHeader.REFRESH_HEADER_FAILED = resources.getString(R.string.mp);
        ClassicsHeader.REFRESH_HEADER_UPDATE = resources.getString(R.string.mw);
        ClassicsFooter.REFRESH_FOOTER_PULLING = resources.getString(R.string.mm);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = resources.getString(R.string.mo);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = resources.getString(R.string.mn);
        ClassicsFooter.REFRESH_FOOTER_LOADING = resources.getString(R.string.mk);
        ClassicsFooter.REFRESH_FOOTER_FINISH = resources.getString(R.string.mj);
        ClassicsFooter.REFRESH_FOOTER_FAILED = resources.getString(R.string.mi);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = resources.getString(R.string.ml);

    }

    /**
     * messageKey builds a new-task intent and dynamicKey a plain one, both from the firebase data
     * extra. Any other value gives null and is only logged. The four loads at the end run on every
     * call, including each onNewIntent.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra(AppConstants.actionKey)) {
            String value = intent.getStringExtra(AppConstants.actionKey);
            Intent jumpIntent = null;
            if (value != null) {
                if (value.equals(AppConstants.messageKey)) {
                    jumpIntent = PushIntentFactory.buildPushIntentNewTask(this, intent.getStringExtra(AppConstants.firebaseDataKey));
                } else if (value.equals(AppConstants.dynamicKey)) {
                    jumpIntent = PushIntentFactory.buildPushIntent(this, intent.getStringExtra(AppConstants.firebaseDataKey));
                }
                if (jumpIntent != null) {
                    // These extras are copied into AppConstants before loadUserInfoFlag below
                    // reads them.
                    if (intent.hasExtra(AppConstants.channelsCacheKey)) {
                        AppConstants.sortOrder = intent.getStringExtra(AppConstants.channelsCacheKey);
                    }
                    if (intent.hasExtra(AppConstants.userCacheKey)) {
                        AppConstants.token = intent.getStringExtra(AppConstants.userCacheKey);
                    }
                    Intent finalIntent = jumpIntent;
                    // The jump starts 500 ms later through a Handler on the current thread's
                    // looper.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            context.startActivity(finalIntent);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 500);
                } else {
                    LogUtils.d("startActivity:  jumpIntent is null");
                }
            }
        }
        loadUserInfoFlag();
        loadDomainConfig();
        loadShippingPage();
        scheduleWalletLoad();
    }

    /**
     * Copies the content of the first page marked "shipping-service" into AppConstants.userEmail.
     * An empty or missing list leaves it unchanged.
     */
    private void loadShippingPage() {
        ApiClient.getInstance().getSinglePageListByMark(context, "shipping-service", false, false, false, new ListCallback<PageResponse>() {
            @Override
            protected void onSuccess(PageResponse page) {
                if (page == null || page.getPage_list() == null || page.getPage_list().size() == 0) {
                    return;
                }
                AppConstants.userEmail = page.getPage_list().get(0).getContent();
            }
        });
    }

    /**
     * The token is only logged, and a failed fetch logs a warning. Auto-init is enabled right away
     * without waiting for the fetch.
     */
    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("Firebase", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        LogUtils.i("Firebase", token);
                    }
                });

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exiting needs two presses within 2000 ms. Example: a press at 10000 shows the toast and
        // stores 10000, and one at 11500 gives 1500, which is not above 2000, so exitApp runs. A
        // second press at 12500 would instead show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastBackPressTime > 2000) {
                Toast.makeText(this, getString(R.string.b2), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTimeMillis;
                return true;
            } else {
                // After exitApp the event still falls through to super.onKeyDown.
                ActivityStack.exitApp(context);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected RelativeDividerBinding createBinding() {
        return RelativeDividerBinding.inflate(getLayoutInflater());
    }

    private void scheduleWalletLoad() {
        if (!cashbackEnabled) {
            return;
        }
        binding.footer.postDelayed(() -> {
            loadWallet();
        }, 2000);
    }

    /**
     * handleIntent starts loadDomainConfig asynchronously, so scheduleUserStatus here only
     * schedules when homeData was already set. A later CartCountEvent for tab 0 tries again.
     */
    @Override
    protected void initData() {
        LogUtils.d("initData:");
        requestNotificationPermission();
        handleIntent(getIntent());
        // Set an FIAM listener.
        FirebaseInAppMessaging.getInstance().addClickListener(new InAppClickListener(context));
        scheduleUserStatus();
    }

    private void loadDomainConfig() {
        ApiClient.getInstance().getSiteInfoQuietly(context, new ObjectCallback<AppConfig>() {
            @Override
            public void onSuccess(AppConfig coloneyResponse) {
                if (coloneyResponse.getData() == null) {
                    return;
                }
                AppConstants.homeData = coloneyResponse.getData();
                //联系客服，如果是/路径，则加上默认域名
                if (ApiUrls.contactUsPath.startsWith("/")) {
                    if (coloneyResponse.getData().getDefault_domain().startsWith("https"))
                        ApiUrls.contactUsPath = coloneyResponse.getData().getDefault_domain() + ApiUrls.contactUsPath;
                    else {
                        ApiUrls.contactUsPath = "https://" + coloneyResponse.getData().getDefault_domain() + ApiUrls.contactUsPath;
                    }
                }
                EventBus.getDefault().post(new FlaggedDataWrapper(true, coloneyResponse.getData()));
            }
        });
    }

    @Override
    protected void initView() {

        // These three language lookups are only logged.
        Locale systemLanguage = LanguageUtils.getSystemLanguage();
        if (systemLanguage != null) {
            String languageCode = systemLanguage.getLanguage();
            LogUtils.i("SystemLanguage：" + languageCode);
        }
        // 获取应用当前设置的语言
        Locale appCurrentLanguage = LanguageUtils.getAppliedLanguage();
        if (appCurrentLanguage != null) {
            String languageCode = appCurrentLanguage.getLanguage();
            LogUtils.i("AppliedLanguage：" + languageCode);
        }
        // 获取当前上下文环境的语言
        Locale currentLanguage = LanguageUtils.getAppContextLanguage();
        if (currentLanguage != null) {
            String languageCode = currentLanguage.getLanguage();
            LogUtils.i("appContextLanguage：" + languageCode);
        }

        // Registration comes before the tabs exist, while the handlers use binding.footer and
        // binding.content.
        registerEventBus();
        tabTitles[0] = getString(R.string.n4);
        tabTitles[1] = getString(R.string.c1);
        tabTitles[2] = getString(R.string.n6);
        tabTitles[3] = getString(R.string.n3);
        tabTitles[4] = getString(R.string.n5);

        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItem(tabTitles[i],
                    tabSubtexts[i],
                    tabBadges[i],
                    selectedTextColor,
                    unselectedTextColor,
                    tabIconsSelected[i],
                    tabIcons[i]));
        }
        // This order sets the tab indices: 0 HomeFragment, 1 ProductListFragment2, 2
        // GuessLikeFragment, 3 CartFragment, 4 AccountFragment. Events that post tab numbers rely
        // on it.
        fragments.add(new HomeFragment());
        fragments.add(new ProductListFragment2());
        fragments.add(new GuessLikeFragment());
        fragments.add(new CartFragment());
        fragments.add(new AccountFragment());

        binding.footer.setScrollable(false);

        pagerAdapter = new ReloadableFragmentAdapter(getSupportFragmentManager(), tabTitles, fragments, 1);
        binding.footer.setAdapter(pagerAdapter);
        binding.content.setTabData(tabItems);
        // A limit of length minus one, which is 4, keeps all five pages alive once created.
        binding.footer.setOffscreenPageLimit(tabTitles.length - 1);
        binding.content.setOnTabSelectListener(new TabBar.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Pages 2 and 3 need a login, and when redirectIfNotLoggedIn returns true the page
                // is not changed.
                if (position == 2 || position == 3) {
                    if (redirectIfNotLoggedIn(context)) {
                        return;
                    }
                }
                binding.footer.setCurrentItem(position, false);
            }
        });
        //viewPager滚动监听
        binding.footer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.content.setCurrentTab(position);
                // Programmatic switches, such as a CartCountEvent for tab 3, arrive here too. The
                // tab bar is synced and a logged-out user is sent to login, but the page itself
                // has already changed.
                if (position == 2 || position == 3) {
                    redirectIfNotLoggedIn(context);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartCountEvent event) {
        // LoginCallback posts tab 0 and CouponListActivity posts tab 3. Switching to 0 runs
        // scheduleUserStatus again.
        if (event.isSwitchTab()) {
            binding.footer.setCurrentItem(event.getTabIndex(), false);
            if (event.getTabIndex() == 0) {
                scheduleUserStatus();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlaggedText event) {
        if (event.isJump()) {
            // PushIntentFactory turns the target into an intent, and a null result is ignored.
            Intent intent = PushIntentFactory.buildPushIntent(context, event.getTarget());
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshParams event) {
        // The refresh labels are updated only when a non-empty locale is given. The page cache is
        // cleared and the activity restarted in both cases.
        if (event.isRefresh()) {
            if (CommonUtils.isNotEmpty(event.getLocal())) {
                setLocale(this, event.getLocal());
            }
            AdClickHandler.clearPageCache();
            restartActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("onNewIntent:");
        handleIntent(intent);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once per process while AppConstants.isLoading is false. lastUpdateTime is replaced
        // by the current time minus its stored value, so a stored 1000 and a current 4500 give
        // 3500 ms. Setting isLoading afterwards stops later focus changes from repeating this.
        if (!AppConstants.isLoading) {
            //耗时
            AppConstants.lastUpdateTime = System.currentTimeMillis() - AppConstants.lastUpdateTime;
            LogUtils.i("------mainTime:" + AppConstants.lastUpdateTime);
            webView = new TouchlessWebView(context);
            AppConstants.isLoading = true;
        }
    }

}
