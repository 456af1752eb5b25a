/*
 * Drives the profile screens end to end under Robolectric through the AppFixture rule. Each test
 * logs in or reaches the main tab, taps through the app's own activities, then checks two things:
 * the requests recorded by app.server, and what is left on screen or stored with the account.
 * Started screens are followed with app.next and app.nextIntent. A child screen that answers with
 * a result is built by hand, and its result is fed back with receiveResult, so a parent sees the
 * child's answer only after that call. The private helpers write a gallery picture, and read or
 * check texts that must lie inside the window.
 */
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
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
import cn.com.fentara.android.personal.home.PersonalHomeActivity;
import cn.com.fentara.android.personal.modify.ModifyInfoTextActivity;
import cn.com.fentara.android.personal.modify.ModifyPersonalInfoActivity;
import server.StandInServer;

/**
 * Job 46: editing the own profile from the me tab's header, another user's page, changing the password; the newer
 * personal page (PersonalHomeActivity) from an expert's link, and the newer profile editor (ModifyPersonalInfoActivity)
 * from an H5 page's bridge call with an edited intro.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * One fixture per test; the name picks the data folder its server answers from, and its server
     * keeps every request so the asserts can look them up by path.
     */
    @Rule public final AppFixture app = new AppFixture("profile");

    @Test
    public void editingNicknameAreaAndAvatarSendsThemAndKeepsThem() throws IOException {
        // The header can only be tapped once an account is logged in and the main screen is back
        // in front.
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        MeTabLogin.backTo(app, main);
        // The name row may lie outside the visible part of the scroll, so it is scrolled to before
        // the tap.
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.textView_name)));
        ModifyActivity modify = app.next(ModifyActivity.class);
        // These starting values come from the logged-in account in the profile data, so changing
        // that data changes these asserts.
        assertEquals("Mira", text(modify, R.id.user_info_nickname));
        assertEquals("71001", text(modify, R.id.user_info_userid));
        assertEquals("广东 广州", text(modify, R.id.choose_area_tv));

        AppFixture.tap(modify.findViewById(R.id.user_info_nickname_edit));
        ((EditText) modify.findViewById(R.id.user_info_nickName_editText)).setText("Mira Chen");

        // The area: province, then city, from the stand-in's city tree.
        AppFixture.tap(modify.findViewById(R.id.choose_area_tv));
        // The picker is started for a result, so its intent is kept to pair the reply with it in
        // receiveResult below.
        Intent askedArea = app.nextIntent();
        ChooseAreaActivity area = (ChooseAreaActivity) app.build(askedArea);
        PersonalViews.tapRow(area.findViewById(R.id.choose_area_listview), "浙江");
        // The city list fills only after the province is picked and the pending work runs, so
        // settle must come before the second tap.
        app.settle();
        PersonalViews.tapRow(area.findViewById(R.id.choose_area_item_listview), "杭州");
        // Picking a city ends the picker; its result code and intent are then ready to hand back.
        assertTrue(area.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself; only this call
        // makes the editor update its area text.
        shadowOf(modify).receiveResult(askedArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("浙江 杭州", text(modify, R.id.choose_area_tv));

        // The avatar: a picture from the gallery (the test plays the gallery), cropped by the app's crop screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted first, so the tap reaches the chooser dialog instead of a
        // permission request.
        AppFixture.tap(modify.findViewById(R.id.user_info_userhead));
        // Item 1 of the chooser is the gallery choice; the ACTION_PICK check below confirms it.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent gallery = app.nextIntent();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's answer is a file Uri to the PNG that picture writes into the editor's
        // cache directory.
        shadowOf(modify).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(modify))));
        Intent askedCrop = app.nextIntent();
        // The crop request is resolved through the package manager to check that it lands on the
        // app's own CropActivity. It is then built with that explicit class name.
        ResolveInfo cropper = modify.getPackageManager().resolveActivity(askedCrop, 0);
        assertEquals(CropActivity.class.getName(), cropper.activityInfo.name);
        CropActivity crop = (CropActivity) app.build(new Intent(askedCrop).setClassName(modify, cropper.activityInfo.name));
        // Saving on the crop screen sets its result; passing that back gives the editor the
        // cropped image to upload.
        AppFixture.tap(crop.findViewById(R.id.save));
        shadowOf(modify).receiveResult(askedCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Ending the edit sends the nickname, the area and the avatar. Settle lets those requests
        // complete before they are read.
        AppFixture.tap(modify.findViewById(R.id.user_info_end_edit));
        app.settle();
        Map<String, String> name = app.server.requests("/intf/syncNickName.jsp").get(0).params();
        assertEquals("save", name.get("act"));
        assertEquals("Mira Chen", name.get("nickName"));
        // The address is sent as the id that the city list carried for the chosen city, not as its
        // name.
        assertEquals("201", app.server.requests("/appapi/userInfo/saveAddress.do").get(0).params().get("domicileId"));
        StandInServer.Request avatar = app.server.requests("/upload_head.jsp").get(0);
        assertTrue(avatar.contentType.startsWith("multipart/form-data"));
        // A body over 200 bytes shows that image bytes went along, not just bare form fields.
        assertTrue(avatar.body.length > 200);

        // The stored account must carry the new name and area after the save, not only the screen.
        Account kept = AccountUtils.getLoginAccount(main);
        assertEquals("Mira Chen", kept.getDisplayName());
        assertEquals("杭州", kept.getCityName());
        assertEquals("浙江", kept.getProvinceName());
    }

    @Test
    public void anotherUsersPageShowsTheStandInsUser() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        MeTabLogin.backTo(app, main);
        // The fans row opens the friend list, where a row is chosen by its shown text.
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.personal_fans_rl)));
        MyFriendMainActivity fans = app.next(MyFriendMainActivity.class);
        PersonalViews.tapRow(fans.getWindow().getDecorView(), "车友阿杰");
        OtherInforCenterMainActivity other = app.next(OtherInforCenterMainActivity.class);
        // Any request for the tapped user's id is enough; the page may ask more than once.
        assertTrue(app.server.requests("/bbs/getUserInfo.xsp").stream().anyMatch(r -> "72002".equals(r.params().get("uid"))));
        List<String> shown = PersonalViews.shownTexts(other.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("车友阿杰"));
        assertTrue(shown.toString(), shown.contains("Lv5"));
        assertTrue(shown.toString(), shown.contains("所属：比亚迪车友会"));
        assertTrue(shown.toString(), shown.contains("秦PLUS DM-i"));
        // Only the prefix and suffix of the registration line are fixed here, so its middle part
        // may be any text.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("注册：") && t.endsWith("，浙江杭州")));
        for (String text : List.of("车友阿杰", "Lv5", "所属：比亚迪车友会", "秦PLUS DM-i")) {
            // Each text must also lie inside the window bounds, not merely exist in the view tree.
            AppFixture.inWindow(PersonalViews.withText(other.getWindow().getDecorView(), text));
        }
        AppFixture.inWindow(other.findViewById(R.id.registered_time));

        // Their posts open for that user.
        AppFixture.tap(other.findViewById(R.id.my_article));
        Intent posts = app.nextIntent();
        assertEquals(OtherPostMainActivity.class.getName(), posts.getComponent().getClassName());
        // The posts screen receives the same user id in its "id" extra.
        assertEquals("72002", posts.getStringExtra("id"));
    }

    @Test
    public void changingThePasswordSendsItAndLogsOut() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        // Unlike the other tests, the settings gear is tapped without going back first.
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.person_right_setting)));
        SettingFragmentActivity settings = app.next(SettingFragmentActivity.class);
        AppFixture.tap(SettingsTest.scrolledTo(settings.findViewById(R.id.relativeLayout_account)));
        SettingAccountManagerFragmentActivity account = app.next(SettingAccountManagerFragmentActivity.class);
        AppFixture.tap(account.findViewById(R.id.relativeLayout_pwd));
        ModitynewActivity change = app.next(ModitynewActivity.class);
        // Opening the change screen fetches exactly one captcha image.
        assertEquals(1, app.server.requests("/captcha/v.jpg").size());

        ((EditText) change.findViewById(R.id.modyfypwd_editText_oldpwd)).setText("pw123456");
        ((EditText) change.findViewById(R.id.modyfypwd_editText_newpwd)).setText("newpw2468");
        ((EditText) change.findViewById(R.id.modyfypwd_editText_yzm)).setText("7k3m");
        AppFixture.tap(change.findViewById(R.id.tv_update_submit));
        app.settle();
        // Old password, new password and captcha are read from the first request to the change
        // endpoint, together with the account name of the logged-in user.
        Map<String, String> sent = app.server.requests("/passport3/passport/safe_change_app.jsp").get(0).params();
        assertEquals("mira71", sent.get("account_name"));
        assertEquals("pw123456", sent.get("password"));
        assertEquals("newpw2468", sent.get("newPassword"));
        assertEquals("7k3m", sent.get("captcha"));
        // Success logs the user out (the shared toast's success text is replaced by the logout broadcast's) and asks
        // for the login again.
        assertFalse(AccountUtils.isLogin(main));
        // A logged-out account keeps an empty session id.
        assertEquals("", AccountUtils.getSessionId(main));
        assertTrue(change.isFinishing());
        // The dialog left on top offers a cancel button, which is shown while the login is asked
        // for again.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel).isShown());
    }

    @Test
    public void anExpertsLinkOpensTheNewerPersonalPageWithTheStandInsUserArticlesAndVideos() {
        // The link is handed over only after the main tab is up.
        app.toMainTab();
        // The link that the system hands to the app (its manifest's expert-mainpage filter) forwards to the page.
        app.view("pcautobrowser://expert-mainpage?authorId=72002");
        PersonalHomeActivity home = app.next(PersonalHomeActivity.class);
        // The page asks for the user's info by the authorId from the link, sent as "id".
        assertEquals("72002", app.server.requests("/bff/user/info").get(0).params().get("id"));
        List<String> shown = PersonalViews.shownTexts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("车友阿杰", "比亚迪秦车主，周末跑山", "优质汽车作者",
                "1280 粉丝", "36 关注", "5230 获赞", "关注")));
        // The edit button stays hidden on another user's page.
        assertFalse(home.findViewById(R.id.tv_edit_info).isShown());
        // The first tab: the user's articles.
        assertTrue(shown.toString(), shown.containsAll(List.of("秦PLUS DM-i一年用车报告", "2天前", "冬天混动车怎么开更省油")));
        // Each text is checked to be inside the window, not only present in the view tree.
        seen(home, "车友阿杰", "比亚迪秦车主，周末跑山", "优质汽车作者", "1280 粉丝", "36 关注", "5230 获赞", "关注",
                "秦PLUS DM-i一年用车报告", "2天前", "冬天混动车怎么开更省油");

        // Swiped to the second tab: the user's videos.
        ViewPager2 pages = home.findViewById(R.id.vp_pages);
        // Page 1 is the videos tab. Its list is fetched only after the pager moves, hence the
        // settle.
        pages.setCurrentItem(1);
        app.settle();
        // Among the author-article requests, articleType "4" marks the video one.
        StandInServer.Request videos = app.server.requests("/getAuthorArticles.xsp").stream()
                .filter(r -> "4".equals(r.params().get("articleType"))).findFirst().get();
        assertEquals("72002", videos.params().get("authorId"));
        shown = PersonalViews.shownTexts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("秦PLUS DM-i夜间试驾", "05:12", "1周前")));
        seen(home, "秦PLUS DM-i夜间试驾", "05:12", "1周前");
    }

    @Test
    public void theIntroEditedFromAnH5PagesBridgeCallIsSentAndKept() throws Exception {
        // The search result page hosts the H5 bridge that the call goes through.
        SearchResultPage page = SearchResultPage.open(app, "秦PLUS");
        // A navigateTo bridge call with page modifyPersonal opens the newer profile editor.
        page.call("navigateTo", new JSONObject().put("page", "modifyPersonal"));
        ModifyPersonalInfoActivity modify = app.next(ModifyPersonalInfoActivity.class);
        List<String> shown = PersonalViews.shownTexts(modify.getWindow().getDecorView());
        // The editor shows the logged-in account's name, id, area and account name.
        assertTrue(shown.toString(), shown.containsAll(List.of("Mira", "71001", "广东 广州", "mira71")));
        seen(modify, "Mira", "71001", "广东 广州", "mira71");

        AppFixture.tap(SettingsTest.scrolledTo(modify.findViewById(R.id.mov_profile)));
        // The intro editor is started for a result, so it is built from the next started intent
        // and its result is returned by hand.
        ModifyInfoTextActivity text = (ModifyInfoTextActivity) app.build(app.nextIntent());
        assertEquals("编辑简介", ((TextView) text.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) text.findViewById(R.id.et_input)).setText("周末自驾，喜欢拍车");
        AppFixture.tap(text.findViewById(R.id.tv_save));
        // Returning the text screen's result to the editor is what triggers the signature request.
        Views.returnResult(text, modify);
        app.settle();
        Map<String, String> sent = app.server.requests("/intf/updateUserSignature.jsp").get(0).params();
        assertEquals("save", sent.get("act"));
        assertEquals("周末自驾，喜欢拍车", sent.get("signature"));
        // The toast shows that the intro was accepted but still waits for review.
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(PersonalViews.shownTexts(modify.getWindow().getDecorView()).contains("周末自驾，喜欢拍车"));
        seen(modify, "周末自驾，喜欢拍车");

        // 性别: 男 and 女 apart on the panel at the window's bottom; 女 is sent
        AppFixture.tap(SettingsTest.scrolledTo(modify.findViewById(R.id.mov_gender)));
        app.settle();
        View genders = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Rect man = new Rect(), woman = new Rect();
        AppFixture.inWindow(PersonalViews.withText(genders, "男")).getGlobalVisibleRect(man);
        AppFixture.inWindow(PersonalViews.withText(genders, "女")).getGlobalVisibleRect(woman);
        // The two choices must not overlap on screen.
        assertFalse(man + " meets " + woman, Rect.intersects(man, woman));
        // The row holding the label is tapped, not the label itself.
        AppFixture.tap((View) PersonalViews.withText(genders, "女").getParent());
        app.settle();
        // Gender goes to the same endpoint as the intro, as its second request; 女 is sent as "2".
        assertEquals("2", app.server.requests("/intf/updateUserSignature.jsp").get(1).params().get("gender"));
        // 是否有车: 否 inside the window, sent
        AppFixture.tap(SettingsTest.scrolledTo(modify.findViewById(R.id.mov_has_car)));
        app.settle();
        View no = AppFixture.inWindow(PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否"));
        AppFixture.tap((View) no.getParent());
        app.settle();
        // The car answer is the third request to that endpoint; 否 is sent as haveCarType "2".
        assertEquals("2", app.server.requests("/intf/updateUserSignature.jsp").get(2).params().get("haveCarType"));

        // Kept with the account: the page opened again shows it.
        page.call("navigateTo", new JSONObject().put("page", "modifyPersonal"));
        ModifyPersonalInfoActivity again = app.next(ModifyPersonalInfoActivity.class);
        assertTrue(PersonalViews.shownTexts(again.getWindow().getDecorView()).contains("周末自驾，喜欢拍车"));
    }

    /**
     * Writes a 64 by 64 single-colour bitmap as a full-quality PNG. It goes to a fixed name in the
     * activity's cache directory, replacing any earlier file.
     */
    private static File picture(Activity activity) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getCacheDir(), "gallery_pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Each text is shown on the screen inside the window. */
    private static void seen(Activity screen, String... texts) {
        // Each text is looked up in the screen's whole view tree.
        for (String text : texts) AppFixture.inWindow(PersonalViews.withText(screen.getWindow().getDecorView(), text));
    }

    /**
     * Fails unless the view is inside the window; the id must belong to a TextView, or the cast
     * throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) AppFixture.inWindow(activity.findViewById(id))).getText().toString();
    }
}
