/*
 * Changes the account email. The send-code button checks the first field and creates a
 * VerifyCodeSender for it. The submit button checks all three fields and calls changeEmail with
 * that sender's verify key. On success the user passed in the intent gets the new email, the email
 * is stored through setPhone, and a ProfileEvent carrying the user is posted on the default
 * EventBus before the screen closes.
 */
package app.ui;

import android.text.TextUtils;

import com.heelsonline.pumps.R;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.ItemFormBinding;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ToastHelper;
import app.cache.VerifyCodeSender;
import app.model.BaseResponse;
import app.model.ProfileResponse;

import app.model.wrapper.ProfileEvent;
import org.greenrobot.eventbus.EventBus;

public class EmailBindActivity extends BaseActivity<ItemFormBinding> {

    VerifyCodeSender codeSender;
    /**
     * Filled from the "user" extra in initIntent and written to in onSuccess, so the screen must
     * be started with that extra.
     */
    private ProfileResponse.DataBean user;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.titleView.setOnClickListener((v) -> {
            // Unlike the submit checks, only this path runs before a sender exists; the address is
            // checked without trimming.
            if (TextUtils.isEmpty(binding.slotOne.getContent())) {
                ToastHelper.showLongToastResId(R.string.ly);
                return;
            }
            if (!CommonUtils.isEmail(binding.slotOne.getContent())) {
                ToastHelper.showLongToastText(getString(R.string.lx));
                return;
            }
            codeSender = new VerifyCodeSender(1, binding.slotOne.getContent(), binding.titleView, context);
        });
        binding.iconView.setOnClickListener((v) -> {});
        binding.subtitleView.setOnClickListener((v) -> {
            // The checks run in order: second field, email present, email format, then code and
            // sender. The first one that fails shows its toast and stops the submit.
            if (TextUtils.isEmpty(binding.slotTwo.getContent())) {
                ToastHelper.showLongToastText(getString(R.string.m1));
                return;
            }
            if (TextUtils.isEmpty(binding.slotOne.getContent())) {
                ToastHelper.showLongToastText(getString(R.string.ly));
                return;
            }
            if (!CommonUtils.isEmail(binding.slotOne.getContent())) {
                ToastHelper.showLongToastText(getString(R.string.lx));
                return;
            }
            // Typing a code is not enough: a code must have been requested on this screen first,
            // or codeSender is still null.
            if (TextUtils.isEmpty(binding.slotThree.getContent()) || codeSender == null) {
                ToastHelper.showLongToastText(getString(R.string.m7));
                return;
            }
            // codeSender exists only after the send-code button was tapped; the verify key comes
            // from the latest sender.
            ApiClient.getInstance().changeEmail(context, binding.slotTwo.getContent(), binding.slotOne.getContent(), binding.slotThree.getContent(), codeSender.getVerifyKey(), new ObjectCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    ToastHelper.showLongToastText(response.getMsg());
                    // The email is read from the field when the reply arrives, so an edit made
                    // while the request was running is what gets stored.
                    user.setEmail(binding.slotOne.getContent());
                    AppPrefs.setPhone(context, user.getEmail());
                    EventBus.getDefault().post(new ProfileEvent(true, user));
                    finishSelf();
                }
            });
        });
    }


    @Override
    protected void initIntent() {
        user = (ProfileResponse.DataBean) getIntent().getSerializableExtra("user");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because the screen can close without any code ever having been requested.
        if (codeSender != null) {
            codeSender.cancelCountdown();
        }
    }


    @Override
    protected ItemFormBinding createBinding() {
        return ItemFormBinding.inflate(getLayoutInflater());
    }
}
