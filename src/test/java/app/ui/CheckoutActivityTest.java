/*
 * Runs CheckoutActivity end to end against the test server. Each test logs in a new user and
 * prepares a cart, a buy-now request or an existing order through the server's API. It then opens
 * checkout as the cart, product page or order screen would, and works its views. Results are
 * checked on screen (totals, toasts, started activities) and on the server by listing orders and
 * reading their details. Replies are awaited with waitUntil. The pay dialog's content, either the
 * card form or the pay page WebView, is read as the first child of one container in that dialog.
 * Placed orders use up stock, so each test takes its own pair of variants.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.heelsonline.pumps.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSslErrorHandler;

import app.binding.BillingBinding;
import app.cache.AppConstants;
import app.model.OrderRequest;
import testsupport.AppTest;

public class CheckoutActivityTest extends AppTest {

    /**
     * Counts calls to userWithCart across the tests run in this JVM. userWithCart turns it into
     * variant numbers.
     */
    private static int variant;
    /** Variants of products 1 ($89) and 2 ($109) of this test: orders take stock, so each test has its own. */
    private String skuA, skuB;

    /** A logged-in user with a default address in California and 1 × skuA ($89) and 2 × skuB ($109) in the cart. */
    private void userWithCart(boolean withAddress) {
        logInNewUser();
        if (withAddress) {
            addAddress("Ann", "1 Main St");
        }
        // n runs from 2 to 12 and then wraps. Variant 0 gives n = 2, skuA "102" and skuB "202";
        // variant 10 gives "112" and "212"; variant 11 gives n = 2 again.
        int n = 2 + variant++ % 11;
        skuA = String.valueOf(100 + n);
        skuB = String.valueOf(200 + n);
        // At $89 + 2 × $109 this cart makes the $307 goods total that several tests expect.
        getAsUser("/api/cart/add", "sku_id", skuA, "quantity", "1");
        getAsUser("/api/cart/add", "sku_id", skuB, "quantity", "2");
    }

    private void addAddress(String firstName, String street) {
        // Country 1 and state 1 are expected to show as United States and California in the first
        // test's address line.
        getAsUser("/api/address/add", "first_name", firstName, "last_name", "Lee", "country_id", "1", "state_id", "1",
                "city", "Springfield", "address", street, "post_code", "12345", "phone", "5550100");
    }

    /** Opens checkout the way the cart's checkout button does, with every line of the server's cart. */
    private CheckoutActivity checkoutFromCart() {
        JsonArray lines = getAsUser("/api/cart/list").getAsJsonObject("data").getAsJsonArray("data");
        OrderRequest request = new OrderRequest();
        request.setCheckout_type("1");
        request.setItems(new ArrayList<>());
        StringBuilder ids = new StringBuilder();
        // Each cart line gives its sku, line id and quantity. The line ids are joined with commas,
        // for example "7,8", the form startFromCart receives them in.
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            request.getItems().add(new OrderRequest.ItemsBean(line.get("sku_id").getAsString(), line.get("id").getAsInt(),
                    line.get("num").getAsString()));
            ids.append(i == 0 ? "" : ",").append(line.get("id").getAsString());
        }
        // startFromCart needs an activity to start from. A bare Activity is enough, and the intent
        // it records as started next is the one that opens checkout.
        Activity caller = launch(Activity.class, null).get();
        CheckoutActivity.startFromCart(caller, request, ids.toString());
        return open(shadowOf(caller).getNextStartedActivity());
    }

    private CheckoutActivity open(Intent intent) {
        CheckoutActivity checkout = launch(CheckoutActivity.class, intent).get();
        // An empty total means the pricing reply has not arrived yet, so tests read prices only
        // after it has.
        waitUntil("the priced order", () -> checkout.binding.totalAmount.getText().length() > 0);
        return checkout;
    }

    private static void waitForTotal(CheckoutActivity checkout, String total) {
        waitUntil("the total " + total, () -> checkout.binding.totalAmount.getText().toString().equals(total));
    }

    private JsonArray orders() {
        return getAsUser("/api/order/list").getAsJsonObject("data").getAsJsonArray("data");
    }

    private JsonObject order(String id) {
        return getAsUser("/api/order/detail", "id", id).getAsJsonObject("data");
    }

    private static View payDialog(CheckoutActivity checkout) {
        return CheckoutActivity.getPayDialog(checkout).getWindow().getDecorView();
    }

    private static WebView payPage(CheckoutActivity checkout) {
        // The pay dialog's container holds either the card form or the pay page. Any child that is
        // not a WebView gives null.
        View shown = ((ViewGroup) payDialog(checkout).findViewById(R.id.m7)).getChildAt(0);
        return shown instanceof WebView ? (WebView) shown : null;
    }

    /** The address the pay dialog's page has loaded, once the dialog shows the page. */
    private static String payPageUrl(CheckoutActivity checkout) {
        // Null until the dialog shows the pay page.
        return payPage(checkout) == null ? null : shadowOf(payPage(checkout)).getLastLoadedUrl();
    }

    /** Taps pay with the card method (the first), fills the card form (expiry from its picker) and submits it. */
    private BillingBinding payByCard(CheckoutActivity checkout) {
        checkout.binding.payButton.performClick();
        BillingBinding form = BillingBinding.bind(((ViewGroup) payDialog(checkout).findViewById(R.id.m7)).getChildAt(0));
        form.cardNumberInput.setText("4111111111111111");
        form.cvvInput.setText("123");
        form.expiryInput.performClick();
        // Clicking the expiry field opens a picker dialog. Clicking its button with the
        // R.string.as text sets the expiry before the form is submitted.
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), app.getString(R.string.as)).performClick();
        form.submitButton.performClick();
        return form;
    }

    @Test
    public void checkoutWithAddressDeliveryAndPaymentPlacesTheOrderWithTheRightTotal() {
        userWithCart(true);
        CheckoutActivity checkout = checkoutFromCart();
        String shown = textsOf(checkout.binding.getRoot());
        // The contact line joins the name and the phone with +1, and the address ends with the
        // state and country names.
        assertTrue(shown, shown.contains("Ann Lee +15550100\n1 Main St, Springfield 12345, California, United States"));
        assertTrue(shown, shown.contains("Standard shipping") && shown.contains("Express shipping") && shown.contains("Bank transfer"));
        // $89 + 2 × $109 = $307. The default standard shipping adds nothing at this amount.
        assertEquals("$307.00", checkout.binding.totalAmount.getText().toString());

        checkout.binding.deliveryListView.getChildAt(1).performClick();
        // The second delivery, express, adds $19.90: $307.00 + $19.90 = $326.90.
        waitForTotal(checkout, "$326.90");
        checkout.binding.paymentListView.getChildAt(1).performClick();
        // The second payment method takes $9.21, which is 3% of the $307 goods and not of the
        // shipping: $326.90 − $9.21 = $317.69.
        waitForTotal(checkout, "$317.69");
        assertEquals(app.getString(R.string.d2).replace("%1$s", "$9.21"), checkout.binding.paymentDiscount.getText().toString());

        checkout.binding.payButton.performClick();
        waitUntil("the order", () -> orders().size() == 1);
        JsonObject placed = order(orders().get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("317.69", placed.get("total_amount").getAsString());
        // Delivery and payment were picked at list position 1, which the server knows as id 2.
        assertEquals(2, placed.get("delivery_id").getAsInt());
        assertEquals(2, placed.get("pay_id").getAsInt());
        assertEquals(2, placed.getAsJsonArray("products").size());
        // Checking out from the cart empties it on the server.
        assertEquals(0, getAsUser("/api/cart/list").getAsJsonObject("data").getAsJsonArray("data").size());
        // A transfer is paid outside the app: its result page shows the order and the account to pay to.
        waitUntil("the transfer's result page", () -> checkout.isFinishing());
        // Checkout finishes and starts the result screen, carrying the order id and the account to
        // pay.
        Intent result = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(placed.get("id").getAsString(), result.getStringExtra("order_id"));
        assertEquals("Shop account 0001-2345", result.getStringExtra("account_name"));
    }

    @Test
    public void checkoutWithNoAddressShowsTheMessageAndCreatesNothing() {
        userWithCart(false);
        CheckoutActivity checkout = checkoutFromCart();
        // Without an address the hint shows. Delivery, coupon and pay each answer with the same
        // toast instead of acting.
        assertEquals(View.VISIBLE, checkout.binding.addressHint.getVisibility());
        checkout.binding.deliveryListView.getChildAt(1).performClick();
        assertEquals(app.getString(R.string.dh), lastToast());
        checkout.binding.couponLayout.performClick();
        assertEquals(app.getString(R.string.dh), lastToast());
        checkout.binding.payButton.performClick();
        assertEquals(app.getString(R.string.dh), lastToast());
        // The pay dialog stays hidden and no order is created.
        assertFalse(CheckoutActivity.getPayDialog(checkout).isShowing());
        assertEquals(0, orders().size());
    }

    @Test
    public void cardFormRefusesBadInputAndSendsNothing() {
        userWithCart(true);
        CheckoutActivity checkout = checkoutFromCart();
        checkout.binding.payButton.performClick();
        assertTrue(CheckoutActivity.getPayDialog(checkout).isShowing());
        BillingBinding form = BillingBinding.bind(((ViewGroup) payDialog(checkout).findViewById(R.id.m7)).getChildAt(0));
        // A two-digit CVV marks the field as soon as it is typed, before any submit.
        form.cvvInput.setText("12");
        assertEquals(View.VISIBLE, form.cvvError.getVisibility());
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.iy), lastToast());
        // With a valid CVV but no card number, submit is still refused.
        form.cvvInput.setText("123");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.j2), lastToast());
        // A card number, but no expiry yet.
        form.cardNumberInput.setText("4111111111111111");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.j2), lastToast());
        // Another billing address must be complete: the country is asked for first.
        form.expiryInput.setText("12/30");
        form.otherAddressRadio.performClick();
        assertEquals(View.VISIBLE, form.billingAddressForm.getVisibility());
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.ah), lastToast());
        // Idles so that any request a submit might have posted has run before the orders are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, orders().size());
    }

    @Test
    public void payingByCardLeavesTheOrderUnpaid() {
        userWithCart(true);
        CheckoutActivity checkout = checkoutFromCart();
        // Submitting the card form places the order, which is created unpaid.
        payByCard(checkout);
        waitUntil("the order", () -> orders().size() == 1);
        String id = orders().get(0).getAsJsonObject().get("id").getAsString();
        // The billing service's page opens in the pay dialog.
        waitUntil("the pay page", () -> (server.baseUrl() + "/pay/page?order_id=" + id).equals(payPageUrl(checkout)));
        // Once the page has loaded, the app asks for the order's status 5 s later: still unpaid, so it stays.
        WebView page = payPage(checkout);
        // The shadow WebView does not run the page, so the test calls onPageFinished itself to
        // start the delayed status check.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Six seconds passes the 5 s delay, and waitForReplies then lets the status reply arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitForReplies();
        assertFalse(checkout.isFinishing());
        // Closing the dialog leaves checkout for the order, which stays unpaid.
        payDialog(checkout).findViewById(R.id.ws).performClick();
        assertTrue(checkout.isFinishing());
        Intent detail = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("order_id"));
        // Status 1 is the unpaid state the order was created in, unchanged by closing the dialog.
        assertEquals(1, order(id).get("order_status").getAsInt());
    }

    @Test
    public void aCardOrderTheServerRefusesShowsTheFailedResult() {
        userWithCart(true);
        CheckoutActivity checkout = checkoutFromCart();
        // The items leave the cart (on another device) before the order is placed.
        JsonArray lines = getAsUser("/api/cart/list").getAsJsonObject("data").getAsJsonArray("data");
        getAsUser("/api/cart/remove", "id", lines.get(0).getAsJsonObject().get("id").getAsString() + ","
                + lines.get(1).getAsJsonObject().get("id").getAsString());
        payByCard(checkout);
        // The dialog shows the failed result with a retry button instead of the pay page.
        waitUntil("the failed result", () -> withText(payDialog(checkout), app.getString(R.string.js)) != null);
        assertTrue(textsOf(payDialog(checkout)).contains(app.getString(R.string.retry)));
        assertEquals(0, orders().size());
    }

    @Test
    public void anOrderPaidMeanwhileClosesCheckoutAndOpensItsDetail() {
        userWithCart(true);
        CheckoutActivity checkout = checkoutFromCart();
        payByCard(checkout);
        waitUntil("the pay page", () -> payPageUrl(checkout) != null);
        String id = orders().get(0).getAsJsonObject().get("id").getAsString();
        // The order is marked paid before the delayed status check runs, so that check finds it
        // paid and closes checkout.
        server.markOrderPaid(id);
        WebView page = payPage(checkout);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil("checkout closing", checkout::isFinishing);
        Intent detail = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("order_id"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void couponPickedInCouponSelectRepricesTheOrder() {
        userWithCart(true);
        getAsUser("/api/coupon/receive", "coupon_id", "1");
        getAsUser("/api/coupon/receive", "coupon_id", "3");
        CheckoutActivity checkout = checkoutFromCart();
        // The first usable coupon is applied at once.
        waitForTotal(checkout, "$297.00");
        assertEquals("$10 off orders over $50:", checkout.binding.couponName.getText().toString());

        checkout.binding.couponLayout.performClick();
        // The coupon screen is started for a result. Robolectric only records the intent, so the
        // test launches that screen itself from it.
        ShadowActivity.IntentForResult asked = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(CouponSelectActivity.REQUEST_CODE, asked.requestCode);
        CouponSelectActivity select = launch(CouponSelectActivity.class, asked.intent).get();
        waitUntil("the coupons", () -> withText(select.getWindow().getDecorView(), "$5 off") != null);
        View row = withText(select.getWindow().getDecorView(), "$5 off");
        // The row itself is clicked: the RecyclerView's direct child, found by climbing up from
        // the matching text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // The result is handed back to checkout by hand, and checkout reprices with the $5 coupon:
        // $307 − $5 = $302.
        shadowOf(checkout).receiveResult(asked.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitForTotal(checkout, "$302.00");
        assertEquals("$5 off:", checkout.binding.couponName.getText().toString());
    }

    @Test
    public void addressPickedInTheAddressListIsShownOnceRepriced() {
        userWithCart(true);
        addAddress("Bob", "2 Side St");
        CheckoutActivity checkout = checkoutFromCart();
        checkout.binding.addressLayout.performClick();
        Intent list = shadowOf(checkout).getNextStartedActivity();
        assertEquals("choice", list.getStringExtra("from"));
        // The address list is opened from the intent checkout started, with from set to "choice".
        AddressListActivity addresses = launch(AddressListActivity.class, list).get();
        waitUntil("the addresses", () -> textsOf(addresses.getWindow().getDecorView()).contains("2 Side St"));
        View row = withText(addresses.getWindow().getDecorView(), "2 Side St");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The picked address shows only once checkout has repriced for it, hence the wait.
        waitUntil("the picked address", () -> checkout.binding.contactText.getText().toString().startsWith("Bob Lee"));
        assertTrue(checkout.binding.addressDetail.getText().toString().startsWith("2 Side St, Springfield"));
    }

    @Test
    public void buyNowChecksOutThatVariantAlone() {
        userWithCart(true);
        OrderRequest request = new OrderRequest();
        request.setProduct_id("1");
        request.setCheckout_type("2");
        // Buy now sends product 1's skuA alone, quantity 2, with checkout type 2. The cart is left
        // untouched.
        request.setItems(new ArrayList<>(Arrays.asList(new OrderRequest.ItemsBean(skuA, "2"))));
        Activity caller = launch(Activity.class, null).get();
        CheckoutActivity.startFromGoods(caller, request);
        CheckoutActivity checkout = open(shadowOf(caller).getNextStartedActivity());
        // 2 × $89 is over $99: standard shipping is free.
        assertEquals("$178.00", checkout.binding.totalAmount.getText().toString());
        // Position 2 is the online method. Selection happens asynchronously, hence the wait on the
        // list entry.
        checkout.binding.paymentListView.getChildAt(2).performClick();
        waitUntil("online payment chosen", () -> checkout.paymentList.get(2).isSelected());
        checkout.binding.payButton.performClick();
        waitUntil("the order", () -> orders().size() == 1);
        JsonObject placed = order(orders().get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("178.00", placed.get("total_amount").getAsString());
        assertEquals(skuA, placed.getAsJsonArray("products").get(0).getAsJsonObject().get("sku_id").getAsString());
        // The cart is left as it was.
        assertEquals(2, getAsUser("/api/cart/list").getAsJsonObject("data").getAsJsonArray("data").size());
        // Online payment goes on to the pay page inside the dialog.
        waitUntil("the pay page", () -> payPageUrl(checkout) != null);
    }

    @Test
    public void aCouponOnlyForOtherProductsIsNotApplied() {
        logInNewUser();
        addAddress("Ann", "1 Main St");
        // Coupon 2 applies only to other products, so product 5's variant 501 gets no coupon: the
        // name stays empty and the hint shows.
        getAsUser("/api/coupon/receive", "coupon_id", "2");
        OrderRequest request = new OrderRequest();
        request.setProduct_id("5");
        request.setCheckout_type("2");
        request.setItems(new ArrayList<>(Arrays.asList(new OrderRequest.ItemsBean("501", "1"))));
        Activity caller = launch(Activity.class, null).get();
        CheckoutActivity.startFromGoods(caller, request);
        CheckoutActivity checkout = open(shadowOf(caller).getNextStartedActivity());
        assertEquals("", checkout.binding.couponName.getText().toString());
        assertEquals(View.VISIBLE, checkout.binding.couponHint.getVisibility());

        // nor listed among the usable ones when the user picks a coupon
        getAsUser("/api/coupon/receive", "coupon_id", "3");
        // Coupon 3 was just received so the list has an entry to wait for. Coupon 2's text must be
        // absent from it.
        checkout.binding.couponLayout.performClick();
        CouponSelectActivity select = launch(CouponSelectActivity.class, shadowOf(checkout).getNextStartedActivityForResult().intent).get();
        waitUntil("the coupons", () -> withText(select.getWindow().getDecorView(), "$5 off") != null);
        assertEquals(null, withText(select.getWindow().getDecorView(), "15% off court shoes"));
    }

    @Test
    public void unpaidOrderIsPaidAgainWithAnotherMethod() {
        userWithCart(true);
        // An unpaid order with pay_id 1 is made directly through the API, without going through
        // checkout.
        String id = getAsUser("/api/order/create", "checkout_type", "1", "pay_id", "1").getAsJsonObject("data")
                .get("order_id").getAsString();
        Activity caller = launch(Activity.class, null).get();
        CheckoutActivity.startFromOrder(caller, null, id);
        CheckoutActivity checkout = open(shadowOf(caller).getNextStartedActivity());
        // Checkout for an existing order hides address and delivery, and shows the order's $307
        // total.
        assertEquals(View.GONE, checkout.binding.addressContainer.getVisibility());
        assertEquals(View.GONE, checkout.binding.deliveryContainer.getVisibility());
        assertEquals("$307.00", checkout.binding.totalAmount.getText().toString());
        checkout.binding.paymentListView.getChildAt(2).performClick();
        waitUntil("online payment chosen", () -> checkout.paymentList.get(2).isSelected());
        checkout.binding.payButton.performClick();
        waitUntil("the pay page", () -> (server.baseUrl() + "/pay/page?order_id=" + id).equals(payPageUrl(checkout)));
        assertEquals(1, orders().size());
        // Paying again at position 2 changes the existing order's pay_id to 3 without creating a
        // second order. The order stays unpaid.
        assertEquals(3, order(id).get("pay_id").getAsInt());
        assertEquals(1, order(id).get("order_status").getAsInt());
    }

    @Test
    public void walletAmountIsTakenOffWhatIsLeftToPay() {
        userWithCart(true);
        // A received $307 order gives 5% cashback: $15.35 in the wallet.
        String number = getAsUser("/api/order/create", "checkout_type", "1", "pay_id", "3").getAsJsonObject("data")
                .get("order_num").getAsString();
        server.markOrderPaid(number);
        getAsUser("/api/user/confirm_order_goods", "order_number", number);
        // The cart now holds only 1 × skuB, $109.
        getAsUser("/api/cart/add", "sku_id", skuB, "quantity", "1");
        // The app's start loads the shop's settings and, a moment later, the wallet.
        launch(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Checkout is opened only once both static values have been loaded by the main screen.
        waitUntil("the wallet", () -> AppConstants.orderData != null && AppConstants.homeData != null);
        try {
            CheckoutActivity checkout = checkoutFromCart();
            assertEquals(View.VISIBLE, checkout.binding.walletLayout.getVisibility());
            assertEquals(app.getString(R.string.dl).replace("%1$s", "$15.35"), checkout.binding.walletBalanceText.getText().toString());
            checkout.binding.paymentListView.getChildAt(1).performClick();
            // The first payment method takes 3% of $109, which is $3.27: $109 − $3.27 = $105.73.
            waitForTotal(checkout, "$105.73");
            checkout.binding.walletSwitch.setChecked(true);
            // $20 is more than the $15.35 balance, so the hint shows and pay is refused with a
            // toast.
            checkout.binding.walletAmountInput.setText("20");
            assertEquals(app.getString(R.string.oi), checkout.binding.walletHint.getText().toString());
            checkout.binding.payButton.performClick();
            assertEquals(app.getString(R.string.j2), lastToast());
            checkout.binding.walletAmountInput.setText("10");
            // Taking $10 from the wallet leaves $105.73 − $10 = $95.73 to pay.
            assertEquals(app.getString(R.string.dt).replace("%1$s", "$95.73"), checkout.binding.payAmountText.getText().toString());
            checkout.binding.payButton.performClick();
            waitUntil("the order", () -> orders().size() == 2);
            // The order list is expected to give the new order first. The earlier, received order
            // comes second.
            JsonObject placed = order(orders().get(0).getAsJsonObject().get("id").getAsString());
            assertEquals("10.00", placed.get("wallet_pay_amount").getAsString());
            assertEquals("95.73", placed.get("actual_amount").getAsString());
        } finally {
            // Cleared so that later tests do not start with this wallet loaded.
            AppConstants.orderData = null;
        }
    }

    @Test
    public void certificateErrorOnThePayPageNeverLoadsThePage() {
        userWithCart(true);
        CheckoutActivity checkout = checkoutFromCart();
        WebView page = payPage(checkout);
        SslErrorHandler ok = Shadow.newInstanceOf(SslErrorHandler.class);
        shadowOf(page).getWebViewClient().onReceivedSslError(page, ok, null);
        // Even the dialog's positive button cancels the handler and never lets it proceed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((ShadowSslErrorHandler) Shadow.extract(ok)).wasProceedCalled());
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(ok)).wasCancelCalled());

        SslErrorHandler back = Shadow.newInstanceOf(SslErrorHandler.class);
        shadowOf(page).getWebViewClient().onReceivedSslError(page, back, null);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing back on the dialog also cancels the handler and closes the dialog.
        asked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(back)).wasCancelCalled());
        assertFalse(asked.isShowing());
    }
}
