/*
 * Stand-in for the HtmlSpanner library (not served by a registry here): turns an HTML fragment
 * into styled text with Android's own Html.fromHtml. The callers name the conversion process,
 * processContent and decode. While not enabled, the HTML is returned as it is.
 */
package settings;

import android.text.Html;

public class Settings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CharSequence process(String html) {
        if (!enabled || html == null) {
            return html;
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public CharSequence processContent(String html) {
        return process(html);
    }

    public CharSequence decode(String html) {
        return process(html);
    }
}
