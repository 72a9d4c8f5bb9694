/*
 * Shows the checkout screen's payment methods, each with its name, rate, introduction and icon,
 * plus a nested list of sub-accounts under the selected method. A row tap copies the method's id,
 * its identification and its selected sub-account's id into the activity. If the method was not
 * selected yet, the tap then asks the activity to select it through payThen.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.heelsonline.pumps.R;

import java.util.List;

import app.cache.ImageLoader;
import app.model.PaymentListResponse;
import app.ui.widgets.CustomLayout;
import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

class PayListAdapter extends BaseListAdapter<PaymentListResponse.PaylistBean> {
    final CheckoutActivity activity;

    PayListAdapter(CheckoutActivity activity, Context context, int layoutId, List<PaymentListResponse.PaylistBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    private void selectPaylist(int position) {
        CheckoutActivity.selectPaymentAt(activity, position);
    }

    private void onRowClick(int position, View view) {
        // These fields are written before the selected check, so tapping the current method still
        // refreshes the id, remark and transferId.
        activity.selectedPayId = activity.paymentList.get(position).getId();
        activity.remark = activity.paymentList.get(position).getPay_identification();
        if (activity.paymentList.get(position).getAccounts() != null && activity.paymentList.get(position).getAccounts().size() > 0) {
            // Takes the first selected sub-account. If none is selected, transferId keeps whatever
            // value it had before.
            for (PaymentListResponse.PaylistBean.ChildrenBean bean : activity.paymentList.get(position).getAccounts()) {
                if (bean.isSelected()) {
                    activity.transferId = bean.getWid().toString();
                    break;
                }
            }
        } else {
            activity.transferId = "";

        }
        if (!activity.paymentList.get(position).isSelected()) {
            // The selection is applied only in payThen's callback, not here.
            activity.payThen(() -> selectPaylist(position));
        }
    }

    @Override
    protected void convert(SortViewHolder holder, PaymentListResponse.PaylistBean item, int position) {
        // The assignment compiles only because CustomLayout is a ListView, so R.id.mk must be a
        // CustomLayout.
        ListView accounts = (CustomLayout) holder.getView(R.id.mk);
        holder.setText(R.id.z3, item.getName());
        // The rate is filled into the R.string.db format string.
        holder.setText(R.id.a04, String.format(activity.getString(R.string.db),item.getRate()));
        holder.setText(R.id.a03, item.getIntrduction());
        // Only a selected method that has sub-accounts shows the nested list and the a3x mark.
        // Unselected rows hide both, which is needed because rows are reused.
        if (item.isSelected()) {
            holder.getConvertView().setBackgroundResource(R.drawable.g3);
            if (item.getAccounts() != null && item.getAccounts().size() > 0) {
                accounts.setVisibility(View.VISIBLE);
            } else {
                accounts.setVisibility(View.GONE);
            }
            holder.setVisible(R.id.a3x, item.getAccounts() != null && item.getAccounts().size() > 0);

        } else {
            holder.getConvertView().setBackgroundResource(R.drawable.gj);
            accounts.setVisibility(View.GONE);
            holder.setVisible(R.id.a3x, false);
        }
        ImageLoader.loadImageWithPlaceholder(context, item.getPay_icon(), holder.getView(R.id.j4), R.mipmap.bk);
        holder.getConvertView().setOnClickListener((v) -> onRowClick(position, v));

        // A new ChildAccountAdapter is set on every bind when the method has accounts, even when
        // the list is hidden because the method is not selected.
        if (item.getAccounts() != null && item.getAccounts().size() > 0) {
            ChildAccountAdapter accountAdapter = new ChildAccountAdapter(PayListAdapter.this, context, R.layout.bw, item.getAccounts(), item);
            accounts.setAdapter(accountAdapter);
        } else {
            accounts.setVisibility(View.GONE);
        }
    }
}
