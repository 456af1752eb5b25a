/*
 * Plays a paged feed of car videos. A RecyclerView pages through the items, and one shared list
 * player renders into a single TextureView container. When a page is selected, that container is
 * re-parented into the page's view holder and the player moves to the source registered for that
 * position in the position-to-id table. The view keeps the current position, pause and background
 * flags, cached playback time, and a vertical/landscape mode flag, which together drive scale
 * mode, overlay visibility and touch gestures. Callers must supply the position table and data and
 * set the listeners before paging starts.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.VideoSceneBean;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.helper.ArticleSensorsHelper;
import cn.com.fentara.android.view.IconProgressView;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.apsara.alivclittlevideo.event.LittleVideoEvent;
import com.aliyun.apsara.alivclittlevideo.view.video.LoadingView;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.DownloadUtil;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter.VideoPagerLayoutManager;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean.GreenVideoViewCountParam;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.listener.OnVideoViewPagerListener;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.AlivcSwipeRefreshLayout;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.aliyun.svideo.common.AliVideoCommonModule;
import com.aliyun.svideo.common.activity.MFShareVideoPopup;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.VideoIntentUtils;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GreenVideoPlayerView extends FrameLayout {
    /**
     * When fewer than this many items remain after the current page, the view asks the refresh
     * listener for more; for example, 10 items at position 6 leaves 4 and triggers a load.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;
    private RecyclerView mPlayerRecyclerView;
    private GreenRecyclerViewAdapter mRecyclerViewAdapter;
    private VideoPagerLayoutManager mPagerLayoutManager;
    /**
     * Same list object that is handed to the adapter in refreshData and
     * refreshDataWithoutScrollPosition; indexed by page position for titles, scenes and ids.
     */
    private List<CarGreenBookVideoItem> mVideoListBean;
    /**
     * Guards against repeated load-more requests. Set just before onLoadMore or onRefresh and
     * cleared only by refreshDataWithoutScrollPosition.
     */
    private boolean mIsLoadingData;
    /**
     * Position whose playback was last stopped by onPageRelease; lets onPageSelected restart a
     * page that was released while still counted as current.
     */
    private int mLastStopPosition = -1;
    /**
     * Set by the host through setEnd when there is no more data; stops load-more requests and
     * enables the last-video toast.
     */
    public boolean isEnd;
    private int mCurrentPosition;
    /**
     * One list player shared by every page; sources are added with ids from mSparseArray and
     * switched with moveTo rather than creating a player per page.
     */
    public AliListPlayer mAliListPlayer;
    private TextureView mListPlayerTextureView;
    private Surface mListPlayerSurface;
    /**
     * Maps page position to the source id that was registered with the list player; startPlay and
     * changeVideoUrl read it by position, so it must be set through setCorrelationTable before
     * playback.
     */
    private SparseArray<String> mSparseArray;
    /**
     * Inflated once and moved between view holders; holds the texture view, play icon, loading
     * views, the landscape switch button and the gesture progress indicators.
     */
    private View mPlayerContainer;
    private ImageView mPlayIconImageView;
    private IconProgressView mSoundProgressView;
    private IconProgressView mBrightnessView;
    private DownloadUtil instance;
    private Dialog mDownloadDialog;
    private TextView mTvProgress;
    private CircleProgressBar mProgressBar;
    private OnRefreshDataListener onRefreshDataListener;
    private AlivcSwipeRefreshLayout mRefreshView;
    private Context mContext;
    private View mLandscapeSwitchLayout;
    /**
     * Captured once in initVideoView and used as the reference span for landscape drag gestures.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * System touch slop in pixels; a drag must exceed it on either axis before a gesture type is
     * chosen.
     */
    private int mTouchSlop;
    private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * True in the paged portrait mode, false in landscape mode; controls vertical paging, scale
     * mode, overlay layout and what a single tap does.
     */
    private boolean isVertical = true;
    private onScrollListener onScrollListener;
    private OnPageChangeListener pageChange;
    /**
     * Tracks whether the bottom bar and progress overlays are shown in landscape mode; toggled by
     * changeTopAndBottomViewStatus.
     */
    private boolean isTopAndBottomShow = true;
    private AliVideoCommonModule.AliVideoModuleListener mListener;
    /**
     * When false, suppresses the first-video and last-video toasts shown during paging.
     */
    public boolean isShowToast = true;
    /**
     * Reused for every share; onShare overwrites all of its fields before each call.
     */
    protected MFSnsShareContent mContent = new MFSnsShareContent();

    public AliVideoCommonModule.AliVideoModuleListener getListener() {
        return mListener;
    }

    public GreenVideoPlayerView setListener(AliVideoCommonModule.AliVideoModuleListener listener) {
        this.mListener = listener;
        return this;
    }

    public onScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public GreenVideoPlayerView setOnScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        return this;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }


    public OnPageChangeListener getPageChange() {
        return pageChange;
    }

    public GreenVideoPlayerView setPageChange(OnPageChangeListener change) {
        this.pageChange = change;
        return this;
    }

    /**
     * Receives each page change with its item, and clicks on the full-screen switch button.
     */
    interface OnPageChangeListener {
        void pageChange(int i, CarGreenBookVideoItem item);

        void fullScreenClick();
    }

    /**
     * Supplied by the host to report the landscape state that enables drag gestures and to toggle
     * the host's top bar together with the overlays.
     */
    public interface onScrollListener {
        void onRightScroll();

        boolean isLandscapeScreen();

        void hideTopBarIfNeed(boolean hide);
    }

    public GreenVideoPlayerView(Context context) {
        super(context);
        initVideoView(context);
    }

    public GreenVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public GreenVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * Reads screen metrics and audio limits first, because the gesture code depends on them. The
     * player and its view must exist before the layout manager, whose listeners start playback,
     * and the layout manager must exist before initRecyclerView attaches it.
     */
    private void initVideoView(Context context) {
        this.mContext = context;
        screenHeight = ScreenUtil.getScreenHeight(context);
        screenWidth  = ScreenUtil.getScreenWidth(context);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVibrator = (Vibrator) mContext.getSystemService(Activity.VIBRATOR_SERVICE);
        initListPlayer();
        initListPlayerView();
        initPagerLayoutManager();
        initRecyclerView();
    }

    /**
     * Set by the user's play/pause toggle; while true, onPrepared does not auto-start and
     * resumePlay does nothing.
     */
    private boolean mIsPause = false;
    /**
     * Set through onPause/onResume; blocks auto-start in onPrepared and the source switch in
     * startPlay.
     */
    private boolean mIsOnBackground;
    /**
     * Recomputed in onPrepared from the current video's size; a square video counts as landscape.
     */
    private boolean isLandscapeVideo = false;

    /**
     * Creates the list player, makes each video loop, and wires callbacks for prepare, first
     * frame, errors and buffering.
     */
    private void initListPlayer() {
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(getContext());
        mAliListPlayer.setLoop(true);

        PlayerConfig config = mAliListPlayer.getConfig();
        // The config is read, changed and written back, because the flag only takes effect once
        // setConfig is called.
        config.mClearFrameWhenStop = true;
        mAliListPlayer.setConfig(config);

        mAliListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                int width = mAliListPlayer.getVideoWidth();
                int height = mAliListPlayer.getVideoHeight();
                // Width equal to height also selects the landscape branch, so square videos get
                // aspect-fit and the full-screen button.
                isLandscapeVideo = width >= height;
                // Uses the same rule as resetUIStatus: fill the screen only for a portrait video
                // in vertical mode on a non-wide screen, otherwise fit. For example, 1280x720 in
                // vertical mode gives aspect fit.
                mAliListPlayer.setScaleMode(!isVertical || isLandscapeVideo || ScreenUtil.isWideScreen(getContext())
                        ? IPlayer
                        .ScaleMode.SCALE_ASPECT_FIT : IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                if (!mIsPause && !mIsOnBackground) {
                    mAliListPlayer.start();
                }

                if (mLandscapeSwitchLayout != null) {
                    // Places the switch button just below a landscape video centered in the screen
                    // width. For example, 1280x720 with Env.screenWidth 1080 gives 720*1080/2560 =
                    // 303 with integer division, plus dp12.
                    if (isLandscapeVideo && width > 0 && height > 0) {
                        ((FrameLayout.LayoutParams)mLandscapeSwitchLayout.getLayoutParams())
                                .topMargin = height * Env.screenWidth / (width * 2) + dp12;
                    }

                    if (isLandscapeVideo && isVertical) {
                        mLandscapeSwitchLayout.setVisibility(View.VISIBLE);
                        ArticleSensorsHelper.trackElementExposure("", "秒懂选车播放页-全屏显示");
                    }else {
                        mLandscapeSwitchLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        //播放器渲染第一帧
        mAliListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                //渲染第一帧，隐藏封面图
                if (mPlayerRecyclerView != null) {
                    // Looks up the holder by mCurrentPosition, so the cover of the page being
                    // played is hidden once real frames appear.
                    GreenRecyclerViewAdapter.MyViewHolder holder =
                            (GreenRecyclerViewAdapter.MyViewHolder)
                                    mPlayerRecyclerView.findViewHolderForLayoutPosition(
                                            mCurrentPosition);
                    if (holder != null) {
                        holder.getCoverView().setVisibility(View.GONE);
                    }
                }
                // Hides the animation started by changeVideoUrl once the new source draws its
                // first frame.
                if (mVideoChangeUrlLoadingView != null && mVideoChangeUrlLoadingView.getVisibility() == VISIBLE ) {
                    mVideoChangeUrlLoadingView.pauseAnimation();
                    mVideoChangeUrlLoadingView.setVisibility(GONE);
                }
            }
        });

        //播放器报错回调
        mAliListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                ToastUtils.show(getContext(), "播放失败");
            }
        });

        //播放器播放状态回调，一般用来隐藏加载框
        mAliListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The loading indicator follows the player's buffering callbacks: shown while
                // buffering begins and cancelled when it ends.
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });

    }

    private LoadingView mLoadingView;
    private LottieAnimationView mVideoChangeUrlLoadingView;
    private GestureDetector mGestureDetector;

    /**
     * Inflates the shared player container and connects its texture surface, tap and drag
     * handling, and position updates to the player.
     */
    private void initListPlayerView() {
        mPlayerContainer = View.inflate(getContext(),
                R.layout.layout_green_player_view, null);
        mPlayIconImageView = mPlayerContainer.findViewById(R.id.play_video_icon);
        mLoadingView = mPlayerContainer.findViewById(R.id.loading_view);
        mLandscapeSwitchLayout = mPlayerContainer.findViewById(R.id.view_switch_landscape);
        mSoundProgressView = mPlayerContainer.findViewById(R.id.view_icon_sound_progress);
        mSoundProgressView.setIcon(R.drawable.icon_video_landscape_sound);
        mBrightnessView = mPlayerContainer.findViewById(R.id.view_icon_brightness_progress);
        mBrightnessView.setIcon(R.drawable.icon_video_landscape_brightness);
        mVideoChangeUrlLoadingView = mPlayerContainer.findViewById(R.id.view_video_loading);

        // Only lets the host switch to full screen through pageChange, and logs the click for
        // analytics.
        mLandscapeSwitchLayout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (pageChange != null) pageChange.fullScreenClick();
            ArticleSensorsHelper.trackClick( "秒懂选车播放页", "全屏显示按钮");
        });
        mListPlayerTextureView = mPlayerContainer.findViewById(R.id.video_player_textureview);
        mListPlayerTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // A new Surface is created every time the texture becomes available, because
                // stopPlay clears the player's surface and re-parenting recreates the texture. The
                // old Surface is released only after the player has been switched to the new one.
                Surface surface = new Surface(surfaceTexture);
                if (mAliListPlayer != null) {
                    mAliListPlayer.setSurface(surface);
                    mAliListPlayer.redraw();
                }
                if (mListPlayerSurface != null) {
                    mListPlayerSurface.release();
                }
                mListPlayerSurface = surface;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                if (mAliListPlayer != null) {
                    mAliListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture itself when it is
                // detached.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });


        mPlayIconImageView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            handleSingleTap(false);
        });
        // Because onDown returns true, the detector keeps receiving the rest of each gesture;
        // scroll, fling and double tap are consumed without action.
        mGestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event) {
                        // In vertical mode a confirmed tap toggles pause. In landscape it toggles
                        // the overlays and schedules them to hide.
                        if (isVertical) {
                            handleSingleTap(false);
                        }else {
                            changeTopAndBottomViewStatus();
                            delayDismissWhenClickShow();
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        return true;
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                            float distanceY) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                           float velocityY) {
                        return true;
                    }
                });
        // Both handlers see every event: the landscape drag handler runs first for its side
        // effects, and the detector's result decides whether the event is consumed.
        mPlayerContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                handlerTouchAction(motionEvent);
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });

        //播放器信息回调，包括当前位置
        mAliListPlayer.setOnInfoListener(infoBean -> {
            // Only position updates are handled; they feed the progress bar, time text and the
            // cached progress used by seek gestures.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                onPlay(infoBean.getExtraValue(), mAliListPlayer.getDuration());
            }
        });
    }

    /**
     * Toggles the overlays of the first visible holder, using the bottom view's current visibility
     * as the state. The scene strip is shown again only when the current item has at least one
     * scene, and the host's top bar is told with true when showing and false when hiding.
     */
    private void changeTopAndBottomViewStatus() {
        GreenRecyclerViewAdapter.MyViewHolder holder =
                (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                        mPagerLayoutManager.findFirstVisibleItemPosition());

        if (holder == null || holder.mBottomView == null) {
            return;
        }

        int currentTopAndBottomVisible = holder.mBottomView.getVisibility();
        if (currentTopAndBottomVisible != View.VISIBLE) {
            isTopAndBottomShow = true;
            holder.mBottomView.setVisibility(View.VISIBLE);
            if (holder.mProgressBar != null){
                holder.mProgressBar.setVisibility(View.VISIBLE);
            }

            if (holder.mVideoSceneIV != null) {
                if (mVideoListBean != null && mCurrentPosition < mVideoListBean.size()
                        && mVideoListBean.get(mCurrentPosition) != null
                        && mVideoListBean.get(mCurrentPosition).getScenes() != null
                        && mVideoListBean.get(mCurrentPosition).getScenes().size() > 0) {
                    holder.mVideoSceneIV.setVisibility(View.VISIBLE);
                }
            }

            if (holder.mBottomMaskIv != null) {
                holder.mBottomMaskIv.setVisibility(View.VISIBLE);
            }

            if (onScrollListener != null) {
                onScrollListener.hideTopBarIfNeed(true);
            }
        }else {
            isTopAndBottomShow = false;
            if (holder.mVideoSceneIV != null) {
                holder.mVideoSceneIV.setVisibility(View.GONE);
            }

            if (holder.mProgressBar != null){
                holder.mProgressBar.setVisibility(View.GONE);
            }

            if (holder.mBottomView != null) {
                holder.mBottomView.setVisibility(View.GONE);
            }

            if (holder.mBottomMaskIv != null) {
                holder.mBottomMaskIv.setVisibility(View.GONE);
            }

            if (onScrollListener != null) {
                onScrollListener.hideTopBarIfNeed(false);
            }
        }
    }

    /**
     * Does nothing unless the view is on screen. Pass true after a seek to only sync the play
     * button to mIsPause without toggling playback.
     */
    private void handleSingleTap(boolean isSeekTo) {
        if (GreenVideoPlayerView.this.isShown()) {
            if (!isSeekTo) {
                onPauseClick();
            }

            GreenRecyclerViewAdapter.MyViewHolder holder =
                    (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                            mPagerLayoutManager.findFirstVisibleItemPosition());
            if (holder != null) {
                holder.mBottomView.setSwitchPlayStatus(mIsPause);
            }
        }
    }

    private long mCurrentPlayerProgress;
    private long mCurrentTotalDuration;
    private int dp12 = DisplayUtils.dp2px(12);
    private int dp56 = DisplayUtils.dp2px(56);
    private float mLastMotionX;
    private float mLastMotionY;
    private int gestureType = -1;
    private float mBrightness = -1;
    private int mVolume = -1;

    /**
     * Gives haptic feedback while scrubbing past a scene marker. It fires when the position is
     * within 300 ms of a scene time and more than 600 ms have passed since the last vibration; for
     * example, scene 5000 and position 5200 qualify.
     */
    private void vibrateIfNeed(long currentPosition) {
        if (mVideoListBean != null && mCurrentPosition < mVideoListBean.size()) {
            List<VideoSceneBean> scenes = mVideoListBean.get(mCurrentPosition).getScenes();
            if (scenes != null && !scenes.isEmpty()) {
                for (VideoSceneBean item : scenes) {
                    if (Math.abs(item.getTime() - currentPosition) < 300 &&
                            System.currentTimeMillis() - lastVibratorTime > 600) {
                        if (mVibrator.hasVibrator()) {
                            lastVibratorTime = System.currentTimeMillis();
                            mVibrator.vibrate(100);
                        }
                        // Stops at the first scene in range even when the device has no vibrator,
                        // so at most one vibration happens per call.
                        break;
                    }
                }
            }
        }
    }

    private long mTouchVideoProgress = -1;
    private Vibrator mVibrator;
    private long lastVibratorTime = 0L;
    private long mGestureVideoProgress = 0L;

    /**
     * Handles drag gestures only while the host reports landscape. Coordinates are recorded only
     * on ACTION_DOWN, so every move delta is measured from where the finger went down, not from
     * the previous move.
     */
    private void handlerTouchAction(MotionEvent event) {
        if (onScrollListener != null && onScrollListener.isLandscapeScreen()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = event.getRawX();
                    mLastMotionY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = event.getRawY();
                    float currentX = event.getRawX();

                    float changeY = mLastMotionY - currentY;
                    float changeX = currentX - mLastMotionX;
                    // The gesture type is chosen once per touch, after the slop is exceeded, and
                    // stays fixed until up or cancel: 0 is horizontal seek, 1 is brightness, 2 is
                    // volume.
                    if (gestureType == -1 &&
                            (Math.abs(changeX) > mTouchSlop || Math.abs(changeY) > mTouchSlop)) {
                        if (Math.abs(changeY) > Math.abs(changeX)) {
                            // Compares the down point's raw x with half of the screenHeight
                            // captured at construction; touches to the left of it adjust
                            // brightness and touches to the right adjust volume.
                            if (mLastMotionX < screenHeight / 2f) {
                                gestureType = 1;
                            }else {
                                gestureType = 2;
                            }
                        }else {
                            gestureType = 0;
                        }
                    }

                    if (gestureType != -1) {
                        showDrag(gestureType, changeX, changeY);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    endDrag();
                    break;
            }
        }
    }

    /**
     * Ends a drag. A seek gesture restores the overlays after a delay and seeks to the chosen time
     * without starting playback. All baselines are reset to -1 or zero so the next gesture
     * captures fresh starting values.
     */
    private void endDrag() {
        if (gestureType == 0) {
            onDrag(false, 0, 0, false);
            seekToWithoutPlay(mGestureVideoProgress);
        }
        mLastMotionY = 0;
        mLastMotionX = 0;
        gestureType = -1;
        mBrightness = -1;
        mVolume = -1;
        mTouchVideoProgress = -1;
        mGestureVideoProgress = 0L;
        if (mSoundProgressView != null) {
            mSoundProgressView.setVisibility(GONE);
        }
        if (mBrightnessView != null) {
            mBrightnessView.setVisibility(GONE);
        }
    }

    /**
     * Applies one move event of the chosen gesture. Each type captures its starting value on the
     * first move, then adds the whole delta from the down point, scaled by a screen dimension, and
     * clamps the result.
     */
    private void showDrag(int type, float changeX, float changeY) {
        if (type == 1) {
            if (mBrightnessView == null) return;
            if (mBrightnessView.getVisibility() != VISIBLE) {
                mBrightnessView.setVisibility(VISIBLE);
            }

            if (mContext instanceof AppCompatActivity) {
                // Captures the window brightness once per gesture. A value of zero or below, which
                // includes the window default, starts from 0.5.
                if (mBrightness == -1) {
                    mBrightness = ((AppCompatActivity) mContext).getWindow().getAttributes().screenBrightness;
                    // 屏幕亮度初始化为不正确的值时（小于等于0.0f）
                    if (mBrightness <= 0.00f) {
                        mBrightness = 0.5f;
                    }
                    if (mBrightness < 0.01f) {
                        mBrightness = 0.01f;
                    }
                }

                // Upward movement makes changeY positive and raises brightness. For example, a
                // start of 0.5 and a 200 px swipe on a 1080 px width gives 0.685, and the
                // indicator shows 68.
                float index = mBrightness + changeY / screenWidth;
                if (index < 0.00f) {
                    index = 0.00f;
                } else if (index < 0.01) {
                    index = 0.01f;
                } else if (index > 1.00f) {
                    index = 1.00f;
                }
                WindowManager.LayoutParams lpa = ((AppCompatActivity) mContext).getWindow().getAttributes();
                lpa.screenBrightness = index;
                ((AppCompatActivity) mContext).getWindow().setAttributes(lpa);

                int volumeProgress = (int) (index * 100);
                mBrightnessView.setProgress(volumeProgress);
            }
        }else if (type == 2) {
            if (mSoundProgressView == null) return;
            if (mSoundProgressView.getVisibility() != VISIBLE) {
                mSoundProgressView.setVisibility(VISIBLE);
            }

            // Captures the music stream volume once per gesture so later moves are relative to it.
            if (mVolume == -1) {
                mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (mVolume < 0) {
                    mVolume = 0;
                }
            }
            // A full screenWidth of swipe spans the whole volume range. For example, a max of 15,
            // a start of 7 and a 360 px swipe on 1080 px give 7+5 = 12, shown as 12*100/15 = 80.
            int index = (int) (changeY / screenWidth * mMaxVolume) + mVolume;
            if (index > mMaxVolume) {
                index = mMaxVolume;
            } else if (index < 0) {
                index = 0;
            }

            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

            int volumeProgress = index * 100 / mMaxVolume;
            mSoundProgressView.setProgress(volumeProgress);
        }else if (type == 0) {
            // The start time is taken from the last position update, so scrubbing is relative to
            // where playback was when the drag began.
            if (mTouchVideoProgress == -1) {
                mTouchVideoProgress = mCurrentPlayerProgress;
            }
            // A full screenHeight of horizontal drag spans the whole duration. For example, a 540
            // px drag on 2160 px over 60000 ms from 20000 gives 35000, then clamped to between 0
            // and the duration.
            long index = (long) (changeX / screenHeight * mCurrentTotalDuration)
                    + mTouchVideoProgress;
            mGestureVideoProgress = index;
            if (index < 0) {
                mGestureVideoProgress = 0;
            } else if (index > mCurrentTotalDuration) {
                mGestureVideoProgress = mCurrentTotalDuration;
            }

            onDrag(true, mGestureVideoProgress, mCurrentTotalDuration, true);
        }
    }

    /**
     * Inflates the refresh layout and list into this view and wires the adapter's button
     * callbacks; initPagerLayoutManager must run first so the layout manager is not null here.
     */
    private void initRecyclerView() {
        View mView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_green_player_recyclerview, this, true);
        mPlayerRecyclerView = (RecyclerView)mView.findViewById(R.id.green_player_recyclerview);
        mRefreshView = mView.findViewById(R.id.green_refresh_view);
        // Pull-to-refresh starts disabled. The up-scroll listener still reports attempts to scroll
        // above the first video, which shows a toast when toasts are allowed.
        mRefreshView.setEnabled(false);
        mRefreshView.setScrollUpListener(new AlivcSwipeRefreshLayout.ScrollUpListener() {
            @Override
            public void onUpScroll() {
                if (mAliListPlayer != null && mCurrentPosition == 0 && isShowToast) {
                    ToastUtils.showInCenter(mContext, "这是第一个视频");
                }
            }
        });

        // Marks loading before calling the host, so paging does not also request more data while
        // the refresh is running.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    mIsLoadingData = true;
                    onRefreshDataListener.onRefresh();
                }
            }
        });
        //设置固定大小
        mPlayerRecyclerView.setHasFixedSize(true);

        mPlayerRecyclerView.setLayoutManager(mPagerLayoutManager);
        mRecyclerViewAdapter = new GreenRecyclerViewAdapter(getContext());
        mPlayerRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setItemBtnClick(onBottomClick);
    }

    /**
     * Handles the actions of each page's controls: share and download, play/pause, scene jump,
     * speed, quality switch and overlay toggle.
     */
    private final GreenRecyclerViewAdapter.OnBottomBtnClick onBottomClick =
            new GreenRecyclerViewAdapter.OnBottomBtnClick() {

        @Override
        public void onShare(int position, CarGreenBookVideoItem bean) {
            // Falls back from the share URL to the video URL, and to an empty string when both are
            // empty.
            String shareUrl = "";
            if (!TextUtils.isEmpty(bean.getShareUrl())) {
                shareUrl = bean.getShareUrl();
            }else if (!TextUtils.isEmpty(bean.getUrl())) {
                shareUrl = bean.getUrl();
            }
            mContent.setTitle(bean.getSerialGroupName() + "-秒懂选车：" + bean.getTitle());
            mContent.setUrl(shareUrl);
            mContent.setContent(bean.getDsc());
            mContent.setWapUrl(shareUrl);
            mContent.setAppId("gh_000000000000"); //必传
            mContent.setMiniProgramType(0);
            // The mini-program path carries the serial group id, video id and serial group name of
            // this item.
            mContent.setAppPath(String.format("/pages_mdxc/SwiperVideo/SwiperVideo?serialGroupId" +
                            "=%s&id=%d&serialGroupName=%s", bean.getSerialGroupId(), bean.getId(),
                    bean.getSerialGroupName()));//必传
            mContent.setHideContent(" #示例资讯客户端#" + shareUrl
                    + "，下载地址：http://www1.autoapp"
                    + ".example/mobile/download.html");
            mContent.setQqWeiboHideContent(
                    shareUrl + " #示例资讯客户端#，下载地址：http://www1.autoapp.example/mobile/download.html");

            mContent.setMiniProgramImage(
                    "https://front.autoapp.example/mdxc/" + bean.getSerialGroupId() + ".jpg");
            mContent.setImage(TextUtils.isEmpty(bean.getPhoto()) ?
                    "https://www1.autoapp"
                            + ".example/zt/gz202112/mini-program/img/mini/af955bb5b569bf9806b787834a0bee31.png"
                    : bean.getPhoto());
            mContent.setDescription("点击查看视频");
            mContent.setVideoId("" + bean.getId());
            mContent.setSerialGroupId("" + bean.getSerialGroupId());
            mContent.setSerialGroupName(bean.getSerialGroupName());
            mContent.setAvatar(TextUtils.isEmpty(bean.getLogo())
                    ? "https://www1.autoapp.example/images/wap112/share2.png" : bean.getLogo());
            mContent.setCarPicture(bean.getBaiPic());
            UmShareUtil.shareGreenVideoLayout((Activity) mContext, mContent, listener,
                        new MFShareVideoPopup.ShareToActivityInsteres() {

                    @Override
                    public void downLoad() {
                        // Downloading needs storage write permission. If it is missing, permission
                        // is requested and the download is started from the grant callback.
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            Permissions.checkPermissionAndRequest(mContext,
                                    1,
                                    new Permissions.OnPermissionHandler() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean success) {
                                            doDownLoadTask(bean);
                                        }
                                    });
                        }else {
                            doDownLoadTask(bean);
                        }
                    }

                    @Override
                    public void delete() {

                    }

                    @Override
                    public void jubao(int i, String s) {

                    }

                    @Override
                    public boolean collectOrNot(boolean collected) {
                        return false;
                    }
                });
        }

        @Override
        public void switchToPortrait() {
            if (GreenVideoPlayerView.this.pageChange != null) {
                GreenVideoPlayerView.this.pageChange.fullScreenClick();
            }
        }

        @Override
        public boolean switchPlayOrPause() {
            onPauseClick();
            return mIsPause;
        }

        @Override
        public void onSceneClick(VideoSceneBean item) {
            if (item != null) {
                seekToWithoutPlay(item.getTime());
            }
        }

        @Override
        public long playerProgress() {
            return mCurrentPlayerProgress;
        }

        @Override
        public void setVideoSpeed(float speed) {
            setCurrentPlayerSpeed(speed);
        }

        @Override
        public float getPlayerSpeed() {
            if (mAliListPlayer != null) {
                return mAliListPlayer.getSpeed();
            }
            return 1f;
        }

        // Switches the current page to another quality URL while keeping the playback time.
        @Override
        public void changeVideoUrl(String vid) {
            if (mAliListPlayer != null) {
                mVideoChangeUrlLoadingView.setVisibility(VISIBLE);
                mVideoChangeUrlLoadingView.playAnimation();
                long pausePosition = mCurrentPlayerProgress;
                // The list player's sources are cleared and all of them are added again. Every
                // position except the current one gets its URL from the adapter's saved quality,
                // or SD when there is no adapter.
                mAliListPlayer.clear();
                // Treats the sparse array's keys as positions 0 to size-1, each matching the same
                // index in mVideoListBean.
                for (int i = 0; i < mSparseArray.size(); i++) {
                    String url;
                    if (i == mCurrentPosition) {
                        url = vid;
                    } else if (mRecyclerViewAdapter != null) {
                        url = getVideoUrlByLevel(mVideoListBean.get(i), mRecyclerViewAdapter.qualityMap.get(i));
                    }else {
                        url = getVideoUrlByLevel(mVideoListBean.get(i), "SD");
                    }
                    mAliListPlayer.addUrl(url,mSparseArray.get(i));
                }
                // Moves back to the current source and seeks to the saved time. seekTo also starts
                // playback, and only does anything while the view is shown.
                mAliListPlayer.moveTo(mSparseArray.get(mCurrentPosition));
                seekTo(pausePosition);
            }
        }

        @Override
        public void showPopupMenuView() {
            changeTopAndBottomViewStatus();
        }
    };

    /**
     * Builds the paging layout manager once. Vertical scrolling is allowed only in vertical mode,
     * and the page listener is attached only if none is set yet, so repeated calls do not stack
     * listeners.
     */
    private void initPagerLayoutManager() {
        if (mPagerLayoutManager == null) {
            mPagerLayoutManager = new VideoPagerLayoutManager(
                    getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return isVertical;
                }
            };
            mPagerLayoutManager.setItemPrefetchEnabled(true);
        }

        if (mPagerLayoutManager.viewPagerListenerIsNull()) {
            mPagerLayoutManager
                    .setOnViewPagerListener(new OnVideoViewPagerListener() {
                        @Override
                        public void onInitComplete() {
                            // Runs once when the first page is laid out. A valid visible position
                            // replaces mCurrentPosition; otherwise the position set by refreshData
                            // is kept.
                            int position = mPagerLayoutManager.findFirstVisibleItemPosition();
                            if (position != -1) {
                                mCurrentPosition = position;
                            }

                            // Both branches apply the same preload rule, using the visible
                            // position when there is one and mCurrentPosition otherwise.
                            int itemCount = mRecyclerViewAdapter.getItemCount();
                            if (position == -1) {
                                if (itemCount - mCurrentPosition < DEFAULT_PRELOAD_NUMBER &&
                                        !mIsLoadingData && !isEnd) {
                                    mIsLoadingData = true;
                                    loadMore();
                                }
                            }else {
                                if (itemCount - position < DEFAULT_PRELOAD_NUMBER
                                        && !mIsLoadingData && !isEnd) {
                                    mIsLoadingData = true;
                                    loadMore();
                                }
                            }
                            // Every newly played page starts at normal speed, because speed is a
                            // property of the shared player.
                            setCurrentPlayerSpeed(1f);
                            startPlay(mCurrentPosition);
                            List<CarGreenBookVideoItem> data =
                                    mRecyclerViewAdapter.getData();
                            if (data != null && data.size() > mCurrentPosition) {
                                CarGreenBookVideoItem item = data.get(mCurrentPosition);
                                // 开屏后页面选中的数据
                                if (pageChange != null)
                                    pageChange.pageChange(mCurrentPosition, item);
                                if (isShowToast &&
                                        mRecyclerViewAdapter.getItemCount() ==
                                                mCurrentPosition + 1) {
                                    if (isEnd) {
                                    }
                                }

                            }
                        }

                        @Override
                        public void onPageRelease(boolean isNext, int position, View view) {
                            // Only the page being played is stopped. Its cover is shown again so
                            // the page does not look blank until its first frame is rendered next
                            // time.
                            if (mCurrentPosition == position) {
                                mLastStopPosition = position;
                                stopPlay();
                                GreenRecyclerViewAdapter.MyViewHolder holder =
                                        (GreenRecyclerViewAdapter.MyViewHolder)
                                                mPlayerRecyclerView.findViewHolderForLayoutPosition(
                                                        position);
                                if (holder != null && holder.getCoverView() != null) {
                                    holder.getCoverView().setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position, boolean isNext, View view) {

                            // Skips a repeated selection of the page that is still playing; a page
                            // that was released, and so recorded in mLastStopPosition, is started
                            // again.
                            if (mCurrentPosition == position && mLastStopPosition != position) {
                                return;
                            }

                            setCurrentPlayerSpeed(1f);
                            int itemCount = mRecyclerViewAdapter.getItemCount();
                            // Shows the last-video toast only when the final item is reached, no
                            // more data exists and toasts are enabled.
                            if (itemCount == position + 1 && isEnd && isShowToast) {
                                Toast.makeText(getContext(),
                                                R.string.alivc_little_play_tip_last_video,
                                                Toast.LENGTH_SHORT)
                                        .show();
                            }

                            if (itemCount - position < DEFAULT_PRELOAD_NUMBER
                                    && !mIsLoadingData && !isEnd) {
                                mIsLoadingData = true;
                                loadMore();
                            }

                            // startPlay runs before mCurrentPosition is updated; it works from its
                            // position argument, and first-frame handling later reads the updated
                            // field.
                            startPlay(position);
                            mCurrentPosition = position;
                            List<CarGreenBookVideoItem> data =
                                    mRecyclerViewAdapter.getData();
                            if (data != null && data.size() > mCurrentPosition){
                                CarGreenBookVideoItem item = data.get(mCurrentPosition);
                                if (pageChange != null)
                                    pageChange.pageChange(mCurrentPosition, item);
                            }
                        }

                    });
        }

    }

    /**
     * Returns silently for positions outside the data. Otherwise it clears the pause flag,
     * attaches the shared container to the page's holder and switches the player to that
     * position's source.
     */
    private void startPlay(int position) {
        if (mVideoListBean == null || position < 0 || position >= mVideoListBean.size()) {
            return;
        }
        mIsPause = false;

        mPlayIconImageView.setVisibility(View.GONE);

        GreenRecyclerViewAdapter.MyViewHolder holder =
                (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView
                        .findViewHolderForLayoutPosition(position);
        // The container is detached from its previous holder first, because a view can have only
        // one parent.
        ViewParent parent = mPlayerContainer.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup)parent).removeView(mPlayerContainer);
        }

        if (holder != null) {
            // Inserted at index 0 so it sits beneath the holder's other overlays.
            holder.getContainerView().addView(mPlayerContainer, 0);
            if (holder.mBottomView != null)
                holder.mBottomView.setSpeedText(0f);
        }

        // In the background the source is not switched; the player stays on its previous source,
        // while the play report below is still sent.
        if (!mIsOnBackground) {
            mAliListPlayer.moveTo(mSparseArray.get(position));
        }
        // Reports a play for the item's id each time a page starts.
        postVideoPlay(mVideoListBean.get(position).getId());
    }

    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }


    // 视频分享点击
    public void shareClick() {
        // Shares the item at mCurrentPosition after checking its index against the adapter's own
        // current position.
        if (mRecyclerViewAdapter != null && mRecyclerViewAdapter.mVideoListBeanItems != null &&
                mRecyclerViewAdapter.mVideoListBeanItems.size() > mRecyclerViewAdapter.mCurrentPosition){
            CarGreenBookVideoItem bean = mRecyclerViewAdapter.mVideoListBeanItems.get(
                    mCurrentPosition);
            onBottomClick.onShare(mRecyclerViewAdapter.mCurrentPosition, bean);
        }
    }

    private final MFSnsShareListener listener = new MFSnsShareListener() {
        @Override
        public void onFailed(Context context, String s) {
            //分享失败
        }

        @Override
        public void onTencentFailed(Context context, Object o) {
            //分享失败
        }

        @Override
        public void shareClick(int i) {
        }
    };

    /**
     * Picks a URL for a quality label, where empty means SD. SD prefers the FHD URL and otherwise
     * falls through to the HD check. HD prefers the HD URL. Any other label, or a missing URL,
     * returns the plain URL.
     */
    private String getVideoUrlByLevel(CarGreenBookVideoItem bean, String level) {
        if (TextUtils.isEmpty(level)) {
            level = "SD";
        }
        if ("SD".equals(level)) {
            if (!TextUtils.isEmpty(bean.getFhdUrl())) {
                return bean.getFhdUrl(); //超清
            }else {
                level = "HD";
            }
        }

        if ("HD".equals(level)) {
            if (!TextUtils.isEmpty(bean.getHdUrl())) {
                return bean.getHdUrl(); //高清
            }
        }
        return bean.getUrl();
    }


    public void setCurrentPlayerSpeed(float speed) {
        if (mAliListPlayer != null)
            mAliListPlayer.setSpeed(speed);
    }

    /**
     * Downloads the item's HD URL into an autoapp folder under Env.cacheFile. The progress dialog
     * is shown after the request starts and is updated through the listener callbacks.
     */
    private void doDownLoadTask(final CarGreenBookVideoItem bean) {
        if (bean != null) {
            File dir = new File(Env.cacheFile, "/autoapp");
            instance = DownloadUtil.getInstance(mContext);
            instance.download(bean.getHdUrl(), dir.getAbsolutePath(),
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String destination) {
                            dismissDownloadProgress();
                            Toast.makeText(mContext, "下载成功,请在相册查看", Toast.LENGTH_SHORT).show();

                            // After a successful download the file is passed to the media scanner
                            // as video/mp4 and then saved to the album through ImageUtils.
                            MediaScannerConnection.scanFile(mContext, new String[] {destination},
                                    new String[] {"video/mp4"},
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });

                            ImageUtils.saveVideoToAlbum(getContext(), destination);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            // Progress is drawn only once the dialog exists; mTvProgress and
                            // mProgressBar are created together with it.
                            if (null != mDownloadDialog) {
                                mTvProgress.setText(progress + "%");
                                mProgressBar.setProgress(progress);
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            dismissDownloadProgress();
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
            showDownloadDialog();
        }
    }

    /**
     * Builds the progress dialog on first use and reuses it afterwards. It cannot be dismissed
     * with back, fills the display and is anchored at the top.
     */
    private void showDownloadDialog() {
        if (mDownloadDialog == null) {

            mDownloadDialog =
                    new Dialog(getContext(),
                            com.aliyun.demo.R.style.CustomDialogStyle);

            View view = View.inflate(mContext,
                    R.layout.alivc_little_dialog_progress, null);
            mProgressBar = (CircleProgressBar)view.findViewById(R.id.alivc_little_progress);
            mProgressBar.setProgress(0);
            mTvProgress = (TextView)view.findViewById(R.id.alivc_little_tv_progress);
            mTvProgress.setText("0%");

            ImageView imageView = (ImageView)view.findViewById(R.id.alivc_little_iv_cancel_download);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (null != instance) {
                        instance.cancelDownLoad();
                    }
                    dismissDownloadProgress();
                }
            });

            mDownloadDialog.setCancelable(false);
            mDownloadDialog.setContentView(view);
            // Width and height come from the display metrics, so the dialog window covers the
            // whole screen.
            Window dialogWindow = mDownloadDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //Dialog的宽高
            DisplayMetrics d = Res.getResources().getDisplayMetrics();
            lp.width = d.widthPixels;
            lp.height = d.heightPixels;

            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            dialogWindow.setAttributes(lp);
        }
        mDownloadDialog.show();
    }

    /**
     * Resets the progress views to zero after dismissing, so the reused dialog starts from 0% on
     * the next download.
     */
    private void dismissDownloadProgress() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mTvProgress.setText("0%");
            mProgressBar.setProgress(0);
        }
    }

    /**
     * Seeks accurately and always starts playback, even after a user pause, then syncs the play
     * button. Does nothing when the view is not shown.
     */
    public void seekTo(long seekTime) {
        if (isShown()) {
            mAliListPlayer.seekTo(seekTime, IPlayer.SeekMode.Accurate);
            resumePlayEvenPause();
            mIsPause = false;
            handleSingleTap(true);
        }
    }

    /**
     * Seeks without changing the pause state or the play button; used for scene taps and for the
     * end of a seek drag.
     */
    public void seekToWithoutPlay(long seekTime) {
        mAliListPlayer.seekTo(seekTime, IPlayer.SeekMode.Accurate);
    }

    /**
     * While dragging, hides the title and scene strip and shows the scene mask with the dragged
     * time, also updating the progress bar when asked. When the drag ends, restoring the overlays
     * is delayed by 200 ms.
     */
    public void onDrag(boolean isDrag, long progress, long total, boolean updateProgressBar) {
        if (isDrag) {
            vibrateIfNeed(progress);

            GreenRecyclerViewAdapter.MyViewHolder holder =
                    (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                            mPagerLayoutManager.findFirstVisibleItemPosition());
            if (holder != null) {
                if (holder.mVideoSceneIV != null) {
                    holder.mVideoSceneIV.setVisibility(View.GONE);
                }

                if (holder.mVideoTitleTV != null) {
                    holder.mVideoTitleTV.setVisibility(View.GONE);
                }

                if (holder.mSceneMaskView != null) {
                    holder.mSceneMaskView.bindTimeData(progress, total);
                    holder.mSceneMaskView.setVisibility(View.VISIBLE);
                }

                if (holder.mBottomView != null) {
                    holder.mBottomView.bindTimeData(progress, total);
                }

                if (updateProgressBar && holder.mProgressBar != null) {
                    holder.mProgressBar.setProgress(progress);
                }
            }
        }else {
            getHandler().postDelayed(dragShowRunnable, 200);
        }
    }

    /**
     * Restores the overlays after a drag on the holder at mCurrentPosition. The title comes back
     * only in vertical mode, and the scene strip only when scenes exist and either vertical mode
     * or shown overlays allow it.
     */
    private final Runnable dragShowRunnable = () -> {
        if (mRecyclerViewAdapter != null) {
            GreenRecyclerViewAdapter.MyViewHolder holder =
                    (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                            mCurrentPosition);
            if (holder != null){
                if (holder.mVideoTitleTV != null) {
                    if (mVideoListBean != null && mCurrentPosition < mVideoListBean.size()
                            && mVideoListBean.get(mCurrentPosition) != null
                            && !TextUtils.isEmpty(mVideoListBean.get(mCurrentPosition).getTitle()
                    ) && isVertical) {
                        holder.mVideoTitleTV.setVisibility(View.VISIBLE);
                    }
                }

                // The same scene check is used by changeTopAndBottomViewStatus, but here it also
                // respects the landscape overlay state.
                if (holder.mVideoSceneIV != null) {
                    if (mVideoListBean != null && mCurrentPosition < mVideoListBean.size()
                            && mVideoListBean.get(mCurrentPosition) != null
                            && mVideoListBean.get(mCurrentPosition).getScenes() != null
                            && mVideoListBean.get(mCurrentPosition).getScenes().size() > 0
                            && (isVertical || isTopAndBottomShow)) {
                        holder.mVideoSceneIV.setVisibility(View.VISIBLE);
                    }
                }

                if (holder.mSceneMaskView != null) {
                    holder.mSceneMaskView.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /**
     * For a logged-in user, toggles the like on the first visible item; a double tap never removes
     * an existing like. Without login, or when the list is missing, it posts an EventBus event and
     * opens login with request code 49.
     */
    public void clickLike(boolean isDoubleClick) {
        if (AccountUtils.isLogin(mContext)) {
            if (mPlayerRecyclerView != null) {
                GreenRecyclerViewAdapter.MyViewHolder holder =
                        (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                                mPagerLayoutManager.findFirstVisibleItemPosition());
                if (holder != null) {
                    int currentPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
                    if (mRecyclerViewAdapter.getData() != null && currentPosition >= 0 &&
                            currentPosition < mRecyclerViewAdapter.getData().size()) {
                        CarGreenBookVideoItem bean =
                                mRecyclerViewAdapter.getData().get(currentPosition);
                        // 双击时已点赞则不再重复点赞
                        if (bean != null && (!isDoubleClick || !bean.getLike())) {
                            mRecyclerViewAdapter.changeLike(holder, bean, "双击点赞");
                            mRecyclerViewAdapter.goClickLike(bean);
                        }
                        return;
                    }
                }
                return;
            }
        }

        // Also reached by a logged-in user when mPlayerRecyclerView is null, because the return
        // statements are inside that check.
        EventBus.getDefault().post(LittleVideoEvent.clickLikeEvent());
        VideoIntentUtils.startLoginActivityForResult((Activity)mContext, null, 49);
    }

    /**
     * Same flow as clickLike for the collect state, without the double-tap rule; login uses
     * request code 50.
     */
    public void clickCollect() {
        if (AccountUtils.isLogin(mContext)) {
            if (mPlayerRecyclerView != null) {
                GreenRecyclerViewAdapter.MyViewHolder holder =
                        (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                                mPagerLayoutManager.findFirstVisibleItemPosition());
                if (holder != null) {
                    int currentPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
                    if (mRecyclerViewAdapter.getData() != null && currentPosition >= 0 &&
                            currentPosition < mRecyclerViewAdapter.getData().size()) {
                        CarGreenBookVideoItem bean =
                                mRecyclerViewAdapter.getData().get(currentPosition);
                        if (bean != null) {
                            mRecyclerViewAdapter.changeCollectState(holder, bean);
                            mRecyclerViewAdapter.postCollect(bean);
                        }
                        return;
                    }
                }
                return;
            }
        }

        EventBus.getDefault().post(LittleVideoEvent.clickCollectEvent());
        VideoIntentUtils.startLoginActivityForResult((Activity)mContext, null, 50);
    }

    // 处理进度条和秒数
    private void onPlay(long currentPosition, long total) {
        // Called for each position update from the player. It caches progress and duration for
        // gestures and for playerProgress, then updates the first visible holder's progress bar,
        // scene anchors and time text.
        if (mPlayerRecyclerView != null) {
            GreenRecyclerViewAdapter.MyViewHolder holder =
                    (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                            mPagerLayoutManager.findFirstVisibleItemPosition());
            if (holder != null) {
                mCurrentPlayerProgress = currentPosition;
                mCurrentTotalDuration = total;
                holder.mProgressBar.setProgress(currentPosition);
                holder.mProgressBar.setDuration(total);
                holder.mProgressBar.bindAnchorData(mVideoListBean.get(mCurrentPosition).getScenes());
                holder.mBottomView.bindTimeData(currentPosition, total);
            }
        }
    }


    public void setCommentNum(int num) {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setCurCommentNum(num);
        }
    }

    public void setCommentNum(int curCommentNum, String articleId) {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setCurCommentNum(curCommentNum, articleId);
        }
    }


    //播放暂停
    public void onPauseClick() {
        // Flips the user pause flag and applies it. The flag is what stops resumePlay and
        // onPrepared from restarting playback.
        mIsPause = !mIsPause;
        if (mIsPause) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * Host lifecycle hook. Only the background flag and playback change; the user's pause state is
     * left alone.
     */
    public void onPause() {
        setOnBackground(true);
    }


    public void onResume() {
        setOnBackground(false);
    }

    /**
     * Detaches the player container and stops the player; the surface is set again when the
     * texture becomes available.
     */
    public void onStop() {
        stopPlay();
        mLoadingView.cancle();
    }

    public void addVidUrl(String url, String vid) {
        if (mAliListPlayer != null) {
            mAliListPlayer.addUrl(url, vid);
        }
    }

    /**
     * Clamps the requested position into the list. For example, -2 becomes 0, and 5 with 3 items
     * becomes 2. An empty list leaves -1. The list is then scrolled to that position.
     */
    public void refreshData(List<CarGreenBookVideoItem> response, int currentPosition) {
        int size = response.size();
         if (currentPosition < 0) {
             currentPosition = 0;
         }
         if (size <= currentPosition) {
             currentPosition = size - 1;
         }
        mCurrentPosition = currentPosition;
        mLoadingView.cancle();
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setData(response);
            mVideoListBean = response;
        }
        mPlayerRecyclerView.scrollToPosition(mCurrentPosition);

    }

    /**
     * Swaps in data without notifying the adapter or scrolling, and clears the loading flag so
     * another load-more can be requested.
     */
    public void refreshDataWithoutScrollPosition(List<CarGreenBookVideoItem> response) {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setDataWithoutNotify(response);
            mVideoListBean = response;
        }
        mIsLoadingData = false;
    }

    public void refreshCurrentData(List<CarGreenBookVideoItem> response) {
        if (mRecyclerViewAdapter != null && response != null) {
            mRecyclerViewAdapter.refreshCurrentData(response);
        }

    }

    /**
     * Must be filled so that each position's key matches the id passed to addVidUrl for that item.
     */
    public void setCorrelationTable(SparseArray<String> sparseArray) {
        mSparseArray = sparseArray;
    }

    public SparseArray<String> getCorrelationTable() {
        return mSparseArray;
    }

    //移除当前播放器，停止当前播放
    private void stopPlay() {
        // Removing the container lets the next startPlay attach it to the new holder. Clearing the
        // surface detaches the player from the texture that is leaving the screen.
        ViewParent parent = mPlayerContainer.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout)parent).removeView(mPlayerContainer);
        }
        mAliListPlayer.stop();
        mAliListPlayer.setSurface(null);
    }

    /**
     * Entering the background always pauses. Returning resumes only when the user has not paused.
     */
    public void setOnBackground(boolean onBackground) {
        mIsOnBackground = onBackground;
        if (onBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    public void pausePlay() {
        mPlayIconImageView.setVisibility(View.VISIBLE);
        mAliListPlayer.pause();
    }

    /**
     * Respects the user pause flag; resumePlayEvenPause ignores it.
     */
    public void resumePlay() {
        if (mIsPause)
            return;
        mPlayIconImageView.setVisibility(View.GONE);
        mAliListPlayer.start();
    }

    public void resumePlayEvenPause() {
        mPlayIconImageView.setVisibility(View.GONE);
        mAliListPlayer.start();
    }

    public boolean isBackground() {
        return mIsOnBackground;
    }

    /**
     * Cancels a pending overlay hide and releases the player. The view's player calls must not be
     * used after this.
     */
    public void destroy() {
        ContextHelper.gMainHandler.removeCallbacks(hideTopBottomUIRunnable);
        if (mAliListPlayer != null) {
            mAliListPlayer.stop();
            mAliListPlayer.release();
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * Implemented by the host. onRefresh follows pull-to-refresh, and onLoadMore follows the
     * preload threshold.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    public GreenVideoPlayerView setEnd(boolean end) {
        isEnd = end;
        return this;
    }

    /**
     * Returns null when no data is set or the position is past the end.
     */
    public CarGreenBookVideoItem getCurrentVideoBean() {
        if (mVideoListBean != null && mVideoListBean.size() > mCurrentPosition) {
            return mVideoListBean.get(mCurrentPosition);
        }
        return null;
    }

    /**
     * Sends the video id as JSON to the play-count endpoint without waiting; responses and
     * failures are ignored.
     */
    public void postVideoPlay(int id) {
        GreenVideoViewCountParam param = new GreenVideoViewCountParam();
        param.videoId = id;
        HttpManager.getInstance().asyncRequestWithContent(
                "application/json; charset=utf-8",
                param.toJson(), Urls.GREEN_VIDEO_PLAY_OPERATION, null,
                null, null, new HttpManager.RequestCallBack() {

                    @Override
                    public void onReceiveResponse(HttpManager.PCResponse response) {
                    }

                    @Override
                    public void onReceiveFailure(Exception e) {
                    }
                });
    }
    /**
     * true selects vertical paged mode and false selects landscape. Any pending overlay hide is
     * cancelled, the layout is reapplied, and in landscape the overlays are hidden after one
     * second.
     */
    public void setVideoCanSwitch(boolean canSwitch) {
        ContextHelper.gMainHandler.removeCallbacks(hideTopBottomUIRunnable);
        isVertical = canSwitch;
        resetUIStatus();
        if (!canSwitch) {
            ContextHelper.gMainHandler.postDelayed(hideTopBottomUIRunnable, 1000);
        }
    }

    /**
     * Hides the overlays only if they are shown, because changeTopAndBottomViewStatus toggles
     * rather than sets.
     */
    private Runnable hideTopBottomUIRunnable = () -> {
        if (isTopAndBottomShow) {
            changeTopAndBottomViewStatus();
        }
    };
    /**
     * After a tap in landscape, schedules the overlays to hide after five seconds if they are now
     * visible, replacing any earlier schedule.
     */
    private void delayDismissWhenClickShow() {
        ContextHelper.gMainHandler.removeCallbacks(hideTopBottomUIRunnable);
        if (isTopAndBottomShow) {
            ContextHelper.gMainHandler.postDelayed(hideTopBottomUIRunnable, 5000);
        }
    }

    /**
     * Applies the current mode to the refresh layout, scale mode, switch button and texture
     * margin, then to the first visible holder's overlays and margins.
     */
    private void resetUIStatus() {
        if (mRefreshView != null) {
            mRefreshView.setCanHandleEvent(isVertical);
        }

        if (mAliListPlayer != null) {
            // Same fill or fit rule as onPrepared, written the other way round.
            mAliListPlayer.setScaleMode(isVertical && !isLandscapeVideo
                    && !ScreenUtil.isWideScreen(getContext())
                    ? IPlayer
                    .ScaleMode.SCALE_ASPECT_FILL : IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }

        if (mLandscapeSwitchLayout != null) {
            mLandscapeSwitchLayout.setVisibility(isVertical && isLandscapeVideo ? View.VISIBLE : View.GONE);
        }

        // In vertical mode a 60dp bottom margin keeps the video above the page controls; landscape
        // uses the full height.
        if (mListPlayerTextureView != null) {
            ((FrameLayout.LayoutParams)mListPlayerTextureView.getLayoutParams()).bottomMargin = isVertical
                    ? DisplayUtils.dp2px(60) : 0;
        }

        if (mPlayerRecyclerView != null && mPagerLayoutManager != null) {
            GreenRecyclerViewAdapter.MyViewHolder holder =
                    (GreenRecyclerViewAdapter.MyViewHolder)mPlayerRecyclerView.findViewHolderForAdapterPosition(
                            mPagerLayoutManager.findFirstVisibleItemPosition());
            // Layout changes need a laid-out holder; without one, only the player-level settings
            // above are applied.
            if (holder == null) return;
            holder.mInteractView.setVisibility(isVertical ? VISIBLE : GONE);
            holder.mBottomView.setVisibility(isVertical ? GONE : VISIBLE);


            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) holder.mProgressBar.getLayoutParams();
            // Progress bar and scene strip use 12dp side margins in vertical mode and 56dp in
            // landscape.
            layoutParams.leftMargin = isVertical ? dp12 : dp56;
            layoutParams.rightMargin = isVertical ? dp12 : dp56;

            LinearLayout.LayoutParams layoutParams1 =
                    (LinearLayout.LayoutParams) holder.mVideoSceneIV.getLayoutParams();
            layoutParams1.leftMargin = isVertical ? dp12 : dp56;
            layoutParams1.rightMargin = isVertical ? dp12 : dp56;

            // The title, progress background and scene mask are updated only when the current
            // position has data.
            if (mVideoListBean != null && mVideoListBean.size() > mCurrentPosition) {
                holder.mVideoTitleTV.setVisibility(isVertical
                        && !TextUtils.isEmpty(mVideoListBean.get(mCurrentPosition).getTitle())
                ? VISIBLE : GONE);

                holder.mProgressBgBarLayout.setBackgroundColor(isVertical ? Color.BLACK : 0);
                holder.mSceneMaskView.resetToMiddle(mVideoListBean.get(mCurrentPosition).getScenes());
            }
        }
    }

}
