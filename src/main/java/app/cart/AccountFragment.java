/*
 * Builds the account tab: each menu row is wired to a screen launcher, the header and wallet panel
 * are filled from the network when a login token exists, and the saved language and currency names
 * are shown. onResume runs refreshUserInfo, which shows or hides the wallet and promotion sections
 * from the shared home config in AppConstants and requests the profile. When cashback is on it
 * also calls loadWallet. Profile and wallet results are written to static AppConstants fields, and
 * the profile is kept in userInfo for openUserDetail. loadData fills the language and currency
 * rows, preferring values saved in AppPrefs, then a disk cache, then a settings request.
 */
package app.cart;

import app.binding.FragmentAccountBinding;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.NetworkChecker;
import app.cache.ShareHelper;
import app.cache.ToastHelper;
import app.model.AppConfig;
import app.model.LanguageItem;
import app.model.LocaleSettings;
import app.model.ProfileResponse;
import app.model.WithdrawalInfo;
import app.ui.AboutUsActivity;
import app.ui.AddressListActivity;
import app.ui.CouponListActivity2;
import app.ui.FeedbackActivity;
import app.ui.GoodsListFragment;
import app.ui.HelpActivity;
import app.ui.LocaleSelectActivity;
import app.ui.MainActivity;
import app.ui.PolicyListActivity;
import app.ui.ProfileActivity;
import app.ui.TabPagerActivity;
import app.ui.WalletActivity;
import app.ui.WebViewActivity;
import app.ui.WithdrawActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import org.greenrobot.eventbus.ThreadMode;

import app.model.wrapper.WalletRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;

public class AccountFragment extends BaseBindingFragment2<FragmentAccountBinding> {
    /**
     * These defaults are shown until loadLanguageCurrency finds a saved value; language is also
     * the fallback name passed to updateLanguageItem.
     */
    private String language = "English";
    private String currency = "USD";
    /**
     * Null until the profile request succeeds; openUserDetail refuses to open the profile screen
     * while it is null.
     */
    private ProfileResponse.DataBean userInfo;
    /**
     * Reused by navigateTo; each call replaces it with a fresh Intent.
     */
    private Intent intent;

