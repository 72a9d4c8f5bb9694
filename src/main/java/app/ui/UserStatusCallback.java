/*
 * Handles the getActiveUser reply for MainActivity. Any non-null response sets
 * AppConstants.isDebugMode, which makes scheduleUserStatus skip all later status requests.
 */
package app.ui;

import app.api.ObjectCallback;
import app.cache.AppConstants;
import app.model.BaseResponse;

class UserStatusCallback extends ObjectCallback<BaseResponse> {

    final MainActivity mainActivity;

    UserStatusCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        if (baseResponse != null) {
            AppConstants.isDebugMode = true;
        }
    }
}
