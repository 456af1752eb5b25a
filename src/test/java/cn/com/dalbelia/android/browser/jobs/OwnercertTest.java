/*
 * Tests owner certification from the main tab in two variants that share formWithModelCityAndName
 * and commit. The shared path logs in to the forum, opens the form and picks a brand, series and
 * model through two chooser activities whose results are passed back by hand. It then picks a city
 * and types a name. Each test adds its own proof, either a gallery picture that is cropped and
 * uploaded or one of the user's own posts, and commit submits the form, checks the fields that
 * both variants send and returns them for the variant's own checks.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.time.Duration;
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
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarModelChooseActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveSelectPostActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarSerialChooseActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/** Job 41: owner certification from the me tab: the model, the city, the name and a licence photo or an own post, sent. */
@RunWith(RobolectricTestRunner.class)
public class OwnercertTest {

    @Rule public final AppFixture app = new AppFixture("ownercert");

    @Test
    public void aLicencePhotoWithTheModelIsSent() {
        CarOwnerApproveNewActivity cert = formWithModelCityAndName();
        // The storage permission is granted only in this test, before the photo row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFixture.tap(cert.findViewById(R.id.approve_type_else_photo));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // 从手机相册里选择
        Intent gallery = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's answer points at a file made by DeviceGallery.
        File licence = DeviceGallery.withOnePicture("IMG_LICENCE.jpg");
        shadowOf(cert).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence))); // the gallery app's answer
        // Here the cropper is picked up as the next activity by app.next, with no manual intent
        // resolution.
        CropActivity crop = app.next(CropActivity.class);
        // 完成 is checked to be in the window before it is tapped.
        AppFixture.inWindow(Views.withText(crop.getWindow().getDecorView(), "完成"));
        AppFixture.tap(Views.withText(crop.getWindow().getDecorView(), "完成"));
        // The crop's result goes back to the form before commit reads it.
        Views.returnResult(crop, cert);

        Map<String, String> sent = commit(cert);
        // The licence goes up as a multipart upload; imgData is expected to carry a remote image
        // URL rather than the local file.
        assertTrue(app.server.requests("/upload_quick.jsp").get(0).contentType.startsWith("multipart/form-data"));
        // certificateType is "1" for a licence photo, against "0" for an own post in the other
        // test.
        assertEquals("1", sent.get("certificateType"));
        assertEquals("https://img.example/bbs6/upload/lic0001.jpg", sent.get("imgData"));
    }

    @Test
    public void anOwnPostWithTheModelIsSent() {
        CarOwnerApproveNewActivity cert = formWithModelCityAndName();
        AppFixture.tap(cert.findViewById(R.id.approve_type_post));
        app.settle(); // the post row shows
        AppFixture.tap(cert.findViewById(R.id.approve_type_post_layout));
        CarOwnerApproveSelectPostActivity posts = app.next(CarOwnerApproveSelectPostActivity.class);
        // texts finds both titles anywhere in the post list; the inWindow calls check each row on
        // its own.
        assertTrue(Views.texts(posts).containsAll(List.of("卡罗拉双擎油耗实测", "我的卡罗拉提车作业")));
        AppFixture.inWindow(Views.withText(posts.getWindow().getDecorView(), "卡罗拉双擎油耗实测"));
        AppFixture.inWindow(Views.withText(posts.getWindow().getDecorView(), "我的卡罗拉提车作业"));
        Views.tapRow(posts.getWindow().getDecorView(), "我的卡罗拉提车作业");
        // The chosen post goes back to the form, whose texts then include its title.
        Views.returnResult(posts, cert);
        assertTrue(Views.texts(cert).contains("我的卡罗拉提车作业"));
        app.settle(); // the form lays out the chosen post
        AppFixture.inWindow(Views.withText(cert.getWindow().getDecorView(), "我的卡罗拉提车作业"));

        Map<String, String> sent = commit(cert);
        // "0" marks the own-post route, and its url field replaces imgData.
        assertEquals("0", sent.get("certificateType"));
        assertEquals("http://bbs.forum.example/topic-8103.html", sent.get("url"));
    }

    /** The me tab's owner certification with the model, the city and the name given. */
    private CarOwnerApproveNewActivity formWithModelCityAndName() {
        // Logged in to the forum first; the five-second idle lets the main tab's preload finish
        // before tabs are switched.
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the brand list that the main tab preloads
        app.settle();
        // Tab index 4, counted from zero, is the me tab the javadoc names.
        main.tabHost.setCurrentTab(4);
        app.settle();
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        View row = me.getView().findViewById(R.id.relativeLayout_car_qualification);
        // The certification row can lie outside the visible area, so it is brought on screen
        // before it is tapped.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true); // scrolled to, as a person does
        app.settle();
        AppFixture.tap(row);
        CarOwnerApproveNewActivity cert = app.next(CarOwnerApproveNewActivity.class);

        AppFixture.tap(cert.findViewById(R.id.approve_car_select));
        CarModelChooseActivity brands = app.next(CarModelChooseActivity.class);
        // The brand tap makes its series slide in; settle and drawFrames let that animation run
        // before the series are read.
        Views.tapRow(brands.getWindow().getDecorView(), "丰田");
        app.settle();
        Views.drawFrames(brands); // the brand's series slide in
        assertTrue(Views.texts(brands).containsAll(List.of("一汽丰田", "卡罗拉", "凯美瑞")));
        // Each of the three series names must also be in the window, not just in the view tree.
        for (String shown : List.of("一汽丰田", "卡罗拉", "凯美瑞")) {
            AppFixture.inWindow(Views.withText(brands.getWindow().getDecorView(), shown));
        }
        Views.tapRow(brands.getWindow().getDecorView(), "卡罗拉");
        CarSerialChooseActivity models = app.next(CarSerialChooseActivity.class);
        AppFixture.inWindow(Views.withText(models.getWindow().getDecorView(), "2024款 智能电混双擎 1.8L 先锋版"));
        Views.tapRow(models.getWindow().getDecorView(), "2024款 智能电混双擎 1.8L 先锋版");
        // Results go back in stack order: the model chooser answers the brand chooser, and the
        // brand chooser answers the form.
        Views.returnResult(models, brands);
        Views.returnResult(brands, cert);
        assertTrue(Views.texts(cert).containsAll(List.of("卡罗拉", "2024款 智能电混双擎 1.8L 先锋版")));
        app.settle(); // the form lays out the chosen model
        AppFixture.inWindow(Views.withText(cert.getWindow().getDecorView(), "卡罗拉"));
        AppFixture.inWindow(Views.withText(cert.getWindow().getDecorView(), "2024款 智能电混双擎 1.8L 先锋版"));

        AppFixture.tap(cert.findViewById(R.id.approve_city_select));
        // Idling one second covers the list's 500 ms delay with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the city layer loads its list after 500 ms
        app.settle();
        Views.drawFrames(cert); // the layer slides in
        // tapRowContaining matches a row whose text contains the city name, not only one that
        // equals it.
        Views.tapRowContaining(cert.getWindow().getDecorView(), "广州");
        app.settle();
        ((EditText) cert.findViewById(R.id.approve_name)).setText("陈明");
        // Returns the form filled in but not yet sent, so each test can add its proof before
        // commit.
        return cert;
    }

    /** 提交申请: the form sent (the bound phone from the user info), the success page shown. */
    private Map<String, String> commit(CarOwnerApproveNewActivity cert) {
        AppFixture.tap(cert.findViewById(R.id.approve_commit));
        // Both variants send the same brand, serial, car and city ids from the shared choices; per
        // the javadoc, mobile comes from the user info, not from the form.
        Map<String, String> sent = Sent.awaited(app, "/appapi/doApply.ajax").params();
        assertEquals("20", sent.get("brand"));
        assertEquals("102", sent.get("serial"));
        assertEquals("50201", sent.get("car"));
        assertEquals("陈明", sent.get("truename"));
        assertEquals("13800000701", sent.get("mobile"));
        assertEquals("20", sent.get("cityid"));
        AppFixture.inWindow(cert.findViewById(R.id.approve_commit_success_layout)); // the success page with its back
        // Once the success page shows, the form's scroll view is gone.
        assertEquals(View.GONE, cert.findViewById(R.id.approve_car_scrollview).getVisibility());
        return sent;
    }
}
