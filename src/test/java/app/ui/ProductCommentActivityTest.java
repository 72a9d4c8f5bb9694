/*
 * Checks the product review screens against the server's reviews: every expected text is read from
 * comment_list through review and content, and the screen is scrolled and read through shown until
 * it contains it. One test reaches ProductCommentActivity from the product detail's preview,
 * passing the intent through a parcel; the other starts it directly, filters by stars and pages to
 * the end.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import activity.ProductDetailActivity;
import testsupport.AppTest;

public class ProductCommentActivityTest extends AppTest {
    /** Product 2 of the stand-in's catalogue has reviews of 5, 4 and 3 stars, the 5-star one answered by the shop. */
    private static final String PRODUCT = "2";

    /**
     * Reads page 1 of the list for the given rating and returns the entry at index; an index past
     * the list throws.
     */
    private static JsonObject review(String rating, int index) {
        return get("/api/product/comment_list", "", "product_id", PRODUCT, "page", "1", "rating", rating)
                .getAsJsonObject("data").getAsJsonArray("data").get(index).getAsJsonObject();
    }

    private static String content(String rating, int index) {
        return review(rating, index).get("content").getAsString();
    }

    @Test
    public void previewLeadsToTheFullListOfTheServersReviews() {
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("id", Integer.parseInt(PRODUCT));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitUntil("the review preview and its scores", () -> detail.binding.tabFirst.getRating() > 0
                && textsOf(detail.binding.bottomBar).contains(content("", 0)));

        detail.binding.label20.performClick();
        // Between screens the system parcels the intent, with the scores the preview hands on.
        Parcel parcel = Parcel.obtain();
        shadowOf(detail).getNextStartedActivity().writeToParcel(parcel, 0);
        // The parcel is rewound before reading; otherwise the intent would be read from the end of
        // what was written.
        parcel.setDataPosition(0);
        Intent passed = Intent.CREATOR.createFromParcel(parcel);
        ProductCommentActivity list = Robolectric.buildActivity(ProductCommentActivity.class, passed).setup().get();

        JsonObject answered = review("5", 0);
        // The expected reply line is the replier's name followed by R.string.fm formatted with the
        // reply text, read from the fields replay_user_name and reply_conent as the server names
        // them.
        String reply = answered.get("replay_user_name").getAsString()
                + String.format(list.getString(R.string.fm), answered.get("reply_conent").getAsString());
        waitUntil("the five-star reviews with the shop's answer", () -> shown(list.binding.recyclerView)
                .contains(answered.get("content").getAsString()) && shown(list.binding.recyclerView).contains(reply));
    }

    @Test
    public void ratingFilterShowsItsReviewsAndPagingEndsAfterTheLastPage() {
        // as the product page starts it before its scores have arrived
        Intent intent = new Intent(app, ProductCommentActivity.class).putExtra("id", Integer.parseInt(PRODUCT));
        ProductCommentActivity list = Robolectric.buildActivity(ProductCommentActivity.class, intent).setup().get();
        // The header shows R.string.bp formatted with '4' once the scores load, although the
        // intent carried none.
        waitUntil("the scores", () -> shown(list.binding.recyclerView).contains(String.format(list.getString(R.string.bp), "4")));

        // The idle lets the header settle before its '3' is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapText(list.binding.recyclerView, "3");
        waitUntil("the three-star reviews", () -> shown(list.binding.recyclerView).contains(content("3", 0))
                && shown(list.binding.recyclerView).contains(content("3", 1)));

        swipeUp(list.binding.recyclerView);
        waitUntil("the end of the list", () -> BaseRecyclerAdapter.getFooterState(list.binding.recyclerView) == LoadingFooter.State.TheEnd);
        // the scores header, the two reviews and the end footer
        assertEquals(4, list.binding.recyclerView.getAdapter().getItemCount());
    }

    /** The texts of a list scrolled to its end, as a user scrolls past the scores header. */
    private static String shown(RecyclerView list) {
        // Idling 50 ms after the jump lets the last rows bind; the list is left scrolled to its
        // end, which the callers accept.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return textsOf(list);
    }

    /** A finger drag up the list and off: the scroll comes to rest at its end. */
    private static void swipeUp(View list) {
        // The first idle lets earlier loads settle; the last one lets the fling and any page load
        // it starts run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, moved to y 100 10 ms later and released after another 10 ms: a 300 px
        // drag that fast leaves a fling that reaches the end and asks for the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
