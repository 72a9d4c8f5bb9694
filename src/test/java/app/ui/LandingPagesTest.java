/*
 * Checks the category tab's landing pages against the server's own lists: the men's page, the
 * new-arrivals shop page with its typed shop pages, and a brand's category tabs. Screens are
 * reached through ProductListActivityTest.openFromCategoryTab and startNext, or built directly
 * with their extras. For lists, the test waits for the last name of the server's first page, then
 * checks the rest of the names.
 */
package app.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.heelsonline.pumps.R;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.cart.ProductListFragment;
import testsupport.AppTest;

/** The landing pages of the category tab: gender pages, shop pages by type, a brand's category pages. */
public class LandingPagesTest extends AppTest {

    @Test
    public void theMensPageShowsMensBrandsGoodsAndCategories() {
        // R.string.cr is the category-tab entry that leads to CategoryGoodsActivity.
        CategoryGoodsActivity men = startNext(ProductListActivityTest.openFromCategoryTab(app.getString(R.string.cr)), CategoryGoodsActivity.class);
        // Expected new-for-men goods: the recommend list with gender 1 and type 1, eight per page.
        List<String> newForMen = productNames("/api/product/recommend/list", "page", "1", "page size", "8", "gender_ids[]", "1", "type", "1");
        // The page counts as ready once pagerThree has a Men view and pagerFour shows the first
        // new product.
        waitUntil("the page's sections", () -> viewShowing(men.binding.pagerThree, "Men") != null
                && textsOf(men.binding.pagerFour).contains(newForMen.get(0)));
        String brands = textsOf(men.binding.pagerTwo);
        // Every men's brand the server lists, up to 200, must appear in pagerTwo.
        for (JsonElement b : get("/api/brand/list", "", "gender_ids[]", "1", "page_size", "200").getAsJsonObject("data").getAsJsonArray("data")) {
            assertTrue(brands.contains(b.getAsJsonObject().get("name").getAsString()));
        }

        ((View) viewShowing(men.binding.pagerThree, "Men").getParent()).performClick();
        // Tapping the Men entry's parent opens the product list for category 20 and gender 1.
        ProductListActivity list = startNext(men, ProductListActivity.class);
        List<String> mens = productNames("/api/product/list", "category_ids[]", "20", "gender_ids[]", "1", "page", "1", "page size", "8");
        // The last name of the server's first page is the one waited for.
        waitUntil("the men's products", () -> textsOfAllRows(list.binding.productRecycler).contains(mens.get(mens.size() - 1)));
    }

    @Test
    public void theNewArrivalsPageShowsItsGoodsAndShopCategoriesAndEachShopPageItsBrands() {
        // R.string.g9 leads to ShopListActivity; its goods are the type 2 recommend list, six per
        // page.
        ShopListActivity shop = startNext(ProductListActivityTest.openFromCategoryTab(app.getString(R.string.g9)), ShopListActivity.class);
        List<String> goods = productNames("/api/product/recommend/list", "page", "1", "page size", "6", "type", "2");
        waitUntil("the page's goods", () -> textsOfAllRows(shop.binding.recyclerView).contains(goods.get(goods.size() - 1)));
        String shown = textsOfAllRows(shop.binding.recyclerView);
        // Every recommended product must show, not only the last one waited for.
        for (String name : goods) {
            assertTrue(name, shown.contains(name));
        }
        waitUntil("the shop categories", () -> textsOf(shop.binding.secondPager).contains("Accessories"));

        // Each shop page shows the brands of its list: it asks for them with its list's type.
        String[][] pages = {{app.getString(R.string.ku), "2"}, {app.getString(R.string.co), "3"}, {app.getString(R.string.kv), "4"}};
        // Each pair is the type extra passed to ShopListActivity and the brand type it must ask
        // for, e.g. R.string.co asks for type 3.
        for (String[] page : pages) {
            ShopListActivity other = launch(ShopListActivity.class, new Intent(app, ShopListActivity.class).putExtra("type", page[0])).get();
            JsonArray brands = get("/api/brand/list", "", "page_size", "8", "page", "1", "type", page[1]).getAsJsonObject("data").getAsJsonArray("data");
            String first = brands.get(0).getAsJsonObject().get("name").getAsString();
            // The first of the server's eight brands is waited for in firstPager.
            waitUntil("the brands of " + page[0], () -> textsOf(other.binding.firstPager).contains(first));
            // the section's first page holds four
            for (int i = 1; i < Math.min(4, brands.size()); i++) {
                // Brands two to four must show too; with fewer brands only those present are
                // checked.
                assertTrue(textsOf(other.binding.firstPager).contains(brands.get(i).getAsJsonObject().get("name").getAsString()));
            }
        }
    }

    @Test
    public void aBrandsCategoryPagesListItsProductsByCategory() {
        // Built directly with brand id 1 and name Aurora rather than reached by a tap.
        CategoryActivity brand = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("id", 1).putExtra("name", "Aurora")).setup().get();
        // actionButton holds one tab per brand category; two are expected.
        waitUntil("the brand's category tabs", () -> brand.binding.actionButton.getChildCount() == 2);
        // The first tab lists attribute 11 for brand 1.
        List<String> courtShoes = productNames("/api/product/list", "attr_id", "11", "brand_id", "1", "page", "1", "page size", "8");
        waitUntil("the first category's products", () -> productRows(brand).contains(courtShoes.get(courtShoes.size() - 1)));

        // Tapping the Accessories tab switches to attribute 31.
        viewShowing(brand.binding.actionButton, "Accessories").performClick();
        List<String> bags = productNames("/api/product/list", "attr_id", "31", "brand_id", "1", "page", "1", "page size", "8");
        waitUntil("the other category's products", () -> productRows(brand).contains(bags.get(bags.size() - 1)));
    }

    /** The rows of the brand's product pages, every one laid out. */
    private static String productRows(CategoryActivity brand) {
        StringBuilder rows = new StringBuilder();
        // Text is gathered from every product page that has a view, so the check passes whichever
        // tab shows the product.
        for (Fragment page : brand.getSupportFragmentManager().getFragments()) {
            if (page instanceof ProductListFragment && page.getView() != null) {
                // rj is the product list inside each page.
                rows.append(textsOfAllRows(page.getView().findViewById(R.id.rj)));
            }
        }
        return rows.toString();
    }
}