    @Override
    protected FragmentAccountBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentAccountBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Starts the given class with an empty intent: no extras and no login check. Callers that need
     * login call MainActivity.redirectIfNotLoggedIn first.
     */
    protected void navigateTo(Class target) {
        intent = new Intent();
        intent.setClass(context, target);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // The handler, not the row's view id, decides which screen a tap opens; for example,
        // addressesItem runs openCoupons and paymentMethodsItem runs openAddresses.
        super.initListeners();
        binding.ordersItem.setOnClickListener(this::openOrders);
        binding.wishlistItem.setOnClickListener(this::openViewedProducts);
        binding.addressesItem.setOnClickListener(this::openCoupons);
        binding.paymentMethodsItem.setOnClickListener(this::openAddresses);
        binding.currencyItem.setOnClickListener(this::openCurrencyPicker);
        binding.languageItem.setOnClickListener(this::openLanguagePicker);
        binding.walletHistoryItem.setOnClickListener(this::openHelp);
        binding.userInfoItem.setOnClickListener(this::onUserInfoClick);
        binding.avatarImage.setOnClickListener(this::onAvatarClick);
        binding.reviewsItem.setOnClickListener(this::openAbout);
        binding.couponsItem.setOnClickListener(this::openFeedback);
        binding.contactSupportItem.setOnClickListener(this::contactSupport);
        binding.settingsItem.setOnClickListener(this::openPolicies);
        binding.walletPanel.setOnClickListener(this::openWallet);
        binding.walletType2Item.setOnClickListener(this::openCashback);
        binding.walletType3Item.setOnClickListener(this::openWithdrawals);
        binding.walletType4Item.setOnClickListener(this::openReferral);
        binding.withdrawItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(WithdrawActivity.class);
            }
        });
        binding.shareItem.setOnClickListener(this::shareApp);
        binding.cashbackPromotionItem.setOnClickListener(this::openCashbackPromotion);
        binding.referralPromotionItem.setOnClickListener(this::openReferralPromotion);
    }

    private void openOrders(View v) {
        // When redirectIfNotLoggedIn returns true the handler stops without opening anything; the
        // same guard protects openViewedProducts, openCoupons, openAddresses and openUserDetail.
        if (MainActivity.redirectIfNotLoggedIn(context)) return;
        navigateTo(TabPagerActivity.class);
    }

    private void openViewedProducts(View v) {
        if (MainActivity.redirectIfNotLoggedIn(context)) return;
        navigateTo(GoodsListFragment.class);
    }

    private void openFeedback(View v) {
        navigateTo(FeedbackActivity.class);
    }

    private void contactSupport(View v) {
        WebViewActivity.startWebViewWithTitle(context, ApiUrls.contactUsPath, context.getString(R.string.a3));
    }

    private void openPolicies(View v) {
        navigateTo(PolicyListActivity.class);
    }

    private void openWallet(View v) {
        WalletActivity.startType1(context);
    }

    private void openCashback(View v) {
        WalletActivity.startType2(context);
    }

    private void openWithdrawals(View v) {
        WalletActivity.startType3(context);
    }

    private void openReferral(View v) {
        WalletActivity.startType4(context);
    }

    private void shareApp(View v) {
        // Sharing needs the home config; while AppConstants.homeData is still null the tap does
        // nothing.
        AppConfig.DataBean homeData = AppConstants.homeData;
        if (homeData != null) {
            ShareHelper.share(context, homeData.getShare_url(), getString(R.string.app_name));
        }
    }

    private void openCashbackPromotion(View v) {
        WebViewActivity.startAboutFlagPage(context, "cashback-promotion");
    }

    private void openReferralPromotion(View v) {
        WebViewActivity.startAboutFlagPage(context, "referralrewards-promotion");
    }

    private void openCoupons(View v) {
        if (MainActivity.redirectIfNotLoggedIn(context)) return;
        navigateTo(CouponListActivity2.class);
    }

    private void openAddresses(View v) {
        if (MainActivity.redirectIfNotLoggedIn(context)) return;
        navigateTo(AddressListActivity.class);
    }

    private void openCurrencyPicker(View v) {
        LocaleSelectActivity.startCurrency(context);
    }

    private void openLanguagePicker(View v) {
        LocaleSelectActivity.startLanguage(context);
    }

    private void openHelp(View v) {
        HelpActivity.start(context);
    }

    private void onUserInfoClick(View v) { openUserDetail();
    }

    private void onAvatarClick(View v) {
        openUserDetail();
    }

    private void openAbout(View v) {
        navigateTo(AboutUsActivity.class);
    }

    protected void refreshUserInfo() {
        // onResume can run when the view binding is gone, so everything below, which touches
        // binding, is skipped then.
        if (isViewDestroyed()) return;

        // A non-empty auth token is the logged-in test here; with no token both the wallet and
        // promotion sections are hidden and no request is made.
        if (CommonUtils.isNotEmpty(AppConstants.authToken)) {
            binding.promotionSection.setVisibility(View.VISIBLE);
            AppConfig.DataBean cfg = AppConstants.homeData;
            if (cfg != null) {
                // Only hides the share row; nothing in this method sets it visible.
                if (CommonUtils.isNullOrEmpty(cfg.getShare_url())) {
                    binding.shareItem.setVisibility(View.GONE);
                }

                // Cashback flag "1" shows the wallet panel and the cashback promotion and loads
                // wallet amounts; the referral row also needs distribution flag "1". Example:
                // cashback "1" and distribution "0" leave the wallet and cashback rows visible and
                // hide the referral row and its divider.
                if (cfg.getIs_cashback().equals("1")) {
                    binding.walletPanel.setVisibility(View.VISIBLE);
                    binding.cashbackPromotionItem.setVisibility(View.VISIBLE);
                    if (cfg.getIs_distribution().equals("1")) {
                        binding.referralPromotionItem.setVisibility(View.VISIBLE);
                        binding.referralDivider.setVisibility(View.VISIBLE);
                    } else {
                        binding.referralPromotionItem.setVisibility(View.GONE);
                        binding.referralDivider.setVisibility(View.GONE);
                    }
                    loadWallet();
                } else {
                    binding.walletPanel.setVisibility(View.GONE);
                    binding.cashbackPromotionItem.setVisibility(View.GONE);

                    // With cashback off, the whole promotion section is hidden only when the share
                    // URL is also empty; for example, cashback "0" with an empty share URL hides
                    // the wallet, the cashback row, the share row and the section.
                    if (CommonUtils.isNullOrEmpty(cfg.getShare_url())) {
                        binding.promotionSection.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without home config the flags cannot be read, so both sections are hidden.
                binding.walletPanel.setVisibility(View.GONE);
                binding.promotionSection.setVisibility(View.GONE);
            }

            // The profile request runs on every resume while logged in, whichever config branch
            // was taken above.
            ApiClient.getInstance().getUserProfile(context, new ObjectCallback<ProfileResponse>() {
                @Override
                public void onSuccess(ProfileResponse response) {
                    // A null response leaves userInfo and the header unchanged.
                    if (response == null) return;

                    userInfo = response.getData();
                    // The profile is also kept in the static AppConstants.cartData field, where
                    // code outside this fragment can read it.
                    AppConstants.cartData = userInfo;
                    ImageLoader.loadImageWithPlaceholder(context, userInfo.getProfile(),
                            binding.avatarImage, R.mipmap.bn);
                    // R.string.m5 is a format string that takes the user id.
                    binding.idText.setText(String.format(getString(R.string.m5), userInfo.getId()));
                    binding.nameText.setText(userInfo.getFirst_name() + " " + userInfo.getLast_name());
                }
            });
        } else {
            binding.walletPanel.setVisibility(View.GONE);
            binding.promotionSection.setVisibility(View.GONE);
        }
    }

    private void loadWallet() {
        // Fills the four wallet amounts and the active-days text; on error both sections are
        // hidden, the same result as having no config.
        ApiClient.getInstance().getWalletInfo(context, new ListCallback<WithdrawalInfo>() {
            @Override
            protected void onError() {
                binding.walletPanel.setVisibility(View.GONE);
                binding.promotionSection.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(WithdrawalInfo response) {
                // A response without a wallet object changes nothing, and no refresh event is
                // posted.
                if (response == null || response.getWallet() == null) return;

                // Kept in the static AppConstants.orderData field alongside the profile.
                AppConstants.orderData = response;
                WithdrawalInfo.WalletBean wallet = response.getWallet();
                binding.walletAmountText.setText(CommonUtils.formatCurrency(wallet.getAmount()));
                binding.cashbackAmountText.setText(CommonUtils.formatCurrency(wallet.getCashback_amount()));
                binding.rewardAmountText.setText(CommonUtils.formatCurrency(wallet.getInvitation_reward_amount()));
                binding.withdrawalAmountText.setText(CommonUtils.formatCurrency(wallet.getWithdrawal_amount()));
                // R.string.hl takes the recent active time and the minimum active days, in that
                // order.
                binding.activeDaysText.setText(String.format(getString(R.string.hl),
                        response.getRecent_active_time(), response.getMinimum_active_days()));

                // Posted with false, so this fragment's own handler, which reloads only on true,
                // does not start another load.
                EventBus.getDefault().post(new WalletRefreshEvent(false));
            }
        });
    }

    private void loadLanguageCurrency() {
        // Reads the locale settings that the settings request below writes under the same cache
        // name and key, so a cached copy avoids the network call.
        AppConstants.userProfile = CacheDiskUtils.getInstance("request")
                .getParcelable("request_language_currency", LocaleSettings.CREATOR);
        String storedCurrency = AppPrefs.getCurrencyInfo(context);
        String storedLanguage = AppPrefs.getLanguageInfo(context);

        if (CommonUtils.isNotEmpty(storedCurrency)) {
            // Saved values are split on "_" and the second part is the display name, matching the
            // code_name form written by updateLanguageItem: "en_English" gives "English". A value
            // without "_" keeps the default.
            String[] parts = storedCurrency.split("_");
            if (parts.length > 1) {
                currency = parts[1];
            }
        }

        if (CommonUtils.isNotEmpty(storedLanguage)) {
            String[] parts = storedLanguage.split("_");
            if (parts.length > 1) {
                language = parts[1];
            }
            // With a saved language the row is filled at once; the settings lookup below runs only
            // when nothing is saved and a language code is set.
            binding.languageItem.setItemName(String.format(getString(R.string.h_), language));
        } else if (AppConstants.languageCode != null) {
            if (AppConstants.userProfile != null) {
                updateLanguageItem(AppConstants.userProfile, language);
            } else {
                // Fetched settings are kept in AppConstants.userProfile and cached under the key
                // read above.
                ApiClient.getInstance().getSettingsList(context, false, new ListCallback<LocaleSettings>() {
                    @Override
                    protected void onSuccess(LocaleSettings response) {
                        AppConstants.userProfile = response;
                        updateLanguageItem(response, language);
                        CacheDiskUtils.getInstance("request")
                                .put("request_language_currency", response);
                    }
                });
            }
        }

        LogUtils.i("-------" + currency + "-------" + language);
        // The currency row is set at once from the saved or default value; the asynchronous
        // settings fetch does not update it.
        binding.currencyItem.setItemName(String.format(getString(R.string.h6), currency));
    }

    /**
     * Finds the entry whose code equals AppConstants.languageCode, saves it as code_name and shows
     * its name. If no entry matches, the fallback name is shown and the shared language code is
     * reset to "en".
     */
    private void updateLanguageItem(LocaleSettings locale, String fallback) {
        boolean found = false;
        for (LanguageItem item : locale.getLanguage()) {
            // Calling equals on languageCode makes a null item code simply not match; the only
            // caller reaches here after checking that languageCode is non-null.
            if (AppConstants.languageCode.equals(item.getCode())) {
                AppPrefs.setLanguageInfo(context, item.getCode() + "_" + item.getName());
                binding.languageItem.setItemName(String.format(getString(R.string.h_), item.getName()));
                found = true;
                break;
            }
        }
        if (!found) {
            binding.languageItem.setItemName(String.format(getString(R.string.h_), fallback));
            AppConstants.languageCode = "en";
        }
    }

    /**
     * Delivered on the main thread, so loadWallet can update views; events with refresh false,
     * such as the one loadWallet posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WalletRefreshEvent event) {
        if (event.isRefresh()) {
            loadWallet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, a token set or cleared while another screen was open
        // is reflected when the user returns.
        refreshUserInfo();
    }

    @Override
    public void loadData() {
        // The language and currency rows are filled here, separately from the account refresh that
        // runs on each resume.
        loadLanguageCurrency();
    }

    private void openUserDetail() {
        // The login redirect comes first. After it, a missing network or a profile not yet loaded
        // shows the R.string.cs toast instead of opening the screen.
        if (MainActivity.redirectIfNotLoggedIn(context)) return;
        if (!NetworkChecker.checkNetwork(context) || userInfo == null) {
            ToastHelper.showLongToastText(getString(R.string.cs));
            return;
        }
        Intent profileIntent = new Intent(context, ProfileActivity.class);
        profileIntent.putExtra("user", userInfo);
        startActivity(profileIntent, buildTransitionOptions());
    }

    private Bundle buildTransitionOptions() {
        // With no host activity this returns null, and startActivity then launches without a
        // transition.
        if (getActivity() == null) return null;
        // These strings are shared-element transition names; the started screen's views must carry
        // the same names for the avatar, name and id to animate across.
        Pair<View, String> avatarPair = new Pair<>(binding.avatarImage, "touxiang");
        Pair<View, String> namePair = new Pair<>(binding.nameText, "name");
        Pair<View, String> idPair = new Pair<>(binding.idText, "id");
        return ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), avatarPair, namePair, idPair).toBundle();
    }

    @Override
    public void initView() {
        // Event registration is tied to view setup, so onEventMainThread can receive wallet
        // events.
        registerEvent();
    }
}
