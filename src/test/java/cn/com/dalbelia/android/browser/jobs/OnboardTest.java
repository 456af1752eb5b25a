/*
 * Drives the app's first run from the consent dialog to the new user's profile page, then checks
 * what the screens sent to app.server. Each test starts from a new process and walks the shared
 * path in toProfilePage: consent, splash, the login guide, the other-login route and an account
 * login. From the profile page one test completes the nickname and avatar and the other submits an
 * empty nickname. Assertions read the requests the server recorded under each path, so each check
 * comes after the taps and settle calls that produce it.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginFragment;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.main.GuideInformationEditActivity51400;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.utils.AccountUtils;
import server.StandInServer;

/**
 * Job 2 (onboard): on the first run, logged out, the splash leads to the login guide; its other-login button
 * (one-tap login unavailable) opens the login screen, the account login is the first login of a new user, and the
 * profile page sends the nickname and the avatar that the user gave.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardTest {

    /**
     * Created for each test; the tests reach the request log through its server field and drive
     * screens through launch, next, settle and build.
     */
    @Rule
    public final AppFixture app = new AppFixture("onboard");

    /**
     * Runs before every test, ahead of the launch in toProfilePage, so each test starts from a new
     * process.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        AppFixture.newProcess();
    }

    @Test
    public void firstLoginSendsTheGivenNicknameAndAvatar() throws IOException {
        // By the end of this shared path the login requests have already been sent, so the checks
        // below read the first recorded request of each path.
        GuideInformationEditActivity51400 edit = toProfilePage();
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> login = app.server.requests("/login_new.jsp").get(0).params();
        assertEquals("driver01", login.get("username"));
        assertEquals("secret1", login.get("password"));
        // get(0) fails on an empty request list, so each of these lines also proves that the call
        // was made.
        assertEquals("160", app.server.requests("/infoAppLogin.do").get(0).params().get("taskId"));
        // Exactly one new-user check is expected, not merely at least one.
        assertEquals(1, app.server.requests("/isNewUser.xsp").size());

        // The avatar: picked from the gallery (the system's picker answers with the picture), cropped, kept.
        AppFixture.tap(edit.findViewById(R.id.tv_upload_userphoto));
        // Item 1 of the photo dialog is the gallery choice, which the ACTION_PICK check below
        // confirms.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick the way a gallery app would, with a file URI to the PNG that picture()
        // writes.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(edit))));
        // The crop request is resolved through the package manager, and the first matching
        // activity is built directly; croppers.get(0) fails if nothing in the app answers the crop
        // intent.
        ShadowActivity.IntentForResult cropRequest = shadowOf(edit).getNextStartedActivityForResult();
        List<android.content.pm.ResolveInfo> croppers = edit.getPackageManager().queryIntentActivities(cropRequest.intent, 0);
        Activity crop = app.build(new Intent(cropRequest.intent).setClassName(edit, croppers.get(0).activityInfo.name));
        AppFixture.tap(crop.findViewById(R.id.save));
        // The cropper's result code and intent are passed back to the profile page by hand, which
        // closes the pick-crop-return round trip.
        shadowOf(edit).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        ((EditText) AppFixture.inWindow(edit.findViewById(R.id.et_name))).setText("老司机");
        AppFixture.tap(edit.findViewById(R.id.tv_submit));
        // Settled before the log is read, because the nickname and avatar requests are checked
        // right after.
        app.settle();

        StandInServer.Request name = app.server.requests("/syncNickName.jsp").get(0);
        assertEquals("老司机", name.params().get("nickName"));
        assertEquals("老司机", AccountUtils.getLoginAccount(edit).getDisplayName());
        StandInServer.Request avatar = app.server.requests("/upload_head.jsp").get(0);
        // The content type doubles as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(avatar.contentType, avatar.contentType.startsWith("multipart/form-data"));
        // The 100-byte threshold separates a sent picture from an empty or near-empty body.
        assertTrue("the cropped picture is sent", avatar.body.length > 100);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        // A completed profile leads on to the main tab screen.
        app.next(DalbeliaMainTabActivity.class);
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        GuideInformationEditActivity51400 edit = toProfilePage();
        ((EditText) edit.findViewById(R.id.et_name)).setText("");
        AppFixture.tap(edit.findViewById(R.id.tv_submit));
        app.settle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // With an empty name, neither the nickname sync nor the avatar upload is sent.
        assertTrue(app.server.requests("/syncNickName.jsp").isEmpty());
        assertTrue(app.server.requests("/upload_head.jsp").isEmpty());
    }

    /** Consent, splash, the login guide, other login, the account login of a new user: the profile page. */
    private GuideInformationEditActivity51400 toProfilePage() {
        // launch opens the consent dialog first; tapping agree is what leads on to the launcher.
        app.launch();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        app.next(LauncherActivity.class);
        // Only this step passes a Duration to next, ten seconds, to allow for the splash.
        LoginGuideActivity51400 guide = app.next(LoginGuideActivity51400.class, Duration.ofSeconds(10));
        AppFixture.tap(guide.findViewById(R.id.re_other_login));
        app.settle();
        // The phone-state explanation: not now. The one-tap login is not available here, so the login screen opens.
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        LoginActivity login = app.next(LoginActivity.class);
        AppFixture.tap(login.findViewById(R.id.textView_login_pc));
        // the pager slides to the account page as the screen draws its frames
        Views.drawFrames(login);
        // The login activity can host several fragments; the loop keeps the view of the last
        // LoginFragment it finds, and null means the account page never attached.
        View form = null;
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) form = f.getView();
        }
        assertNotNull("account login page", form);
        ((EditText) form.findViewById(R.id.login_editText_account)).setText("driver01");
        ((EditText) form.findViewById(R.id.login_editText_password)).setText("secret1");
        ((CheckBox) form.findViewById(R.id.user_protocol)).setChecked(true);
        AppFixture.tap(form.findViewById(R.id.button_login));
        // The login is expected to land on the profile edit page, which is returned for the test
        // to fill in.
        return app.next(GuideInformationEditActivity51400.class);
    }

    /**
     * Writes a solid 40x40 ARGB_8888 bitmap as a PNG into the activity's cache dir; each call
     * overwrites the same picked.png.
     */
    private static File picture(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // try-with-resources closes the stream, so the file is complete before its URI is handed
        // back as the gallery's answer.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
