/*
 * Reads a package's version code as a long.
 */
package version;

import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Version of the installed package.
 */
public final class AppVersionInfo {
    private AppVersionInfo() {
    }

    /** The package's version code, on every API level. */
    public static long versionCode(PackageInfo packageInfo) {
        // PackageInfoCompat picks longVersionCode or the older int versionCode by API level.
        return PackageInfoCompat.getLongVersionCode(packageInfo);
    }
}
