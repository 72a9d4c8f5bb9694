/*
 * Runs the account jobs end to end through the real screens against the test server. Each screen
 * is launched from the intent the previous screen started, form fields are filled through view
 * bindings, and outcomes are checked on the server with direct API calls using the stored token.
 * Captchas and mailed codes are read from the server by the key each screen keeps in a private
 * field. Clearing the token in AppPrefs stands for being logged out. The tap helper resets the
 * app's fast-click guard so consecutive taps all register.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heelsonline.pumps.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.cache.AppPrefs;
import app.cart.CartFragment;
import app.cache.CommonUtils;
import testsupport.AppTest;

/** The account jobs, from the account tab: sign-up, login, passwords, e-mail, profile, avatar, logout, deletion. */
public class AccountTest extends AppTest {

    @Test
    public void signUpThenLogInAndTheAccountTabShowsTheUser() {
        // Logged out, the user header row opens the login screen, and shippingLabel there starts
        // sign-up.
        RegisterActivity login = launch(RegisterActivity.class, tapAccountRow(openAccountTab(), R.id.userInfoItem)).get();
        login.binding.shippingLabel.performClick();
        RegisterActivity2 signUp = launch(RegisterActivity2.class, shadowOf(login).getNextStartedActivity()).get();
        // nanoTime keeps the address unique among users on the shared server.
        String email = "ann" + System.nanoTime() + "@example.com";
        signUp.binding.optionThree.setContent("Ann");
        signUp.binding.optionFour.setContent("Lee");
        signUp.binding.optionTwo.setContent(email);
        signUp.binding.optionFive.setContent("secret123");
        signUp.binding.optionOne.setContent("secret123");
        // captchaOf waits until the screen has received its captcha key, then asks the server for
        // the matching code.
        signUp.binding.optionSix.setContent(captchaOf(signUp, "verificationKey"));
        signUp.binding.detailOne.performClick();
        // The screen finishing marks a successful sign-up.
        waitUntil("the sign-up", signUp::isFinishing);
        // /api/auth/me with the stored token shows the sign-up left the new user logged in.
        assertEquals(email, get("/api/auth/me", AppPrefs.getToken(app)).getAsJsonObject("data").get("email").getAsString());

        // Clearing the token logs out without going through the logout screen.
        AppPrefs.setToken(app, "");
        login = launch(RegisterActivity.class, tapAccountRow(openAccountTab(), R.id.userInfoItem)).get();
        // The login screen comes prefilled with the address just used.
        assertEquals(email, login.binding.firstItemView.getContent());
        login.binding.secondItemView.setContent("secret123");
        login.binding.thirdItemView.setContent(captchaOf(login, "captchaKey"));
        login.binding.totalValue.performClick();
        waitUntil("the login", login::isFinishing);
        // A successful login starts MainActivity; the test launches it from that very intent.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, home).get();
        // Child 4 of the bottom bar is the account tab.
        main.binding.content.getChildAt(4).performClick();
        String id = get("/api/auth/me", AppPrefs.getToken(app)).getAsJsonObject("data").get("id").getAsString();
        // The header reads the full name, the m5 label with the user id, and a $0.00 balance for a
        // new account.
        waitUntil("the user on the account tab", () -> textsOf(main.binding.getRoot()).contains("Ann Lee\nm5 " + id + "\n$0.00"));
        assertTrue(textsOf(main.binding.getRoot()).contains("h6 USD\nh_ English"));
    }

    @Test
    public void loggingInReloadsTheCartOfTheAppAlreadyOpen() {
        // logInNewUser returns the address of a user whose password is secret123 and whose cart
        // the next call fills.
        String email = logInNewUser();
        getAsUser("/api/cart/add", "sku_id", "101", "quantity", "1");
        AppPrefs.setToken(app, "");
        // Launched logged out, the cart fragment loads without the user's item.
        MainActivity main = launch(MainActivity.class, null).get();
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment).findFirst().get();
        waitForReplies();
        assertFalse(textsOf(cart.getView()).contains("Classic Pointed Court"));

