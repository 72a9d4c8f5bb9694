/*
 * Drives the orders screens end to end against the server. Each test logs in a new user, creates
 * orders over HTTP through placeOrder, then opens TabPagerActivity and acts on its pages through
 * tapped labels, confirmation dialogs and the activities they start. Results are read back from
 * the server with order and orderNumber, so each step is checked both on screen and in the stored
 * order. tabView and findList locate a tab's page and its list once the pager has built them, and
 * waitUntil polls until asynchronous loads settle. The static products counter is shared by every
 * test in the class, so the product an order uses depends on how many orders came before it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.cache.AppPrefs;
import app.model.OrderRequest;
import app.model.wrapper.CloseEvent;
import app.ui.widgets.BottomActionDialog;
import app.cart.AccountFragment;
import testsupport.AppTest;

/** My orders: the status tabs and the actions on an order, its detail, tracking and review. */
public class OrdersTest extends AppTest {
    /**
     * Counts the orders this class has placed, across all its tests; placeOrder turns the count
     * into a sku, so the product cycles instead of restarting for each test.
     */
    private static final AtomicInteger products = new AtomicInteger();

    /** From the app's start: account tab, orders. */
    @Test
    public void placedOrderShowsInItsStatusTabAndCancelMovesItToCancelled() {
        logInNewUser();
        String id = placeOrder();
        // startAppAt opens the account fragment as the app's launch would; its orders entry then
        // starts TabPagerActivity, which startNext builds from the account's activity.
        AccountFragment account = startAppAt(AccountFragment.class);
        account.getView().findViewById(R.id.ordersItem).performClick();
        TabPagerActivity tabs = startNext(account.getActivity(), TabPagerActivity.class);
        // Tab 1 is the page this test expects to hold the new order under the 'Awaiting payment'
        // label.
        tabs.binding.tabs.getTabAt(1).select();
        View unpaid = tabView(tabs, 1);
        waitUntil("the unpaid tab", () -> textsOf(unpaid).contains("Awaiting payment"));
        // Rows show the order's order_num from the server, not its id, so the number is looked up
        // before matching.
        assertTrue(textsOf(unpaid).contains(orderNumber(id)));

        // Taps the row's R.string.c0 button, then confirms with R.string.le in the dialog it
        // opens; the dialog is reached as the latest one shown, since nothing here holds a
        // reference to it.
        tapText(unpaid, tabs.getString(R.string.c0));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tabs.getString(R.string.le));
        tabs.binding.tabs.getTabAt(0).select();
        View all = tabView(tabs, 0);
        waitUntil("the cancelled order", () -> textsOf(all).contains("Cancelled"));
        // The stored status is read only after the label appears, so the page has reloaded from a
        // server that already holds the change; 11 is the value expected for it.
        assertEquals(11, order(id).get("order_status").getAsInt());
        assertTrue(textsOf(all).contains(orderNumber(id)));
        // The unpaid page drops the order on its own refresh, which may come later than the other
        // page's, hence the wait.
        waitUntil("the unpaid tab emptied", () -> !textsOf(unpaid).contains(orderNumber(id)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenTheEnd() {
        logInNewUser();
        // Eleven orders make a first page of 10 with one order left over, so the list has to load
        // a second page and then reach its end.
        for (int i = 0; i < 11; i++) {
            placeOrder();
        }
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        RecyclerView list = findList(tabView(tabs, 0));
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        // The count must reach 12 while the footer is back to Normal, which shows the second page
        // was appended and loading had finished before the next fling.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12
                && BaseRecyclerAdapter.getFooterState(list) == LoadingFooter.State.Normal);
        scrollToEnd(list);
        // The second fling asks for more; with nothing left the footer turns TheEnd and the count
        // stays at 12.
        waitUntil("the end", () -> BaseRecyclerAdapter.getFooterState(list) == LoadingFooter.State.TheEnd);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void noOrdersShowRecommendationsAndViewAllLeavesTheOrders() {
        logInNewUser();
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        View all = tabView(tabs, 0);
        RecyclerView list = findList(all);
        // A user with no orders still gets more than one row, which the test takes as the
        // recommendations.
        waitUntil("the recommendations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        RecyclerView.Adapter<?> first = list.getAdapter();
        // A CloseEvent(true) on the default bus makes the page load again; a new adapter instance
        // marks that the reload has happened.
        EventBus.getDefault().post(new CloseEvent(true));
        waitUntil("the reload", () -> list.getAdapter() != first && list.getAdapter().getItemCount() > 1);
        // Exactly one item decoration after the reload shows the reload did not add a second one.
        assertEquals(1, list.getItemDecorationCount());

        // viewAllButton finishes the orders activity instead of opening anything inside it.
        all.findViewById(R.id.viewAllButton).performClick();
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void reloadingAnEmptyOrderListKeepsOneSetOfRecommendations() {
        logInNewUser();
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        RecyclerView list = findList(tabView(tabs, 0));
        waitUntil("the recommendations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        waitForReplies();
        // The row count is taken after the first load is complete; the reload must give the same
        // count, not append a second set of recommendations.
        int rows = list.getAdapter().getItemCount();
        RecyclerView.Adapter<?> first = list.getAdapter();
        EventBus.getDefault().post(new CloseEvent(true));
        waitUntil("the reload", () -> list.getAdapter() != first);
        waitForReplies();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesACancelledOrder() {
        logInNewUser();
        String id = placeOrder();
        String number = orderNumber(id);
        // Cancels through the API before the screen opens, so the row arrives already cancelled
        // and offers R.string.i2.
        getAsUser("/api/order/cancel", "order_id", id);
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        View all = tabView(tabs, 0);
        waitUntil("the cancelled order", () -> textsOf(all).contains(number));

        tapText(all, tabs.getString(R.string.i2));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tabs.getString(R.string.le));
        waitUntil("the order gone", () -> !textsOf(all).contains(number));
        // Once deleted, the detail request answers with code 10404 instead of the order's data.
        assertEquals(10404, getAsUser("/api/order/detail", "id", id).get("code").getAsInt());
    }

    @Test
    public void payOpensCheckoutForTheOrder() {
        logInNewUser();
        String id = placeOrder();
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        View all = tabView(tabs, 0);
        waitUntil("the order", () -> textsOf(all).contains(orderNumber(id)));

        // R.string.ia on the row starts CheckoutActivity, which must receive the order's id as
        // order_id.
        tapText(all, tabs.getString(R.string.ia));
        CheckoutActivity checkout = startNext(tabs, CheckoutActivity.class);
        assertEquals(id, checkout.getIntent().getStringExtra("order_id"));
        // The total is shown as '$' followed by the server's total_amount string unchanged, e.g.
        // total_amount 59.90 gives '$59.90'.
        String total = "$" + order(id).get("total_amount").getAsString();
        waitUntil("the order's total", () -> textsOf(checkout.getWindow().getDecorView()).contains(total));
    }

    @Test
    public void rowOpensTheDetailWithItsItemsAndTotal() {
        logInNewUser();
        String id = placeOrder();
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        View all = tabView(tabs, 0);
        waitUntil("the order", () -> textsOf(all).contains(orderNumber(id)));

        // Child 0 is the only row, since this user placed a single order.
        findList(all).getChildAt(0).performClick();
        OrderDetailActivity detail = startNext(tabs, OrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        JsonObject order = order(id);
        String product = order.getAsJsonArray("products").get(0).getAsJsonObject().get("product_name").getAsString();
        waitUntil("the order's items", () -> textsOf(screen).contains(product));
        // 'X1' matches the quantity of 1 that placeOrder always sends.
        assertTrue(textsOf(screen).contains("X1"));
        assertTrue(textsOf(screen).contains("$" + order.get("total_amount").getAsString()));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToTheReceivedTab() {
        logInNewUser();
        String id = placeOrder();
        // markOrderPaid moves the order on past payment on the server, so tab 3 finds it under
        // 'Shipped' without going through checkout.
        server.markOrderPaid(id);
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        tabs.binding.tabs.getTabAt(3).select();
        View shipped = tabView(tabs, 3);
        waitUntil("the shipped order", () -> textsOf(shipped).contains("Shipped"));

        tapText(shipped, tabs.getString(R.string.id));
        // R.string.id confirms receipt; the stored status is polled until it reads 6 before the
        // received tab is checked.
        waitUntil("the receipt", () -> order(id).get("order_status").getAsInt() == 6);
        tabs.binding.tabs.getTabAt(4).select();
        View received = tabView(tabs, 4);
        waitUntil("the received order", () -> textsOf(received).contains("Received"));
        // The shipped page removes the order on its own refresh, so this is waited for rather than
        // asserted at once.
        waitUntil("the shipped tab emptied", () -> !textsOf(shipped).contains(orderNumber(id)));
    }

    @Test
    public void trackingShowsTheServersEvents() {
        logInNewUser();
        String id = placeOrder();
        server.markOrderPaid(id);
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        View all = tabView(tabs, 0);
        waitUntil("the shipped order", () -> textsOf(all).contains("Shipped"));

        tapText(all, tabs.getString(R.string.in));
        OrderTrackingActivity tracking = startNext(tabs, OrderTrackingActivity.class);
        View screen = tracking.getWindow().getDecorView();
        // The address line joins the address, city and post_code that placeOrder registers: '1
        // Main Street', 'Springfield', '12345'.
        waitUntil("the address", () -> textsOf(screen).contains("1 Main Street, Springfield 12345"));
        String texts = textsOf(screen);
        // The event texts and the logistics number come from the server's data for the paid order;
        // the whole screen text is the failure message, so a failure shows what was there instead.
        assertTrue(texts, texts.contains("In transit to Springfield"));
        assertTrue(texts, texts.contains("Picked up by Standard shipping"));
        assertTrue(texts, texts.contains(order(id).get("logistics_number").getAsString()));
    }

    @Test
    public void reviewNeedsAPhotoAndTextAndIsStoredWithItsStars() throws Exception {
        logInNewUser();
        String id = placeOrder();
        server.markOrderPaid(id);
        // Confirms receipt over the API by order number, so the row already offers the review
        // entry R.string.ig when the screen opens.
        getAsUser("/api/user/confirm_order_goods", "order_number", orderNumber(id));
        TabPagerActivity tabs = Robolectric.setupActivity(TabPagerActivity.class);
        View all = tabView(tabs, 0);
        waitUntil("the received order", () -> textsOf(all).contains("Received"));
        tapText(all, tabs.getString(R.string.ig));
        EvaluateActivity review = startNext(tabs, EvaluateActivity.class);
        // Non-empty note text is the sign that the product to review has loaded.
        waitUntil("the product", () -> review.binding.note.getText().length() > 0);

        review.binding.input.setText("Lovely shoes");
        // Submitting with text but no photo must be refused with R.string.bv.
        review.binding.footer.performClick();
        assertEquals(review.getString(R.string.bv), lastToast());

        // The image permission is granted first so picking a photo does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        review.binding.picker.getChildAt(0).findViewById(R.id.i3).performClick();
        // Idling lets the BottomActionDialog appear before the shown dialogs are searched for it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomActionDialog).findFirst().get()
                .findViewById(R.id.me).performClick();
        // The picker intent is kept so the result below is delivered as the answer to that very
        // request.
        Intent pick = shadowOf(review).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "photo.png");
        // A real 40 by 40 PNG is written to the cache so the returned uri points at an image that
        // can be decoded and uploaded.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's count rising to 2 marks the photo as uploaded and added.
        waitUntil("the uploaded photo", () -> review.binding.picker.getAdapter().getCount() == 2);

        review.binding.toggle.setRating(4);
        // With a photo and 4 stars set, empty text is refused with R.string.bq; putting the text
        // back then lets the submit finish the activity.
        review.binding.input.setText("");
        review.binding.footer.performClick();
        assertEquals(review.getString(R.string.bq), lastToast());
        review.binding.input.setText("Lovely shoes");
        review.binding.footer.performClick();
        waitUntil("the review", review::isFinishing);
        String product = order(id).getAsJsonArray("products").get(0).getAsJsonObject().get("product_id").getAsString();
        // The stored review is looked up by product and rating 4, so it only matches if the stars
        // were sent; '/public/uploads/' in it shows the photo went up with the text.
        String stored = get("/api/product/comment_list", "", "product_id", product, "rating", "4").toString();
        assertTrue(stored, stored.contains("Lovely shoes") && stored.contains("/public/uploads/"));
        assertEquals(7, order(id).get("order_status").getAsInt());
    }

    // ---- helpers ----

    /** Places an order for one of the next product's first variant, as the checkout sends it; returns its id. */
    private String placeOrder() {
        // A fresh address is added before every order, so each order has one to ship to whatever
        // the test did before.
        getAsUser("/api/address/add", "first_name", "Ann", "last_name", "Lee", "country_id", "1", "state_id", "1",
                "city", "Springfield", "address", "1 Main Street", "post_code", "12345", "phone", "5550100");
        // Counter 0 gives '101', 15 gives '1601' and 16 gives '101' again: the product part cycles
        // from 1 to 16 and the variant part is always '01'.
        String sku = (1 + products.getAndIncrement() % 16) + "01";
        // The cart line must exist first: its cart_id goes into the order item next to the sku.
        int cartId = getAsUser("/api/cart/add", "sku_id", sku, "quantity", "1").getAsJsonObject("data").get("cart_id").getAsInt();
        OrderRequest request = new OrderRequest();
        request.setCheckout_type("1");
        request.setItems(List.of(new OrderRequest.ItemsBean(sku, cartId, "1")));
        // The body is the OrderRequest as JSON, serialised with Gson, and the user's token from
        // AppPrefs goes in the Authorization header.
        Request post = new Request.Builder().url(server.baseUrl() + "/api/order/create").header("Authorization", AppPrefs.getToken(app))
                .post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(request))).build();
        try (Response response = new OkHttpClient().newCall(post).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        } catch (java.io.IOException e) {
            // An I/O failure fails the test as an AssertionError rather than leaking a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Every call asks the server again, so waitUntil conditions built on it see the latest stored
     * state.
     */
    private JsonObject order(String id) {
        return getAsUser("/api/order/detail", "id", id).getAsJsonObject("data");
    }

    private String orderNumber(String id) {
        return order(id).get("order_num").getAsString();
    }

    private static View tabView(TabPagerActivity tabs, int position) {
        waitUntil("tab " + position, () -> {
            // Pages are looked up by the tag 'f' plus their position; a page may not exist yet, or
            // may have no view, right after its tab is selected.
            Fragment f = tabs.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return tabs.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private static RecyclerView findList(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    /** The user's fling from the top to the list's end, run until the list comes to rest. */
    private static void scrollToEnd(RecyclerView list) {
        // Returning to the top first means every call flings from the same place.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A vertical velocity of 20000 carries the list far enough to reach its last row.
        list.fling(0, 20000);
        // Advances the clock in 50 ms steps until the list is idle, at most 100 steps or 5 s; i ==
        // 0 forces one step, since the scroll state may not have changed yet right after the
        // fling.
        for (int i = 0; i < 100 && (i == 0 || list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
