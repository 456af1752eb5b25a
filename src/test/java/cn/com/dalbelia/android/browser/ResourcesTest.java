/*
 * Checks that Robolectric loads the app's manifest and merged resources. It resolves intents
 * against the manifest's activities, and looks up resources through the app module's R, this
 * package's R and the Material library's R.
 */
package cn.com.dalbelia.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest and the resources apk that AndroidPrep builds, as Robolectric loads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void manifestResolvesLauncherAndAppLinks() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher query is limited to the app's own package, so activities of other installed
        // packages cannot come first in the result list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launcher = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals("cn.com.fentara.android.browser.module.launcher.PrivacyDialogLauncherActivity",
                launcher.get(0).activityInfo.name);
        // A custom-scheme view link with an id in its path must resolve, through the manifest's
        // intent filters, to the car-series screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pcautobrowser://serial/123")).setPackage(app.getPackageName());
        assertEquals("cn.com.fentara.android.browser.module.library.serial.CarSerialActivity",
                app.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);
    }

    @Test
    public void appThemeAndSharedIds() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("AppTheme", app.getResources().getResourceEntryName(R.style.AppTheme));
        // This package's R and the app module's R hand out the same id for the theme, so tests may
        // use either.
        assertEquals(R.style.AppTheme, cn.com.fentara.android.browser.R.style.AppTheme);
        // The application label shown by the package manager must be the app_name string.
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        // A positive size shows the Material library's dimension resolves in the loaded resources.
        assertTrue(app.getResources().getDimension(com.google.android.material.R.dimen.design_fab_size_normal) > 0);
    }
}
