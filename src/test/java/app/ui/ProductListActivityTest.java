/*
 * Drives the product list screen against the test server, reaching it as a user does: from the
 * category tab, from the new-arrivals entry, or by a direct launch. It then compares what the list
 * shows with product names fetched from the same endpoint the screen queries. openFromCategoryTab
 * and filterBy are the shared entry steps, while swipeUp and inOrder turn a paging gesture and a
 * sort order into checks. Every wait goes through waitUntil, so a step only proceeds once the
 * screen has caught up with the server's replies.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.cache.ApiUrls;
import app.cart.ProductListFragment2;
import testsupport.AppTest;

/** The category tab's lists: a category's products, the filter drawer, sort and paging. */
public class ProductListActivityTest extends AppTest {

    /** Opens the category tab and taps the row that shows the text, once the filter set is preloaded. */
    static BaseActivity<?> openFromCategoryTab(String row) {
        ProductListFragment2 tab = startAppAt(ProductListFragment2.class);
        RecyclerView panel = tab.requireView().findViewById(R.id.rj);
        // Waiting for MainActivity.appConfig as well as the row text means the list screen opened
        // next finds its filter data already loaded.
        waitUntil("the category panel and its filters", () -> textsOfAllRows(panel).contains("Accessories") && MainActivity.appConfig != null);
        rowWith(panel, row).performClick();
        // Returns the hosting activity so that startNext can launch the screen the tap asked for.
        return (BaseActivity<?>) tab.requireActivity();
    }

    /** In the filter drawer, opens the groups along the path, ticks its last row and confirms. */
    private static void filterBy(ProductListActivity list, String... path) {
        // A non-empty productList shows the filter data has arrived; opening the drawer earlier
        // would show an empty tree.
        waitUntil("the filter drawer", () -> list.binding.productList.getCount() > 0);
        list.binding.priceText.performClick();
        Dialog drawer = ShadowDialog.getLatestDialog();
        RecyclerView tree = drawer.findViewById(R.id.s2);
        // Every path entry but the last is a group row, tapped to expand it so the next row exists
        // in the tree; a one-entry path expands nothing.
        for (int i = 0; i < path.length - 1; i++) {
            rowWith(tree, path[i]).performClick();
        }
        // The last entry is not expanded: the click goes to the db view inside its row instead.
        rowWith(tree, path[path.length - 1]).findViewById(R.id.db).performClick();
        drawer.findViewById(R.id.x3).performClick();
    }

    @Test
    public void aCategoryFromTheCategoryTabNarrowedByAColour() {
        ProductListActivity list = startNext(openFromCategoryTab("Women"), ProductListActivity.class);
        // Both expected lists ask the server for page 1 with 8 per page, the size the screen pages
        // by, so they cover the same products the screen shows first.
        List<String> women = productNames("/api/product/list", "category_ids[]", "10", "page", "1", "page size", "8");
        List<String> redWomen = productNames("/api/product/list", "category_ids[]", "10", "color_ids[]", "2", "page", "1", "page size", "8");
        waitUntil("the category's products", () -> textsOfAllRows(list.binding.productRecycler).contains(women.get(women.size() - 1)));

        filterBy(list, app.getString(R.string.c2), "Red");
        // The last unfiltered product leaving the list is the sign that the filtered reply has
        // replaced the first one.
        waitUntil("the narrowed list", () -> !textsOfAllRows(list.binding.productRecycler).contains(women.get(women.size() - 1)));
        String shown = textsOfAllRows(list.binding.productRecycler);
        for (String name : women) {
            // Each product on the unfiltered first page must be shown exactly when the server also
            // returns it for red, so both a missing match and a leftover non-match fail, with the
            // product's name as the message.
            assertEquals(name, redWomen.contains(name), shown.contains(name));
        }
    }

    @Test
    public void aCategoryPickedInTheDrawerBringsItsAttributesToFilterBy() {
        ProductListActivity list = startNext(openFromCategoryTab("Accessories"), ProductListActivity.class);
        waitUntil("the filter drawer", () -> list.binding.productList.getCount() > 0);
        list.binding.priceText.performClick();
        RecyclerView tree = ShadowDialog.getLatestDialog().findViewById(R.id.s2);
        rowWith(tree, app.getString(R.string.c1)).performClick();
        // The click goes to pq in the Men row rather than to the row itself.
        rowWith(tree, "Men").findViewById(R.id.pq).performClick();

        // the drawer is rebuilt for the picked category, with its attributes as a group
        filterBy(list, app.getString(R.string.ks), "Material", "Suede");
        List<String> suede = productNames("/api/product/list", "category_ids[]", "20", "private_attr_ids[]", "5", "page", "1", "page size", "8");
        waitUntil("the men's suede shoes", () -> textsOfAllRows(list.binding.productRecycler).contains(suede.get(0)));
        String shown = textsOfAllRows(list.binding.productRecycler);
        // Checked against the whole unfiltered first page of category 20, so products without the
        // attribute must be gone, not just the suede ones present.
        for (String name : productNames("/api/product/list", "category_ids[]", "20", "page", "1", "page size", "8")) {
            assertEquals(name, suede.contains(name), shown.contains(name));
        }
    }

