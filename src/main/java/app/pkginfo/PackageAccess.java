package app.pkginfo;

import android.content.Context;

import platform.FeatureFlags;

public final class PackageAccess {

  /** Whether the package manager runs this app as an instant app. */
  public static boolean isInstantApp(Context context) {
    return FeatureFlags.isInstantAppSupported() && context.getPackageManager().isInstantApp();
  }
}
