/*
 * Drives the car-photo recognition flow end to end under Robolectric and checks it from both
 * sides: what the screens show and which requests the app sent to the test server.
 * `pickAndRecognise` walks the user path. It grants permissions, opens the recognition screen from
 * the home tab and intercepts the gallery pick intent. It then answers that intent with a JPEG the
 * test writes itself, confirms the photo and returns the result screen once the delayed work has
 * run. The test method then reads the result list, the recorded upload and recognition requests,
 * and the feedback request sent by the "right" button.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionResultActivity;
import server.StandInServer;

/**
 * Job 24 (recognize): the camera icon of the home tab opens the recognition screen, a photo picked from
 * the gallery is uploaded (Qiniu, routed to the stand-in) and sent to the recognition endpoint, and the
 * recognised series of the answer show.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeTest {

    /**
     * `app.server` records every request the app sends; the assertions below read that record
     * after each step.
     */
    @Rule public final AppFixture app = new AppFixture("recognize");

    @Test
    public void aPickedPhotoShowsTheRecognisedSeries() throws IOException {
        CarRecognitionResultActivity result = pickAndRecognise(app);

        ListView list = result.findViewById(R.id.car_lv);
        assertEquals(View.VISIBLE, list.getVisibility());
        // If the list has footer views, the adapter's count includes them, so they are subtracted
        // to count only series rows; with one footer, 3 − 1 = 2.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // A row built with a null convert view checks what the adapter binds; the `inWindow`
        // checks below check what is actually on screen.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Brava X3", ((TextView) first.findViewById(R.id.car_title)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Torvo E-Line", ((TextView) second.findViewById(R.id.car_title)).getText().toString());
        // a person sees the recognised series under the photo
        AppFixture.inWindow(Views.withText(list, "Brava X3"));
        AppFixture.inWindow(Views.withText(list, "匹配度：91%"));
        AppFixture.inWindow(Views.withText(list, "Torvo E-Line"));

        // `orElseThrow` fails the test when no POST to "/" was recorded, so a skipped upload
        // cannot pass silently.
        StandInServer.Request upload = app.server.requests().stream()
                .filter(r -> r.path.equals("/") && "POST".equals(r.method)).findFirst().orElseThrow();
        assertTrue(upload.contentType, upload.contentType.startsWith("multipart/form-data"));
        // The size threshold tells a body that carries the encoded image apart from one holding
        // only form fields.
        assertTrue("the photo is sent", upload.body.length > 1000);
        List<StandInServer.Request> rec = app.server.requests("/s/imgr/info/imgRec.xsp");
        assertEquals(1, rec.size());
        assertEquals("rec-token-77", rec.get(0).params().get("token"));
        assertTrue(rec.get(0).params().get("imageUrl"), rec.get(0).params().get("imageUrl").contains("/paizhaoshiche/"));

        // 识别正确 sends the feedback on this recognition and thanks the person
        AppFixture.tap(list.findViewById(R.id.right));
        app.settle();
        // `get(0)` fails if the tap sent no feedback request; the settle above lets the request go
        // out first.
        Map<String, String> feedback = app.server.requests("/rest/img-recognition/v1/car/feedback.do").get(0).params();
        assertEquals("log-5501", feedback.get("log_id"));
        assertEquals("true", feedback.get("proper"));
        assertEquals("感谢您的支持！", ShadowToast.getTextOfLatestToast());
    }

    /** Home tab -> camera icon -> gallery -> the photo (a file the test makes) -> confirm -> the result screen. */
    static CarRecognitionResultActivity pickAndRecognise(AppFixture app) throws IOException {
        // Permissions are granted before the screens open, so their checks pass without a
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DalbeliaMainTabActivity main = app.toMainTab();
        AppFixture.tap(main.findViewById(R.id.camera_2));
        CarRecognitionActivity camera = app.next(CarRecognitionActivity.class);

        AppFixture.tap(camera.findViewById(R.id.pic_btn));
        // The captured intent is handed back to `receiveResult` below, which pairs the result with
        // this pending request.
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // The app decodes a real file, so a valid 640x480 JPEG is written to the cache directory;
        // the fill colour only gives it content.
        File photo = new File(camera.getCacheDir(), "car.jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 160));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // `RESULT_OK` with a file URI mimics the gallery's answer to the pick.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        // The review layout becoming visible shows the picked photo was accepted.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.sel_pic_review_layout).getVisibility());

        AppFixture.tap(camera.findViewById(R.id.sel_ok));
        CarRecognitionResultActivity result = app.next(CarRecognitionResultActivity.class);
        assertEquals(photo.getPath(), result.getIntent().getStringExtra("path"));
        // Advancing the main looper clock by one second runs work the result screen posts with a
        // delay before the final settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
        return result;
    }
}
