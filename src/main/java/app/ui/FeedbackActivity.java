/*
 * Feedback screen. When labelOne is tapped, it sends the five field texts, the app name, the
 * country code and a system string through ApiClient.addFeedback. On success it shows the server's
 * message in a toast and closes.
 */
package app.ui;

import com.blankj.utilcode.util.DeviceUtils;
import com.heelsonline.pumps.R;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.EditFormBinding2;
import app.cache.AppConstants;
import app.cache.ToastHelper;
import app.model.BaseResponse;

/**
 * Feedback form: name, title, e-mail, phone and message, sent with the app's name, the country
 * and the system; the server's answer is shown and a sent form closes.
 */
public class FeedbackActivity extends BaseActivity<EditFormBinding2> {

    @Override
    protected EditFormBinding2 createBinding() {
        return EditFormBinding2.inflate(getLayoutInflater());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The field texts are read at tap time and sent exactly as typed, with no validation here.
        binding.labelOne.setOnClickListener(v -> ApiClient.getInstance().addFeedback(context,
                binding.fieldOne.getText().toString(), binding.fieldTwo.getText().toString(),
                binding.fieldThree.getText().toString(), binding.fieldFour.getText().toString(),
                binding.fieldFive.getText().toString(), getString(R.string.app_name), AppConstants.countryCode,
                "android " + DeviceUtils.getSDKVersionName(), new ObjectCallback<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastHelper.showToastText(response.getMsg());
                        // Only the success path closes the form. Any other outcome is left to
                        // ObjectCallback's own handling, and the form stays open.
                        finishSelf();
                    }
                }));
    }

    @Override
    protected void initData() {
    }
}
