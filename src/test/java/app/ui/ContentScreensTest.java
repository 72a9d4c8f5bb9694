/*
 * Drives the content screens end to end under Robolectric: help search, paged news lists, currency
 * and language choice, ad and push routing, policy pages, the cached about-us page and feedback.
 * Each test launches a screen, lets the server's replies reach the main looper, then compares what
 * is on screen with the server's own answer to the same request, so the checks follow the served
 * data rather than fixed lists. Screens that get started are not run by the framework on their
 * own, so the helpers take the next started Intent and build that activity by hand. Several tests
 * change static fields in AppConstants or ApiUrls, and later steps in the same test read them.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import activity.ProductDetailActivity;
import app.cache.AdClickHandler;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.ApiUrls;
import app.model.AdResponse;
import app.model.PageResponse;
import testsupport.AppTest;

/** Help center, news and articles, pages, currency and language, feedback, and the push and ad links. */
public class ContentScreensTest extends AppTest {
    @Test
    public void helpCenterListsSectionsAndKeywordSearchFindsTheQuestion() {
        // The expected sections are read from the same category-list endpoint, so adding or
        // renaming a section on the server needs no change here.
        HelpActivity help = launch(HelpActivity.class, null).get();
        JsonArray sections = get("/api/qa/category_list", "").getAsJsonObject("data").getAsJsonArray("data");
        RecyclerView sectionList = help.binding.listView;
        // The adapter holds one row beyond the sections, so with three sections the count waited
        // for is four.
        waitUntil("the sections", () -> sectionList.getAdapter().getItemCount() == 1 + sections.size());
        // Collected once after the wait, so every name below is checked against the same snapshot
        // of the list.
        String shown = textsOfAllRows(sectionList);
        for (JsonElement section : sections) {
            assertTrue(shown.contains(section.getAsJsonObject().get("name").getAsString()));
        }
        // A blank search opens nothing; a keyword opens the list of the questions that match it.
        search(help, "  ");
        // A keyword of only spaces counts as blank, so no screen may have been started.
        assertNull(shadowOf(help).getNextStartedActivity());
        search(help, "track");
        // opened builds the started screen; if the search started anything other than
        // FaqListActivity, the cast fails here.
        FaqListActivity faqs = (FaqListActivity) opened(help);
        waitUntil("the matching question", () -> textsOf(faqs.binding.listView).contains("How do I track my parcel?"));
        // The question that does not match must be absent, which shows the list is filtered and is
        // not every question.
        assertFalse(textsOf(faqs.binding.listView).contains("How do I place an order?"));

        // Tapping the first row's title expands it, and the answer text appears in the same list.
        faqs.findViewById(R.id.title).performClick();
        waitUntil("the answer", () -> textsOf(faqs.binding.listView).contains("Open the order and tap tracking"));
        // The link button on the expanded answer starts the article screen for that question.
        faqs.findViewById(R.id.linkButton).performClick();
        ArticleActivity article = (ArticleActivity) opened(faqs);
        waitUntil("the article", () -> textsOf(article.binding.getRoot()).contains("Open the order and tap tracking"));
        // The title bar carries the question, while the body checked above carries the answer
        // text.
        assertTrue(textsOf(article.binding.titleBar).contains("How do I track my parcel?"));
    }

    @Test
    public void newsListPagesToTheSecondPageAndOpensAnArticleWithRecommendations() {
        // Each category becomes a tab backed by a fragment whose list has the id rv.
        CategoryTabActivity news = launch(CategoryTabActivity.class, null).get();
        waitUntil("the categories", () -> textsOf(news.binding.tabLayout).contains("Style guide"));
        // Fragment 0 is the first tab's page; its list is kept and used again after the tab switch
        // below.
        RecyclerView list = news.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        // total is the number of items the server reports for category 1 across all its pages.
        int total = get("/api/info/list", "", "category_id", "1").getAsJsonObject("data").get("total").getAsInt();
        // The first page holds eight items.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 8);
        // Paging ends with one row beyond the items, e.g. a total of 12 gives an adapter count of
        // 13.
        swipeUntil(list, () -> list.getAdapter().getItemCount() == total + 1);
        // The third page is empty: the footer tells the list has ended.
        swipeUntil(list, () -> BaseRecyclerAdapter.getFooterState(list) == LoadingFooter.State.TheEnd);

        // Each category has a list of its own.
        news.binding.tabLayout.getTabAt(1).select();
        // Looked up after the second tab is selected, so it refers to the second category's page.
        RecyclerView guides = news.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        // The second category must show its own item and not the first category's, so the two
        // lists do not share data.
        waitUntil("the second category", () -> textsOfAllRows(guides).contains("How to pick the right heel height"));
        assertFalse(textsOfAllRows(guides).contains("Our new season has arrived"));

        // Scrolling back to the top and idling the looper lays out the first row again, so
        // getChildAt(0) is the first news item.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        // A news item opens in GoodsActivity, which shows the article body and a list of goods.
        GoodsActivity article = (GoodsActivity) opened(news);
        waitUntil("the article", () -> textsOf(article.binding.getRoot()).contains("Fresh colours and new styles"));
        // The expected goods are the server's recommend list of type 2; its first product must
        // appear in the article's list.
        String recommended = productNames("/api/product/recommend/list", "type", "2").get(0);
        waitUntil("its goods", () -> textsOfAllRows(article.binding.listView).contains(recommended));
    }

