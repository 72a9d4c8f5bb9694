package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heelsonline.pumps.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.cart.GuessLikeFragment;
import testsupport.AppTest;

public class WishlistTabTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The wishlist tab's list, after tapping the tab in a freshly started app. */
    private RecyclerView openWishlistTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.content.getChildAt(2).performClick();
        assertEquals(2, main.binding.footer.getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuessLikeFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no wishlist tab");
    }

    private int serverWishes() {
        return getAsUser("/api/product/wish/list").getAsJsonObject("data").get("total").getAsInt();
    }

    @Test
    public void wishedProductShowsInTheTabAndRemovingItEmptiesIt() {
        logInNewUser();
        getAsUser("/api/product/wish/add", "product_id", "3");
        String name = getAsUser("/api/product/wish/list").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("product_name").getAsString();
        RecyclerView list = openWishlistTab();
        waitForReplies();
        assertTrue(textsOf(row(list, 0)).contains(name));
        row(list, 0).findViewById(R.id.ir).performClick();
        waitForReplies();
        assertEquals(0, serverWishes());
        assertFalse(textsOf(list).contains(name));
        // An empty wishlist gives way to suggestions.
        String suggested = get("/api/product/recommend/list", "", "type", "0", "page size", "6").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("product_name").getAsString();
        assertTrue(textsOf(row(list, 1)).contains(suggested));
    }

    @Test
    public void afterARefreshScrollingToTheEndLoadsTheNextPage() {
        logInNewUser();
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
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
