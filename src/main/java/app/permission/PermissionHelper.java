/*
 * Wraps the package manager, AppOpsManager and the Binder caller identity to answer permission and
 * package questions for the stored context. Most methods forward one call to the package manager,
 * and any NameNotFoundException reaches the caller. isCallerInstantApp uses InstantAppDetector
 * when the current IPC caller is this process itself. isPackageOfUid checks that a package belongs
 * to a uid in one of two ways, chosen by platform version.
 */
package app.permission;

import platform.SdkVersion;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public class PermissionHelper {
    protected final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public int checkPackagePermission(String permission, String packageName) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the named package.
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public boolean isCallerInstantApp() {
        // A call made from within this process is answered through the cached per-app detector.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        }
        if (SdkVersion.isAtLeastO()) {
            // For another caller, the uid is turned into a package name; if the name is null, or
            // the platform is older than O, the result is false.
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * True only when packageName belongs to uid. On KitKat and later, checkPackage throws
     * SecurityException on a mismatch, and that becomes false. The NullPointerException for a
     * missing app ops service is not caught here.
     */
    public final boolean isPackageOfUid(int uid, String packageName) {
        if (SdkVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException unused) {
                return false;
            }
        } else {
            // Before KitKat, the uid's package list is scanned for an exact, case-sensitive name
            // match; a null name or an unknown uid gives false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName == null || packagesForUid == null) {
                return false;
            }
            for (int i = 0; i < packagesForUid.length; i++) {
                if (packageName.equals(packagesForUid[i])) {
                    return true;
                }
            }
            return false;
        }
    }

    public int checkOwnPermission(String permission) {
        // Returns granted if either the current IPC caller or this app itself holds the
        // permission.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String appPackageName) throws PackageManager.NameNotFoundException {
        // Does two package manager lookups: the application info first, then its label.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(appPackageName, 0));
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
