/*
 * Compares the device's API level with KitKat (19) and O (26); each check is true on that level
 * and later.
 */
package platform;

import android.os.Build;

/**
 * Platform level checks.
 */
public final class SdkVersion {

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
