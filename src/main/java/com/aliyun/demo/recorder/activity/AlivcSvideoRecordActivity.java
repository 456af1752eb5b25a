/*
 * startRecord either launches this screen with the settings in an Intent extra or, when login is
 * required and missing, opens login from the calling Activity. onCreate reads the settings and
 * starts the system video-capture intent once. onActivityResult checks the returned URI and,
 * through durationOf, the recorded length against the minimum, then sets the result and finishes.
 * The screen has no layout of its own and finishes as soon as the capture result arrives.
 */
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.aliyun.demo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.VideoIntentUtils;

/**
 * Records a short video with the device's camera app, limited to the session's maximum length,
 * and hands the recording (its content URI as the result data) back to the opener. A recording
 * shorter than the minimum length is refused.
 */
public class AlivcSvideoRecordActivity extends Activity {

    /**
     * Extra holding a Serializable AlivcRecordInputParam; when absent, mParam is null and no
     * length limits are applied.
     */
    public static final String KEY_RECORD_PARAM = "record_param";
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Request code of the login page, whose result is delivered to the calling Activity rather
     * than to this one.
     */
    private static final int REQUEST_LOGIN = 2;

    private AlivcRecordInputParam mParam;

    /**
     * Opens the recorder; when isNeedLogin and nobody is logged in, the login page is opened
     * instead.
     */
    public static void startRecord(Context context, AlivcRecordInputParam param, boolean isNeedLogin) {
        if (context == null) {
            return;
        }
        if (isNeedLogin && !AccountUtils.isLogin(context)) {
            // A non-Activity context cannot start for result, so nothing opens in that case.
            if (context instanceof Activity) {
                VideoIntentUtils.startLoginActivityForResult((Activity) context, null, REQUEST_LOGIN);
            }
            return;
        }
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra(KEY_RECORD_PARAM, param);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParam = (AlivcRecordInputParam) getIntent().getSerializableExtra(KEY_RECORD_PARAM);
        // On recreation the capture activity is already running and its result still comes back
        // here, so it is not started a second time.
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (mParam != null && mParam.getMaxDuration() > 0) {
            // The limit is in seconds: 15000 ms becomes 15, and 15500 ms also becomes 15 by
            // integer division.
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mParam.getMaxDuration() / 1000);
        }
        // Quality 1 asks the camera app for high quality.
        capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开相机录制视频", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A cancelled capture or one that returns no URI ends with RESULT_CANCELED.
        Uri video = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || video == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // durationOf gives 0 when the length is unreadable, so with a minimum set such a recording
        // is refused too; a minimum of 3000 with a 2500 ms recording is refused.
        if (mParam != null && mParam.getMinDuration() > 0 && durationOf(video) < mParam.getMinDuration()) {
            Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.setData(video);
        setResult(RESULT_OK, result);
        finish();
    }

    /** Length of the video in milliseconds; 0 when it cannot be read. */
    private long durationOf(Uri video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, video);
            // The metadata is a decimal string of milliseconds; a parse failure throws
            // NumberFormatException, a RuntimeException caught below.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release is declared to throw IOException on newer platforms, so any exception is
            // swallowed once the duration has been read.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }
}
