/*
 * Checks the settings update flow. Starting the main tab shows an offer dialog, settings shows the
 * new-version marker, and the update row opens a confirm dialog. A second confirm leads to a GET
 * of the package and a view intent for the installer. The installed version code is then set to
 * 51500 and settings opened again, so the same check reports the latest version.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.SettingFragmentActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/**
 * Job 62: the settings screen's update check (online_update/@ offers 5.15.0), its dialog, the package downloaded
 * from the stand-in and handed to the installer; with that version installed the row says it is the latest.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Rule public final AppFixture app = new AppFixture("upgrade");

    @Test
    public void settingsOffersTheNewerVersionDownloadsItAndHandsItToTheInstaller() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // the main tab's own check offers it at the start (left open: 以后再说 would skip this version)
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 5.15.0", shadowOf(offer).getTitle().toString());
        assertEquals("新增车型对比收藏；修复若干问题", shadowOf(offer).getMessage().toString());
        SettingFragmentActivity settings = openSettings(main);
        // ver carries the installed version code, 51400, which is below the 51500 that the package
        // later gets.
        Map<String, String> check = app.request("/online_update/").params();
        assertEquals("cn.com.dalbelia.android.browser", check.get("app_key"));
        assertEquals("51400", check.get("ver"));
        // A shown marker together with a hidden result text means an update is on offer.
        assertTrue(settings.findViewById(R.id.imageView_have_new).isShown());
        SettingsTest.scrolledTo(settings.findViewById(R.id.imageView_have_new));
        assertFalse(settings.findViewById(R.id.textView_title_check_result).isShown());

        AppFixture.tap(settings.findViewById(R.id.relativeLayout_check_update));
        app.settle();
        // After settle, the latest dialog is the confirm dialog opened by the update row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否更新到5.15.0版本", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        AppFixture.tap(dialog.findViewById(R.id.ok_btn));
        app.settle();
        // off Wi-Fi the screen asks once more
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals("GET", app.request("/download/dalbelia_5.15.0.apk").method);
        Intent install = null;
        // The install intent can arrive after the download finishes, so nextIntent is called up to
        // 50 times, stopping at the first intent that is not null.
        for (int i = 0; i < 50 && install == null; i++) {
            install = app.nextIntent();
        }
        assertNotNull("installer started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file's name ends with the version code, 51500, rather than the version
        // name.
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("_51500.apk"));

        // the installer has put 5.15.0 in place: the check now finds nothing newer
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Changing the package manager's own record sets what the app reads as its installed
        // version, so 51500 now equals the offered version and nothing newer remains.
        installed.setLongVersionCode(51500);
        SettingFragmentActivity again = openSettings(main);
        TextView row = SettingsTest.scrolledTo(again.findViewById(R.id.textView_title_check_result));
        assertTrue(row.isShown());
        assertEquals("已是最新版本", row.getText().toString());
    }

    private SettingFragmentActivity openSettings(DalbeliaMainTabActivity main) {
        // Tab index 4 holds the settings button, and each call opens a fresh settings screen, so
        // the second one runs its check again.
        main.tabHost.setCurrentTab(4);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.person_right_setting));
        return app.next(SettingFragmentActivity.class);
    }
}
