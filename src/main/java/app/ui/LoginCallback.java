/*
 * Handles a successful email login for RegisterActivity. It stores the auth token and the entered
 * account name, and tells MainActivity to show tab 0. It then opens MainActivity and closes the
 * login screen, and a null response does nothing.
 */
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

    LoginCallback(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    protected void onSuccess(LoginResponse response) {
        if (response == null) {
            return;
        }
        ToastHelper.showLongToastText(response.getMsg());
        // Stored as token type, a space, then the token, so type "Bearer" and token "abc" give
        // "Bearer abc". MainActivity.redirectIfNotLoggedIn treats an empty stored token as logged
        // out.
        AppPrefs.setToken(registerActivity.context, response.getData().getToken_type() + " " + response.getData().getToken());
        // The saved value is the first input's text, which RegisterActivity.initView reads back to
        // prefill that field.
        AppPrefs.setPhone(registerActivity.context, registerActivity.binding.firstItemView.getContent());
        EventBus.getDefault().post(new CartCountEvent(true, 0));
        EventBus.getDefault().post(new SignUpEvent(true));
        registerActivity.startPage(MainActivity.class);
        registerActivity.finish();
    }
}
