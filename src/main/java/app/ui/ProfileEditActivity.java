/*
 * Edits the first name, last name, phone and sex of a profile taken from a static field. initView
 * takes the profile and initData copies it into the three inputs and two radio buttons. The submit
 * handler checks that the three text fields are filled and sends them with the profile id. On
 * success it writes the new values back into the same profile object and posts that object in a
 * ProfileEvent.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.RadioOptionsBinding;
import org.greenrobot.eventbus.EventBus;
import app.cache.AppConstants;
import app.cache.ToastHelper;
import app.model.wrapper.ProfileEvent;
import app.model.BaseResponse;
import app.model.ProfileResponse;

import com.heelsonline.pumps.R;

public class ProfileEditActivity extends BaseActivity<RadioOptionsBinding> {
    private ProfileResponse.DataBean profile;
    private int pageNumber = 1;

    @Override
    protected void initData() {
        binding.optionOne.setContent(profile.getFirst_name());
        binding.optionTwo.setContent(profile.getLast_name());
        binding.optionThree.setContent(profile.getPhone());
        // Sex is coded as a string: "1" checks radioTwo and "2" checks radioOne, and any other
        // value leaves both unchecked.
        binding.radioTwo.setChecked("1".equals(profile.getSex()));
        binding.radioOne.setChecked("2".equals(profile.getSex()));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.captionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.optionOne.getContent())) {
                    ToastHelper.showLongToastText(getString(R.string.lf));
                    return;
                }
                if (TextUtils.isEmpty(binding.optionTwo.getContent())) {
                    ToastHelper.showLongToastText(getString(R.string.lg));
                    return;
                }
                if (TextUtils.isEmpty(binding.optionThree.getContent())) {
                    ToastHelper.showLongToastText(getString(R.string.lh));
                    return;
                }
                // The sex value depends only on radioTwo, so any state where radioTwo is unchecked
                // sends "2", including when neither radio is selected.
                ApiClient.getInstance().updateProfile(context, binding.optionOne.getContent(), binding.optionTwo.getContent(), binding.optionThree.getContent(), binding.radioTwo.isChecked() ? "1" : "2", profile.getProfile_id(), new ObjectCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastHelper.showLongToastText(response.getMsg());
                        finishSelf();
                        // The profile is changed in place, so the object held in the static field
                        // reflects the edit as well as the event payload.
                        profile.setFirst_name(binding.optionOne.getContent());
                        profile.setLast_name(binding.optionTwo.getContent());
                        profile.setPhone(binding.optionThree.getContent());
                        profile.setSex(binding.radioTwo.isChecked() ? "1" : "2");
                        EventBus.getDefault().post(new ProfileEvent(true, profile));
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        getIntent();
        // initData dereferences profile, so it relies on this assignment having run first.
        profile = AppConstants.cartData;
    }

    @Override
    protected RadioOptionsBinding createBinding() {
        return RadioOptionsBinding.inflate(getLayoutInflater());
    }
}
