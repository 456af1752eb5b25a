package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionResultActivity;

/**
 * Job 24 (recognize), its other answer: the recognition endpoint finds no series in the photo (its own data
 * folder, recognize-nomatch), and the result screen shows its empty state instead of a list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeNoMatchTest {

    @Rule public final AppFixture app = new AppFixture("recognize-nomatch");

    @Test
    public void aPhotoWithNoSeriesShowsTheEmptyState() throws IOException {
        CarRecognitionResultActivity result = RecognizeTest.pickAndRecognise(app);

        assertEquals(1, app.server.requests("/s/imgr/info/imgRec.xsp").size());
        assertEquals(View.VISIBLE, result.findViewById(R.id.list_empty_layout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.car_lv).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.list_title).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.camera_again_btn).getVisibility());
    }
}
