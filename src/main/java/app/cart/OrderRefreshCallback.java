/*
 * Handles the confirm-receipt response for an order row: a non-null response shows its message as
 * a long toast and posts CloseEvent(true), which OrderListFragment handles by reloading page 1.
 */
package app.cart;

import app.api.ObjectCallback;
import app.cache.ToastHelper;
import app.model.BaseResponse;

import app.model.wrapper.CloseEvent;

import org.greenrobot.eventbus.EventBus;

class OrderRefreshCallback extends ObjectCallback<BaseResponse> {
    final OrderListFragment fragment;

    OrderRefreshCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response == null) {
            return;
        }

        ToastHelper.showLongToastText(response.getMsg());

        EventBus.getDefault().post(new CloseEvent(true));
    }
}
