package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CropActivity;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.ChooseAreaActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModifyActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModitynewActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingAccountManagerFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingFragmentActivity;
import cn.com.fentara.android.browser.module.informationcenter.myfriend.MyFriendMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.otherpost.OtherPostMainActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import server.StandInServer;

/** Job 46: editing the own profile from the me tab's header, another user's page, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule public final AppFixture app = new AppFixture("profile");

    @Test
    public void editingNicknameAreaAndAvatarSendsThemAndKeepsThem() throws IOException {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        MeTabLogin.backTo(app, main);
        main.findViewById(R.id.textView_name).performClick();
        ModifyActivity modify = app.next(ModifyActivity.class);
        assertEquals("Mira", text(modify, R.id.user_info_nickname));
        assertEquals("71001", text(modify, R.id.user_info_userid));
        assertEquals("广东 广州", text(modify, R.id.choose_area_tv));

        modify.findViewById(R.id.user_info_nickname_edit).performClick();
        ((EditText) modify.findViewById(R.id.user_info_nickName_editText)).setText("Mira Chen");

        // The area: province, then city, from the stand-in's city tree.
        modify.findViewById(R.id.choose_area_tv).performClick();
        Intent askedArea = app.nextIntent();
        ChooseAreaActivity area = (ChooseAreaActivity) app.build(askedArea);
        PersonalViews.tapRow(area.findViewById(R.id.choose_area_listview), "浙江");
        app.settle();
        PersonalViews.tapRow(area.findViewById(R.id.choose_area_item_listview), "杭州");
        assertTrue(area.isFinishing());
        shadowOf(modify).receiveResult(askedArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("浙江 杭州", text(modify, R.id.choose_area_tv));

        // The avatar: a picture from the gallery (the test plays the gallery), cropped by the app's crop screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        modify.findViewById(R.id.user_info_userhead).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent gallery = app.nextIntent();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(modify).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(modify))));
        Intent askedCrop = app.nextIntent();
        ResolveInfo cropper = modify.getPackageManager().resolveActivity(askedCrop, 0);
        assertEquals(CropActivity.class.getName(), cropper.activityInfo.name);
        CropActivity crop = (CropActivity) app.build(new Intent(askedCrop).setClassName(modify, cropper.activityInfo.name));
        crop.findViewById(R.id.save).performClick();
        shadowOf(modify).receiveResult(askedCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        modify.findViewById(R.id.user_info_end_edit).performClick();
        app.settle();
        Map<String, String> name = app.server.requests("/intf/syncNickName.jsp").get(0).params();
        assertEquals("save", name.get("act"));
        assertEquals("Mira Chen", name.get("nickName"));
        assertEquals("201", app.server.requests("/appapi/userInfo/saveAddress.do").get(0).params().get("domicileId"));
        StandInServer.Request avatar = app.server.requests("/upload_head.jsp").get(0);
        assertTrue(avatar.contentType.startsWith("multipart/form-data"));
        assertTrue(avatar.body.length > 200);

        Account kept = AccountUtils.getLoginAccount(main);
        assertEquals("Mira Chen", kept.getDisplayName());
        assertEquals("杭州", kept.getCityName());
        assertEquals("浙江", kept.getProvinceName());
    }

    @Test
    public void anotherUsersPageShowsTheStandInsUser() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        MeTabLogin.backTo(app, main);
        main.findViewById(R.id.personal_fans_rl).performClick();
        MyFriendMainActivity fans = app.next(MyFriendMainActivity.class);
        PersonalViews.tapRow(fans.getWindow().getDecorView(), "车友阿杰");
        OtherInforCenterMainActivity other = app.next(OtherInforCenterMainActivity.class);
        assertTrue(app.server.requests("/bbs/getUserInfo.xsp").stream().anyMatch(r -> "72002".equals(r.params().get("uid"))));
        List<String> shown = PersonalViews.shownTexts(other.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("车友阿杰"));
        assertTrue(shown.toString(), shown.contains("Lv5"));
        assertTrue(shown.toString(), shown.contains("所属：比亚迪车友会"));
        assertTrue(shown.toString(), shown.contains("秦PLUS DM-i"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("注册：") && t.endsWith("，浙江杭州")));

        // Their posts open for that user.
        other.findViewById(R.id.my_article).performClick();
        Intent posts = app.nextIntent();
        assertEquals(OtherPostMainActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("72002", posts.getStringExtra("id"));
    }

    @Test
    public void changingThePasswordSendsItAndLogsOut() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        main.findViewById(R.id.person_right_setting).performClick();
        SettingFragmentActivity settings = app.next(SettingFragmentActivity.class);
        settings.findViewById(R.id.relativeLayout_account).performClick();
        SettingAccountManagerFragmentActivity account = app.next(SettingAccountManagerFragmentActivity.class);
        account.findViewById(R.id.relativeLayout_pwd).performClick();
        ModitynewActivity change = app.next(ModitynewActivity.class);
        assertEquals(1, app.server.requests("/captcha/v.jpg").size());

        ((EditText) change.findViewById(R.id.modyfypwd_editText_oldpwd)).setText("pw123456");
        ((EditText) change.findViewById(R.id.modyfypwd_editText_newpwd)).setText("newpw2468");
        ((EditText) change.findViewById(R.id.modyfypwd_editText_yzm)).setText("7k3m");
        change.findViewById(R.id.tv_update_submit).performClick();
        app.settle();
        Map<String, String> sent = app.server.requests("/passport3/passport/safe_change_app.jsp").get(0).params();
        assertEquals("mira71", sent.get("account_name"));
        assertEquals("pw123456", sent.get("password"));
        assertEquals("newpw2468", sent.get("newPassword"));
        assertEquals("7k3m", sent.get("captcha"));
        // Success logs the user out (the shared toast's success text is replaced by the logout broadcast's) and asks
        // for the login again.
        assertFalse(AccountUtils.isLogin(main));
        assertEquals("", AccountUtils.getSessionId(main));
        assertTrue(change.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel).isShown());
    }

    private static File picture(Activity activity) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getCacheDir(), "gallery_pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