    @Test
    public void aFilterThatMatchesNothingShowsTheEmptyState() {
        ProductListActivity list = startNext(openFromCategoryTab("Accessories"), ProductListActivity.class);
        waitUntil("the category's products", () -> textsOfAllRows(list.binding.productRecycler).contains("Mini Clutch"));

        filterBy(list, app.getString(R.string.c2), "White");
        // No accessory matches White, so the reply is empty and the empty state replaces the list.
        waitUntil("the empty state", () -> list.binding.emptyState.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.productRecycler.getVisibility());
    }

    @Test
    public void aListThatCannotReachTheServerShowsTheEmptyState() {
        // Points the fallback URL where no server answers, so the screen's request fails instead
        // of returning products.
        ApiUrls.fallbackUrl = "http://127.0.0.1:1";
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, new Intent(app, ProductListActivity.class)
                .putExtra("keyword", "court").putExtra("from", "special_search")).setup().get();
        waitUntil("the empty state", () -> list.binding.emptyState.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.productRecycler.getVisibility());
    }

    @Test
    public void theNewArrivalsListSortsAndPages() {
        ShopListActivity shop = startNext(openFromCategoryTab(app.getString(R.string.g9)), ShopListActivity.class);
        shop.binding.fourthTextView.performClick();
        ProductListActivity list = startNext(shop, ProductListActivity.class);
        List<String> newest = productNames("/api/product/list", "type", "1", "page", "2", "page size", "8");
        List<String> cheapest = productNames("/api/product/list", "type", "1", "order_by", "2", "page", "1", "page size", "8");
        // At least 8 rows means the first page of 8 is in.
        waitUntil("the first page", () -> list.binding.productRecycler.getAdapter().getItemCount() >= 8);
        // The first product of page 2 must not appear yet, which shows the list holds only one
        // page before the swipe.
        assertFalse(textsOfAllRows(list.binding.productRecycler).contains(newest.get(0)));

        swipeUp(list.binding.productRecycler);
        waitUntil("the second page", () -> textsOfAllRows(list.binding.productRecycler).contains(newest.get(newest.size() - 1)));

        list.binding.subtitleText.performClick();
        assertEquals(View.VISIBLE, list.binding.sortPanel.getVisibility());
        // Under Robolectric the ListView creates no child rows until populateItems, so getChildAt
        // would return null without it.
        shadowOf(list.binding.productList).populateItems();
        // Child 1 is the second sort option, whose label is checked before it is tapped.
        View byPrice = list.binding.productList.getChildAt(1).findViewById(R.id.x4);
        assertEquals("Price: low to high", ((android.widget.TextView) byPrice).getText().toString());
        byPrice.performClick();
        // The order is checked against page 1 of the server's own order_by 2 reply, so a name that
        // is missing or out of place keeps the wait going.
        waitUntil("the list by price", () -> inOrder(textsOfAllRows(list.binding.productRecycler), cheapest));
    }

    /** A finger drags the list up to its end and lifts. */
    private static void swipeUp(RecyclerView list) {
        // The layout pass and short idle give the list a real width and height before the touch
        // coordinates are taken from them.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The finger goes down one pixel above the bottom edge, still inside the list.
        float y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves, 20 ms and 200 px apart, carry the finger 4000 px up, far more than a
            // page of 8 rows.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 4000, 0));
        // Two seconds of main-looper time let the fling finish and the next page request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean inOrder(String shown, List<String> names) {
        // at starts at -1 so the first name only has to appear, and each later name must start
        // further on in the text. Example: with shown "A\nB\nC", names B, C give positions 2 then
        // 4 and pass, while C, B give 4 then 2 and fail; a missing name gives -1 and fails too.
        int at = -1;
        for (String name : names) {
            int next = shown.indexOf(name);
            if (next <= at) {
                return false;
            }
            at = next;
        }
        return true;
    }
}
