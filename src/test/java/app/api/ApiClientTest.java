/*
 * Drives ApiClient and HttpClient against a local ShopServer. Its base URL goes into
 * ApiUrls.fallbackUrl before each test and is cleared after. Each asynchronous call stores its
 * callback's result in an AtomicReference, and await runs the Robolectric main looper until that
 * value appears, so callbacks posted to the main thread get to run. The tests cover whole-body and
 * data-member parsing, repeated parameter keys, what the interceptor sends, which host gets no
 * token, non-JSON bodies, and what an expired session does to the saved token and the next screen.
 * Static state such as the token, currency code and URLs is reset in setup and teardown so one
 * test does not leak into the next.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.http.HttpClient;
import app.model.AppConfig;
import app.model.BaseResponse;
import app.model.LocaleSettings;
import app.model.LoginResponse;
import app.model.PageResponse;
import app.model.ProfileResponse;
import app.model.VerifyCodeResponse;
import app.ui.RegisterActivity;
import shopserver.ShopServer;

/**
 * Requests through ApiClient to the stand-in shop server, which the app reaches through ApiUrls.fallbackUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * A fresh server for each test, so accounts, mailed codes and orders never carry over from one
     * test to another.
     */
    private ShopServer server;
    private Application app;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        ApiUrls.fallbackUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // Each test starts logged out and in USD, because interceptorSendsCurrencyAndSavedToken
        // changes both and these static values would otherwise survive into the next test.
        AppPrefs.setToken(app, "");
        AppConstants.currencyCode = "USD";
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the fallback URL keeps later code from pointing at this stopped server.
        ApiUrls.fallbackUrl = "";
    }

    /** Runs the main looper until the callback has put its result. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper so
        // that a callback posted there can run and set the result.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "no answer" when the callback never set a value, for example when only a
        // callback method the test did not override was called.
        assertNotNull("no answer", result.get());
        return result.get();
    }

    /**
     * Searches depth-first for the first TextView under view and returns its text, or null when
     * there is none. It is used to read a toast whose text sits inside a custom view.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The loop condition also ends at once for a leaf that is neither a TextView nor a
        // ViewGroup, which then falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textOf(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void objectCallbackGetsTheWholeBody() throws Exception {
        AtomicReference<AppConfig> got = new AtomicReference<>();
        ApiClient.getInstance().getSiteInfo(app, false, false, new ObjectCallback<AppConfig>() {
            @Override
            protected void onSuccess(AppConfig response) {
                got.set(response);
            }
        });
        AppConfig config = await(got);
        assertEquals(10200, config.getCode());
        assertEquals("shop.example", config.getData().getDefault_domain());
    }

    @Test
    public void failureToastsTheMessageAndCallsOnError() throws Exception {
        AtomicReference<Boolean> failed = new AtomicReference<>();
        // An unknown email with a made-up code and key, so the server refuses the login and the
        // failure path runs.
        ApiClient.getInstance().loginWithEmail(app, "nobody@shop.test", "secret1", "XXXX", "no-key", new ObjectCallback<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                failed.set(false);
            }

            @Override
            protected void onError() {
                failed.set(true);
            }
        });
        assertTrue(await(failed));
        // One more idle, so that a toast posted to the looper has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The verification code is wrong or has expired", textOf(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void listCallbackParsesTheDataMember() throws Exception {
        AtomicReference<LocaleSettings> got = new AtomicReference<>();
        ApiClient.getInstance().getSettingsList(app, false, new ListCallback<LocaleSettings>() {
            @Override
            protected void onSuccess(LocaleSettings response) {
                got.set(response);
            }
        });
        LocaleSettings settings = await(got);
        // The second entry of the currency list is expected to be EUR, with the euro sign written
        // as a Unicode escape.
        assertEquals("EUR", settings.getCurrency().get(1).getAbbreviation());
        assertEquals("\u20ac", settings.getCurrency().get(1).getSymbol());
    }

    @Test
    public void repeatedParameterKeysAllGoOut() throws Exception {
        // IdentityHashMap compares keys by reference, and new String gives two distinct instances
        // of the same key, so both entries stay. An ordinary HashMap would keep only the second
        // value. Two returned pages show that both values reached the server.
        IdentityHashMap<String, String> params = new IdentityHashMap<>();
        params.put(new String(AppConstants.marksKey), "terms-policy");
        params.put(new String(AppConstants.marksKey), "privacy-policy");
        AtomicReference<PageResponse> got = new AtomicReference<>();
        ApiClient.getInstance().getSinglePageList(app, params, false, false, false, new ListCallback<PageResponse>() {
            @Override
            protected void onSuccess(PageResponse response) {
                got.set(response);
            }
        });
        assertEquals(2, await(got).getPage_list().size());
    }

    @Test
    public void interceptorSendsCurrencyAndSavedToken() throws Exception {
        String email = "ann@shop.test";
        AtomicReference<VerifyCodeResponse> sent = new AtomicReference<>();
        ApiClient.getInstance().sendEmailCode(app, "type", email, new ObjectCallback<VerifyCodeResponse>() {
            @Override
            protected void onSuccess(VerifyCodeResponse response) {
                sent.set(response);
            }
        });
        // The key returned by sending the code, together with the code the server records as
        // mailed to this address, completes the registration.
        String key = await(sent).getData().getKey();
        AtomicReference<LoginResponse> signedUp = new AtomicReference<>();
        ApiClient.getInstance().registerAccount(app, "Ann", "Lee", email, "secret1", "secret1", server.lastMailedCode(email), key, "",
                new ObjectCallback<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse response) {
                        signedUp.set(response);
                    }
                });
        LoginResponse.DataBean session = await(signedUp).getData();
        // Saved as "<token type> <token>". The profile call below succeeds only if the interceptor
        // sends this saved value.
        AppPrefs.setToken(app, session.getToken_type() + " " + session.getToken());

        AtomicReference<ProfileResponse> profile = new AtomicReference<>();
        ApiClient.getInstance().getUserProfile(app, new ObjectCallback<ProfileResponse>() {
            @Override
            protected void onSuccess(ProfileResponse response) {
                profile.set(response);
            }
        });
        assertEquals(email, await(profile).getData().getEmail());

        // Only the static currency code changes, and the next site info then answers in euros, so
        // the code is read on each request.
        AppConstants.currencyCode = "EUR";
        AtomicReference<AppConfig> config = new AtomicReference<>();
        ApiClient.getInstance().getSiteInfo(app, false, false, new ObjectCallback<AppConfig>() {
            @Override
            protected void onSuccess(AppConfig response) {
                config.set(response);
            }
        });
        assertEquals("\u20ac", await(config).getData().getCurrency_symbol());
    }

    @Test
    public void paymentHostGetsNoTokenOnAPostEither() throws Exception {
        // A token is saved, so when none is sent, that is down to the host check alone.
        AppPrefs.setToken(app, "Bearer stale");
        String paymentHost = ApiUrls.paymentBaseUrl;
        // Pointing the payment host at the server makes requests to the server go to what
        // HttpClient treats as the payment host.
        ApiUrls.paymentBaseUrl = server.baseUrl();
        Request post = new Request.Builder().url(server.baseUrl() + "/api/auth/me").post(new FormBody.Builder().build()).build();
        try (Response response = HttpClient.getClient().newCall(post).execute()) {
            // no token at all, where the stale one would have been refused as expired (10120)
            assertEquals(10401, new JSONObject(response.body().string()).getInt("code"));
        } finally {
            // Restored so that later tests see the real payment host.
            ApiUrls.paymentBaseUrl = paymentHost;
        }
    }

    @Test
    public void anAnswerThatIsNotJsonReachesTheCallerWhole() throws Exception {
        // The raw body is fetched with a plain OkHttpClient, outside the app's interceptors, to
        // serve as the reference.
        String page = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/mobile/contactUs").build()).execute().body().string();
        Request get = new Request.Builder().url(ApiUrls.baseUrl + "/mobile/contactUs").build();
        // HttpClient must hand the non-JSON body through unchanged, as the same string.
        try (Response response = HttpClient.getClient().newCall(get).execute()) {
            assertEquals(page, response.body().string());
        }
    }

    @Test
    public void expiredSessionClearsTheTokenAndOpensLogin() throws Exception {
        // The server refuses this stale token as expired.
        AppPrefs.setToken(app, "Bearer stale");
        AtomicReference<Boolean> failed = new AtomicReference<>();
        ApiClient.getInstance().getUserProfile(app, new ObjectCallback<ProfileResponse>() {
            @Override
            protected void onError() {
                failed.set(true);
            }
        });
        assertTrue(await(failed));
        // Idles again so that the work done after onError has run before the token is checked and
        // the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppConstants.authToken);
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
