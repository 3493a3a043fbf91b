/*
 * Checks PackageLookup against Robolectric's package manager. The app's own package answers for
 * package info, application info and label. A package that is not installed throws
 * NameNotFoundException from all three lookups. isCallerInstantApp follows the instant flag in the
 * app's ApplicationInfo.
 */
package app.pkginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PackageLookupTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Both fields are built again for each test, because JUnit makes a new instance for each test
   * method.
   */
  private final PackageLookup lookup = new PackageLookup(app);

  @Test
  public void answersForAnInstalledPackage() throws NameNotFoundException {
    assertEquals("com.meltato.seltavik", lookup.getPackageInfo2("com.meltato.seltavik", 0).packageName);
    assertEquals("com.meltato.seltavik", lookup.getApplicationInfo2("com.meltato.seltavik", 0).packageName);
    assertEquals("Seltavik", lookup.getApplicationLabel2("com.meltato.seltavik").toString());
  }

  @Test
  public void throwsForAPackageThatIsNotInstalled() {
    assertThrows(NameNotFoundException.class, () -> lookup.getPackageInfo2("no.such.app", 0));
    assertThrows(NameNotFoundException.class, () -> lookup.getApplicationInfo2("no.such.app", 0));
    assertThrows(NameNotFoundException.class, () -> lookup.getApplicationLabel2("no.such.app"));
  }

  @Test
  public void callerIsAnInstantAppWhenThePackageManagerSaysSo() {
    // InstantApps keeps its first answer for an application, so the flag is set before asking.
    ApplicationInfo info = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    // The constant is hidden from the public SDK, so it is read by reflection; this keeps the test
    // tied to the platform's own value.
    int instant = ReflectionHelpers.getStaticField(ApplicationInfo.class, "PRIVATE_FLAG_INSTANT");
    // This sets privateFlags to the instant bit alone, dropping any private flags the info held
    // before.
    ReflectionHelpers.setField(info, "privateFlags", instant);
    assertTrue(lookup.isCallerInstantApp());
  }
}
