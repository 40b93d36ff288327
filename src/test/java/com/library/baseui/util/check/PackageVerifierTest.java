/*
 * Tests the signing-certificate check against packages known to Robolectric's package manager. A
 * PackageVerifier is built from a context and a package name, and verify takes the expected digest
 * string. It must answer false for the app under test, a package that is not installed, an empty
 * expected digest, a package signed with other bytes, and a package with an empty signature array.
 */
package com.library.baseui.util.check;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The licence check: only the signing certificate whose digest is expected may pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageVerifierTest {

    /**
     * Expected digest passed to every verify call; none of the packages here may match it.
     */
    private static final String APP_DIGEST = "14B96DEB62C5B9D043D7A1071E886DB0";

    @Test
    public void refusesTheAppUnderTestAndUnknownPackages() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(new PackageVerifier(app, app.getPackageName()).verify(APP_DIGEST));
        // A package the manager does not know gives false rather than an exception from the
        // lookup.
        assertFalse(new PackageVerifier(app, "no.such.package").verify(APP_DIGEST));
        // An empty expected digest is refused even for an installed package.
        assertFalse(new PackageVerifier(app, app.getPackageName()).verify(""));
    }

    @Test
    public void refusesAnotherSignature() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "signed.elsewhere";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        // installPackage registers this PackageInfo with the shadow package manager, so the
        // verifier's lookup finds these four signature bytes.
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(new PackageVerifier(app, "signed.elsewhere").verify(APP_DIGEST));
        // An empty signature counts as none.
        info = new PackageInfo();
        info.packageName = "signed.empty";
        info.signatures = new Signature[0];
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(new PackageVerifier(app, "signed.empty").verify(APP_DIGEST));
    }
}
