/*
 * Lets the user pick one frame of a video project as a cover image. It takes or builds a project
 * config, plays it through the editor on a SurfaceView, and shows a strip of eight thumbnails with
 * a draggable indicator. Tapping or dragging maps the x position to a time within the fetcher's
 * total duration and seeks the editor. On release, seek sets isTakeFrame and briefly resumes
 * playback so the next onTextureRender call saves that frame to PATH_THUMBNAIL; playback then
 * pauses after 30 ms. The confirm button returns PATH_THUMBNAIL under KEY_PARAM_RESULT with
 * RESULT_OK.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunPasterController;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.OnPasterRestored;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.base.pc.common.PcBaseEnv;
import com.aliyun.svideo.common.widget.AlivcCircleLoadingDialog;
import com.aliyun.svideo.editor.effects.filter.AnimationFilterController;
import com.aliyun.svideo.editor.util.AlivcSnapshot;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlivcLittlePreviewCoverActivity extends AppCompatActivity implements OnAnimationFilterRestored {

    /**
     * Width-to-height ratio taken from the intent; it stays 0 when the extra is absent, and then
     * the paster display height stays at the full display height.
     */
    private float videoRatio;
    public static final String KEY_PARAM_CONFIG = "project_json_path";
    public static final String KEY_PARAM_DESCRIBE = "svideo_describe";
    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail";
    public static final String KEY_PARAM_VIDEO = "vidseo_path";
    public static final String KEY_PARAM_RESULT = "thumbnail";
    public static final String KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio";

    private FrameLayout mGlSurfaceContainer;

    private AliyunIEditor mAliyunIEditor;
    protected String configPath;
    private String mConfigPath;
    private Uri mUri;
    private LinearLayout mThumbnailList;
    private SurfaceView mSurfaceView;

    /**
     * Editor volume on a 0 to 100 scale, moved in steps of 5 by the hardware volume keys.
     */
    private int mVolume = 50;
    private Toast showToast;
    private AliyunPasterManager mPasterManager;
    private OnPasterRestored mOnPasterRestoreListener = new OnPasterRestored() {

        @Override
        public void onPasterRestored(List<AliyunPasterController> list) {

        }
    };
    private AnimationFilterController mAnimationFilterController;
    private AliyunICrop mTranscoder;
    private long mEndTime;
    private AliyunIThumbnailFetcher mThumbnailFetcher;
    /**
     * Set on the UI thread when a seek ends and cleared by the render callback after one snapshot,
     * so it asks the render thread to capture exactly the next rendered frame.
     */
    private boolean isTakeFrame = false;
    private AlivcSnapshot mSnapshop;
    private AlivcCircleLoadingDialog mLoadingDialog;
    private View mSlider;
    private int mScreenWidth;
    private AliyunVideoParam mVideoParam;
    private AliyunIThumbnailFetcher mCoverThumbnailFetcher;

    /**
     * Fixed output file for the captured cover; each capture overwrites it, and the confirm button
     * returns this path whether or not a capture has happened yet.
     */
    private final String PATH_THUMBNAIL = Environment.getExternalStorageDirectory() + File.separator + "thumbnailcover" + ".jpg";
    private static final String KEY_PARAM_VIDEO_PARAM = "videoParam";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_alivc_little_activity_publish_preview);
        // initData must run first because initEditor reads mUri and mVideoParam, which it fills.
        initData();
        initEditor();
        findViewById(R.id.iv_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initView must come before initFet, since initFet posts work onto mThumbnailList, which
        // initView looks up.
        initView();
        initFet();

    }

    private void initFet() {
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.addVideoSource("", 0, Integer.MAX_VALUE, 0);
        // The fetcher reads the same project json as the editor; its total duration is what every
        // touch position is scaled against before seeking.
        mThumbnailFetcher.fromConfigJson(mConfigPath);
        //delay init thumbnails
        mThumbnailList.post(mInitThumbnails);

    }

    private void initView() {
        mSlider = findViewById(R.id.indiator);
        mSlider.setOnTouchListener(mSliderListener);
        mThumbnailList = (LinearLayout) findViewById(com.aliyun.svideo.editor.R.id.cover_thumbnail_list);
        mThumbnailList.setOnTouchListener(mOnTouchListener);

        findViewById(R.id.iv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setresultPc(PATH_THUMBNAIL);
            }
        });

    }


    /**
     * Posted to the strip so it runs after layout, when getWidth() is no longer 0; it also moves
     * the slider left by its left padding so its visible body starts at the strip's left edge.
     */
    private final Runnable mInitThumbnails = new Runnable() {
        @Override
        public void run() {
            mSlider.setX(mSlider.getX() - mSlider.getPaddingLeft());
            initThumbnails();
        }
    };


    private void initThumbnails() {
        int width = mThumbnailList.getWidth();
        // Eight square thumbnails fill the strip width, e.g. an 800 px strip gives 100x100 px
        // images, and a 16000 total duration gives a frameDuration of 2000.
        final int thumbnailSize = width / 8;
        mThumbnailFetcher.setParameters(thumbnailSize, thumbnailSize, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 8);
        final long frameDuration = mThumbnailFetcher.getTotalDuration() / 8;
        // Positions run from 1 to 8; each request asks for the middle of its slot, as traced in
        // requestFetchThumbnail.
        for (int i = 1; i <= 8; i++) {
            final int position = i;
            requestFetchThumbnail(frameDuration, position, 8);
        }
    }

    /**
     * Tap on the strip: only ACTION_UP acts, clamping the tap into the slider's range, seeking
     * with a frame capture and moving the slider there.
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // left and right bound the slider's x so that its visible width, padding excluded,
            // never leaves the strip.
            final int left = mSlider.getLeft() - mSlider.getPaddingLeft();
            final int width = mSlider.getWidth() - mSlider.getPaddingRight() - mSlider.getPaddingLeft();
            final int right = mSlider.getLeft() + mThumbnailList.getWidth() - width - mSlider.getPaddingLeft();
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_UP:
                    // event.getX() is relative to the strip; adding the slider's left minus its
                    // padding puts it in the slider's x coordinates so the same left and right
                    // bounds apply.
                    float clickX = event.getX() + mSlider.getLeft() - mSlider.getPaddingLeft();
                    if (clickX >= right) {
                        clickX = right;
                    }
                    if (clickX <= left) {
                        clickX = left;
                    }
                    // Offset from left scaled by the strip width, e.g. strip 800 px, duration
                    // 16000 and offset 200 give 4000.
                    final long l = (long) (mThumbnailFetcher.getTotalDuration() * (clickX - left) / (float) mThumbnailList.getWidth());
                    seek(l, true);
                    mSlider.setX(clickX);
                    break;
            }
            return true;
        }
    };



    /**
     * request fetch
     */
    private void requestFetchThumbnail(final long frameDuration, final int position, final int maxCount) {
        // Direction 1 means a failed request is retried at the next position to the right.
        requestFetchThumbnail(frameDuration, position, maxCount, 1);
    }

    private void requestFetchThumbnail(final long frameDuration, final int position, final int maxCount, final int direction) {
        long[] times = new long[1];
        //Create seek time point
        times[0] = (position - 1) * frameDuration + frameDuration / 2;

        Log.d("cww","requestThumbnailImage() times :" + times[0] + " ,position = " + position);
        mThumbnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {

            // Retry direction for this request chain; it becomes -1 once the last slot fails,
            // after which retries walk back toward position 1.
            private int vecIndex = direction;

            @Override
            public void onThumbnailReady(Bitmap bitmap, long l) {
                // Each success appends a new ImageView, so the strip shows images in the order the
                // callbacks arrive, not by position.
                if (bitmap != null && !bitmap.isRecycled()) {// request success


                    Log.i("cww","onThumbnailReady  put: " + position + " ,l = " + l / 1000);
                    ImageView view = new ImageView(AlivcLittlePreviewCoverActivity.this);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    view.setImageBitmap(bitmap);
                    mThumbnailList.addView(view);


                } else {
                    // request failure,request again
                    if (position == maxCount) {//if request fails in the last place, request forward in the original reverse order.
                        vecIndex = -1;
                    }
                    // E.g. position 5 failing with direction 1 retries 6; position 8 failing
                    // switches to -1 and retries 7; a backward chain stops once it would go below
                    // 1.
                    int newPosition = vecIndex + position;
                    if (newPosition < 1) {// every place before the first has been tried
                        return;
                    }

                    Log.i("cww","requestThumbnailImage  failure: thisPosition = " + position + "newPosition = " + newPosition);
                    // The current direction is passed on so the whole retry chain keeps moving the
                    // same way.
                    requestFetchThumbnail(frameDuration, newPosition, maxCount, vecIndex);
                }
            }

            @Override
            public void onError(int code) {
                // Errors are only logged: no retry and no view is added, so the strip can end up
                // with fewer than eight images.
                Log.w("cww","requestThumbnailImage error msg: " + code);
            }
        });

    }

    /**
     * Drag on the slider: it follows the finger, seeks without capture while moving, and seeks
     * with capture on release or cancel.
     */
    private final View.OnTouchListener mSliderListener = new View.OnTouchListener() {
        private float lastX;
        private float dx;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            final int left = v.getLeft() - v.getPaddingLeft();
            final int width = v.getWidth() - v.getPaddingRight() - v.getPaddingLeft();
            final int right = v.getLeft() + mThumbnailList.getWidth() - width - v.getPaddingLeft();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    // dx keeps the finger's offset from the slider's x at touch down, so the
                    // slider moves with the finger instead of jumping its left edge under it.
                    dx = lastX - v.getX();
                    break;
                case MotionEvent.ACTION_MOVE:

                    lastX = event.getRawX();
                    float moveX = lastX - dx;

                    if (moveX >= right) {
                        moveX = right;
                    }
                    if (moveX <= left) {
                        moveX = left;
                    }
                    v.setX(moveX);
                    long seekTimeMs = (long) (mThumbnailFetcher.getTotalDuration() * (moveX - left) / (float) mThumbnailList.getWidth());
                    // false: moving only repositions the editor; no frame is captured until
                    // release.
                    seek(seekTimeMs, false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    float x = v.getX();
                    // Same mapping as ACTION_MOVE, using the slider's final x relative to the left
                    // bound.
                    x = x - left;
                    long l = (long) (mThumbnailFetcher.getTotalDuration() * x / (float) mThumbnailList.getWidth());

                    seek(l, true);
                    break;
            }
            return true;
        }
    };


    /**
     * clickX is the time from the strip mapping and is multiplied by 1000 for the editor. When
     * isCancle is true it flags a capture and plays so a frame gets rendered, then pauses 30 ms
     * later; onTextureRender clears the flag after saving.
     */
    private void seek(long clickX, boolean isCancle) {
        mAliyunIEditor.seek(clickX * 1000);

        if (isCancle) {
            isTakeFrame = true;
            playingResume();
            //Delay cancel
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingPause();
                }
            }, 30);
        }
        // mEndTime is only written here.
        mEndTime = clickX;
    }


    /**
     * mConfigPath comes from the intent, or is generated from the passed media list when absent;
     * in both cases mUri points at that project json for the editor.
     */
    private void initData() {
        Intent data = getIntent();
        videoRatio = data.getFloatExtra(KEY_PARAM_VIDEO_RATIO, 0);
        mConfigPath = data.getStringExtra("project_json_path");
        mVideoParam = (AliyunVideoParam) data.getSerializableExtra(KEY_PARAM_VIDEO_PARAM);
        if (mConfigPath != null) {
            mUri = Uri.fromFile(new File(mConfigPath));
        }else {
            List<MediaInfo> mediaInfos = data.getParcelableArrayListExtra("key_media_info");
            mConfigPath = getProjectJsonPath(mediaInfos);
            mUri = Uri.fromFile(new File(mConfigPath));
        }
    }
    /**
     * Pauses only while playing, so calling it when already paused does nothing.
     */
    protected void playingPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
    }
    /**
     * resume continues a paused editor from its position; play is used only when it is neither
     * playing nor paused.
     */
    public void playingResume() {
        if (!mAliyunIEditor.isPlaying()) {
            if (mAliyunIEditor.isPaused()) {
                Log.i("cww","现成运行播放");
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
        }
    }


    /**
     * Video items become clips covering startTime to startTime plus duration, image items become
     * clips of their duration, and other mime types are skipped; the importer then writes the
     * project and returns its path.
     */
    private String getProjectJsonPath(List<MediaInfo> mediaInfos) {
        AliyunIImport importer = AliyunImportCreator.getImportInstance(this);
        importer.setVideoParam(mVideoParam);
        int size = mediaInfos.size();
        for (int i = 0; i < size; i++) {
            MediaInfo info = mediaInfos.get(i);
            if (info.mimeType.startsWith("video")) {
                importer.addMediaClip(new AliyunVideoClip.Builder()
                        .source(info.filePath)
                        .startTime(info.startTime)
                        .endTime(info.startTime + info.duration)
                        .build());
            } else if (info.mimeType.startsWith("image")) {
                importer.addMediaClip(new AliyunImageClip.Builder()
                        .source(info.filePath)
                        .duration(info.duration)
                        .build());
            }
        }
        return importer.generateProjectConfigure();
    }

    /**
     * Editor callbacks may arrive off the UI thread, so editor calls that touch playback are
     * posted through runOnUiThread.
     */
    private EditorCallBack mEditorCallback = new EditorCallBack() {
        @Override
        public void onError(int errorCode) {
        }

        @Override
        public void onEnd(int i) {
            AlivcLittlePreviewCoverActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAliyunIEditor != null) {
                        // Playback loops: reaching the end restarts it.
                        mAliyunIEditor.replay();
                    }
                }
            });
        }

        @Override
        public void onPlayProgress(long l, long l1) {
        }

        @Override
        public int onTextureRender(int textureId, int width, int height) {

            // Runs on the render thread; one snapshot per request, and clearing the flag keeps
            // later frames from overwriting the saved cover.
            if (isTakeFrame) {
                if (mSnapshop == null) {
                    mSnapshop = new AlivcSnapshot();
                }
                Log.i("cww","截图城");
                mSnapshop.useTextureIDGetFrame(textureId, mSurfaceView, width, height, new File(PATH_THUMBNAIL));
                isTakeFrame = false;
            }

            // Returning the same texture id leaves the rendered frame unchanged.
            return textureId;
        }

        @Override
        public int onCustomRender(int i, int i1, int i2) {

            return i;
        }

        @Override
        public void onDataReady() {
            AlivcLittlePreviewCoverActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAliyunIEditor != null) {
                        // Continues playback once the editor reports its data is ready.
                        mAliyunIEditor.resume();
                    }
                }
            });
        }
    };

    private void initEditor() {

        mEditorCallback.mNeedRenderCallback = 2;
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);

        WindowManager windowManager;
        windowManager = getWindow().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        //视频界面宽度
        int width = defaultDisplay.getWidth();
        //视频界面高度
        int height = defaultDisplay.getHeight();

        initSufaceView();

        // Height follows the ratio only when one was passed, e.g. width 1080 with ratio 0.5625
        // gives 1920.
        if (videoRatio > 0) {
            height = getSurfaceHeight(width);
        }
        mSurfaceView.getLayoutParams();

        initGlSurfaceView();
        mPasterManager = mAliyunIEditor.createPasterManager();

        try {
            // If the paster manager rejects the size, a message is shown and finish() is called;
            // finish() only schedules closing, so the rest of initEditor still runs.
            mPasterManager.setDisplaySize(width, height);
        } catch (Exception e) {
            showToast = FixedToastUtils.show(this, e.getMessage());
            finish();
        }

        mPasterManager.setOnPasterRestoreListener(mOnPasterRestoreListener);
        mAnimationFilterController = new AnimationFilterController(getApplicationContext(), mAliyunIEditor);
        mAliyunIEditor.setAnimationRestoredListener(this);

        mTranscoder = AliyunCropCreator.createCropInstance(this);

        VideoDisplayMode scaleMode = mVideoParam.getScaleMode();

        // The surface is bound first, then display mode, volume and black fill are set before
        // play() starts playback.
        mAliyunIEditor.init(mSurfaceView, this);
        mAliyunIEditor.setDisplayMode(scaleMode);
        mAliyunIEditor.setVolume(mVolume);
        mAliyunIEditor.setFillBackgroundColor(Color.BLACK);

        mAliyunIEditor.play();

    }

    /**
     * Change glSurfaceView size keep in proportion
     */
    private void initGlSurfaceView() {
        // Without output params there is nothing to size the surface from.
        if (mVideoParam == null) {
            return;
        }
        mScreenWidth = PcBaseEnv.screenWidth;
        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) mGlSurfaceContainer.getLayoutParams();

        //Original position of surfaceView
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        int width = mVideoParam.getOutputWidth();
        int height = mVideoParam.getOutputHeight();
        float ratio;
        // ratio is long side over short side, so it is at least 1, e.g. 1280x720 or 720x1280 both
        // give about 1.78.
        if (width >= height) {
            ratio = (float) width / (float) height;
        } else {
            ratio = (float) height / (float) width;
        }
        //Adaptive ratio change
        layoutParams.width = mScreenWidth * 5 / 8;
        // Height keeps the output aspect at five eighths of the screen width, e.g. screen 1080
        // gives width 675, and a 720x1280 output gives height 1200.
        layoutParams.height = Math.round((float) height * layoutParams.width / (float) width);
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (containerLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Near-square outputs (ratio under 1.5, e.g. 1:1 or 4:3) get one title-bar height of top
        // margin; wider landscape outputs get two; tall portrait ones get none.
        if (ratio < 1.5) {
            marginLayoutParams.setMargins(0,
                    getResources().getDimensionPixelSize(com.aliyun.svideo.editor.R.dimen.alivc_svideo_title_height), 0, 0);
        } else if (width > height) {//landscape, two title bar heights
            marginLayoutParams.setMargins(0,
                    getResources().getDimensionPixelSize(com.aliyun.svideo.editor.R.dimen.alivc_svideo_title_height) * 2, 0, 0);
        }


    }

    private void initSufaceView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.alivc_ittle_preview);
        mGlSurfaceContainer = findViewById(R.id.glsurface_view);
    }


    @Override
    public void animationFilterRestored(List<EffectFilter> list) {

    }

    /**
     * listen to hard Keys ,volume+、volume-
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed and move the volume by 5, clamped to 0 to 100; any other key
        // goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mVolume += 5;
                if (mVolume > 100) {
                    mVolume = 100;
                }
                if (mAliyunIEditor != null) {
                    mAliyunIEditor.setVolume(mVolume);
                }

                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mVolume -= 5;
                if (mVolume < 0) {
                    mVolume = 0;
                }
                if (mAliyunIEditor != null) {
                    mAliyunIEditor.setVolume(mVolume);
                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts or continues playback on return to the screen when it is not already playing.
        if (mAliyunIEditor != null && !mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.play();
            mAliyunIEditor.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunIEditor != null && mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the editor, the thumbnail fetcher and the crop instance created in initEditor.
        super.onDestroy();
        if (mAliyunIEditor != null) {
            mAliyunIEditor.onDestroy();
        }
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        if (mTranscoder != null) {
            mTranscoder.dispose();
        }
    }
    private int getSurfaceHeight(int width) {
        // Height from width and ratio, truncated, e.g. 1080 / 0.75 gives 1440.
        return (int) (width / videoRatio);
    }

    /**
     * Hands the path back under KEY_PARAM_RESULT with RESULT_OK and closes the screen.
     */
    public void setresultPc(String path) {
        Intent intent = new Intent();
        intent.putExtra(KEY_PARAM_RESULT, path);
        Log.i("cww","path===cover==" + path);
        setResult(RESULT_OK, intent);
        finish();
    }

}
