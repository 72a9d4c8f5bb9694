/*
 * Shows the details for paying an order outside the app. initView reads the order id, payment type
 * and account name from the extras and shows them. labelOne opens OrderDetailActivity for that
 * order and closes this screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.heelsonline.pumps.R;

import app.binding.ProfileBinding;

/**
 * Shown after an order is placed with a payment that the user makes outside the app: the payment
 * type, the account to pay to and the order, with a button that opens the order.
 */
public class PaymentResultActivity extends BaseActivity<ProfileBinding> {
    private String orderId;

    /**
     * All three extras are set here. A missing value reaches setText as null, which a TextView
     * shows as empty text.
     */
    public static void startPaymentResult(Context context, String orderId, String paymentType, String accountName) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("payment_type", paymentType);
        intent.putExtra("account_name", accountName);
        context.startActivity(intent);
    }

    @Override
    protected ProfileBinding createBinding() {
        return ProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("order_id");
        binding.labelTwo.setText(getIntent().getStringExtra("payment_type"));
        binding.labelThree.setText(getIntent().getStringExtra("account_name"));
        // The order id is also kept in a field, so the click handler can open that order.
        binding.labelFour.setText(orderId);
        binding.labelOne.setText(R.string.view_order);
        binding.labelOne.setOnClickListener(v -> {
            OrderDetailActivity.startOrderDetail(context, orderId);
            // Finishing after the start removes this screen from the back stack, so back from the
            // detail does not return here.
            finishSelf();
        });
    }

    @Override
    protected void initData() {
    }
}
