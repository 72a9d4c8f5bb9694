package web;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Called right after a WebView is made. Making the first WebView resets the application's
 * resources to the system locale, so the locale of the screen that made it is put back.
 */
public final class WebViewInitializer {

    private WebViewInitializer() {
    }

    public static void init(Context context) {
        Resources app = context.getApplicationContext().getResources();
        Configuration config = new Configuration(app.getConfiguration());
        config.setLocale(context.getResources().getConfiguration().locale);
        app.updateConfiguration(config, app.getDisplayMetrics());
    }
}
