package app.ui;

import app.api.ObjectCallback;
import app.cache.AppPrefs;
import app.cache.ToastHelper;
import app.event.CartCountEvent;
import app.model.wrapper.SignUpEvent;
import app.model.LoginResponse;

import org.greenrobot.eventbus.EventBus;

class LoginCallback extends ObjectCallback<LoginResponse> {

    final RegisterActivity registerActivity;

    LoginCallback(RegisterActivity _this) {
        this.registerActivity = _this;
    }

    @Override
    protected void onSuccess(LoginResponse baseResponse) {
        if (baseResponse == null) {
            return;
        }
        ToastHelper.showLongToastText(baseResponse.getMsg());
        AppPrefs.setToken(registerActivity.context, baseResponse.getData().getToken_type() + " " + baseResponse.getData().getToken());
        AppPrefs.setPhone(registerActivity.context, registerActivity.binding.firstItemView.getContent());
        EventBus.getDefault().post(new CartCountEvent(true, 0));
        EventBus.getDefault().post(new SignUpEvent(true));
        registerActivity.startPage(MainActivity.class);
        registerActivity.finish();
    }
}
