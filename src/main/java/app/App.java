/*
 * Runs once at process start, loading saved settings into shared static state before any screen
 * reads it.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import app.api.ApiInterceptor;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.http.HttpClient;
import app.ui.MainActivity;
import okhttp3.OkHttpClient;

/**
 * The application, reachable from anywhere through getInstance() and getContext(). At start it restores the
 * saved session, currency and language (ApiInterceptor sends them with every call) and gives HttpClient the
 * app's one OkHttpClient with that interceptor.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getContext works for all later steps; until onCreate runs, getContext
        // throws NullPointerException.
        instance = this;
        AppConstants.lastUpdateTime = System.currentTimeMillis();
        Utils.init(this);
        AppConstants.authToken = AppPrefs.getToken(this);
        // Saved as "id_abbreviation" and "code_name" by the currency and language screens.
        String currency = AppPrefs.getCurrencyInfo(this);
        // An empty value, or one with no underscore, keeps the default currency; "12_USD" yields
        // "USD".
        if (currency.contains("_")) {
            AppConstants.currencyCode = currency.split("_")[1];
            MainActivity.currencySymbol = AppPrefs.getCurrencySymbol(this);
        }
        String language = AppPrefs.getLanguageInfo(this);
        // An empty value means no language was saved; "en_English" yields "en".
        if (!language.isEmpty()) {
            AppConstants.languageCode = language.split("_")[0];
        }
        // Built only after the token, currency and language are in AppConstants.
        HttpClient.initClient(new OkHttpClient.Builder().addInterceptor(new ApiInterceptor(this)).build());
    }
}
