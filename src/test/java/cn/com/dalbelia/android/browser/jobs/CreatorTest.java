package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DecryptionAlgorithmUtil;
import cn.com.fentara.android.personal.apply.ApplyTalentActivity;
import cn.com.fentara.android.personal.kol.ApplyKolActivity;
import cn.com.fentara.android.personal.modify.ModifyInfoTextActivity;
import cn.com.fentara.android.personal.modify.ModifyPersonalInfoActivity;
import cn.com.fentara.android.personal.realname.RealNameVerificationActivity;
import wendu.dsbridge.JsBridge;

/**
 * Job 47: the KOL (creator) application and the real-name verification, which H5 pages in the app's DSBridge
 * container open through their creatorAuth and realNameAuth calls, and the talent form, which the personal info page
 * (a page's navigateTo modifyPersonal) links to for a talent. The container here is the one a series' parameter page
 * opens from its landed-price row (logged in from the me tab); the page's call is made as DSBridge hands it to the
 * app, and a form's answer goes back to the page's callback. The forms send what was given (phone and ID number
 * encoded, the screenshot uploaded first); an empty WeChat id and an intro repeating the content description get the
 * forms' messages.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorTest {

    @Rule public final AppFixture app = new AppFixture("creator");

    @Test
    public void kolApplicationIsSentAndItsResultGoesBackToThePage() throws Exception {
        CommonDSBridgeWebViewActivity web = container();
        WebView page = page(web);
        bridge(page).call("creatorAuth", "{\"data\":{\"creatorType\":\"1\"},\"_dscbstub\":\"dscb2\"}");
        ApplyKolActivity kol = kolForm();
        assertTrue(Views.texts(kol).toString(), Views.texts(kol).contains("申请类型：一星创作者"));
        SettingsTest.scrolledTo(Views.withText(kol.getWindow().getDecorView(), "申请类型：一星创作者"));

        type(kol, R.id.fev_wechat, "mira_drives");
        type(kol, R.id.fev_phone, "13800138000");
        AppFixture.tap(SettingsTest.scrolledTo(kol.findViewById(R.id.tv_sms_code)));
        app.settle();
        String phone = new JSONObject(app.server.requests("/content/proxy/sendCode").get(0).body()).getString("phone");
        assertEquals("13800138000", DecryptionAlgorithmUtil.decode(phone));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        type(kol, R.id.fev_sms_code, "246810");
        write(kol, R.id.fov_personal_profile, "十年试驾经验的汽车博主");
        write(kol, R.id.fov_platform_name, "微博：米拉试车、B站：米拉试车");
        pickScreenshot(kol);
        type(kol, R.id.fev_work_link1, "https://weibo.example/mira/5012");
        write(kol, R.id.fov_creator_profile, "擅长新能源车长测视频");
        type(kol, R.id.fev_brand_car_serial_prefer, "比亚迪 汉");
        AppFixture.tap(SettingsTest.scrolledTo(kol.findViewById(R.id.cb_hj_protocol)));
        app.settle();
        assertTrue(kol.findViewById(R.id.btn_submit).isEnabled());
        AppFixture.tap(SettingsTest.scrolledTo(kol.findViewById(R.id.btn_submit)));
        shadowOf(Looper.getMainLooper()).idle(); // the dialog laid out
        AppFixture.tap(PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
        for (int i = 0; i < 20 && !kol.isFinishing(); i++) {
            app.settle();
        }

        // The screenshot first: a signed address from the upload service, the picture put there.
        Map<String, String> sign = app.server.requests("/api/images").get(0).params();
        assertEquals("71001", sign.get("passportId"));
        assertEquals("jpg", sign.get("fileExt"));
        byte[] put = app.server.requests("/bucket/5501.jpg").get(0).body;
        assertTrue(put.length > 100 && (put[0] & 0xff) == 0xff && (put[1] & 0xff) == 0xd8); // the picture, as a JPEG
        JSONObject sent = new JSONObject(app.server.requests("/content/creator/create").get(0).body());
        assertEquals("Mira", sent.getString("nickName"));
        assertEquals(1, sent.getInt("applicationType"));
        assertEquals("mira_drives", sent.getString("wechat"));
        assertEquals("13800138000", DecryptionAlgorithmUtil.decode(sent.getString("phoneNumber")));
        assertEquals("246810", sent.getString("smsCode"));
        assertEquals("十年试驾经验的汽车博主", sent.getString("personalBio"));
        assertEquals("微博：米拉试车、B站：米拉试车", sent.getString("mainSocialMedia"));
        assertEquals("https://img.picsite.example/creator/5501.jpg", sent.getString("homepageScreenshotUrl"));
        assertEquals("https://weibo.example/mira/5012", sent.getString("workLinks1"));
        assertEquals("擅长新能源车长测视频", sent.getString("creationAbilityDescription"));
        assertEquals("比亚迪 汉", sent.getString("brandSeries"));

        // Accepted: the form closes and the page's callback gets the result.
        Views.returnResult(kol, web);
        app.settle();
        String toPage = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(toPage, toPage.contains("window[\"dscb2\"]") && toPage.contains("\\\"creatorAuth\\\":true"));
    }

    @Test
    public void anEmptyWechatIdGetsTheFormsMessage() {
        CommonDSBridgeWebViewActivity web = container();
        bridge(page(web)).call("creatorAuth", "{\"data\":{\"creatorType\":\"1\"},\"_dscbstub\":\"dscb2\"}");
        ApplyKolActivity kol = kolForm();
        type(kol, R.id.fev_phone, "13800138000");
        assertTrue(kol.findViewById(R.id.btn_submit).isEnabled());
        AppFixture.tap(SettingsTest.scrolledTo(kol.findViewById(R.id.btn_submit)));
        assertEquals("微信不能为空", ShadowToast.getTextOfLatestToast());
        app.settle();
        assertTrue(app.server.requests("/content/creator/create").isEmpty());
        assertFalse(kol.isFinishing());
    }

    @Test
    public void realNameVerificationIsSentAndItsResultGoesBackToThePage() throws Exception {
        CommonDSBridgeWebViewActivity web = container();
        WebView page = page(web);
        bridge(page).call("realNameAuth", "{\"data\":{},\"_dscbstub\":\"dscb1\"}");
        RealNameVerificationActivity form = app.next(RealNameVerificationActivity.class);
        app.settle();
        agree();
        View submit = form.findViewById(R.id.tv_submit);
        type(form, R.id.fev_real_name, "陈米拉");
        assertFalse(submit.isEnabled()); // the code's own check: both fields, an 18-character number, the terms
        type(form, R.id.fev_id_card_number, "44010619900101123X");
        AppFixture.tap(SettingsTest.scrolledTo(form.findViewById(R.id.cb_protocol)));
        app.settle();
        assertTrue(submit.isEnabled());
        AppFixture.tap(submit);
        app.settle();
        JSONObject sent = new JSONObject(app.server.requests("/wallet/auth/realNameAuth").get(0).body());
        assertEquals("陈米拉", sent.getString("realName"));
        assertEquals("44010619900101123X", DecryptionAlgorithmUtil.decode(sent.getString("idCard")));
        assertEquals("pc", sent.getString("encryptType"));
        assertEquals("恭喜你，已经完成实名认证。", ShadowToast.getTextOfLatestToast());

        // Half a second after the message the form closes with its result, which goes to the page's callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Views.returnResult(form, web);
        app.settle();
        String toPage = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(toPage, toPage.contains("window[\"dscb1\"]") && toPage.contains("陈米拉"));
    }

    @Test
    public void talentChangesGoFromThePersonalInfoPageToTheTalentFormAndAreSentForReview() throws Exception {
        CommonDSBridgeWebViewActivity web = container();
        bridge(page(web)).call("navigateTo", "{\"data\":{\"page\":\"modifyPersonal\"},\"_dscbstub\":\"dscb3\"}");
        ModifyPersonalInfoActivity modify = app.next(ModifyPersonalInfoActivity.class);
        app.settle();
        // The stand-in says the user is a talent: their name, avatar and intro change through the talent form.
        TextView tips = modify.findViewById(R.id.tv_apply_tips);
        assertEquals("太平洋号用户，头像、昵称、简介需要在认证页面提交审核", AppFixture.inWindow(tips).getText().toString());
        Spanned tipsText = (Spanned) tips.getText();
        ClickableSpan link = tipsText.getSpans(0, tipsText.length(), ClickableSpan.class)[0];
        assertEquals("认证页面", tipsText.subSequence(tipsText.getSpanStart(link), tipsText.getSpanEnd(link)).toString());
        link.onClick(tips);
        ApplyTalentActivity talent = app.next(ApplyTalentActivity.class);
        app.settle();
        assertTrue(Views.texts(talent).toString(), Views.texts(talent).containsAll(List.of("Mira", "十年试驾经验的汽车博主",
                "陈米拉", "mira_drives", "广东 广州", "新能源车长测视频与用车成本分析", "新能源，试驾")));
        for (String text : List.of("Mira", "十年试驾经验的汽车博主", "陈米拉", "mira_drives", "广东 广州",
                "新能源车长测视频与用车成本分析", "新能源，试驾")) {
            SettingsTest.scrolledTo(Views.withText(talent.getWindow().getDecorView(), text));
        }

        AppFixture.tap(SettingsTest.scrolledTo(talent.findViewById(R.id.tv_change_info_button)));
        // The code's rule: the intro may not repeat the description of the content.
        write(talent, R.id.profile_container, "新能源车长测视频与用车成本分析");
        AppFixture.tap(SettingsTest.scrolledTo(talent.findViewById(R.id.submit)));
        assertEquals("运营内容说明不能与简介内容重复", ShadowToast.getTextOfLatestToast());

        write(talent, R.id.profile_container, "十年试驾经验，专注新能源长测");
        RecyclerView tags = talent.findViewById(R.id.rv_tags);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 400);
        // performClick: the tag list is laid out here by the test, not in the window.
        PersonalViews.withText(tags, "用车").performClick();
        AppFixture.tap(SettingsTest.scrolledTo(talent.findViewById(R.id.submit)));
        shadowOf(Looper.getMainLooper()).idle(); // the dialog laid out
        AppFixture.tap(PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交"));
        app.settle();
        assertEquals(1, app.server.requests("/api/authors/joinApp").size());
        JSONObject sent = new JSONObject(app.server.requests("/api/authors/joinApp").get(0).body());
        assertEquals("十年试驾经验，专注新能源长测", sent.getString("introduce"));
        assertEquals("Mira", sent.getString("name"));
        assertEquals("[11,12,13]", sent.getJSONArray("tagIdList").toString());
        assertEquals(1, sent.getInt("updateApplyType"));
        assertEquals("13800138000", DecryptionAlgorithmUtil.decode(sent.getString("phone")));
        assertEquals("https://img.picsite.example/hj/avatar-71001.jpg", DecryptionAlgorithmUtil.decode(sent.getString("headPic")));
        assertEquals("已提交审核，请耐心等候", ShadowToast.getTextOfLatestToast());
    }

    /** Logged in; a series' parameter page; its landed-price row opens the price calculator page in the container. */
    private CommonDSBridgeWebViewActivity container() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial-list-pk2/102");
        CarSerialParamsActivity params = app.next(CarSerialParamsActivity.class);
        View table = params.findViewById(R.id.list_table);
        View row = null;
        // the table's answer may come after a busy machine's settle: at most 10 s
        for (long end = System.currentTimeMillis() + 10_000; row == null && System.currentTimeMillis() < end; app.settle()) {
            table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
            row = PersonalViews.withText(table, "42.36万");
        }
        AppFixture.inWindow(row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // performClick: the table is laid out here by the test, not in the window.
        row.performClick();
        CommonDSBridgeWebViewActivity web = app.next(CommonDSBridgeWebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("k_url").contains("?sgId=102&modelId=1021"));
        return web;
    }

    private static WebView page(Activity web) {
        return PersonalViews.first(web.getWindow().getDecorView(), WebView.class);
    }

    /** The bridge object DSBridge registers on the page (its script calls call(method, {data, _dscbstub})). */
    private static JsBridge bridge(WebView page) {
        return (JsBridge) shadowOf(page).getJavascriptInterface("_dsbridge");
    }

    /** The KOL form with the stand-in's answers in, its notice about the personal data agreed to. */
    private ApplyKolActivity kolForm() {
        ApplyKolActivity kol = app.next(ApplyKolActivity.class);
        app.settle();
        agree();
        return kol;
    }

    private static void agree() {
        AppFixture.tap(PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field).findViewById(R.id.input)).setText(text);
    }

    /** A longer text written on the app's text page, which the form's row opens and which hands it back on save. */
    private void write(Activity form, int row, String text) {
        AppFixture.tap(SettingsTest.scrolledTo(form.findViewById(row)));
        ModifyInfoTextActivity editor = app.next(ModifyInfoTextActivity.class);
        ((EditText) editor.findViewById(R.id.et_input)).setText(text);
        AppFixture.tap(SettingsTest.scrolledTo(editor.findViewById(R.id.tv_save)));
        Views.returnResult(editor, form);
        app.settle();
    }

    /** The screenshot grid's add tile, then a picture of the phone's gallery as the picture picker hands it back. */
    private void pickScreenshot(ApplyKolActivity kol) {
        RecyclerView shots = kol.findViewById(R.id.rv_snapshots);
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 400);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // performClick: the grid is laid out here by the test, not in the window.
        shots.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = app.nextIntent();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.getComponent().getClassName());
        File picture = DeviceGallery.withOnePicture("weibo-home.jpg");
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(LocalMedia.generateLocalMedia(kol, picture.getPath())));
        shadowOf(kol).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        app.settle();
    }
}
