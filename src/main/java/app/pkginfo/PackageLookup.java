/*
 * Thin pass-through to the PackageManager of the held context. It offers package info, application
 * info and label lookups by package name, plus a check of whether the current binder caller is an
 * instant app. Each lookup fetches the PackageManager anew from the context, and a
 * NameNotFoundException from the platform is passed on unchanged.
 */
package app.pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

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
    // Looks up the ApplicationInfo with flags 0 and hands it to getApplicationLabel, so an unknown
    // package throws before any label is read.
    return context
        .getPackageManager()
        .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * A call from this process's own uid is answered through InstantApps for this context; other
   * callers are checked only from Android O on, where PackageManager.isInstantApp(String) exists.
   */
  public boolean isCallerInstantApp() {
    if (Binder.getCallingUid() == Process.myUid()) {
      return InstantApps.isInstantApp(context);
    } else if (PlatformVersion.isAtLeastO()) {
      String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // getNameForUid gives null for a uid with no package, and the method then falls through to
      // false.
      if (nameForUid != null) {
        return context
            .getPackageManager()
            .isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
