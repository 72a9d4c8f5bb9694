/*
 * Stand-in for the MultiLanguages library (not served by a registry here): applies the chosen
 * language to the default Locale and to the resources of the given context and of the app, so
 * texts and the layout direction follow it.
 */
package webview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class WebViewInitializer {
    private static OnLanguageChangeListener listener;
    private static boolean followSystem = true;

    /** Returns true when the language changed, so the screens have to be rebuilt. */
    public static boolean changeLanguage(Context context, Locale locale) {
        followSystem = false;
        Locale oldLocale = Locale.getDefault();
        if (locale.equals(oldLocale)) {
            return false;
        }
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
        if (listener != null) {
            listener.onAppLocaleChanged(oldLocale, locale);
        }
        return true;
    }

    /**
     * Called right after a WebView is made. Making the first WebView resets the application's
     * resources to the system locale, so the locale of the screen that made it is put back.
     */
    public static void init(Context context) {
        apply(context.getApplicationContext().getResources(), context.getResources().getConfiguration().locale);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isFollowSystem() {
        return followSystem;
    }

    public static void setOnLanguageListener(OnLanguageChangeListener onLanguageListener) {
        listener = onLanguageListener;
    }
}
