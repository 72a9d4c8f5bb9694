/*
 * Sign-up screen that collects an email-checked contact field, a password twice, last and first
 * names and a sixth required field, then registers the account. initData builds a two-entry
 * request map for the terms and privacy pages and starts the captcha and policy-page fetches.
 * initView sets random text on some views and builds a clickable agreement line whose two links
 * open those pages once they have loaded. One button starts a verification-code sender for the
 * entered address, another switches to RegisterActivity, and the submit button validates the form.
 * On success it stores the login token, posts cart-count and sign-up events and opens
 * MainActivity.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;
import app.binding.DetailBinding;
import org.greenrobot.eventbus.EventBus;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.cache.VerifyCodeSender;
import app.event.CartCountEvent;
import app.model.wrapper.SignUpEvent;
import app.model.CaptchaResponse;
import app.model.PageResponse;
import app.model.LoginResponse;

import com.blankj.utilcode.util.SpanUtils;
import com.heelsonline.pumps.R;

import java.util.IdentityHashMap;
import java.util.Map;

public class RegisterActivity2 extends BaseActivity<DetailBinding> {
    private WebView webView;
    private LinearLayout container;
    // identity keys let the same parameter name be sent once per page
    private Map<String, String> pageIds = new IdentityHashMap<>();
    /**
     * Both pages are filled by loadPolicyPages and stay null until that response arrives; the link
     * handlers do nothing while they are null.
     */
    private PageResponse.PageListBean termsPage;
    private PageResponse.PageListBean privacyPage;
    /**
     * Key of the most recent captcha, sent with the registration and overwritten on every refresh.
     */
    private String verificationKey;

    /**
     * Holds the sender created by the latest send-code tap, so that onDestroy can cancel its
     * countdown.
     */
    VerifyCodeSender codeSender;
    private String firstName;
    private String lastName;
    private String phone;
    private String password;
    private String confirmPassword;
    private String referralCode;

    private void onRefreshCaptcha(View v) {
        fetchCaptcha();
    }

    private void onTermsLinkClick(View v) {
        if (termsPage != null) {
            WebViewActivity.startAboutPage(context, termsPage);
        }
    }

    private void onPrivacyLinkClick(View v) {
        if (privacyPage != null) {
            WebViewActivity.startAboutPage(context, privacyPage);
        }
    }

    private String termsIntro, andText, termsLinkText, privacyLinkText;

    private void showCaptcha(String base64Image) {
        if (context == null) return;
        CommonUtils.showBase64Image(base64Image, binding.iconView);
    }

    private void loadPolicyPages() {
        ApiClient.getInstance().getSinglePageList(context, pageIds, false, false, false, new ListCallback<PageResponse>() {
            @Override
            protected void onSuccess(PageResponse response) {
                // Matches pages by their identification string; entries with other identifiers are
                // ignored, and a later match for the same identifier replaces an earlier one.
                for (PageResponse.PageListBean bean : response.getPage_list()) {
                    if (bean.getIdentification().equals("terms-policy")) {
                        termsPage = bean;
                    } else if (bean.getIdentification().equals("privacy-policy")) {
                        privacyPage = bean;
                    }
                }
            }
        });
    }

    private void fetchCaptcha() {
        ApiClient.getInstance().getCaptcha(context, new ObjectCallback<CaptchaResponse>() {
            @Override
            protected void onSuccess(CaptchaResponse response) {
                verificationKey = response.getData().getKey();
                showCaptcha(response.getData().getImg());
            }
        });
    }

    @Override
    protected DetailBinding createBinding() {
        return DetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.detailFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.optionTwo.getContent())) {
                    ToastHelper.showLongToastResId(R.string.k9);
                    return;
                }
                // The address is trimmed only for this check; the untrimmed text is what gets
                // passed to the sender.
                if (CommonUtils.isEmail(binding.optionTwo.getContent().trim()) == false) {
                    ToastHelper.showLongToastText(getString(R.string.k8));
                    return;
                }
                //请求验证码
                codeSender = new VerifyCodeSender(1, binding.optionTwo.getContent(), binding.detailFour, context);
            }
        });
        binding.iconView.setOnClickListener(this::onRefreshCaptcha);
        binding.detailThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen so it does not remain on the back stack behind
                // RegisterActivity.
                startPage(RegisterActivity.class);
                finish();
            }
        });
        binding.detailOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.optionTwo.getContent())) {
                    ToastHelper.showLongToastResId(R.string.k9);
                    return;
                }
                if (CommonUtils.isEmail(binding.optionTwo.getContent().trim()) == false) {
                    ToastHelper.showLongToastText(getString(R.string.k8));
                    return;
                }
                if (TextUtils.isEmpty(binding.optionFive.getContent())) {
                    ToastHelper.showLongToastResId(R.string.kc);
                    return;
                }
                if (TextUtils.isEmpty(binding.optionOne.getContent())) {
                    ToastHelper.showLongToastResId(R.string.k5);
                    return;
                }
                // optionFive and optionOne are the password and its confirmation and must match
                // exactly; a mismatch shows the same message as an empty confirmation.
                if (binding.optionFive.getContent().equals(binding.optionOne.getContent()) == false) {
                    ToastHelper.showLongToastResId(R.string.k5);
                    return;
                }
                if (TextUtils.isEmpty(binding.optionFour.getContent())) {
                    ToastHelper.showLongToastResId(R.string.ka);
                    return;
                }
                if (TextUtils.isEmpty(binding.optionThree.getContent())) {
                    ToastHelper.showLongToastResId(R.string.k_);
                    return;
                }
                if (TextUtils.isEmpty(binding.optionSix.getContent())) {
                    ToastHelper.showLongToastResId(R.string.kf);
                    return;
                }

                //注册
                firstName = binding.optionThree.getContent();
                // The values are copied into fields so that the success callback reads the exact
                // values that were submitted, such as phone for AppPrefs.
                lastName = binding.optionFour.getContent();
                phone = binding.optionTwo.getContent();
                password = binding.optionFive.getContent();
                confirmPassword = binding.optionOne.getContent();
                referralCode = binding.optionSix.getContent();

                // verificationKey is null here if no captcha response has arrived yet.
                ApiClient.getInstance().registerAccount(context, firstName, lastName, phone, password, confirmPassword, referralCode, verificationKey, AppConstants.token, new ObjectCallback<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse response) {
                        ToastHelper.showLongToastText(response.getMsg());
                        AppPrefs.setPhone(context, phone);
                        // The stored token joins type and value with one space; for example, type
                        // "Bearer" and token "xyz" become "Bearer xyz".
                        AppPrefs.setToken(context, response.getData().getToken_type() + " " + response.getData().getToken());
                        // A cart count of 0 and the sign-up event are both posted before
                        // MainActivity starts and this screen finishes.
                        EventBus.getDefault().post(new CartCountEvent(true, 0));
                        EventBus.getDefault().post(new SignUpEvent(true));
                        startPage(MainActivity.class);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        pageIds.clear();
        // Separate String objects keep both entries under equal key text, and the clear first
        // means a repeat call does not add a second pair.
        pageIds.put(new String(AppConstants.marksKey), "terms-policy");
        pageIds.put(new String(AppConstants.marksKey), "privacy-policy");

        fetchCaptcha();
        loadPolicyPages();
    }

    @Override
    protected void initView() {
        CommonUtils.setRandomText(findViewById(R.id.hn), 2, 4);
        CommonUtils.setRandomText(findViewById(R.id.a30), 2, 3);
        CommonUtils.setRandomText(findViewById(R.id.a23), 1, 8);
        CommonUtils.setRandomText(findViewById(R.id.dw), 1, 9);

        termsIntro = getString(R.string.ke);
        // The leading newline puts the terms link on its own line after the intro text.
        termsLinkText = "\n" + getString(R.string.kd);
        andText = getString(R.string.k4);
        privacyLinkText = getString(R.string.kb);

        // Each setClickSpan applies to the text appended just before it, so only the terms and
        // privacy texts are clickable, not the intro or the joining text.
        SpanUtils.with(binding.detailTwo)
                .append(termsIntro)
                .append(termsLinkText)
                .setClickSpan(getColor(R.color.bp), false, v -> onTermsLinkClick(v))
                .append(andText)
                .append(privacyLinkText)
                .setClickSpan(getColor(R.color.bp), false, v -> onPrivacyLinkClick(v))
                .create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the latest code sender's countdown along with the screen.
        if (codeSender != null) {
            codeSender.cancelCountdown();
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
