/*
 * Types words into the search screen and checks three things: its results against the server's
 * comprehensive search reply, what a tapped result starts, and what the search key does with the
 * text in the field. typeIntoSearch is the shared start. It builds the screen, enters the word and
 * advances the main looper past the typing pause, so the search request has gone out when it
 * returns. Every check that an activity was or was not started reads the shadow of the search
 * activity itself.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonElement;
import com.heelsonline.pumps.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import activity.ProductDetailActivity;
import testsupport.AppTest;

/** The search screen as the home tab and the title bars open it. */
public class SearchActivityTest extends AppTest {

    private static SearchActivity typeIntoSearch(String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.input.setText(text);
        // the search runs once typing has paused for half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return search;
    }

    @Test
    public void aWordFindsTheMatchingProductsAndListsThem() {
        SearchActivity search = typeIntoSearch("court");
        List<String> found = new ArrayList<>();
        for (JsonElement p : get("/api/search/comprehensive", "", "keyword", "court", "page_size", "10")
                .getAsJsonObject("data").getAsJsonArray("products")) {
            found.add(p.getAsJsonObject().get("product_name").getAsString());
        }
        // Waiting for the last found name gives every result row time to render before the full
        // check.
        waitUntil("the results", () -> textsOfAllRows(search.binding.progress).contains(found.get(found.size() - 1)));
        String shown = textsOfAllRows(search.binding.progress);
        for (String name : found) {
            // Every product the server found for the word must appear, with its name as the
            // failure message.
            assertTrue(name, shown.contains(name));
        }

        rowWith(search.binding.progress, "Satin Evening Court").findViewById(R.id.x4).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped product's id travels in the id extra; the default of 0 makes a missing extra
        // fail.
        assertEquals(2, detail.getIntExtra("id", 0));

        // The search key on a non-empty field opens the full product list for the same keyword,
        // paged by 8.
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductListActivity list = startNext(search, ProductListActivity.class);
        List<String> listed = productNames("/api/product/list", "keyword", "court", "page", "1", "page size", "8");
        waitUntil("the keyword's products", () -> textsOfAllRows(list.binding.productRecycler).contains(listed.get(listed.size() - 1)));
    }

    @Test
    public void anEmptySearchShowsNoResultsAndOpensNothing() {
        SearchActivity search = typeIntoSearch("boot");
        waitUntil("the results", () -> search.binding.toolbar.getVisibility() == View.VISIBLE);

        search.binding.icon.performClick();
        // Clicking icon empties the field and swaps toolbar for actions.
        assertEquals("", search.binding.input.getText().toString());
        assertEquals(View.GONE, search.binding.toolbar.getVisibility());
        assertEquals(View.VISIBLE, search.binding.actions.getVisibility());
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the field empty, the search key starts no activity.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aWordWithNoMatchesShowsPlaceholdersThatOpenNothing() {
        SearchActivity search = typeIntoSearch("zzz");
        String noProducts = app.getString(R.string.mc);
        waitUntil("the placeholders", () -> textsOfAllRows(search.binding.progress).contains(noProducts));

        rowWith(search.binding.progress, noProducts).findViewById(R.id.x4).performClick();
        // A placeholder row has no product behind it, so tapping it starts nothing.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
