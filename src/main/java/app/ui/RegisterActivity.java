/*
 * Signs the user in with account name, password and an image captcha. loadKeyAndImage fetches a
 * captcha, keeps its key and shows the image. submitForm checks the three fields and sends them
 * with the key to loginWithEmail, and LoginCallback stores the token and moves on to MainActivity.
 * Two links open the sign-up and password-reset screens and close this one.
 */
package app.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.OrderDetailBinding;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.model.CaptchaResponse;
import app.model.PageResponse;

public class RegisterActivity extends BaseActivity<OrderDetailBinding> {

    private List<PageResponse.PageListBean> pageList = new ArrayList<>();
    /**
     * Key of the captcha currently shown. It is null until the first captcha loads and is replaced
     * on each reload.
     */
    private String captchaKey;

    @Override
    protected OrderDetailBinding createBinding() {
        return OrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        binding.totalValue.setOnClickListener(v -> submitForm(v));
        loadKeyAndImage();
    }

    private void loadKeyAndImage() {
        ApiClient.getInstance().getCaptcha(context, new ObjectCallback<CaptchaResponse>() {
            @Override
            protected void onSuccess(CaptchaResponse info) {
                captchaKey = info.getData().getKey();
                showImage(info.getData().getImg());
            }
        });
    }

    /**
     * The captcha is checked first, then the username, then the password, and each empty field
     * shows its own toast. The request is sent only when all three are non-empty.
     */
    private void submitForm(View view) {
        String username = binding.firstItemView.getContent();
        String password = binding.secondItemView.getContent();
        String captcha = binding.thirdItemView.getContent();
        if (TextUtils.isEmpty(captcha)) {
            ToastHelper.showLongToastResId(R.string.kf);
            return;
        }
        if (TextUtils.isEmpty(username)) {
            ToastHelper.showLongToastText(getResources().getString(R.string.gq));
        } else if (TextUtils.isEmpty(password)) {
            ToastHelper.showLongToastText(getResources().getString(R.string.go));
        } else {
            ApiClient.getInstance().loginWithEmail(context, username, password, captcha, captchaKey, new LoginCallback(this));
        }
    }

    @Override
    protected void initView() {
        CommonUtils.setRandomText(findViewById(R.id.hn), 2, 4);
        CommonUtils.setRandomText(findViewById(R.id.a30), 2, 3);
        CommonUtils.setRandomText(findViewById(R.id.a23), 1, 8);
        CommonUtils.setRandomText(findViewById(R.id.dw), 1, 9);
        // OR-ing keeps the view's existing paint flags while adding underline.
        binding.totalLabel.setPaintFlags(binding.totalLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        binding.shippingLabel.setOnClickListener(v -> openSignUpPage(v));
        binding.totalLabel.setOnClickListener(v -> openPasswordReset(v));
        // Tapping the captcha image fetches a new key and image.
        binding.statusIcon.setOnClickListener(v -> reloadCaptcha(v));

        // The saved value is the one LoginCallback stored from this same field after a successful
        // login, and focus moves on to the password field.
        if (!TextUtils.isEmpty(AppPrefs.getPhone(context))) {
            binding.firstItemView.setContent(AppPrefs.getPhone(context));
            binding.secondItemView.requestFocus();
        }
    }

    /**
     * Finishing after the start means back from the next screen does not return here.
     */
    private void openSignUpPage(View v) {
        startPage(RegisterActivity2.class);
        finish();
    }

    private void openPasswordReset(View v) {
        startPage(ChangePasswordActivity.class);
        finish();
    }

    private void reloadCaptcha(View v) {
        loadKeyAndImage();
    }

    private void showImage(String base64Image) {
        if (context == null) {
            return;
        }
        CommonUtils.showBase64Image(base64Image, binding.statusIcon);
    }
}
