package app.ui;

import app.model.BaseResponse;

import app.api.ObjectCallback;

import app.cache.ToastHelper;

class AddressDeleteCallback extends ObjectCallback<BaseResponse> {
    final AddressAdapter adapter;
    final int position;

    AddressDeleteCallback(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response == null) {
            return;
        }

        // The reply's message is shown and the row is removed by the position captured when it was
        // bound.
        ToastHelper.showLongToastText(response.getMsg());
        AddressListActivity.getAddresses(adapter.activity).remove(position);
        adapter.notifyDataSetChanged();
    }
}
