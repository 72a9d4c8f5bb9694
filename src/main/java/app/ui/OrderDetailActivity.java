/*
 * Shows one order. The order id arrives as an extra, initData fetches the order from ApiClient,
 * and showOrder fills the title, status, address and amount text views. showOrder also refills the
 * product list behind the RecyclerView adapter. Because the adapter holds that same list object,
 * the list is cleared and refilled in place and the adapter is then notified.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.RelativeDetailBinding2;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.model.OrderDetail;
import app.model.OrderListPage;
import multitype.WishlistAdapter;
import tree.RecyclerViewHolder;

/**
 * One order, loaded by the "order_id" extra from the order detail endpoint: its number, status
 * and time, its products, the shipping address and the amounts.
 */
public class OrderDetailActivity extends BaseActivity<RelativeDetailBinding2> {
    private String orderId;
    /**
     * Shared with productAdapter, so it must be changed in place and never reassigned.
     */
    private final List<OrderListPage.DataBean.OrderListBean.ProductBean> products = new ArrayList<>();
    private WishlistAdapter<OrderListPage.DataBean.OrderListBean.ProductBean> productAdapter;

    /**
     * The "order_id" key must match the one initIntent reads.
     */
    public static void startOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /** Opens the detail a moment later, so that an order paid just now shows its new status. */
    public static void startOrderDetailDelayed(Context context, String orderId) {
        // Posts on the main looper with a 1000 ms delay, and the given context is held until the
        // page starts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> startOrderDetail(context, orderId), 1000);
    }

    @Override
    protected RelativeDetailBinding2 createBinding() {
        return RelativeDetailBinding2.inflate(getLayoutInflater());
    }

    @Override
    protected void initIntent() {
        // Stays null when the screen is started without the extra, and is passed to the request
        // unchanged.
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initView() {
        // Each product row shows its image, name, formatted sale price, spec text and quantity,
        // bound in convert.
        productAdapter = new WishlistAdapter<OrderListPage.DataBean.OrderListBean.ProductBean>(context, R.layout.aj, products) {
            @Override
            protected void convert(RecyclerViewHolder holder, OrderListPage.DataBean.OrderListBean.ProductBean item, int position) {
                ImageLoader.loadImage(context, item.getProduct_image(), holder.getView(R.id.iw));
                holder.setText(R.id.z3, item.getProduct_name());
                holder.setText(R.id.yq, CommonUtils.formatCurrency(item.getSale_price()));
                holder.setText(R.id.zi, item.getSpec_str());
                // For a quantity of 2, this shows X2 in left-to-right layouts and 2X in
                // right-to-left ones.
                holder.setText(R.id.zf, CommonUtils.isRtl() ? item.getNumber() + "X" : "X" + item.getNumber());
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(productAdapter);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getOrderDetail(context, orderId, new ObjectCallback<OrderDetail>() {
            @Override
            protected void onSuccess(OrderDetail response) {
                // A null response or null data leaves the screen as laid out, with no message.
                if (response == null || response.getData() == null) {
                    return;
                }
                showOrder(response.getData());
            }
        });
    }

    private void showOrder(OrderDetail.DataBean order) {
        // The title is the i9 string directly followed by the order number.
        binding.customView.setTitleName(getString(R.string.i9) + order.getOrder_num());
        binding.firstTextView.setText(order.getOrder_status_text() + "\n" + order.getCreate_time());
        OrderDetail.DataBean.ShippingAddressBean address = order.getShipping_address();
        // Without an address, the second text view keeps whatever the layout gave it.
        if (address != null) {
            // Builds three lines: the name, then the street, city, post code, state and country,
            // then the phone. A null part appears as the text null through string concatenation.
            binding.secondTextView.setText(address.getFirst_name() + " " + address.getLast_name() + "\n"
                    + address.getAddress() + ", " + address.getCity() + " " + address.getPost_code() + ", "
                    + address.getState() + ", " + address.getCountry() + "\n" + address.getContact_number());
        }
        // Builds four labelled lines, each amount formatted by CommonUtils.formatCurrency, in the
        // order subtotal, shipping cost, coupon discount and total.
        binding.thirdTextView.setText(getString(R.string.subtotal) + ": " + CommonUtils.formatCurrency(order.getSubtotal()) + "\n"
                + getString(R.string.shipping_cost) + ": " + CommonUtils.formatCurrency(order.getShipping_cost()) + "\n"
                + getString(R.string.coupon_discount) + ": " + CommonUtils.formatCurrency(order.getCoupon_discount()) + "\n"
                + getString(R.string.total_amount) + ": " + CommonUtils.formatCurrency(order.getTotal_amount()));
        products.clear();
        // With a null product list, the list simply stays empty after the clear.
        if (order.getProducts() != null) {
            products.addAll(order.getProducts());
        }
        // Refreshes every row, because the whole list was replaced.
        productAdapter.notifyDataSetChanged();
    }
}