    @Test
    public void choosingACurrencyRestartsTheAppWithPricesInIt() {
        MainActivity main = launch(MainActivity.class, null).get();
        // main is the caller, so the restart can be seen as main finishing.
        LocaleSelectActivity.startCurrency(main);
        LocaleSelectActivity currencies = (LocaleSelectActivity) opened(main);
        waitUntil("the currencies", () -> textsOf(currencies.binding.recyclerView).contains("EUR"));
        // Cancelling the confirmation keeps the currency.
        tapRow(currencies.binding.recyclerView, "EUR");
        // The dialog button labelled R.string.c0 declines: the code stays USD and the picker stays
        // open.
        tapInDialog(currencies.getString(R.string.c0));
        // USD is the starting currency code in AppConstants for these tests.
        assertEquals("USD", AppConstants.currencyCode);
        assertFalse(currencies.isFinishing());

        tapRow(currencies.binding.recyclerView, "EUR");
        // Confirming with the R.string.le button restarts the app, so both the main screen and the
        // picker finish.
        tapInDialog(currencies.getString(R.string.le));
        waitUntil("the restart", main::isFinishing);
        assertTrue(currencies.isFinishing());
        // The stored currency info ends with an underscore and the chosen code.
        assertTrue(AppPrefs.getCurrencyInfo(app).endsWith("_EUR"));
        // homeData is cleared so the wait below can pass only once the restarted app has loaded it
        // again.
        AppConstants.homeData = null;
        MainActivity restarted = (MainActivity) opened(main);
        // The server answers the app's next request in the currency it carries.
        waitUntil("the site info", () -> AppConstants.homeData != null);
        // The symbol comes from the restarted app's request, which carries the new currency.
        assertEquals("€", AppConstants.homeData.getCurrency_symbol());
        waitUntil("prices", () -> textsOf(restarted.binding.getRoot()).contains("€"));
        // No dollar sign may remain anywhere on the restarted home screen.
        assertFalse(textsOf(restarted.binding.getRoot()).contains("$"));
    }

