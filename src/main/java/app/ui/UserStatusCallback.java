package app.ui;

import app.api.ObjectCallback;
import app.cache.AppConstants;
import app.model.BaseResponse;

class UserStatusCallback extends ObjectCallback<BaseResponse> {

    final MainActivity mainActivity;

    UserStatusCallback(MainActivity _this) {
        this.mainActivity = _this;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        if (baseResponse != null) {
            AppConstants.isDebugMode = true;
        }
    }
}
