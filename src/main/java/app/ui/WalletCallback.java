/*
 * Stores a getWalletInfo reply in AppConstants.orderData. A reply that is null or has no wallet
 * leaves the previous value untouched.
 */
package app.ui;

import app.api.ListCallback;
import app.cache.AppConstants;
import app.model.WithdrawalInfo;

class WalletCallback extends ListCallback<WithdrawalInfo> {

    final MainActivity mainActivity;

    WalletCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected void onSuccess(WithdrawalInfo userData) {
        if (userData == null || userData.getWallet() == null) {
            return;
        }
        AppConstants.orderData = userData;
    }
}
