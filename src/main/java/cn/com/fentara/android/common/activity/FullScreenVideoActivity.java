/*
 * Plays the video from the uri_url extra full screen in a VideoView with a media controller,
 * keeping the screen on and switching to landscape half a second after creation. A progress bar
 * stays visible until the player is prepared, and finishing the video or tapping the cancel button
 * leaves through onBackPressed. onPause records the playback position and onResume restarts the
 * same URL from it, so playback continues when the activity comes back to the foreground.
 */
package cn.com.fentara.android.common.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

/**
 * 全屏播放视频
 * 
 */
public class FullScreenVideoActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * 视频播放控件
     */
    private VideoView mVideoView;
    /**
     * 视频片源地址
     */
    private String mCurrentPlayUrl;
    /**
     * 视频播放当前进度位置
     */
    private int mCurrentPosition;
    /**
     * 缓冲条
     */
    private ProgressBar mProgressBar;
    /**
     * 退出播放按钮
     */
    private ImageView mCancelBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_videoview_layout);
        // 设置播放片源
        mVideoView = (VideoView) findViewById(R.id.fullscreen_videoview);
        mProgressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        mCancelBtn = (ImageView) findViewById(R.id.information_ad_cancle);
        mCancelBtn.setOnClickListener(this);
        mProgressBar.setVisibility(View.VISIBLE);
        // 创建一个媒体控制器
        MediaController mMediaController = new MediaController(this);
        // 建立控件间的关系
        mVideoView.setMediaController(mMediaController);
        // 设置一直开着
        mVideoView.setKeepScreenOn(true);
        // Once the player is prepared, the progress bar is hidden and the view background is set
        // to transparent so it does not cover the video frames.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mProgressBar.setVisibility(View.INVISIBLE);
                mVideoView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onBackPressed();
            }
        });
        // 初始化数据
        initData();
        // 开始播放
        if (null != mCurrentPlayUrl) {
            // Without a uri_url extra nothing is played, and the progress bar stays visible.
            startPlay(mCurrentPlayUrl);
        }
        // 延时设置横屏播放
        mVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on the video view's queue with a 500 ms delay, so the orientation request
                // runs after onCreate has returned and playback has been started.
                FullScreenVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }, 500);
    }

    /**
     * 初始化数据,获得播放地址
     */
    private void initData() {
        if (null != this.getIntent()) {
            mCurrentPlayUrl = getIntent().getStringExtra("uri_url");
        }
    }

    /**
     * 开始播放
     * 
     * @param playUri
     */
    private void startPlay(String playUri) {
        startPlay(Uri.parse(playUri));
    }

    /**
     * 开始播放
     * 
     * @param playUri
     */
    private void startPlay(Uri playUri) {
        // Stops any current playback before setting the new URI, so calling this again replaces
        // the running video.
        mVideoView.stopPlayback();
        mVideoView.setVideoURI(playUri);
        showProgress();
        mVideoView.requestFocus();
        mVideoView.start();
    }

    /**
     * 以指定播放位置为起点开始播放
     * 
     * @param position
     * @param url
     */
    private void startPlayWithPosition(int position, String url) {
        // Unlike startPlay, this does not stop playback first; it sets the URI and seeks before
        // start, so playback begins at the given position in milliseconds.
        Uri playUri = Uri.parse(url);
        mVideoView.setVideoURI(playUri);
        showProgress();
        mVideoView.requestFocus();
        mVideoView.seekTo(position);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved for onResume; a position of 0, as before any playback, means onResume does not
        // restart.
        mCurrentPosition = mVideoView.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continues playback from the position stored when the activity was paused.
        if (null != mCurrentPlayUrl && mCurrentPosition > 0) {
            startPlayWithPosition(mCurrentPosition, mCurrentPlayUrl);
        }
    }

    private void showProgress() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.information_ad_cancle:
            onBackPressed();
            break;
        }
    }
}
