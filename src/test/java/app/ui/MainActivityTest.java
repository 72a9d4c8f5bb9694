/*
 * Checks the main screen's bottom tabs, the double-back exit and in-app message links. Each test
 * launches MainActivity, acts, then inspects the next started intent or the latest toast. The exit
 * test installs a SecurityManager that turns System.exit into an exception, so the JVM survives
 * and the exit request can be seen.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.heelsonline.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import activity.ProductDetailActivity;
import testsupport.AppTest;

public class MainActivityTest extends AppTest {

    @Test
    public void cartTabWhileLoggedOutOpensLoginAndStays() {
        MainActivity activity = launch(MainActivity.class, null).get();
        // Child 3 of content is the cart entry; logged out, it opens RegisterActivity through the
        // application.
        activity.binding.content.getChildAt(3).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The footer pager stays on page 0 instead of moving to the cart.
        assertEquals(0, activity.binding.footer.getCurrentItem());
    }

    @Test
    public void backTwiceExitsAndOnceWarns() {
        MainActivity activity = launch(MainActivity.class, null).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and warns with the R.string.b2 toast without finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.b2), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press ends the process: keep this JVM alive and see the exit asked for.
        boolean[] exitAsked = {false};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows every other check, so only exit is intercepted; checkExit records
        // the request and throws to stop it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitAsked[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            // finally restores the earlier manager whatever onKeyDown does, so later tests run
            // without this one.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } finally {
            System.setSecurityManager(previous);
        }
        // The second press both finishes the activity and asks for an exit.
        assertTrue(activity.isFinishing());
        assertTrue(exitAsked[0]);
    }

    @Test
    public void clickedInAppMessageOpensItsProduct() {
        MainActivity activity = launch(MainActivity.class, null).get();
        // In product_2 the part after the underscore, 2, is the product id passed on as the extra
        // id.
        FirebaseInAppMessaging.getInstance().reportClick(new InAppMessage(), new Action("product_2"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", -1));
    }

    @Test
    public void couponLinkWhileLoggedOutOpensNothing() {
        MainActivity activity = launch(MainActivity.class, null).get();
        // The queue is cleared so only what the click starts can be seen.
        shadowOf(activity).clearNextStartedActivities();
        // Logged out, a collect-coupons link starts nothing.
        FirebaseInAppMessaging.getInstance().reportClick(new InAppMessage(), new Action("collect-coupons_1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
