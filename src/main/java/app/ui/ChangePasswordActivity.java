/*
 * Resets an account password on one screen. The send-code button checks that the first field holds
 * an email and creates a VerifyCodeSender for it. The submit button reads the account, password
 * and confirmation and calls resetPassword with that sender's verify key. On success the account
 * is stored through setPhone and the screen closes. The sender is kept in a field so onDestroy can
 * cancel its countdown.
 */
package app.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.heelsonline.pumps.R;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.MixedItemBinding;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.cache.VerifyCodeSender;
import app.model.BaseResponse;

public class ChangePasswordActivity extends BaseActivity<MixedItemBinding> {

    /**
     * Null until a code is requested, and each request replaces it, so submit uses the key of the
     * latest sender.
     */
    VerifyCodeSender codeSender;
    private boolean passwordVisible = false;
    private String account;
    private String password;
    private String confirmPassword;
    private String code;

    @Override
    protected void initData() {

    }

    /**
     * Back opens RegisterActivity before closing this screen, instead of just returning to the
     * previous one.
     */
    @Override
    public void back(View view) {
        startPage(RegisterActivity.class);

        finish();
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.captionText.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(binding.indicatorOne.getContent())) {
                ToastHelper.showLongToastResId(R.string.k9);
                return;
            }

            // The address is trimmed for the format check but passed to the sender untrimmed.
            if (!CommonUtils.isEmail(binding.indicatorOne.getContent().trim())) {
                ToastHelper.showLongToastText(getString(R.string.k8));
                return;
            }

            // The button view and context go to the sender; the field keeps the sender for submit
            // and for onDestroy.
            codeSender = new VerifyCodeSender(1, binding.indicatorOne.getContent(), binding.captionText, context);
        });
        binding.subtitleText.setOnClickListener((v) -> {
            startPage(RegisterActivity2.class);
            finishSelf();
        });
        binding.rightImage.setOnClickListener((v) -> {
            // passwordVisible starts false, so the first tap shows plain text and the dv icon, and
            // the next tap restores masking and the du icon. The flag flips after either branch.
            if (!passwordVisible) {
                binding.rightImage.setImageResource(R.mipmap.dv);
                binding.indicatorTwo.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                binding.indicatorTwo.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.rightImage.setImageResource(R.mipmap.du);
            }
            passwordVisible = !passwordVisible;
        });
        binding.titleText.setOnClickListener((v) -> {
            // Only the password field is checked for emptiness; the account and confirmation are
            // sent as entered.
            if (TextUtils.isEmpty(binding.indicatorTwo.getContent())) {
                ToastHelper.showLongToastResId(R.string.kc);
                return;
            }

            account = binding.indicatorOne.getContent();
            password = binding.indicatorTwo.getContent();
            confirmPassword = binding.indicatorThree.getContent();
            // Nothing is sent if no code was requested, because codeSender is created only by the
            // send-code button.
            if (codeSender == null) {
                return;
            }
            code = codeSender.getVerifyKey();
            ApiClient.getInstance().resetPassword(context, account, password, confirmPassword, code, new ObjectCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // The entered account, which the send-code check required to be an email, is
                    // stored through setPhone.
                    AppPrefs.setPhone(context, account);
                    ToastHelper.showToastText(response.getMsg());
                    finishSelf();
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sender's countdown once the screen is gone; the check is needed because no
        // code may ever have been requested.
        if (codeSender != null) {
            codeSender.cancelCountdown();
        }
    }

    @Override
    protected MixedItemBinding createBinding() {
        return MixedItemBinding.inflate(getLayoutInflater());
    }
}
