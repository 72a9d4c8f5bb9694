/*
 * Drives the cart tab of the running app against the test server. A user is logged in and given
 * cart lines through direct API calls, then the main activity is launched and the cart tab tapped.
 * Row taps are then checked three ways: against the fragment's total, the toasts, and the server's
 * own cart list. Each check after a tap waits on a condition instead of a fixed delay, because the
 * fragment's requests answer asynchronously. The main field holds the current test's activity, so
 * tests can reach its pager and started intents.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.heelsonline.pumps.R;

import org.junit.Test;

import app.model.OrderRequest;
import app.ui.CheckoutActivity;
import app.ui.MainActivity;
import testsupport.AppTest;

public class CartFragmentTest extends AppTest {
    private MainActivity main;

    /** A logged-in user with two lines in the cart: 1 × sku 101 ($89) and 2 × sku 201 ($109). */
    private void userWithTwoItems() {
        logInNewUser();
        // The totals expected below follow from these lines: 1 × 89 + 2 × 109 = 307 with both
        // selected.
        getAsUser("/api/cart/add", "sku_id", "101", "quantity", "1");
        getAsUser("/api/cart/add", "sku_id", "201", "quantity", "2");
    }

    /** Starts the app and taps the cart tab, as the user does; waits for the cart's answer. */
    private CartFragment openCartTab() {
        main = launch(MainActivity.class, null).get();
        ((ViewGroup) main.findViewById(R.id.ub)).getChildAt(3).performClick();
        CartFragment cart = null;
        // If several CartFragments were attached, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) {
                cart = (CartFragment) f;
            }
        }
        // Copied into an effectively final local so the lambda below can read it.
        CartFragment shown = cart;
        // Drops what the start itself opened (the notification permission request).
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Ready means the binding exists, refreshing has stopped, and either a total is shown or
        // the content is hidden for an empty cart.
        waitUntil("the cart", () -> shown.binding != null && !shown.binding.refreshLayout.isRefreshing()
                && (shown.binding.titleView.getText().length() > 0 || shown.binding.contentLayout.getVisibility() == View.GONE));
        return shown;
    }

    private static ListView rows(View view) {
        // Depth-first search for the first ListView under the view; returns null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(CartFragment cart, int row, int id) {
        // The row index is the ListView's child index, so it counts only rows currently laid out.
        rows(cart.binding.recyclerView).getChildAt(row).findViewById(id).performClick();
    }

    private static void waitForTotal(CartFragment cart, String total) {
        waitUntil("the total " + total, () -> cart.binding.titleView.getText().toString().equals(total));
    }

    private JsonArray serverCart() {
        return getAsUser("/api/cart/list").getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void cartShowsTheServersItemsAndAQuantityChangeUpdatesTheTotal() {
        userWithTwoItems();
        CartFragment cart = openCartTab();
        String shown = textsOf(cart.binding.getRoot());
        // textsOf joins texts with newlines; each row reads name, variant, price, minus, quantity,
        // plus.
        assertTrue(shown, shown.contains("Classic Pointed Court\nColor: Black, Size: 35\n$89.00\n-\n1\n+"));
        assertTrue(shown, shown.contains("Satin Evening Court\nColor: Black, Size: 35\n$109.00\n-\n2\n+"));
        assertEquals("$307.00", cart.binding.titleView.getText().toString());

        // i3 on row 0 raises its quantity from 1 to 2, so the total becomes 2 × 89 + 2 × 109 =
        // 396.
        tap(cart, 0, R.id.i3);
        waitForTotal(cart, "$396.00");
        assertEquals(2, serverCart().get(0).getAsJsonObject().get("num").getAsInt());
        // The row's zf text shows the new quantity after the reload.
        assertEquals("2", ((TextView) rows(cart.binding.recyclerView).getChildAt(0).findViewById(R.id.zf)).getText().toString());
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        userWithTwoItems();
        CartFragment cart = openCartTab();
        // The − of a single item is refused by the app itself: a toast, and nothing is sent.
        tap(cart, 0, R.id.jl);
        assertEquals(app.getString(R.string.bg), lastToast());
        // The server still has quantity 1, so the refused tap sent no request.
        assertEquals(1, serverCart().get(0).getAsJsonObject().get("num").getAsInt());
        // + past the stock is refused by the server; the app shows its message and keeps the quantity.
        int stock = serverCart().get(0).getAsJsonObject().get("stock").getAsInt();
        // Setting the quantity to the stock through the API, then reloading, puts the row at its
        // limit, so the next tap exceeds it.
        getAsUser("/api/cart/update", "cart_id", serverCart().get(0).getAsJsonObject().get("id").getAsString(),
                "quantity", String.valueOf(stock));
        cart.loadCart();
        waitUntil("the stock in the row", () -> ((TextView) rows(cart.binding.recyclerView).getChildAt(0).findViewById(R.id.zf))
                .getText().toString().equals(String.valueOf(stock)));
        tap(cart, 0, R.id.i3);
        // The toast text comes from the server's reply.
        waitUntil("the server's refusal", () -> lastToast().equals("Only " + stock + " left in stock"));
        assertEquals(stock, serverCart().get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void selectingOneOrAllUpdatesTheTotal() {
        userWithTwoItems();
        CartFragment cart = openCartTab();
        // dx on row 0 deselects the first line: 307 − 89 = 218.
        tap(cart, 0, R.id.dx);
        waitForTotal(cart, "$218.00");
        // is_select is compared as the string "0".
        assertEquals("0", serverCart().get(0).getAsJsonObject().get("is_select").getAsString());
        // Select all: one not chosen, so all are chosen.
        cart.binding.separator.performClick();
        waitForTotal(cart, "$307.00");
        // Again: all are chosen, so none is.
        cart.binding.separator.performClick();
        waitUntil("nothing chosen", () -> serverCart().get(1).getAsJsonObject().get("is_select").getAsString().equals("0"));
    }

    @Test
    public void deletingTheLastItemShowsTheEmptyCartWhoseButtonOpensTheHomeTab() {
        logInNewUser();
        getAsUser("/api/cart/add", "sku_id", "101", "quantity", "1");
        CartFragment cart = openCartTab();
        ViewPager pager = main.findViewById(R.id.a3t);
        // Page 3 of the pager is the cart, matching the tab tapped in openCartTab.
        assertEquals(3, pager.getCurrentItem());
        // ir on the only row deletes it.
        tap(cart, 0, R.id.ir);
        waitUntil("the empty cart", () -> cart.binding.contentLayout.getVisibility() == View.GONE);
        assertEquals(0, serverCart().size());
        assertEquals("Removed from your cart", lastToast());
        String shown = textsOf(cart.binding.getRoot());
        assertTrue(shown, !shown.contains("$89.00") && shown.contains(app.getString(R.string.bd)));
        // The empty cart's button posts CartCountEvent(true, 0); MainActivity, subscribed, switches to home.
        View empty = cart.binding.getRoot().findViewById(R.id.y7);
        empty.performClick();
        // Idling the main looper runs the posted event before the pager is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void checkoutTakesTheChosenItemsOnly() {
        userWithTwoItems();
        CartFragment cart = openCartTab();
        // Everything is chosen, so select-all chooses nothing.
        cart.binding.separator.performClick();
        // waitForReplies lets the deselect requests finish before the server's cart is read.
        waitForReplies();
        assertEquals("0", serverCart().get(1).getAsJsonObject().get("is_select").getAsString());
        cart.binding.subtitleView.performClick();
        // With nothing chosen, checkout shows the bf toast and starts no screen.
        assertEquals(app.getString(R.string.bf), lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Choosing only row 1 leaves 2 × 109 = 218.
        tap(cart, 1, R.id.dx);
        waitForTotal(cart, "$218.00");
        cart.binding.subtitleView.performClick();
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("cart", checkout.getStringExtra("from_type"));
        JsonObject line = serverCart().get(1).getAsJsonObject();
        // The ids extra carries the chosen cart line's id, and the bean extra carries an order
        // request with that line's sku only.
        assertEquals(line.get("id").getAsString(), checkout.getStringExtra("ids"));
        OrderRequest request = (OrderRequest) checkout.getSerializableExtra("bean");
        assertEquals("1", request.getCheckout_type());
        assertEquals(1, request.getItems().size());
        assertEquals("201", request.getItems().get(0).getSku_id());
    }
}
