package platform;

import android.os.Build;

public final class FeatureFlags {

  /** PackageManager.isInstantApp(String) is there from API 26 on. */
  public static boolean isInstantAppSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