        // The login screen is launched on its own while the earlier MainActivity stays alive; its
        // cart must reload after login.
        RegisterActivity login = launch(RegisterActivity.class, null).get();
        login.binding.firstItemView.setContent(email);
        login.binding.secondItemView.setContent("secret123");
        login.binding.thirdItemView.setContent(captchaOf(login, "captchaKey"));
        login.binding.totalValue.performClick();
        waitUntil("the open cart reloaded", () -> textsOf(cart.getView()).contains("Classic Pointed Court"));
    }

    @Test
    public void loginFormChecksComeBeforeAnyRequestAndTheServerJudgesThePassword() {
        String email = logInNewUser();
        AppPrefs.setToken(app, "");
        RegisterActivity login = launch(RegisterActivity.class, null).get();
        // The captcha is fetched first, so the later check can tell whether any request used it.
        String captcha = captchaOf(login, "captchaKey");
        login.binding.firstItemView.setContent("");
        login.binding.secondItemView.setContent("secret123");
        // Each press here fails a local form check with its own toast; the three assertions fix
        // the order in which the checks run.
        login.binding.totalValue.performClick();
        assertEquals("kf", lastToast());
        login.binding.thirdItemView.setContent(captcha);
        login.binding.totalValue.performClick();
        assertEquals("gq", lastToast());
        login.binding.firstItemView.setContent(email);
        login.binding.secondItemView.setContent("");
        login.binding.totalValue.performClick();
        assertEquals("go", lastToast());
        // The server still returns the code for this key, so no request consumed it.
        assertEquals("nothing sent: the captcha is still unused", captcha, server.captchaCode(fieldOf(login, "captchaKey")));

        login.binding.secondItemView.setContent("wrong-password");
        login.binding.totalValue.performClick();
        // The code for the key disappears once the server has answered a login that used it.
        waitUntil("the server's answer", () -> server.captchaCode(fieldOf(login, "captchaKey")) == null);
        waitUntil("the server's message", () -> "Wrong e-mail address or password".equals(lastToast()));
        // A wrong password stores no token and keeps the login screen open.
        assertEquals("", AppPrefs.getToken(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordWithTheMailedCode() {
        String email = logInNewUser();
        AppPrefs.setToken(app, "");
        RegisterActivity login = launch(RegisterActivity.class, null).get();
        // totalLabel on the login screen opens the password reset screen.
        login.binding.totalLabel.performClick();
        ChangePasswordActivity reset = launch(ChangePasswordActivity.class, shadowOf(login).getNextStartedActivity()).get();
        reset.binding.indicatorOne.setContent("not-an-address");
        // An invalid address is refused locally with the k8 toast.
        reset.binding.captionText.performClick();
        assertEquals("k8", lastToast());
        reset.binding.indicatorOne.setContent(email);
        reset.binding.captionText.performClick();
        // Waits for the server to record the mailed code and for codeSender to hold the verify key
        // from the reply.
        waitUntil("the mailed code", () -> server.lastMailedCode(email) != null && reset.codeSender.getVerifyKey().length() > 0);
        // The send button turns into a 60-second countdown.
        assertEquals("60s", reset.binding.captionText.getText().toString());
        reset.binding.indicatorTwo.setContent("renewed456");
        reset.binding.indicatorThree.setContent(server.lastMailedCode(email));
        reset.binding.titleText.performClick();
        waitUntil("the reset", reset::isFinishing);
        // Code 10200 is what a successful login returns throughout these tests, so the new
        // password works.
        assertEquals(10200, logIn(email, "renewed456").get("code").getAsInt());
        // AppPrefs.getPhone holds the address after the reset.
        assertEquals(email, AppPrefs.getPhone(app));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        String email = logInNewUser();
        ProfileActivity profile = openProfile();
        profile.binding.infoRowThree.performClick();
        PasswordChangeActivity change = launch(PasswordChangeActivity.class, shadowOf(profile).getNextStartedActivity()).get();
        String captcha = captchaOf(change, "captchaKey");
        change.binding.oldPasswordInput.setContent("secret123");
        change.binding.newPasswordInput.setContent("changed789");
        // The confirmation differs from the new password by one character, so the lz toast is
        // expected and nothing is saved.
        change.binding.confirmPasswordInput.setContent("changed780");
        change.binding.captchaInput.setContent(captcha);
        change.binding.submitButton.performClick();
        assertEquals("lz", lastToast());
        change.binding.confirmPasswordInput.setContent("changed789");
        change.binding.submitButton.performClick();
        waitUntil("the change", change::isFinishing);
        // The old password is refused once the change is saved.
        assertEquals("Wrong e-mail address or password", logIn(email, "secret123").get("msg").getAsString());
        assertEquals(10200, logIn(email, "changed789").get("code").getAsInt());
    }

    @Test
    public void changeEmailWithTheCodeSentToTheNewAddress() {
        String email = logInNewUser();
        ProfileActivity profile = openProfile();
        profile.binding.infoRowOne.performClick();
        EmailBindActivity bind = launch(EmailBindActivity.class, shadowOf(profile).getNextStartedActivity()).get();
        String newEmail = "moved" + System.nanoTime() + "@example.com";
        bind.binding.slotOne.setContent(newEmail);
        // titleView asks for a code sent to the new address.
        bind.binding.titleView.performClick();
        waitUntil("the mailed code", () -> server.lastMailedCode(newEmail) != null && bind.codeSender.getVerifyKey().length() > 0);
        // slotTwo takes the current address, alongside the code mailed to the new one.
        bind.binding.slotTwo.setContent(email);
        bind.binding.slotThree.setContent(server.lastMailedCode(newEmail));
        bind.binding.subtitleView.performClick();
        waitUntil("the change", bind::isFinishing);
        assertEquals(newEmail, getAsUser("/api/auth/me").getAsJsonObject("data").get("email").getAsString());
        // The stored address is updated too, not only the server's.
        assertEquals(newEmail, AppPrefs.getPhone(app));
    }

    @Test
    public void submittingACodeThatWasNeverAskedForSendsNothing() {
        String email = logInNewUser();
        ProfileActivity profile = openProfile();
        profile.binding.infoRowOne.performClick();
        EmailBindActivity bind = launch(EmailBindActivity.class, shadowOf(profile).getNextStartedActivity()).get();
        bind.binding.slotOne.setContent("moved" + System.nanoTime() + "@example.com");
        bind.binding.slotTwo.setContent(email);
        bind.binding.slotThree.setContent("123456");
        // No code was requested, so there is no verify key, and the screen refuses with m7 before
        // sending.
        bind.binding.subtitleView.performClick();
        assertEquals("m7", lastToast());
        waitForReplies();
        // The server still holds the original address.
        assertEquals(email, getAsUser("/api/auth/me").getAsJsonObject("data").get("email").getAsString());

        AppPrefs.setToken(app, "");
        RegisterActivity login = launch(RegisterActivity.class, null).get();
        login.binding.totalLabel.performClick();
        ChangePasswordActivity reset = launch(ChangePasswordActivity.class, shadowOf(login).getNextStartedActivity()).get();
        reset.binding.indicatorOne.setContent(email);
        reset.binding.indicatorTwo.setContent("renewed456");
        reset.binding.indicatorThree.setContent("123456");
        // A reset with a code that was never requested leaves the screen open, and the old
        // password still logs in.
        reset.binding.titleText.performClick();
        waitForReplies();
        assertFalse(reset.isFinishing());
        assertEquals(10200, logIn(email, "secret123").get("code").getAsInt());
    }

    @Test
    public void profileEditIsPrefilledAndStoredOnTheServer() {
        logInNewUser();
        ProfileActivity profile = openProfile();
        profile.binding.infoRowTwo.performClick();
        ProfileEditActivity edit = launch(ProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).get();
        // The form is prefilled with the names logInNewUser gave the user.
        assertEquals("Test", edit.binding.optionOne.getContent());
        assertEquals("User", edit.binding.optionTwo.getContent());
        // An empty phone number is refused with the lh toast.
        edit.binding.optionThree.setContent("");
        edit.binding.captionView.performClick();
        assertEquals("lh", lastToast());
        edit.binding.optionOne.setContent("Tess");
        edit.binding.optionThree.setContent("5550100");
        // radioTwo is stored on the server as sex "1".
        edit.binding.radioTwo.setChecked(true);
        edit.binding.captionView.performClick();
        waitUntil("the save", edit::isFinishing);
        JsonObject me = getAsUser("/api/auth/me").getAsJsonObject("data");
        assertEquals("Tess", me.get("first_name").getAsString());
        assertEquals("5550100", me.get("phone").getAsString());
        assertEquals("1", me.get("sex").getAsString());
        // The profile screen shows the new name without being reopened.
        assertEquals("Tess User", profile.binding.footerText.getText().toString());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        logInNewUser();
        ProfileActivity profile = openProfile();
        // Granting the permission beforehand lets the picker open without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(profile.binding.heroImage);
        waitUntil("the picker", () -> ShadowDialog.getLatestDialog() != null);
        // me in the picker dialog starts the gallery pick checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.me).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real PNG file gives the crop screen an image to load.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picked file makes the profile start the crop screen.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropRequest = shadowOf(profile).getNextStartedActivityForResult().intent;
        UCropActivity crop = launch(UCropActivity.class, cropRequest).get();
        // Pressing OK on the crop screen sets its result, which is then handed back to the
        // profile, which uploads it.
        clickText(crop.getWindow().getDecorView(), app.getString(android.R.string.ok));
        shadowOf(profile).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitUntil("the profile saved", () -> "Profile saved".equals(lastToast()));
        // A non-empty profile_id shows the upload reached the server.
        assertFalse(getAsUser("/api/auth/me").getAsJsonObject("data").get("profile_id").getAsString().isEmpty());
    }

    @Test
    public void logoutClearsTheToken() {
        logInNewUser();
        String token = AppPrefs.getToken(app);
        ProfileActivity profile = openProfile();
        profile.binding.labelThree.performClick();
        // The dialog button labelled le confirms the logout.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "le");
        waitUntil("the logout", () -> AppPrefs.getToken(app).isEmpty());
        // The old token is refused with code 10120, so the logout reached the server too.
        assertEquals(10120, get("/api/auth/me", token).get("code").getAsInt());
        // The login screen is started from the application context, not the profile.
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountNeedsTheAgreementAndTheConfirmation() {
        String email = logInNewUser();
        ProfileActivity profile = openProfile();
        profile.binding.labelOne.performClick();
        LogoutActivity delete = launch(LogoutActivity.class, shadowOf(profile).getNextStartedActivity()).get();
        // The latest dialog is kept so an unchanged reference proves no new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        delete.binding.confirmButton.performClick();
        assertTrue("no dialog without the agreement", before == ShadowDialog.getLatestDialog());
        delete.binding.agreeCheckBox.setChecked(true);
        delete.binding.confirmButton.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "le");
        waitUntil("the deletion", () -> AppPrefs.getToken(app).isEmpty());
        // The deleted account can no longer log in.
        assertEquals("This account has been disabled", logIn(email, "secret123").get("msg").getAsString());
    }

    @Test
    public void accountRowsOpenTheirScreensAfterLogin() {
        logInNewUser();
        MainActivity main = openAccountTab();
        // Each pair holds a row id and the screen class it should start; several rows share a
        // screen.
        Object[][] rows = {
                {R.id.ordersItem, TabPagerActivity.class}, {R.id.wishlistItem, GoodsListFragment.class},
                {R.id.addressesItem, CouponListActivity2.class}, {R.id.paymentMethodsItem, AddressListActivity.class},
                {R.id.currencyItem, LocaleSelectActivity.class}, {R.id.languageItem, LocaleSelectActivity.class},
                {R.id.walletHistoryItem, HelpActivity.class}, {R.id.userInfoItem, ProfileActivity.class},
                {R.id.avatarImage, ProfileActivity.class}, {R.id.reviewsItem, AboutUsActivity.class},
                {R.id.couponsItem, FeedbackActivity.class}, {R.id.contactSupportItem, WebViewActivity.class},
                {R.id.settingsItem, PolicyListActivity.class}, {R.id.walletPanel, WalletActivity.class},
                {R.id.walletType2Item, WalletActivity.class}, {R.id.walletType3Item, WalletActivity.class},
                {R.id.walletType4Item, WalletActivity.class}, {R.id.withdrawItem, WithdrawActivity.class},
                {R.id.cashbackPromotionItem, WebViewActivity.class}, {R.id.referralPromotionItem, WebViewActivity.class}};
        for (Object[] row : rows) {
            // tapAccountRow resets the click guard, so each row in quick succession is counted.
            assertEquals(((Class<?>) row[1]).getName(), tapAccountRow(main, (Integer) row[0]).getComponent().getClassName());
        }
        // The referral row's page shows the shop's title and body.
        WebViewActivity referral = launch(WebViewActivity.class, tapAccountRow(main, R.id.referralPromotionItem)).get();
        // The same single page is fetched directly, to compare its title and body with what the
        // screen shows.
        JsonObject page = get("/api/single_page/list", "", "marks[]", "referralrewards-promotion").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        waitUntil("the referral page", () -> textsOf(referral.binding.customView).contains(page.get("title").getAsString()));
        // The body is loaded into the web view with loadDataWithBaseURL.
        assertTrue(shadowOf(referral.binding.switchView).getLastLoadDataWithBaseURL().data.contains(page.get("content").getAsString()));
    }

    // ---- helpers ----

    private MainActivity openAccountTab() {
        MainActivity main = launch(MainActivity.class, null).get();
        main.binding.content.getChildAt(4).performClick();
        // Only when logged in does the tab load the profile header with the m5 label; logged out
        // there is nothing to wait for.
        if (!AppPrefs.getToken(app).isEmpty()) {
            waitUntil("the profile", () -> textsOf(main.binding.getRoot()).contains("m5 "));
        }
        return main;
    }

    /** Taps a row of the account tab (past the fast-click guard) and returns the screen it started. */
    private Intent tapAccountRow(MainActivity main, int row) {
        tap(main.findViewById(row));
        Intent started = shadowOf(main).getNextStartedActivity();
        // Some rows start their screen from the activity, others from the application context, so
        // both queues are checked.
        return started != null ? started : shadowOf(app).getNextStartedActivity();
    }

    /** A tap past the fast-click guard (taps under 500 ms apart are dropped). */
    private static void tap(View view) {
        // Resetting last_click_time to 0 makes the next click look far from any earlier one.
        ReflectionHelpers.setStaticField(CommonUtils.class, "last_click_time", 0L);
        view.performClick();
    }

    /** The account tab → the user header → the profile screen, for the logged-in user. */
    private ProfileActivity openProfile() {
        return launch(ProfileActivity.class, tapAccountRow(openAccountTab(), R.id.userInfoItem)).get();
    }

    private static String fieldOf(Object screen, String keyField) {
        // Reads a private field of the screen by reflection.
        return ReflectionHelpers.getField(screen, keyField);
    }

    /** The code in the captcha image that the screen shows (its key is kept in keyField). */
    private static String captchaOf(Object screen, String keyField) {
        // The key field stays null until the screen's captcha request has been answered.
        waitUntil("the captcha", () -> fieldOf(screen, keyField) != null);
        return server.captchaCode(fieldOf(screen, keyField));
    }

    /** The server's answer to a login with a fresh captcha. */
    private static JsonObject logIn(String email, String password) {
        // A fresh key is fetched each time because a captcha is spent by the login that uses it.
        String key = get("/api/auth/captcha", "").getAsJsonObject("data").get("key").getAsString();
        return get("/api/auth/login", "", "email", email, "password", password, "key", key, "captcha", server.captchaCode(key));
    }

    private static void clickText(View root, String text) {
        // A match is clicked and ends its own branch, but the search goes on in the other
        // branches, so every view with that text is clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
