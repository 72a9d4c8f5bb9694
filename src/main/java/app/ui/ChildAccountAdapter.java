/*
 * Lists the sub-accounts of one payment method inside that method's row, showing each account's
 * name and image and a mark when it is selected. The adapter keeps the parent PayListAdapter and
 * the payment bean, so its click listeners can reach the checkout screen and the payment's
 * selection state.
 */
package app.ui;

import android.content.Context;

import com.heelsonline.pumps.R;

import java.util.List;

import app.cache.ImageLoader;
import app.model.PaymentListResponse;
import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

class ChildAccountAdapter extends BaseListAdapter<PaymentListResponse.PaylistBean.ChildrenBean> {
    final PayListAdapter payListAdapter;
    final PaymentListResponse.PaylistBean paylist;

    ChildAccountAdapter(PayListAdapter payListAdapter, Context context, int layoutId, List<PaymentListResponse.PaylistBean.ChildrenBean> datas, PaymentListResponse.PaylistBean paylist) {
        super(context, layoutId, datas);
        this.payListAdapter = payListAdapter;

        this.paylist = paylist;
    }

    @Override
    protected void convert(SortViewHolder holder, PaymentListResponse.PaylistBean.ChildrenBean item, int position) {
        holder.setText(R.id.wy, item.getAccount());
        ImageLoader.loadImage(context, item.getImage(), holder.getView(R.id.ih));
        // Both branches set the mark because rows are reused, so without the else a recycled row
        // could keep an old mark.
        if (item.isSelected()) {
            holder.setVisible(R.id.a3x, true);
        } else {
            holder.setVisible(R.id.a3x, false);
        }

        // A fresh listener is attached on every bind so that it carries this row's current
        // position.
        holder.getConvertView().setOnClickListener(new ChildAccountClickListener(this, position));
    }
}
