/*
 * Reports whether the app is running as an instant app, and caches the answer per application
 * context under a class-wide lock. On Android O and later the package manager is asked directly.
 * On older versions the answer depends on whether the instant-apps runtime class can be loaded. A
 * call with a different application context throws the cached answer away and computes it again.
 */
package app.permission;

import platform.SdkVersion;

import android.content.Context;

public class InstantAppDetector {
    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context lastContext = cachedContext;
        if (lastContext != null) {
            Boolean lastResult = cachedInstantApp;
            // The cache is used only when a result exists and it was computed for this same
            // application context, compared by identity.
            if (!(lastResult == null || lastContext != applicationContext)) {
                return lastResult.booleanValue();
            }
        }
        // The result is cleared first, so it is rebuilt from scratch for the new context.
        cachedInstantApp = null;
        if (SdkVersion.isAtLeastO()) {
            cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // Older platforms: detect the instant apps runtime on the class path
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        // The context is recorded only after the result is set, so the cache never pairs a context
        // with a null result.
        cachedContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }
}
