/*
 * Part of the stand-in for the MultiLanguages library (not served by a registry here): told when
 * the app's or the system's language changes.
 */
package webview;

import java.util.Locale;

public interface OnLanguageChangeListener {
    void onAppLocaleChanged(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChanged(Locale oldLocale, Locale newLocale);
}
