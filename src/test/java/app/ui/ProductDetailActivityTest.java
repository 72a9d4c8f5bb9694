/*
 * Exercises the product detail screen against the server: open starts it as the home grid would,
 * openFromHome goes through MainActivity, and loaded waits for label8 to fill before any test
 * acts. Spec choices go through chooseSpec's dialog, and results are checked on the server through
 * cart, wishlist and userCoupons, or in the intent the screen starts next. variant looks up the
 * server's sku for a colour and size, so no sku id is written into the tests.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heelsonline.pumps.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import activity.ProductDetailActivity;
import app.cache.AppConstants;
import app.model.OrderRequest;
import testsupport.AppTest;

public class ProductDetailActivityTest extends AppTest {
    /** Product 2 of the stand-in's catalogue: colours Black and Blue, sizes 35 to 40. */
    private static final int PRODUCT = 2;

    /** Opens the product the way the home's hot-goods grid does, and waits for its detail. */
    private ProductDetailActivity open(int id) {
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("id", id).putExtra("from_type", "home")
                .putExtra("position", 0);
        return loaded(Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get());
    }

    private static ProductDetailActivity loaded(ProductDetailActivity activity) {
        // label8 later holds the product's name, so non-empty text there marks the detail as
        // loaded.
        waitUntil("the product's detail", () -> activity.binding.label8.getText().length() > 0);
        return activity;
    }

    /** Starts the app, waits for the home's hot goods and the coupons, and taps the first product. */
    private ProductDetailActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.s0);
        // The coupons are awaited too because the static MainActivity.allCoupons is read later by
        // the coupon test; the one-second idle lets the grid lay out its rows before child 0 is
        // clicked.
        waitUntil("the home's products", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0
                && !MainActivity.allCoupons.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        hot.getChildAt(0).performClick();
        // The click only records the started intent; building the detail from it carries over
        // whatever extras the grid put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        return loaded(Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get());
    }

    /** Opens the spec dialog from the spec row, picks colour and size, and sets the counter. */
    private static Dialog chooseSpec(ProductDetailActivity activity, String color, String size, int quantity) {
        activity.binding.label17.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The idle lets the dialog lay out its options before their texts are tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapText(dialog.getWindow().getDecorView(), color);
        tapText(dialog.getWindow().getDecorView(), size);
        // Clicks i3 quantity minus one times: quantity 3 gives two clicks, so the dialog's count
        // is expected to start at 1, and a quantity of 1 or less clicks nothing.
        for (int i = 1; i < quantity; i++) {
            dialog.findViewById(R.id.i3).performClick();
        }
        return dialog;
    }

    /** The product's variant with these colour and size names, as the server lists it. */
    private static JsonObject variant(String color, String size) {
        JsonArray variants = get("/api/product/detail", "", "id", "" + PRODUCT).getAsJsonObject("data")
                .getAsJsonObject("skus").getAsJsonArray("variants");
        for (JsonElement v : variants) {
            // Attribute 0 is compared with the colour and attribute 1 with the size.
            JsonArray attributes = v.getAsJsonObject().getAsJsonArray("attributes");
            if (attributes.get(0).getAsJsonObject().get("name").getAsString().equals(color)
                    && attributes.get(1).getAsJsonObject().get("name").getAsString().equals(size)) {
                return v.getAsJsonObject();
            }
        }
        // An unmatched pair fails the test here instead of later on a null.
        throw new AssertionError("no variant " + color + "/" + size);
    }

    private JsonArray cart() {
        return getAsUser("/api/cart/list").getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void productFromHomeShowsItsNameAndPriceInTheChosenCurrency() {
        // Both statics are set before the app starts so the screen fetches and labels its prices
        // in euros.
        AppConstants.currencyCode = "EUR";
        MainActivity.currencySymbol = "\u20ac";
        ProductDetailActivity activity = openFromHome();
        int id = activity.getIntent().getIntExtra("id", 0);
        // The expected data is fetched with the currency header EUR, so its prices match the ones
        // the app asked for.
        JsonObject product = inEuros("/api/product/detail?id=" + id).getAsJsonObject("data");

        assertEquals(product.get("product_name").getAsString(), activity.binding.label8.getText().toString());
        // The price label is the symbol joined straight to sale_price, e.g. '€' and 49.00 give
        // '€49.00'.
        assertEquals("\u20ac" + product.get("sale_price").getAsString(), activity.binding.label12.getText().toString());
    }

    private static JsonObject inEuros(String path) {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("currency", "EUR").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chosenSpecAndQuantityGoIntoTheCart() {
        logInNewUser();
        ProductDetailActivity activity = open(PRODUCT);
        Dialog dialog = chooseSpec(activity, "Blue", "37", 2);
        dialog.findViewById(R.id.w2).performClick();

        // The cart is polled because the add runs asynchronously; exactly one line is expected.
        waitUntil("the cart on the server", () -> cart().size() == 1);
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals(variant("Blue", "37").get("id").getAsString(), line.get("sku_id").getAsString());
        // num 2 comes from one click of i3 over the starting count of 1.
        assertEquals(2, line.get("num").getAsInt());
    }

    @Test
    public void addingWithNoSpecChosenIsRefusedAndOpensTheSpecs() {
        logInNewUser();
        ProductDetailActivity activity = open(PRODUCT);
        // label1 pressed with nothing chosen must show R.string.fq and open the spec dialog, and
        // nothing may reach the cart.
        activity.binding.label1.performClick();

        assertEquals(activity.getString(R.string.fq), lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, cart().size());
    }

    @Test
    public void addingMoreThanTheStockShowsTheServersRefusal() {
        logInNewUser();
        ProductDetailActivity activity = open(PRODUCT);
        // One more than the variant's stock passes the dialog; the server refuses it, and its
        // message starting 'Only ' becomes the toast.
        Dialog dialog = chooseSpec(activity, "Blue", "37", variant("Blue", "37").get("stock").getAsInt() + 1);
        dialog.findViewById(R.id.w2).performClick();

        waitUntil("the server's refusal", () -> lastToast().startsWith("Only "));
        assertEquals(0, cart().size());
    }

    @Test
    public void buyNowOpensCheckoutWithTheChosenItem() {
        logInNewUser();
        ProductDetailActivity activity = open(PRODUCT);
        Dialog dialog = chooseSpec(activity, "Black", "40", 3);
        // wr goes straight to CheckoutActivity with an OrderRequest under 'bean' instead of adding
        // to the cart.
        dialog.findViewById(R.id.wr).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        OrderRequest.ItemsBean item = ((OrderRequest) next.getSerializableExtra("bean")).getItems().get(0);
        assertEquals(variant("Black", "40").get("id").getAsString(), item.getSku_id());
        // The quantity travels as the string '3'.
        assertEquals("3", item.getQuantity());
    }

    @Test
    public void wishlistToggleWhileLoggedOutOpensLogin() {
        ProductDetailActivity activity = open(PRODUCT);
        activity.binding.iconProfile.performClick();

        // The login screen is looked for among activities started through the application, not
        // through the product activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wishlistToggleAddsThenRemovesTheProduct() {
        logInNewUser();
        ProductDetailActivity activity = open(PRODUCT);

        activity.binding.iconProfile.performClick();
        // The heart's resource is read off the shadow drawable, b2 after adding and b3 after
        // removing, and the server's wishlist is checked after each change.
        waitUntil("the full heart", () -> shadowOf(activity.binding.iconProfile.getDrawable()).getCreatedFromResId() == R.mipmap.b2);
        assertEquals(PRODUCT, wishlist().get(0).getAsJsonObject().get("id").getAsInt());
        activity.binding.iconProfile.performClick();
        waitUntil("the empty heart", () -> shadowOf(activity.binding.iconProfile.getDrawable()).getCreatedFromResId() == R.mipmap.b3);
        assertEquals(0, wishlist().size());
    }

    private JsonArray wishlist() {
        return getAsUser("/api/product/wish/list").getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void couponsFromTheStripAreClaimedOneByOne() {
        logInNewUser();
        ProductDetailActivity activity = openFromHome();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Names come from the static list MainActivity loaded; the strip is expected to show the
        // coupons in that order.
        String first = MainActivity.allCoupons.get(0).getCoupon_name(), third = MainActivity.allCoupons.get(2).getCoupon_name();

        tapText(activity.binding.recyclerMiddle, first);
        // A claimed coupon leaves the strip, so the count drops to 2 and the third coupon moves to
        // index 1.
        waitUntil("the claimed coupon off the strip", () -> activity.binding.recyclerMiddle.getAdapter().getItemCount() == 2);
        // Scrolling to index 1 and idling lays that row out so tapText can reach it.
        activity.binding.recyclerMiddle.scrollToPosition(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapText(activity.binding.recyclerMiddle, third);
        waitUntil("the third coupon off the strip", () -> activity.binding.recyclerMiddle.getAdapter().getItemCount() == 1);

        // Both claimed coupons must be on the user's list on the server.
        assertTrue(userCoupons().toString().contains(first) && userCoupons().toString().contains(third));
    }

    private JsonArray userCoupons() {
        return getAsUser("/api/coupon/user").getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void recommendationsShowTheServersProductsAndOpenThem() {
        ProductDetailActivity activity = open(PRODUCT);
        JsonObject top = get("/api/product/recommend/list", "", "type", "0").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The screen is expected to show four recommendations; the first of the server's type 0
        // list is the one tapped.
        waitUntil("the recommendations", () -> activity.binding.recyclerExtra.getAdapter().getItemCount() == 4);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        tapText(activity.binding.recyclerExtra, top.get("product_name").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(top.get("id").getAsInt(), next.getIntExtra("id", 0));
        // A product opened from the recommendations carries from_type 'guess'.
        assertEquals("guess", next.getStringExtra("from_type"));
    }

    @Test
    public void unknownProductKeepsThePlaceholdersAndShowsTheServersMessage() {
        // 999 is an id the server does not know, so its answer carries a 'not found' message.
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("id", 999);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        waitUntil("the server's message", () -> lastToast().contains("not found"));
        // The price keeps R.string.fi and the name stays empty, so nothing from the failed reply
        // reached the labels.
        assertEquals(activity.getString(R.string.fi), activity.binding.label12.getText().toString());
        assertEquals("", activity.binding.label8.getText().toString());
    }
}
