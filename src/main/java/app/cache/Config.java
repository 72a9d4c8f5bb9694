/*
 * Holds one shared Settings object for the app, enabled once when the class loads.
 */
package app.cache;

import settings.Settings;

public class Config {

    public static Settings config = new Settings();
    static {
        config.setEnabled(true);
    }

}
