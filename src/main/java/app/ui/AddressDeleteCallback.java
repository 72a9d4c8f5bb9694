package app.ui;

import app.model.BaseResponse;

import app.api.ObjectCallback;

import app.cache.ToastHelper;

class AddressDeleteCallback extends ObjectCallback<BaseResponse> {
    final AddressAdapter adapter;
    final int position;
    private final Object address;

    AddressDeleteCallback(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.address = AddressListActivity.getAddresses(adapter.activity).get(position);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response == null) {
            return;
        }

        // The reply's message is shown and the row is removed by the entry captured when the delete
        // was issued.
        ToastHelper.showLongToastText(response.getMsg());
        AddressListActivity.getAddresses(adapter.activity).remove(address);
        adapter.notifyDataSetChanged();
    }
}
