/*
 * Starts the app on the home tab and compares what it renders with what the test server returns
 * for the same queries: banners, recommended products and brands. It also checks the brand ad's
 * navigation, pull-to-refresh of the notice bar, and claiming a coupon from the entry dialog.
 * Expected values are fetched first with the rows helper, so most checks follow the server's data
 * instead of fixed strings. The brand ad, notice and coupon checks use fixture values by name.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.binding.RecyclerListBinding;
import app.ui.widgets.BaseDialog;

import app.ui.MainActivity;
import app.ui.ShoeHeelListActivity;
import testsupport.AppTest;

/** The home tab as the app opens it: the feed, pull to refresh and the coupon entry. */
public class HomeFragmentTest extends AppTest {

    /**
     * An anonymous GET (empty token) that returns the list nested under data.data.
     */
    private static JsonArray rows(String path, String... query) {
        return get(path, "", query).getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void homeShowsTheServersBannersBrandsAndRecommendedProducts() {
        HomeFragment home = startAppAt(HomeFragment.class);
        String firstBanner = rows("/api/info/list", "page", "1", "page_size", "8").get(0).getAsJsonObject().get("title").getAsString();
        JsonArray hot = rows("/api/product/recommend/list", "page", "1", "page size", "6", "type", "1", "sort", "0");
        // The wait below looks for the last product's name before every name in the list is
        // checked.
        String lastHot = hot.get(hot.size() - 1).getAsJsonObject().get("product_name").getAsString();

        waitUntil("the banners", () -> home.binding.bannerTitle.getText().toString().equals(firstBanner));
        waitUntil("the recommended products", () -> textsOfAllRows(home.binding.goodsList).contains(lastHot));
        // textsOfAllRows gathers the text of every row of the list, not only the first.
        String goods = textsOfAllRows(home.binding.goodsList);
        for (JsonElement p : hot) {
            assertTrue(goods.contains(p.getAsJsonObject().get("product_name").getAsString()));
        }
        String brands = textsOfAllRows(home.binding.brandGrid);
        for (JsonElement b : rows("/api/brand/list", "page", "1", "page_size", "6")) {
            assertTrue(brands.contains(b.getAsJsonObject().get("name").getAsString()));
        }
    }

    @Test
    public void theBrandAdOpensItsSeries() {
        HomeFragment home = startAppAt(HomeFragment.class);
        // The fixture brand ad is expected to open series id 101.
        waitUntil("the brand ad", () -> home.binding.brandAdTitle.getText().toString().equals("Aurora Classic"));
        home.binding.topAdView.performClick();

        // startNext takes the activity that home's activity started and launches it.
        ShoeHeelListActivity series = startNext(home.requireActivity(), ShoeHeelListActivity.class);
        assertEquals(101, series.getIntent().getIntExtra("id", 0));
        assertTrue(series.getIntent().getBooleanExtra("isSeries", false));
    }

    @Test
    public void pullToRefreshLoadsTheNoticesAgain() {
        HomeFragment home = startAppAt(HomeFragment.class);
        waitUntil("the notices", () -> textsOf(home.binding.noticeFlipper).contains("Free standard shipping"));
        // Closing hides the notice container, so its reappearance below can only come from the
        // refresh.
        home.binding.noticeCloseView.performClick();
        assertEquals(View.GONE, home.binding.noticeContainer.getVisibility());

        home.binding.refreshLayout.autoRefresh();
        // Advancing the main looper clock by two seconds lets the refresh's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the notices again", () -> home.binding.noticeContainer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void couponEntryListsTheServersCouponsAndClaimsOne() {
        logInNewUser();
        HomeFragment home = startAppAt(HomeFragment.class);
        // The entry is ready once its title is set and MainActivity's static allCoupons list has
        // been filled.
        waitUntil("the coupon offer", () -> home.binding.couponTitle.getText().length() > 0 && !MainActivity.allCoupons.isEmpty());
        home.binding.couponEntryView.performClick();
        BaseDialog<?> dialog = (BaseDialog<?>) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // rowWith finds the dialog row that shows the coupon text; tapping it claims the coupon.
        rowWith(((RecyclerListBinding) dialog.getBinding()).recyclerView, "$10 off orders over $50").performClick();
        // The user's coupon list on the server shows the claim.
        waitUntil("the claimed coupon", () -> getAsUser("/api/coupon/user").toString().contains("$10 off orders over $50"));
    }
}
