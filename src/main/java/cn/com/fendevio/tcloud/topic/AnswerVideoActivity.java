/*
 * Full-screen player for one video, whose id arrives as an intent extra. onCreate reads the id and
 * wires up the views, then requests the video details. On success it refreshes the STS token,
 * parses the reply, fills in the author fields and only then configures and prepares the player.
 * Player callbacks come back through static listener classes holding weak references, and they
 * update mCurrentState and the overlays. The flags mHasInit, resumed and mStartWhenOnResume
 * coordinate autoplay, user taps and the activity lifecycle, so that playback runs only while the
 * activity is in the foreground and the user has not paused it.
 */
package cn.com.fendevio.tcloud.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fendevio.liveroom.bean.VideoItemBean;
import cn.com.fendevio.tcloud.topic.video.AliyunRenderView;

import com.aliyun.apsara.alivclittlevideo.sts.OnStsResultListener;
import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.base.pc.common.PcBaseEnv;
import com.aliyun.svideo.common.CommenEnv;
import com.bumptech.glide.Glide;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;

public class AnswerVideoActivity extends FragmentActivity implements View.OnClickListener {

    private static final String KEY_EXTRA_VIDEOID = "videoId";

    private AliyunRenderView mPlayer;

    private ImageView mPlayIv;

    private ImageView mLoadingIv;

    private ImageView mHeadIv;

    private TextView mTopicNameTv;

    private TextView mDescTv;

    private ImageView mCertificatedIv;

    private CustomException mExceptionView;

    private String mVideoId;

    /**
     * Mirrors the player's latest reported state; onClick reads it to decide whether a tap pauses
     * or starts.
     */
    private int mCurrentState;

    /**
     * Cleared when the user taps to pause and set again when they tap to play, so that onResume
     * does not restart a video the user stopped.
     */
    private boolean mStartWhenOnResume = true;
    // init 完成再 pause
    private boolean mHasInit = false;

    /**
     * True between onResume and onPause; the autoplay check uses it to tell whether the activity
     * is in the foreground.
     */
    private boolean resumed = false;

    /**
     * Starting in idle means taps made before any player callback match neither started nor paused
     * and are ignored.
     */
    public AnswerVideoActivity() {
        mCurrentState = IPlayer.idle;
    }

    /**
     * A null context is ignored and no activity is started.
     */
    public static void start(Context context,String videoId){
        if (context != null) {
            Intent intent = new Intent(context, AnswerVideoActivity.class);
            intent.putExtra(KEY_EXTRA_VIDEOID,videoId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out over the whole screen, including the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getBundleData();
        // getBundleData must run first so mVideoId is set before initData. The layout must be set
        // before initView looks up views, and bindEvent needs the mPlayer that initView finds.
        setContentView(R.layout.activity_answer_video);
        initView();
        bindEvent();
        initData();
    }

    private void initData() {
        getVideoDetail(mVideoId);
    }

    private void getBundleData() {
        Intent intent = getIntent();
        mVideoId = intent.getStringExtra(KEY_EXTRA_VIDEOID);
    }

    private void initView() {
        mExceptionView = findViewById(R.id.exceptionView);
        mPlayIv = findViewById(R.id.playIv);
        mLoadingIv = findViewById(R.id.loadingIv);
        mHeadIv = findViewById(R.id.headIv);
        mTopicNameTv = findViewById(R.id.topicTv);
        mDescTv = findViewById(R.id.descTv);
        mCertificatedIv = findViewById(R.id.certificatedIv);
        mPlayer = findViewById(R.id.aliyunRenderView);
    }

    /**
     * Called only from the successful STS refresh after the video details parsed, so the source is
     * built only after a fresh token is obtained.
     */
    private void initPlayer() {
        VidSts vid = mPlayer.getVidSts(mVideoId);
        mPlayer.setDataSource(vid);
        mPlayer.setOnLoadingStatusListener(new ProgressListener(this));
        mPlayer.setOnPreparedListener(new PrePareListener(this));
        mPlayer.setOnStateChangedListener(new StateChangeListener(this));

        mPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (hasDestroy()){
                    return;
                }
                // With autoplay on, playback can begin while the activity is already in the
                // background. Pausing here catches that case, because pause is only valid after
                // prepare succeeds.
                if (infoBean.getCode() == InfoCode.AutoPlayStart){
                    // 第一次可能不是前台显示的
                    // 需要调用mPlayer.pause(); 但是mPlayer.pause()需要prepare 成功后才能调用
                    if (!resumed){
                        mPlayer.pause();
                    }
                }
            }
        });

