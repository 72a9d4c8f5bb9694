/*
 * Screen for changing the account password behind a captcha. On start, and whenever the captcha
 * image is tapped, it requests a new captcha, keeps its key and shows its base64 image. The submit
 * handler checks that the captcha, old, new and confirm fields are filled and that new and confirm
 * match. It then sends them all with the stored key, and on success shows the server's message and
 * closes the screen.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.PasswordChangeBinding;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.model.BaseResponse;
import app.model.CaptchaResponse;

import com.heelsonline.pumps.R;

public class PasswordChangeActivity extends BaseActivity<PasswordChangeBinding> {
    /**
     * Key of the captcha currently shown, set only by a successful loadCaptcha. It stays null if
     * submit is pressed before the first captcha arrives, and each refresh replaces it so it stays
     * paired with the image the user reads.
     */
    private String captchaKey;

    private void onCaptchaClick(View v) {
        loadCaptcha();
    }

    private void showCaptcha(String base64Image) {
        // Skips drawing when context is null, for a captcha response that arrives late.
        if (context == null) return;
        CommonUtils.showBase64Image(base64Image, binding.captchaImage);
    }

    private void loadCaptcha() {
        ApiClient.getInstance().getCaptcha(context, new ObjectCallback<CaptchaResponse>() {
            @Override
            protected void onSuccess(CaptchaResponse response) {
                captchaKey = response.getData().getKey();
                showCaptcha(response.getData().getImg());
            }
        });
    }

    @Override
    protected void initData() {
        loadCaptcha();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.captchaImage.setOnClickListener(this::onCaptchaClick);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String captcha = binding.captchaInput.getContent();
                // The checks run in field order and stop at the first failure, so each tap shows
                // at most one toast.
                if (TextUtils.isEmpty(captcha)) {
                    ToastHelper.showLongToastResId(R.string.kf);
                    return;
                }
                if (TextUtils.isEmpty(binding.oldPasswordInput.getContent())) {
                    ToastHelper.showLongToastText(getString(R.string.ln));
                    return;
                }
                if (TextUtils.isEmpty(binding.newPasswordInput.getContent())) {
                    ToastHelper.showLongToastText(getString(R.string.ll));
                    return;
                }
                if (TextUtils.isEmpty(binding.confirmPasswordInput.getContent())) {
                    ToastHelper.showLongToastText(getString(R.string.lz));
                    return;
                }
                // A mismatch reuses the same message as an empty confirm field; for example, new
                // "abc1" and confirm "abc2" pass every emptiness check and still stop here.
                if (binding.newPasswordInput.getContent().equals(binding.confirmPasswordInput.getContent()) == false) {
                    ToastHelper.showLongToastText(getString(R.string.lz));
                    return;
                }
                ApiClient.getInstance().changePassword(context, binding.oldPasswordInput.getContent(), binding.newPasswordInput.getContent(), binding.confirmPasswordInput.getContent(), captcha, captchaKey, new ObjectCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastHelper.showLongToastText(response.getMsg());
                        finishSelf();
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected PasswordChangeBinding createBinding() {
        return PasswordChangeBinding.inflate(getLayoutInflater());
    }
}