    @Test
    public void choosingALanguageSwitchesTheAppAndRestartsItOnce() {
        MainActivity main = launch(MainActivity.class, null).get();
        LocaleSelectActivity.startLanguage(main);
        LocaleSelectActivity languages = (LocaleSelectActivity) opened(main);
        waitUntil("the languages", () -> textsOf(languages.binding.recyclerView).contains("Français"));
        tapRow(languages.binding.recyclerView, "Français");
        // Confirming sets the static code, the stored prefs and the resource locale before the
        // restart.
        tapInDialog(languages.getString(R.string.le));
        waitUntil("the restart", main::isFinishing);
        assertEquals("fr", AppConstants.languageCode);
        assertTrue(AppPrefs.getLanguageInfo(app).startsWith("fr_"));
        // The application's own configuration, not only the activity's, carries the French locale.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Every intent main started is drained; exactly one may target MainActivity, so the
        // restart is asked for once, not twice.
        int restarts = 0;
        // nextScreen returns null once the queue is empty, which ends the loop.
        for (Intent started; (started = nextScreen(main)) != null; ) {
            restarts += started.getComponent().getClassName().equals(MainActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, restarts);
        // languageCode is static, so it is set back to en for the tests that follow.
        AppConstants.languageCode = "en";
    }

    @Test
    public void anAdOfEachKindOpensItsScreen() {
        MainActivity home = launch(MainActivity.class, null).get();
        // Each row is ad type, link and the screen the click must open; type 2 opens product
        // detail with a numeric link and the product list with an empty one.
        Object[][] kinds = {{"1", "https://shop.example/x", WebViewActivity.class}, {"2", "7", ProductDetailActivity.class},
                {"2", "", ProductListActivity.class}, {"3", "", ProductListActivity.class}, {"4", "", CouponListActivity2.class},
                {"5", "", ShopListActivity.class}, {"6", "", ShopListActivity.class}, {"7", "", ShopListActivity.class},
                {"8", "7", ShoeHeelListActivity.class}, {"9", "7", ShoeHeelListActivity.class},
                {"10", "7", CategoryGoodsActivity.class}, {"11", "7", CategoryGoodsActivity.class}};
        for (Object[] kind : kinds) {
            // Each click must start one screen; nextScreen takes it off the queue, so the next
            // kind sees only its own intent.
            AdClickHandler.handleAdClick(home, ad((String) kind[0], (String) kind[1]), 0);
            Intent intent = nextScreen(home);
            assertEquals("ad type " + kind[0], ((Class<?>) kind[2]).getName(), intent.getComponent().getClassName());
            // Where the link is 7 it is passed on as the int extra id, e.g. ad type 8 opens the
            // heel list with id 7.
            if (kind[1].equals("7")) {
                assertEquals("ad type " + kind[0], 7, intent.getIntExtra("id", -1));
            }
        }
        // Page ads show the server's page in a dialog.
        AdClickHandler.handleAdClick(home, ad("12", "cashback-promotion"), 0);
        // Type 12 starts no activity; the dialog is found among the shown ones by the Cashback
        // text in its page.
        waitUntil("the page", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && textsOf(d.getWindow().getDecorView()).contains("Cashback")));
    }

