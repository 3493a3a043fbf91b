package app.pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.FeatureFlags;

/** Wrapper around package manager calls. */
public class PackageLookup {

  public final Context context;

  public PackageLookup(Context context) {
    this.context = context;
  }

  public PackageInfo getPackageInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  public ApplicationInfo getApplicationInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public CharSequence getApplicationLabel2(String packageName)
      throws PackageManager.NameNotFoundException {
    // Throws NameNotFoundException if the package is not installed.
    return context
        .getPackageManager()
        .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * A call from this process's own uid is answered through PackageAccess for this context; other
   * callers are checked only when FeatureFlags reports instant-app support.
   */
  public boolean isCallerInstantApp() {
    if (Binder.getCallingUid() == Process.myUid()) {
      return PackageAccess.isInstantApp(context);
    } else if (FeatureFlags.isInstantAppSupported()) {
      String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // getNameForUid gives null for a uid with no package name, and that case is reported as not
      // an instant app.
      if (nameForUid != null) {
        return context
            .getPackageManager()
            .isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