        // Autoplay starts playback as soon as preparation finishes, and looping restarts the video
        // at its end.
        mPlayer.setAutoPlay(true);
        mPlayer.enableHardwareDecoder(true);
        mPlayer.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        mPlayer.setLoop(true);
        mPlayer.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        mPlayer.initPlayerConfig();
        mPlayer.initCacheConfig();
        // prepare comes last, after the source, listeners and configuration are all set.
        mPlayer.prepare();
    }

    private void bindEvent() {
        findViewById(R.id.backIv).setOnClickListener(this);
        mPlayer.setOnClickListener(this);
    }

    /**
     * The loading view's background must be an AnimationDrawable, or the cast throws.
     */
    private void showAnimation(boolean isShow) {
        if (isShow) {
            mLoadingIv.setVisibility(View.VISIBLE);
            AnimationDrawable anim = (AnimationDrawable) mLoadingIv.getBackground();
            anim.start();
        } else {
            ((AnimationDrawable) mLoadingIv.getBackground()).stop();
            mLoadingIv.setVisibility(View.GONE);

        }
    }

    private void onLoadingBegin() {
        showAnimation(true);
    }

    private void onLoadingProgress() {

    }

    private void onLoadingEnd() {
        showAnimation(false);
    }

    private void onPrepared() {

    }

    /**
     * The listeners are static and hold the activity weakly, so the player does not keep a
     * destroyed activity alive; callbacks after collection are dropped.
     */
    private static class ProgressListener implements IPlayer.OnLoadingStatusListener {

        WeakReference<AnswerVideoActivity> activityWeakReference;

        public ProgressListener(AnswerVideoActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onLoadingBegin() {
            AnswerVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            AnswerVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onLoadingProgress();
            }
        }

        @Override
        public void onLoadingEnd() {
            AnswerVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onLoadingEnd();
            }
        }
    }

    private static class PrePareListener implements IPlayer.OnPreparedListener {

        WeakReference<AnswerVideoActivity> activityWeakReference;

        public PrePareListener(AnswerVideoActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            AnswerVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Taps toggle play only in the started or paused state; taps in any other state are
        // ignored.
        if (v == mPlayer) {
            if (mCurrentState == IPlayer.started) {
                mStartWhenOnResume = false;
                mPlayer.pause();
            } else if (mCurrentState == IPlayer.paused) {
                mStartWhenOnResume = true;
                mPlayer.start();
            }
        } else if (v.getId() == R.id.backIv) {
            finish();
        }
    }

    /**
     * Shows the loading state and fetches the details. A reply leads to an STS token refresh, and
     * only after both succeed are the data shown and the player built. A failed request or token
     * refresh shows the network error; an unparsable or unsuccessful reply shows the load-failed
     * error.
     */
    private void getVideoDetail(String videoId) {
        mExceptionView.setVisible(true, false);
        String url = UrlBuilder.url(Urls.VIDEO_INFO_BY_ID).param("videoId", videoId)
                .param("cookieSessionId", CommenEnv.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId(DalbeliaBrowser.context))
                .param("type", PcBaseEnv.userType).build();
        HttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(url) {

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // Each async callback first checks hasDestroy, so a finishing or destroyed
                // activity ignores late results.
                if (hasDestroy()) {
                    return;
                }
                StsInfoManager.getInstance().refreshStsToken(new OnStsResultListener() {
                    @Override
                    public void onSuccess(StsTokenInfo info) {
                        if (hasDestroy()) {
                            return;
                        }
                        VideoItemBean videoItemBean = (VideoItemBean) JsonUtil.fromJson(pcResponse.getResponse(), VideoItemBean.class);
                        if (videoItemBean == null || !videoItemBean.isSuccess()) {
                            mExceptionView.setVisible(false, true);
                            mExceptionView.setLoadFailedException();
                            return;
                        }
                        updateData(videoItemBean);
                        // The player is created only here, after updateData has started the
                        // loading animation that later state changes hide.
                        initPlayer();
                        mExceptionView.setVisible(false, false);
                    }

                    @Override
                    public void onFail() {
                        if (hasDestroy()) {
                            return;
                        }
                        mExceptionView.setVisible(false, true);
                        mExceptionView.setNetworkException();
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                if (hasDestroy()) {
                    return;
                }
                mExceptionView.setVisible(false, true);
                mExceptionView.setNetworkException();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    private void updateData(VideoItemBean videoItemBean) {
        if (videoItemBean == null) {
            return;
        }

        // The animation keeps running until onStateChanged reports started, paused or error.
        showAnimation(true);
        // Image-loading exceptions are caught so a bad avatar does not stop the text fields from
        // being filled.
        try {
            Glide.with(mHeadIv).load(videoItemBean.getUserIcon()).into(mHeadIv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTopicNameTv.setText("@" + videoItemBean.getNickName());
        mDescTv.setText(videoItemBean.getDescription());
        // Only an isCertified value of 1 shows the badge; INVISIBLE keeps its space in the layout.
        mCertificatedIv.setVisibility(videoItemBean.getIsCertified() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void onStateChanged(int newState) {
        mCurrentState = newState;
        if (newState == IPlayer.started) {
            // The first started state enables the lifecycle pause/resume handling. Each started or
            // paused state also hides the loading animation and shows or hides the play icon.
            mHasInit = true;
            mPlayIv.setVisibility(View.GONE);
            showAnimation(false);
        } else if (newState == IPlayer.paused) {
            mPlayIv.setVisibility(View.VISIBLE);
            showAnimation(false);
        } else if (newState == IPlayer.error) {
            showAnimation(false);
        }
    }

    private static class StateChangeListener implements IPlayer.OnStateChangedListener {

        WeakReference<AnswerVideoActivity> activityWeakReference;

        public StateChangeListener(AnswerVideoActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged(int newState) {
            AnswerVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStateChanged(newState);
            }
        }
    }

    private void pause() {
        if (mHasInit) {
            mPlayer.pause();
        }
    }

    private void resume() {
        if (mHasInit) {
            // A video the user paused by tapping stays paused when the activity returns.
            if (mStartWhenOnResume) {
                mPlayer.start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        pause();
    }

    private boolean hasDestroy(){
        // True once the activity is finishing or destroyed; callbacks use it to stop touching
        // views.
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loading animation. The player is then stopped, released and nulled so it is
        // freed only once.
        showAnimation(false);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
