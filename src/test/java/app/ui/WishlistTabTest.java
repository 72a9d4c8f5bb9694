/*
 * Drives the wishlist tab end to end against the shop server that AppTest starts. Each test logs
 * in a fresh user and seeds wishes through the server API before the tab's first load. It then
 * taps rows and checks both the rows the list shows and the state the server holds. After every
 * step that sends a request, waitForReplies pumps the main looper, because the app's answers are
 * only handled there.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import adapters.HeaderFooterAdapter;
import app.cart.GuessLikeFragment;
import testsupport.AppTest;

public class WishlistTabTest extends AppTest {

    /** The wishlist tab's list, after tapping the tab in a freshly started app. */
    private RecyclerView openWishlistTab() {
        // launch records the controller, so AppTest destroys this MainActivity after the test.
        MainActivity main = launch(MainActivity.class, null).get();
        // The third child of content is the wishlist tab. The two asserts prove that the tap
        // switched the footer to item 2 before any fragment is searched.
        main.binding.content.getChildAt(2).performClick();
        assertEquals(2, main.binding.footer.getCurrentItem());
        assertTrue(main.binding.content.getChildAt(2).isSelected());
        // Only a GuessLikeFragment counts as the wishlist tab. If none is attached, the
        // AssertionError below is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuessLikeFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no wishlist tab");
    }

    /**
     * The wish count as the server holds it for the logged-in user. It does not depend on what the
     * list shows.
     */
    private int serverWishes() {
        return getAsUser("/api/product/wish/list").getAsJsonObject("data").get("total").getAsInt();
    }

    @Test
    public void wishedProductShowsInTheTabAndRemovingItEmptiesIt() {
        logInNewUser();
        // The wish must be on the server before the tab opens, so that the tab's first load
        // already returns it. The name is read back from the server, so the check doesn't depend
        // on the product data.
        getAsUser("/api/product/wish/add", "product_id", "3");
        String name = getAsUser("/api/product/wish/list").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("product_name").getAsString();
        RecyclerView list = openWishlistTab();
        waitForReplies();
        assertTrue(textsOf(rowAt(list, 0)).contains(name));
        // The R.id.ir view inside a row is the remove control. Clicking it sends the cancel
        // request that the two checks below confirm.
        rowAt(list, 0).findViewById(R.id.ir).performClick();
        waitForReplies();
        assertEquals(0, serverWishes());
        assertFalse(textsOf(list).contains(name));
        // An empty wishlist gives way to suggestions.
        String suggested = get("/api/product/recommend/list", "", "type", "0", "page size", "6").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("product_name").getAsString();
        // The first suggested product is expected at adapter position 1, not 0.
        assertTrue(textsOf(rowAt(list, 1)).contains(suggested));
    }

    @Test
    public void removingAWishGoneFromTheServerKeepsTheRow() {
        logInNewUser();
        getAsUser("/api/product/wish/add", "product_id", "3");
        RecyclerView list = openWishlistTab();
        waitForReplies();
        // Removed meanwhile elsewhere (another device).
        getAsUser("/api/product/wish/cancel", "product_id", "3");
        rowAt(list, 0).findViewById(R.id.ir).performClick();
        waitForReplies();
        // The failure shows in a toast, and the row stays, so the adapter still counts exactly one
        // item.
        assertTrue(lastToast().contains("not found"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void afterARefreshScrollingToTheEndLoadsTheNextPage() {
        logInNewUser();
        // Sixteen wishes fill a first page of ten and leave six for the second page.
        for (int id = 1; id <= 16; id++) {
            getAsUser("/api/product/wish/add", "product_id", "" + id);
        }
        RecyclerView list = openWishlistTab();
        waitForReplies();
        // Pull to refresh: the tab starts again from the first page of ten.
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForReplies();
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForReplies();
        // The outer adapter adds header and footer rows, so the product count is read from the
        // inner adapter: 10 from the first page plus 6 from the second gives 16.
        assertEquals(16, ((HeaderFooterAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
    }
}
