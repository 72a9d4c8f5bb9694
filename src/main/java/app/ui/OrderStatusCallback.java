/*
 * Handles the reply to the quiet order-detail request that PayWebViewClient schedules after a page
 * load. Before the request it turns the checkout pay flag off, so another page load can schedule a
 * new check. A reply whose order status is not 1 marks the result as pending, which happens only
 * once. It then either shows the pay result or closes the payment screens and opens the order
 * detail.
 */
package app.ui;

import android.text.TextUtils;

import activity.ProductDetailActivity;
import app.api.ObjectCallback;
import app.cache.ActivityStack;
import app.model.OrderDetail;
import app.model.wrapper.CloseEvent;
import app.event.FinishPagesEvent;
import org.greenrobot.eventbus.EventBus;

class OrderStatusCallback extends ObjectCallback<OrderDetail> {
    final PayWebViewClient client;

    OrderStatusCallback(PayWebViewClient client) {
        this.client = client;
    }

    @Override
    protected void onBefore() {
        CheckoutActivity.setPayEnabled(client.activity, false);
    }

    @Override
    protected void onSuccess(OrderDetail order) {
        // The pending flag makes this branch run once: any later reply finds it set and does
        // nothing. A status of 1 also leaves everything unchanged.
        if (order.getData().getOrder_status() != 1 && !CheckoutActivity.isResultPending(client.activity)) {
            CheckoutActivity.setResultPending(client.activity, true);
            String pendingUrl = CheckoutActivity.getPendingPayUrl(client.activity);
            // A non-empty pending pay URL shows the result on this screen; otherwise the payment
            // pages close and the order opens on its own page.
            if (!TextUtils.isEmpty(pendingUrl)) {
                CheckoutActivity.runShowPayResult(client.activity, true);
            } else {
                if (CheckoutActivity.getPayDialog(client.activity) != null && CheckoutActivity.getPayDialog(client.activity).isShowing()) {
                    CheckoutActivity.getPayDialog(client.activity).dismiss();
                }
                //关闭支付相关页面，然后打开订单详情
                ActivityStack.finishActivityByClass(CheckoutActivity.class);
                ActivityStack.finishActivityByClass(ProductDetailActivity.class);
                ActivityStack.finishActivityByClass(OrderDetailActivity.class);
                EventBus.getDefault().post(new FinishPagesEvent(true));
                EventBus.getDefault().post(new CloseEvent(true));

                // Opened after the finish calls, so closing the old OrderDetailActivity cannot
                // close the new one.
                OrderDetailActivity.startOrderDetail(client.activity.context, CheckoutActivity.getPayOrderId(client.activity));
            }
        }
    }
}
