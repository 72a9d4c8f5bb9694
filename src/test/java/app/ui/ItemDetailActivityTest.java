/*
 * Checks that the brand screen started through ItemDetailActivity.start with id 3 shows exactly
 * the name and description the server gives for brand 3.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

public class ItemDetailActivityTest extends AppTest {

    @Test
    public void brandDetailShowsTheServersBrand() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ItemDetailActivity.start(caller, 3);
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        JsonObject brand = get("/api/brand/detail", "", "id", "3").getAsJsonObject("data");

        // The root's text must equal name and description, each ending in a newline, so nothing
        // else may be on screen.
        waitUntil("the brand's name and description", () -> textsOf(page.binding.getRoot())
                .equals(brand.get("name").getAsString() + "\n" + brand.get("desc").getAsString() + "\n"));
    }
}
