/*
 * Checks coupon claiming for a freshly logged-in user from the collect list, the get-coupons
 * dialog and the tabbed own-coupons screen. Each claim is read back through its toast, the row's
 * label and the counts in the tab labels. The tab helper lays out the pager by hand so the
 * fragments get views, then picks the fragment by its type argument.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.heelsonline.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.binding.RecyclerListBinding;
import app.cache.AppConstants;
import app.cart.CouponListFragment;
import app.ui.widgets.BaseDialog;
import testsupport.AppTest;

public class CouponsTest extends AppTest {

    /** What the tab of this type (0 all, 1 usable, 2 unusable, 3 expired) shows. */
    private static String tab(CouponListActivity2 page, int type) {
        // The pager is measured and laid out at 1080 by 1800 so the selected tab's fragment gets a
        // view without a real window.
        page.binding.pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        page.binding.pager.layout(0, 0, 1080, 1800);
        waitForReplies();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Fragments are matched on their type argument, so tab index and fragment order need
            // not agree.
            if (f instanceof CouponListFragment && f.getArguments().getInt("type") == type) {
                return textsOf(f.getView());
            }
        }
        // Null when no fragment of that type exists.
        return null;
    }

    @Test
    public void claimedCouponIsMarkedAndShowsUnderUsable() {
        logInNewUser();
        // The push message "collect-coupons" opens the page with no ids: every coupon.
        CouponListActivity collect = launch(CouponListActivity.class,
                new Intent(app, CouponListActivity.class).putExtra("ids", "")).get();
        // Waiting for row 3 makes sure at least four coupons are listed.
        waitUntil("the coupons", () -> rowAt(collect.binding.recyclerView, 3) != null);
        int position = 2;
        // Row 2 shows the R.string.dw label before the claim and R.string.e7 after it.
        assertTrue(textsOf(rowAt(collect.binding.recyclerView, position)).contains(collect.getString(R.string.dw)));
        rowAt(collect.binding.recyclerView, position).performClick();
        waitForReplies();
        assertEquals("Coupon received", lastToast());
        assertTrue(textsOf(rowAt(collect.binding.recyclerView, position)).contains(collect.getString(R.string.e7)));
        // A claimed coupon's row leads on to the cart.
        rowAt(collect.binding.recyclerView, position).performClick();
        // A second tap on a claimed row finishes the list.
        assertTrue(collect.isFinishing());

        CouponListActivity2 mine = launch(CouponListActivity2.class, null).get();
        waitForReplies();
        // Tab labels carry counts in parentheses: after one claim by and e9 show 1 and e8 shows 0.
        assertTrue(textsOf(mine.binding.tabs).contains("by(1)"));
        assertTrue(textsOf(mine.binding.tabs).contains("e9(1)"));
        assertTrue(textsOf(mine.binding.tabs).contains("e8(0)"));
        mine.binding.tabs.getTabAt(1).select();
        // The claimed $5 off coupon appears under type 1 and not under type 2.
        assertTrue(tab(mine, 1).contains("$5 off"));
        mine.binding.tabs.getTabAt(2).select();
        assertFalse(tab(mine, 2).contains("$5 off"));
    }

    @Test
    public void getCouponsDialogClaimsACouponIntoTheTabs() {
        logInNewUser();
        // The home feed's coupon ad names the coupons this dialog offers.
        launch(MainActivity.class, null);
        // searchKeyword turning non-empty marks that the home feed has been read.
        waitUntil("the home feed's coupon ad", () -> !AppConstants.searchKeyword.isEmpty());
        CouponListActivity2 mine = launch(CouponListActivity2.class, null).get();
        waitForReplies();
        // With no coupons owned the container is visible; after a claim it is gone.
        assertEquals(View.VISIBLE, mine.binding.container.getVisibility());
        mine.binding.title.performClick();
        waitForReplies();
        // The latest dialog is a BaseDialog whose binding gives its list.
        RecyclerListBinding dialog = ((BaseDialog<RecyclerListBinding>) ShadowDialog.getLatestDialog()).getBinding();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsOf(rowAt(dialog.recyclerView, 0)).contains(mine.getString(R.string.dw)));
        rowAt(dialog.recyclerView, 0).performClick();
        waitForReplies();
        assertEquals("Coupon received", lastToast());
        // A successful claim dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsOf(mine.binding.tabs).contains("e9(1)"));
        assertEquals(View.GONE, mine.binding.container.getVisibility());
    }

    @Test
    public void userWhoOwnsCouponsCanStillOpenTheGetCouponsDialog() {
        logInNewUser();
        // Claiming coupon 3 first gives the user a coupon, so the container starts hidden.
        getAsUser("/api/coupon/receive", "coupon_id", "3");
        launch(MainActivity.class, null);
        waitUntil("the home feed's coupon ad", () -> !AppConstants.searchKeyword.isEmpty());
        CouponListActivity2 mine = launch(CouponListActivity2.class, null).get();
        waitForReplies();
        assertEquals(View.GONE, mine.binding.container.getVisibility());
        mine.binding.title.performClick();
        waitForReplies();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseDialog);
        // The title tap still opens the dialog while the container is hidden.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void getCouponsWithoutTheHomeFeedsCouponsAsksNothing() {
        logInNewUser();
        // Clearing searchKeyword leaves the dialog nothing to offer: the title tap shows the
        // R.string.e2 toast and no BaseDialog.
        AppConstants.searchKeyword = "";
        CouponListActivity2 mine = launch(CouponListActivity2.class, null).get();
        waitForReplies();
        mine.binding.title.performClick();
        assertEquals(mine.getString(R.string.e2), lastToast());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BaseDialog));
    }

    @Test
    public void anExpiredCouponIsRefusedAndStaysUnclaimed() {
        logInNewUser();
        CouponListActivity collect = launch(CouponListActivity.class,
                new Intent(app, CouponListActivity.class).putExtra("ids", "")).get();
        waitUntil("the coupons", () -> rowAt(collect.binding.recyclerView, 3) != null);
        // Row 3 is the Spring sale coupon, which the server refuses as expired.
        assertTrue(textsOf(rowAt(collect.binding.recyclerView, 3)).contains("Spring sale"));
        rowAt(collect.binding.recyclerView, 3).performClick();
        waitForReplies();
        assertEquals("This coupon has expired", lastToast());
        // The row keeps its R.string.dw label and the list stays open.
        assertTrue(textsOf(rowAt(collect.binding.recyclerView, 3)).contains(collect.getString(R.string.dw)));
        assertFalse(collect.isFinishing());
    }
}
