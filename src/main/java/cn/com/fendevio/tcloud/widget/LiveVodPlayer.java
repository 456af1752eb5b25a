/*
 * Binds a live room's playback controls (seek bar, time labels, pause icon, loading view) to a
 * TXCloudVideoView and drives them from room, lifecycle and network callbacks. onAdd stores the
 * room's m3u8 URL and orientation, shows the loading view, starts a network watchdog and registers
 * with LifeRecycleManager. onRemove, also reached through onDestroy, stops the watchdog, detaches
 * the click listener, hides the pause icon and unregisters. onResume may reload at the saved
 * progress when the network is up. A touch listener on the seek bar's frame forwards touches to
 * the seek bar, so the drag area is taller than the bar.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.tcloud.common.manager.LifeRecycleManager;

import com.aliyun.svideo.common.utils.NetWatchdogUtils;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Locale;

/**
 * Live播放器
 */
public class LiveVodPlayer implements
        LivePlayListener, NetWatchdogUtils.NetChangeListener,
        View.OnClickListener, LifeRecycleManager.StateListener {

    private static final String TAG = "LiveVodPlayer";

    private final Context mContext;
    private final TXCloudVideoView mTXCloudVideoView;
    private final View mLoadingView;
    private RelativeLayout mRoomContainer;
    private TextView mTvCurrentPlayTime;
    private TextView mTvDuration;
    /**
     * Wall-clock time in milliseconds at which the user last released the seek bar thumb.
     */
    private long mTrackingTouchTS;
    /**
     * True only while the user is dragging the seek bar thumb.
     */
    private boolean mStartSeek;
    private SeekBar mSeekbar;

    private String mPlayUrl;
    private NetWatchdogUtils mNetWatchdogUtils;
    private ImageView mIvPause;
    private boolean mPlaying; // 播放器是否正在播放
    private boolean mIsStop; // 是否停止播放
    private boolean mIsPortrait = false; // 是否为竖屏
    private boolean mNotPause = false;
    private int mCurrentProgress;
    private int mSeekProgress = 0; // 调整进度
    /**
     * Set by reload together with mSeekProgress, marking a pending seek to that position.
     */
    private boolean mShouldSeek;
    /**
     * onResume reloads only when this is true; onAdd and reload both clear it.
     */
    private boolean mShouldRetry;

    public LiveVodPlayer(Context context,
                         RelativeLayout roomContainer,
                         TXCloudVideoView videoView,
                         View loadingView) {
        mContext = context;
        mTXCloudVideoView = videoView;
        mLoadingView = loadingView;
        mRoomContainer = roomContainer;
        // Must run after mRoomContainer is assigned, because every view lookup in initView goes
        // through the container.
        initView();
    }

    private void initView() {
        initSeekBar();
        mIvPause = (ImageView) mRoomContainer.findViewById(R.id.iv_playback_pause);
    }

    @Override
    public void onAdd(RoomInfos.RoomInfoBean roomInfoBean) {
        mShouldRetry = false;
        mCurrentProgress = 0;
        mPlayUrl = roomInfoBean.getM3u8Url();
        // Screen value 1 marks a portrait room; any other value leaves mIsPortrait false.
        mIsPortrait = roomInfoBean.getSceen() == 1;
        // Shows the loading view before watching starts, so it is visible while the new room's
        // stream is pending.
        startPlay();
        mNetWatchdogUtils = new NetWatchdogUtils(mContext);
        mNetWatchdogUtils.setNetChangeListener(this);
        mNetWatchdogUtils.startWatch();

        Mofang.onExtEvent(mContext, 13949, "page", null, 0, null, null, null);
        mTXCloudVideoView.setOnClickListener(this);
        // Registers for lifecycle callbacks; onRemove unregisters, so a player added twice without
        // removal would be registered twice.
        LifeRecycleManager.getInstance().register(this);
    }

    private void initSeekBar() {
        mSeekbar = (SeekBar) mRoomContainer.findViewById(R.id.seekbar);
        mTvCurrentPlayTime = (TextView) mRoomContainer.findViewById(R.id.tv_current_play_time);
        mTvDuration = (TextView) mRoomContainer.findViewById(com.aliyun.demo.R.id.tv_duration);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is treated as seconds: minutes come from progress / 60 and seconds from
                // the remainder, e.g. 125 formats as "02:05"; minutes are not wrapped at 60, so
                // 3725 gives "62:05".
                mTvCurrentPlayTime.setText(String.format(Locale.CHINA, "%02d:%02d", progress / 60, progress % 3600 % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
        // 解决seekbar touch的高度问题
        View flSeekBar = mRoomContainer.findViewById(R.id.fl_seekbar);
        flSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekRect = new Rect();
                mSeekbar.getHitRect(seekRect);
                // Touches more than 500 px above or below the seek bar's hit rect return false,
                // leaving the event to other handlers.
                if (event.getY() < (seekRect.top - 500) || event.getY() > (seekRect.bottom + 500))
                    return false;

                // Pins y to the vertical middle of the seek bar's hit rect so the bar accepts the
                // touch whatever the finger's height; height() / 2 is integer division.
                float y = seekRect.top + seekRect.height() / 2;
                // Shifts x by the bar's left edge and clamps it to 0..width, so touches past
                // either end map to the minimum or maximum progress.
                float x = event.getX() - seekRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekRect.width()) {
                    x = seekRect.width();
                }
                MotionEvent me = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        event.getAction(),
                        x,
                        y,
                        event.getMetaState()
                );
                boolean handled = mSeekbar.onTouchEvent(me);
                // The copied event comes from MotionEvent.obtain, so it is recycled once the seek
                // bar has handled it.
                me.recycle();
                return handled;
            }
        });
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
        mIsStop = false;
    }

    @Override
    public void onResume() {
        // Consumes the one-shot flag set through setNotPause.
        if (mNotPause) {
            mNotPause = false;
        }
        // Resumes from mCurrentProgress only when a retry is pending and NetworkManager reports a
        // usable network.
        if (NetworkManager.getInstance().isNetworkAvailable(mContext) && mShouldRetry) {
            reload(mCurrentProgress);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        mIsStop = true;
    }

    @Override
    public void onDestroy() {
        onRemove();
    }

    @Override
    public void onRemove() {
        // The watchdog is created only in onAdd, so it is null if onRemove or onDestroy runs
        // before any room was added.
        if (mNetWatchdogUtils != null) {
            mNetWatchdogUtils.stopWatch();
        }
        stopPlay(true);
        mTXCloudVideoView.setOnClickListener(null);
        mIvPause.setVisibility(View.INVISIBLE);
        LifeRecycleManager.getInstance().unregister(this);
    }

    @Override
    public void onWifiTo4G() {

    }

    @Override
    public void on4GToWifi() {
    }

    @Override
    public void onReNetConnected(boolean isReconnect) {

    }

    @Override
    public void onNetUnConnected() {

    }

    /**
     * Restarts playback, clears the retry flag and stores progress as a pending seek target in
     * mShouldSeek and mSeekProgress.
     */
    private void reload(int progress) {
        stopPlay(true);
        startPlay();
        mShouldRetry = false;
        mShouldSeek = true;
        mSeekProgress = progress;
    }

    private void startPlay() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void stopPlay(boolean clearLastFrame) {

    }

    @Override
    public ViewGroup getRootView() {
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        view.getId();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * Set before the host leaves the foreground; the next onResume clears it again.
     */
    public void setNotPause(boolean notPause) {
        this.mNotPause = notPause;
    }

    /**
     * Both duration getters return 0 regardless of playback state.
     */
    public long getPlayBackVideoDuration() {
        return 0L;
    }

    public long getCurrentPlayVideoDuration() {
        return 0L;
    }
}
