/*
 * Base class of the app's Robolectric tests. The shop server is started on first use and kept in a
 * static field, so later tests reuse it, while static app state is reset before each test. The
 * helpers come in groups: launch and destroyScreens pair up to track activities; waitUntil and
 * waitForReplies pump the main looper while OkHttp answers arrive; the view-tree helpers find
 * texts, rows and views by text; get and getAsUser call the server directly as a given user.
 */
package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Assert;
import org.junit.After;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.cache.ActivityStack;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.http.HttpClient;
import app.ui.MainActivity;
import shopserver.ShopServer;

/**
 * Base of the app's tests: one stand-in shop server for the test run, the app pointed at it through
 * ApiUrls.fallbackUrl, and a logged-out app at the start of each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Null until the first test's setup starts the server. From then on every test in the same
     * class loader shares it.
     */
    protected static ShopServer server;
    /**
     * Numbers the users that logInNewUser creates, so that emails made in the same nanosecond
     * still differ.
     */
    private static final AtomicInteger users = new AtomicInteger();
    /**
     * Reassigned in every setup, because each test gets its own Application.
     */
    protected Application app;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        // Set before any activity is launched in the test, so every request the app makes goes to
        // this server.
        ApiUrls.fallbackUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // Static state outlives a test's application: start each test logged out, in dollars, with none of the
        // earlier tests' screens on the activity stack or the event bus and no tap just made.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(CommonUtils.class, "last_click_time", 0L);
        ActivityStack.finishAllActivities();
        AppPrefs.setToken(app, "");
        AppConstants.currencyCode = "USD";
        MainActivity.currencySymbol = "$";
    }

    /**
     * Only activities started through launch are recorded here. Those built by startAppAt,
     * startNext or a direct Robolectric.buildActivity call are not destroyed by destroyScreens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts a screen with this intent (null for a plain one) as the system would; it is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so it is on screen when
        // launch returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller;
    }

    /** Destroys the screens launched in the test, so that none stays on EventBus or draws during the next test. */
    @After
    public void destroyScreens() {
        screens.forEach(ActivityController::destroy);
    }

    /** Runs the main looper (where OkHttp answers arrive) until the condition holds, or fails after 30 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // 3000 rounds with a 10 ms sleep each give about 30 s, plus the time spent idling. The
        // condition is checked only after an idle, so even a condition that already holds costs
        // one looper pass.
        for (int i = 0; i < 3000; i++) {
            // idle runs every task already posted to the main looper, including the callbacks that
            // OkHttp threads have posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives OkHttp's own threads real time to finish calls, since they run
            // outside the looper.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper until no request of the app is in flight and every answer has been handled. */
    protected static void waitForReplies() {
        waitUntil("the server's answers", () -> {
            // While a call is still running on the dispatcher's threads, its answer may not have
            // been posted yet.
            if (HttpClient.getClient().dispatcher().runningCallsCount() > 0) {
                return false;
            }
            // Once the calls are done, their posted callbacks still need a looper pass. The count
            // is checked again because a callback may send a new request, which must also be
            // waited for.
            shadowOf(Looper.getMainLooper()).idle();
            return HttpClient.getClient().dispatcher().runningCallsCount() == 0;
        });
    }

    /** The row at this adapter position of a list, after a layout pass; null when it isn't laid out. */
    protected static View rowAt(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 4000 px so that its rows get view holders.
        // A position outside the rows that fit gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Every text shown in the view tree, in order, joined by newlines (for checks on what a screen shows). */
    protected static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children. Position on screen is
     * not checked, so rows laid out off screen still count.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view that shows exactly this text, through its nearest ancestor that takes clicks. */
    protected static void tapText(View root, String text) {
        View view = viewShowing(root, text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        // Some ancestor must have a click listener: the loop stops only when it finds one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view showing exactly this text, or null. */
    protected static View viewShowing(View view, String text) {
        // The match is on the whole text as a string, so styling is ignored. The search goes depth
        // first, a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Signs a new user up on the server (the sign-up job has its own test) and keeps the token the way the
     * login callback does. Returns the user's e-mail; the password is "secret123".
     */
    protected String logInNewUser() {
        // The counter and the nanosecond clock together give each new user a different email, for
        // example user1 followed by the current nanoTime.
        String email = "user" + users.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        // Registration needs a captcha key, and server.captchaCode(key) supplies the matching
        // answer, so sign-up passes the check.
        JsonObject captcha = get("/api/auth/captcha", "").getAsJsonObject("data");
        String key = captcha.get("key").getAsString();
        JsonObject data = get("/api/auth/register", "", "first_name", "Test", "last_name", "User", "email", email,
                "password", "secret123", "password_confirm", "secret123", "key", key,
                "captcha", server.captchaCode(key)).getAsJsonObject("data");
        // The type and the token are joined with a space, the form that getAsUser then sends as
        // the Authorization header.
        AppPrefs.setToken(app, data.get("token_type").getAsString() + " " + data.get("token").getAsString());
        return email;
    }

    /** A GET to the server as the given Authorization ("" for none); name/value pairs as the query. */
    protected static JsonObject get(String path, String authorization, String... query) {
        HttpUrl.Builder url = HttpUrl.get(server.baseUrl() + path).newBuilder();
        // The query is read as name, value pairs. An odd number of strings makes query[i + 1] run
        // past the end of the array.
        for (int i = 0; i < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (!authorization.isEmpty()) {
            request.header("Authorization", authorization);
        }
        // A separate OkHttpClient is used here, not HttpClient.getClient(), so these test calls
        // never show up in waitForReplies' count. The body is parsed whatever the HTTP status, and
        // a body that is not a JSON object fails in getAsJsonObject.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A GET as the logged-in user of this test. */
    protected JsonObject getAsUser(String path, String... query) {
        // With the empty token set in setup, this sends no Authorization header, that is, it calls
        // as a logged-out user.
        return get(path, AppPrefs.getToken(app), query);
    }

    /** The text of the last toast (ToastUtils shows its own view), after the main looper has run; "" for none. */
    protected static String lastToast() {
        // Idling first lets a toast posted by a pending callback be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A toast with its own view is read from that view, trimmed of the trailing newline that
        // textsOf adds. A plain toast's text comes from ShadowToast.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textsOf(toast.getView()).trim();
    }

    /** The app as a new user starts it (the launcher screen and its tabs); gives the tab of the given type. */
    protected static <F extends Fragment> F startAppAt(Class<F> tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only fragments attached by the time setup returns are searched, and the first one of the
        // given type is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return tab.cast(f);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Starts, as the system would, the screen that the given one has just asked for (it must be of the given type). */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's record, so a second call looks
        // at the next started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("no screen started", next);
        // Comparing class names makes a wrong screen fail with both names in the message.
        Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The first view whose text contains this one, or null. */
    protected static View withText(View view, String text) {
        // Unlike viewShowing, a text that merely contains the given one matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays a list out tall enough for all its rows (a phone screen holds only a few) and gives their texts. */
    protected static String textsOfAllRows(RecyclerView list) {
        // An unlaid list has width 0, so 320 px is used instead.
        int width = Math.max(list.getWidth(), 320);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // A height of 20000 px lets every row be laid out, while the list keeps its left and top.
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 20000);
        return textsOf(list);
    }

    /** The row of the list that shows the text. */
    protected static View rowWith(RecyclerView list, String text) {
        // The call is made only for its layout side effect, and the texts it returns are dropped.
        textsOfAllRows(list);
        // Only the laid-out children are searched, in on-screen order, and the first row
        // containing the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The product names of a list the server gives for this query (its data.data rows). */
    protected static List<String> productNames(String path, String... query) {
        List<String> names = new ArrayList<>();
        // The call is made without authorization, and the names are read from the rows under
        // data.data in the server's order.
        for (JsonElement row : get(path, "", query).getAsJsonObject("data").getAsJsonArray("data")) {
            names.add(row.getAsJsonObject().get("product_name").getAsString());
        }
        return names;
    }
}
