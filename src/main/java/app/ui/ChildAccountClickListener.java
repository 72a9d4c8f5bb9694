/*
 * Handles a tap on one sub-account row. It records the parent payment's id and identification on
 * the checkout screen, then asks the screen to pay with the tapped account's id. The account
 * becomes selected and the rows refresh only when payWithTransferId runs the callback.
 */
package app.ui;

import android.view.View;

import app.model.PaymentListResponse;

class ChildAccountClickListener implements View.OnClickListener {
    final ChildAccountAdapter adapter;
    final int position;

    ChildAccountClickListener(ChildAccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private void applyAccountSelection(PaymentListResponse.PaylistBean bean, int index) {
        CheckoutActivity.selectAccountAt(adapter.payListAdapter.activity, bean, index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        adapter.payListAdapter.activity.selectedPayId = adapter.paylist.getId();
        adapter.payListAdapter.activity.remark = adapter.paylist.getPay_identification();
        // A tap on the account that is already selected, or on a position past the account list,
        // stops here, but only after the id and remark above were set.
        if (adapter.paylist.getSelected_child() == position || adapter.paylist.getAccounts().size() <= position) {
            return;
        };
        String transferId = adapter.paylist.getAccounts().get(position).getWid().toString();
        // Selection is applied only through payWithTransferId's callback, not immediately.
        adapter.payListAdapter.activity.payWithTransferId(() -> applyAccountSelection(adapter.paylist, position),transferId);
    }
}
