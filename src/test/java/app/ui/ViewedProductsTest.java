/*
 * Checks the viewed-products page, a GoodsListFragment launched as an activity, against the views
 * the server records for a new user. The first test views 16 products through the detail endpoint.
 * It then expects a first page of 10, the rest after scrolling, and a tap that opens the first
 * product. The second test expects the empty view with the server's first recommendation when
 * nothing has been viewed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.heelsonline.pumps.R;

import java.time.Duration;

import com.google.gson.JsonObject;

import org.junit.Test;

import testsupport.AppTest;

public class ViewedProductsTest extends AppTest {

    /** The page as the account tab's "viewed products" row opens it. */
    private GoodsListFragment open() {
        return launch(GoodsListFragment.class, new Intent(app, GoodsListFragment.class)).get();
    }

    @Test
    public void viewedProductsShowPageByPage() {
        logInNewUser();
        for (int id = 1; id <= 16; id++) {
            // Each detail request made as the user is what makes the server record a view.
            getAsUser("/api/product/detail", "id", "" + id);
        }
        JsonObject firstViewed = getAsUser("/api/product/view").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        String first = firstViewed.get("product_name").getAsString();
        GoodsListFragment page = open();
        waitForReplies();
        assertTrue(textsOf(page.binding.recyclerView).contains(first));
        // Only 10 of the 16 arrive with the first page.
        assertEquals(10, page.binding.recyclerView.getAdapter().getItemCount());
        // Scrolling to the last of the 10 makes the page request the next one.
        page.binding.recyclerView.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForReplies();
        // Both pages are in: 16 products plus one extra row.
        assertEquals(16, page.binding.recyclerView.getAdapter().getItemCount() - 1);
        page.binding.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The start is read from the application's shadow; the id must match the first entry the
        // server listed, and the default of -1 fails if the extra is missing.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(firstViewed.get("product_id").getAsInt(), detail.getIntExtra("id", -1));
    }

    @Test
    public void nothingViewedShowsTheEmptyViewWithSuggestions() {
        logInNewUser();
        GoodsListFragment page = open();
        waitForReplies();
        String texts = textsOf(page.binding.recyclerView);
        assertTrue(texts, texts.contains(page.getString(R.string.nf)));
        String suggested = get("/api/product/recommend/list", "", "type", "0", "page size", "10").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("product_name").getAsString();
        assertTrue(texts, texts.contains(suggested));
        // Its button goes shopping: back to the home tab.
        tapText(page.binding.recyclerView, page.getString(R.string.bd));
        assertTrue(page.isFinishing());
    }
}