    @Test
    public void aPushOpensItsScreenFromTheAppStart() {
        // The payload names a screen, then an id after the underscore.
        MainActivity main = launchWithPush("news-detail_3");
        // The looper is run one second ahead so any delayed handling of the push has happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = nextScreen(main);
        assertEquals(GoodsActivity.class.getName(), opened.getComponent().getClassName());
        // The 3 after the underscore arrives as the int extra id.
        assertEquals(3, opened.getIntExtra("id", -1));
        // A payload whose id is not a number opens nothing.
        MainActivity other = launchWithPush("news-detail_x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With x after the underscore, no screen with a component is started.
        assertNull(nextScreen(other));
    }

    @Test
    public void policyPagesOpenInTheWebViewAndTheContactPageComesFromTheShop() {
        // The app's start learns the shop's domain, which the contact page is on.
        launch(MainActivity.class, null);
        // Waiting here makes sure homeData is set before the policy screen starts.
        waitUntil("the site info", () -> AppConstants.homeData != null);
        PolicyListActivity policies = launch(PolicyListActivity.class, null).get();
        // The list shows seven pages, as served.
        waitUntil("the pages", () -> policies.binding.listView.getCount() == 7);
        // The first page's bean supplies the title and content the web view must show.
        PageResponse.PageListBean page = (PageResponse.PageListBean) policies.binding.listView.getItemAtPosition(0);
        // performItemClick with a null view still runs the list's item click listener for position
        // 0.
        policies.binding.listView.performItemClick(null, 0, 0);
        WebViewActivity web = (WebViewActivity) opened(policies);
        assertTrue(textsOf(web.binding.customView).contains(page.getTitle()));
        // The page content is loaded as data with a base URL rather than as a URL, so the shadow's
        // last loadDataWithBaseURL call is the one checked.
        assertTrue(shadowOf(web.binding.switchView).getLastLoadDataWithBaseURL().data.contains(page.getContent()));
        // The title bar's message icon opens the shop's contact page; its back arrow closes the screen.
        web.findViewById(R.id.j5).performClick();
        WebViewActivity contact = (WebViewActivity) opened(web);
        // The contact page URL is the server's base URL followed by /mobile/contactUs.
        assertEquals(server.baseUrl() + "/mobile/contactUs", shadowOf(contact.binding.switchView).getLastLoadedUrl());
        contact.findViewById(R.id.i4).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void aboutUsShowsItsCachedPageOfflineAndTheFreshOneOnline() {
        // A stale PageResponse is stored in the request disk cache under request_about_us, the key
        // checked again at the end.
        PageResponse stale = new Gson().fromJson("{\"data\":[{\"title\":\"Old title\",\"content\":\"Old text\","
                + "\"identification\":\"us-aboutus\"}]}", PageResponse.class);
        CacheDiskUtils.getInstance("request").put("request_about_us", stale);
        // Nothing normally listens on port 1 of localhost, so the request fails and the cached
        // page is all the screen has.
        ApiUrls.fallbackUrl = "http://127.0.0.1:1";
        AboutUsActivity offline = launch(AboutUsActivity.class, null).get();
        // The failure shows a toast containing error!, and the cached text must still be on
        // screen.
        waitUntil("the failed request", () -> lastToast().contains("error!"));
        assertTrue(textsOf(offline.binding.getRoot()).contains("Old text"));

        // Pointing back at the test server lets the fresh page load.
        ApiUrls.fallbackUrl = server.baseUrl();
        AboutUsActivity online = launch(AboutUsActivity.class, null).get();
        waitUntil("the fresh page", () -> textsOf(online.binding.getRoot()).contains("We sell shoes"));
        assertFalse(textsOf(online.binding.getRoot()).contains("Old text"));
        // The fresh reply replaces the cache entry, so its first page title is now About us.
        assertEquals("About us", CacheDiskUtils.getInstance("request")
                .getParcelable("request_about_us", PageResponse.CREATOR).getPage_list().get(0).getTitle());
    }

    @Test
    public void feedbackIsSentAndARefusedOneKeepsTheForm() {
        FeedbackActivity feedback = launch(FeedbackActivity.class, null).get();
        // With an email in fieldThree but no message in fieldFive, labelOne's click is refused
        // with a toast and the form stays open.
        feedback.binding.fieldThree.setText("reader@example.com");
        feedback.binding.labelOne.performClick();
        waitUntil("the refusal", () -> lastToast().contains("Please enter your message"));
        assertFalse(feedback.isFinishing());
        // Once the message is set, the same click sends the feedback and closes the screen.
        feedback.binding.fieldFive.setText("Love the shoes");
        feedback.binding.labelOne.performClick();
        waitUntil("the thanks", feedback::isFinishing);
        assertTrue(lastToast().contains("Thank you for your feedback"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Builds the screen the activity last started, as the system would. */
    private Activity opened(Activity from) {
        // Read from this activity's own queue, so screens started through other contexts are not
        // picked up.
        Intent intent = nextScreen(from);
        assertNotNull("no screen was started", intent);
        try {
            // The class named in the intent is loaded and launched with that same intent, so its
            // extras reach the new screen.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity started, past the system's permission request. */
    private static Intent nextScreen(Activity from) {
        Intent intent;
        // Intents with no component are dropped; the loop stops at the first explicit intent, or
        // at null once none remain.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private MainActivity launchWithPush(String payload) {
        // The action and payload extras mark the intent as a push for MainActivity's start.
        Intent push = new Intent(app, MainActivity.class).putExtra(AppConstants.actionKey, AppConstants.messageKey)
                .putExtra(AppConstants.firebaseDataKey, payload);
        return launch(MainActivity.class, push).get();
    }

    private static AdResponse.DataBean.AdListBean ad(String type, String link) {
        // The JSON is joined from strings, so type and link must not contain quotes; anchor_text
        // is always Ad.
        return new Gson().fromJson("{\"type\":\"" + type + "\",\"link\":\"" + link + "\",\"anchor_text\":\"Ad\"}",
                AdResponse.DataBean.AdListBean.class);
    }

    private static void search(HelpActivity help, String keyword) {
        // gc is the help screen's search input; IME_ACTION_SEARCH fires its editor action as the
        // keyboard's search key would.
        EditText input = help.findViewById(R.id.gc);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void tapRow(RecyclerView list, String text) {
        rowWith(list, text).performClick();
        // Idling lets any work the click posts run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text in the dialog on screen that shows it. */
    private static void tapInDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and are now dismissed are skipped.
            View view = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no showing dialog has this text.
        throw new AssertionError("no dialog shows " + text);
    }

    /** Swipes the list up as a user does, letting each fling settle, until the condition holds. */
    private static void swipeUntil(RecyclerView list, BooleanSupplier condition) {
        // At most 20 swipes; each drags from 80% of the height up 500 pixels in five moves of 100
        // pixels over 120 ms.
        for (int n = 0; n < 20 && !condition.getAsBoolean(); n++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float y = list.getHeight() * 0.8f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 5; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 500, 0));
            // Two seconds of looper time let the fling end and any page request be made.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // A page asked for arrives on the main looper.
            for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Fails once 20 swipes have not met the condition.
        assertTrue("the list did not get there", condition.getAsBoolean());
    }
}
