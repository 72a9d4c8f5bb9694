/*
 * Walks from the category tab into the brand index, then into one brand's product list and one of
 * its series, and checks each screen against the brand and product list APIs. The index's side bar
 * must show exactly the sorted, distinct first letters of all brand names, which
 * initialsOfTheServersBrands builds from one page of up to 200 brands. Each screen is reached with
 * startNext from the screen before it, and waitUntil holds each check until that screen has
 * loaded.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.heelsonline.pumps.R;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/** The brand A-Z index and the brand and series product lists it leads to. */
public class BrandListActivityTest extends AppTest {

    /**
     * A TreeSet both sorts and drops repeats, so brands Aurora, Alba and Bell give [A, B]; a brand
     * with an empty name would make substring throw.
     */
    private static List<String> initialsOfTheServersBrands() {
        TreeSet<String> initials = new TreeSet<>();
        for (JsonElement b : get("/api/brand/list", "", "page", "1", "page_size", "200").getAsJsonObject("data").getAsJsonArray("data")) {
            initials.add(b.getAsJsonObject().get("name").getAsString().substring(0, 1));
        }
        return List.copyOf(initials);
    }

    @Test
    public void aBrandFromTheIndexOpensItsProductsAndASeriesOfIt() {
        BrandListActivity index = startNext(ProductListActivityTest.openFromCategoryTab(app.getString(R.string.bz)), BrandListActivity.class);
        List<String> initials = initialsOfTheServersBrands();
        waitUntil("the side bar's letters", () -> index.binding.sideBar.getLetters().equals(initials));

        // Clicks a view inside the row that shows Aurora, which opens that brand's product list.
        rowWith(index.binding.recyclerView, "Aurora").findViewById(R.id.e2).performClick();
        ShoeHeelListActivity brand = startNext(index, ShoeHeelListActivity.class);
        List<String> products = productNames("/api/product/list", "brand_ids[]", "1", "page", "1", "page size", "8");
        // Waiting for the series name makes sure the strip of series has loaded as well as the
        // products; the description and every product of brand 1 must then appear in the rows.
        waitUntil("the brand's products and series", () -> textsOfAllRows(brand.binding.productRecycler).contains("Aurora Night"));
        String shown = textsOfAllRows(brand.binding.productRecycler);
        assertTrue(shown.contains("Elegant shoes for every occasion."));
        for (String name : products) {
            assertTrue(name, shown.contains(name));
        }

        // The series strip is a RecyclerView nested inside the first row of the product list.
        RecyclerView seriesStrip = brand.binding.productRecycler.getChildAt(0).findViewById(R.id.ri);
        rowWith(seriesStrip, "Aurora Night").performClick();
        ShoeHeelListActivity series = startNext(brand, ShoeHeelListActivity.class);
        List<String> ofSeries = productNames("/api/product/list", "brand_ids[]", "102", "page", "1", "page size", "8");
        waitUntil("the series' products", () -> textsOfAllRows(series.binding.productRecycler).contains(ofSeries.get(0)));
        shown = textsOfAllRows(series.binding.productRecycler);
        // A product of the brand must show in the series list exactly when the series' own product
        // list contains it.
        for (String name : products) {
            assertEquals(name, ofSeries.contains(name), shown.contains(name));
        }
    }

    @Test
    public void theIndexOpenedAgainFromTheKeptBrandsStillHasItsLetters() {
        List<String> initials = initialsOfTheServersBrands();
        BrandListActivity first = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        waitUntil("the side bar's letters", () -> first.binding.sideBar.getLetters().equals(initials));

        // A second index, opened while the first still exists, must end up with the same letters.
        BrandListActivity again = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        waitUntil("the side bar's letters again", () -> again.binding.sideBar.getLetters().equals(initials));
    }
}
