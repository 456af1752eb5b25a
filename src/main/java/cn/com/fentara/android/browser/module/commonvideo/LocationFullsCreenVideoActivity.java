/*
 * Full-screen player activity that plays the video URL from the launching intent in a
 * ScalableVideoView, starting at the passed position, and returns the position and play state
 * through setResult when the full-screen button is pressed. init reads the extras and builds the
 * Handler, then initPlayBefore attaches the MediaPlayer listeners and calls initInThread.
 * initInThread checks the network state and prepares the source on a background thread, which
 * posts message 32 (start via play) or 33 (error) back to the Handler. While playing, updateTime
 * re-posts itself every second and sends message 48 to move the seek bar and time label. The flags
 * isPlaying, isPlayOver, isPreparing, isPlayInMobile and isGameOver are shared by the click,
 * buffering, completion and seek listeners to choose between preparing again, resuming, or showing
 * the overlay.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.ui.scalablevideoview.ScalableVideoView;

public class LocationFullsCreenVideoActivity extends BaseStartActivity {

    private ScalableVideoView mScalableVideoView; // 视频播放主view
    private ImageView playVideo, playCover;
    private ProgressBar mProgressBar;
    private RelativeLayout bottomControl, mMengceng;
    private ImageView smallPlay; // 小播放图片
    private TextView fullScreen; // fullscreen
    private SeekBar playSeekBar, downSeekBar;
    private TextView playTime; // 当前时间
    private TextView totalTime; // 总时间
    private String videoUrl; // 视频地址
    private String coverUrl; // 封面地址
    private TextView mobileContinue; // 移动网络继续播放
    private RelativeLayout retry; // 重新尝试播放

    /**
     * Set when buffering reaches 100 percent on an allowed network; while true, play() skips the
     * network check and the buffering listener never cuts playback; cleared on completion.
     */
    private boolean isGameOver = false; // 用来判断如果一开始就有网络情况下，先缓存好视频，然后变成移动网络下就直接播下去
    private Handler handler;

    /**
     * Delay in milliseconds before runable hides the bottom controls after they are shown.
     */
    private static final int BOTTOM_SHOW_TIME = 3 * 1000;

    /**
     * Duration in milliseconds taken in onPrepared; it stays 0 until then, so buffer points
     * computed earlier are 0.
     */
    public int currentDuration = 0;

    private AudioManager mAudioManager;
    private int mMaxVolume;

    private Runnable runable;
    private Runnable updateTime;
    /**
     * Last known playback position in milliseconds: seeded from the "position" extra, refreshed by
     * every tick, used to resume, reset to 0 on completion and returned to the caller.
     */
    private int currentSeekTo = 0;
    /**
     * Buffered position in milliseconds, e.g. a 180000 ms video at 40 percent gives 72000.
     */
    private int currentBufferPoint = 0;

    /** 视频播发器 */
    private MediaPlayer mediaPlayer;
    /** 是否正在播放 */
    private boolean isPlaying = false;
    /** 移动情况下是否播放视频 */
    private boolean isPlayInMobile = false;
    /**
     * True means the source must be set and prepared again (at start, after completion, after a
     * buffering cutoff), so play clicks go through initInThread instead of play.
     */
    private boolean isPlayOver = true;
    private boolean isBottomControlShow = false;
    /** 是否正在准备视频 */
    private boolean isPreparing = false;

    /**
     * -1 means the system music volume has not been read yet; initVolume reads it once.
     */
    private int mVolume = -1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_local_fullscreen_layout);
    }

    @Override
    protected void findViewById() {
        mScalableVideoView = (ScalableVideoView) findViewById(R.id.home_ad_video);
        playVideo = (ImageView) findViewById(R.id.home_ad_video_play);
        playCover = (ImageView) findViewById(R.id.home_ad_video_img);
        mProgressBar = (ProgressBar) findViewById(R.id.home_ad_video_progressbar);
        bottomControl = (RelativeLayout) findViewById(R.id.ll_bottom_control);

        smallPlay = (ImageView) findViewById(R.id.home_ad_video_play_small);
        fullScreen = (TextView) findViewById(R.id.home_ad_video_fullscreen);

        playSeekBar = (SeekBar) findViewById(R.id.home_ad_video_playSeekBar);
        downSeekBar = (SeekBar) findViewById(R.id.home_ad_video_downSeekBar);
        playTime = (TextView) findViewById(R.id.home_ad_video_play_time);
        totalTime = (TextView) findViewById(R.id.home_ad_video_tol_time);
        mMengceng = (RelativeLayout) findViewById(R.id.home_ad_video_mengceng);
        mobileContinue = (TextView) findViewById(R.id.tv_postage);
        retry = (RelativeLayout) findViewById(R.id.tv_restart_try);

    }

    @Override
    protected void setListener() {
        // Toggles playback: pauses when playing; otherwise re-prepares if isPlayOver, else resumes
        // at currentSeekTo. The pause icon is set before any network check, so it can show even
        // when nothing starts.
        playVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pause();
                    smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
                } else {
                    smallPlay.setImageResource(R.drawable.home_ad_video_pause_small);
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });

        smallPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pause();
                    smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
                } else {
                    smallPlay.setImageResource(R.drawable.home_ad_video_pause_small);
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });

        // Consuming every touch keeps events from reaching views below; only ACTION_UP toggles the
        // controls.
        mScalableVideoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    bottomControlShowHide();
                }
                return true;
            }
        });

        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the one-second ticker so it does not move the thumb while the user drags
                // it.
                stopHandlerProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because setMax uses the duration, so it passes
                // straight to seekTo; any exception is swallowed.
                int position = seekBar.getProgress();
                try {
                    if (mediaPlayer != null) {
                        // A paused player is started and paused again before the seek; since
                        // isPlaying is still false, onSeekComplete leaves it paused and the ticker
                        // stays stopped.
                        boolean isplay = mediaPlayer.isPlaying();
                        if (!isplay) {
                            mediaPlayer.start();
                            mediaPlayer.pause();
                        }
                    }
                    playSeekBar.setProgress(position);
                    mediaPlayer.seekTo(position);
                } catch (Exception e) {
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        mobileContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent lasts for the rest of this activity, so later network checks also accept
                // state 2.
                isPlayInMobile = true;
                mMengceng.setVisibility(View.GONE);

                if (isPlaying) {
                    pause();
                } else {
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });

        // Leaves isPlayInMobile unchanged, so initInThread re-checks the network and may show the
        // overlay again.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMengceng.setVisibility(View.GONE);

                if (isPlaying) {
                    pause();
                } else {
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });

        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Result code 0 carries the position in milliseconds and whether it was playing;
                // the player is stopped and released, and the ticker is removed so it no longer
                // queries the released player.
                Intent intent = new Intent();
                intent.putExtra("position", currentSeekTo);
                intent.putExtra("isPlay", isPlaying);
                setResult(0, intent);
                isPlaying = false;
                mScalableVideoView.stop();
                mScalableVideoView.release();
                stopHandlerProgress();
                finish();
            }
        });

    }

    @Override
    protected void init() {
        // 获取传过来的视频数据信息
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("url");
        coverUrl = intent.getStringExtra("cover");
        // Defaults to 0, in which case play() starts without seeking.
        currentSeekTo = intent.getIntExtra("position", 0);
        ImageLoader.load(coverUrl, playCover, R.drawable.app_thumb_default_640_330,
                R.drawable.app_thumb_default_640_330, null);
        // A no-argument Handler binds to the looper of the thread running init; the preparing
        // thread and the ticker send their messages here.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    switch (msg.what) {
                    // 48 equals the 0x30 sent by updateTime; obj holds the position in
                    // milliseconds.
                    case 48:
                        currentSeekTo = (Integer) msg.obj;
                        playSeekBar.setProgress(currentSeekTo);
                        setPlayTime(currentSeekTo, currentDuration);
                        break;
                    // Sent from onPrepared: clears the preparing flag, marks the source ready,
                    // applies the volume and plays from currentSeekTo.
                    case 32:
                        isPreparing = false;
                        isPlayOver = false;
                        playVideo.setVisibility(View.GONE);
                        initVolume();
                        play(currentSeekTo);
                        break;
                    // Sent when setDataSource or prepare throws; isPlayOver stays true, so the
                    // next click prepares again.
                    case 33:
                        isPreparing = false;
                        ToastUtils.showCenter(mContext, "无效视频", 1000);
                        mProgressBar.setVisibility(View.GONE);
                        playVideo.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        };
        // Must follow the Handler creation, because its listeners and initInThread send messages
        // through handler.
        initPlayBefore();
    }

    @Override
    public void onBackPressed() {
        // Stops and releases playback like the full-screen button, but sets no result.
        isPlaying = false;
        mScalableVideoView.stop();
        mScalableVideoView.release();
        stopHandlerProgress();
        super.onBackPressed();
    }

    private void initPlayBefore() {
        // Listeners are attached to the view's own player, so they see the same playback the view
        // drives.
        mediaPlayer = mScalableVideoView.getMediaplayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                // Re-checks the network on each buffering update: state 1, or state 2 with
                // consent, moves the secondary bar; 100 percent sets isGameOver.
                int nowNetwork = NetworkUtils.getNetworkState(mContext);
                if (nowNetwork == 1 || (isPlayInMobile && nowNetwork == 2)) {
                    // 当缓存改变的时候设置第二进度条的位置
                    downSeekBar.setProgress(percent);
                    currentBufferPoint = (currentDuration * percent) / 100;
                    if (percent == 100) {
                        isGameOver = true;
                    }
                } else if (!isPlayInMobile && nowNetwork == 2 && !isGameOver) {
                    mMengceng.setVisibility(View.VISIBLE);
                    isPlayOver = true; // 判断是不是播放结束了
                    isPlaying = false;// 是否正在播放的状态改变
                    currentSeekTo = playSeekBar.getProgress();
                    resetPlay();
                    downSeekBar.setProgress(0);
                    stopHandlerProgress();
                }
            }
        });

        // On completion: shows the play button and cover, sets isPlayOver so the next click
        // prepares again, clears isGameOver so the network cutoff applies again, and rewinds the
        // saved position to 0.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                playVideo.setVisibility(View.VISIBLE);
                playCover.setVisibility(View.VISIBLE);
                smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
                isPlayOver = true; // 判断是不是播放结束了
                isGameOver = false;
                isPlaying = false;// 是否正在播放的状态改变
                currentSeekTo = 0;
                stopHandlerProgress();
            }
        });

        // play() seeks before starting; once the seek finishes while isPlaying is set, playback
        // starts again and the ticker is re-posted.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer arg0) {
                if (isPlaying) {
                    try {
                        mediaPlayer.start();
                    } catch (Exception e) {
                    }
                    if (handler != null && playSeekBar != null && updateTime != null) {
                        handler.post(updateTime);
                    }
                }
            }
        });

        // Hides the controls only if they are still shown, so a manual hide first leaves nothing
        // to do.
        runable = new Runnable() {

            @Override
            public void run() {
                if (isBottomControlShow) {
                    bottomControl.setVisibility(View.GONE);
                    isBottomControlShow = false;
                }
            }
        };

        // Reads the position, sends it as message 48 and reschedules itself in 1000 ms; the chain
        // runs until stopHandlerProgress removes it.
        updateTime = new Runnable() {

            @Override
            public void run() {
                int position = mediaPlayer.getCurrentPosition();
                Message msg = handler.obtainMessage();
                msg.what = 0x30;
                msg.obj = position;
                handler.sendMessage(msg); // 通知主线程刷新
                handler.postDelayed(updateTime, 1000);
            }
        };

        // The flag starts false, so this shows the controls and schedules their auto-hide.
        bottomControlShowHide();

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Runs after every listener is attached, so the first prepare already reports back.
        initInThread();

    }

    /**
     * Showing schedules a hide after BOTTOM_SHOW_TIME; hiding cancels the pending hide so it
     * cannot fire later.
     */
    private void bottomControlShowHide() {
        if (isBottomControlShow) {
            bottomControl.setVisibility(View.GONE);
            isBottomControlShow = false;
            cancelDelayTask();
        } else {
            bottomControl.setVisibility(View.VISIBLE);
            isBottomControlShow = true;
            bottomControlHide();
        }
    }

    private void initInThread() {
        // State 1, or consent, prepares; state 2 without consent shows the overlay with the
        // continue button; state 0 shows it with retry; any other value does nothing.
        int nowNetwork = NetworkUtils.getNetworkState(mContext);
        if (nowNetwork == 1 || isPlayInMobile) {
            // Repeated clicks during preparation return here, so only one preparing thread runs at
            // a time.
            if (isPreparing) {
                return;
            }
            isPreparing = true;
            playVideo.setVisibility(View.GONE);
            mMengceng.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);

            // setDataSource and prepare run off the calling thread; their outcome comes back only
            // through messages 32 and 33.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scaleVideoPlay(videoUrl);
                }
            }).start();
        } else if (!isPlayInMobile && nowNetwork == 2) {
            mMengceng.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);
            mobileContinue.setVisibility(View.VISIBLE);
        } else if (nowNetwork == 0) { //没网络
            mMengceng.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            mobileContinue.setVisibility(View.GONE);
        }
    }

    /** 设置视频地址并准备播放 */
    private void scaleVideoPlay(String videoUrl) {
        try {
            mScalableVideoView.setDataSource(videoUrl);
            mScalableVideoView.setLooping(false);
            mScalableVideoView.prepare(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    currentDuration = mediaPlayer.getDuration();
                    // The seek-bar max is the duration in milliseconds, so progress, seekTo and
                    // currentSeekTo share one unit.
                    playSeekBar.setMax(currentDuration);

                    String currentStr = TimeUtils.changeFormat(currentDuration);
                    totalTime.setText("/ " + currentStr);
                    // playTime briefly shows "/" plus the total, then setPlayTime overwrites it
                    // with the current position.
                    playTime.setText("/" + currentStr);
                    setPlayTime(currentSeekTo, currentDuration);

                    Message msg = handler.obtainMessage();
                    msg.what = 32;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            Message msg = handler.obtainMessage();
            msg.what = 33;
            handler.sendMessage(msg);
        }
    }

    private void setPlayTime(int progress, int duration) {
        // Only the progress value is formatted into playTime.
        String timeStr = TimeUtils.changeFormat(progress);
        playTime.setText(timeStr);
    }

    /** 开始播放 */
    private void play(int seekPosition) {
        // Does nothing when already playing. If the video is not fully buffered and the network is
        // not allowed, nothing starts, yet isPlayOver is still cleared below.
        if (!isPlaying) {
            if (!isGameOver) { // 如果还没有缓冲好，就要按当前的网络情况决定还播不播
                int nowNetwork = NetworkUtils.getNetworkState(mContext);
                if (nowNetwork == 1 || isPlayInMobile) {
                    // Only nonzero positions seek: 0 starts at the beginning, while 45000 seeks to
                    // 45 s and moves the thumb first.
                    if (0 != seekPosition) {
                        mediaPlayer.seekTo(seekPosition);
                        playSeekBar.setProgress(seekPosition);
                        playVideo();
                    } else {
                        playVideo();
                    }
                }
            } else {
                playVideo();
            }
        }

        isPlayOver = false;
    }

    private void initVolume() {
        // Reads the system volume once. A reading of 0 keeps the stream muted; any other value
        // sets it to half the maximum, e.g. (int)(15 * 0.5f) = 7. The view then gets the stream
        // volume that results.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取系统音量数值
            if (mVolume < 0) { // 判断数值是否为异常值，纠正异常值
                mVolume = 0;
            }
        }
        int tempVolume = (int) (mMaxVolume * 0.5f);
        if (mVolume == 0) {
            tempVolume = 0;
        }
        // 设置系统音量
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
        mScalableVideoView.setVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** 暂停 */
    private void pause() {
        // Guarded by isPlaying, so repeated calls do nothing; the ticker is removed so the label
        // stops updating.
        if (isPlaying) {
            mScalableVideoView.pause();
            playVideo.setVisibility(View.VISIBLE);
            smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
            isPlaying = false;
            stopHandlerProgress();
        }
    }

    private void playVideo() {
        // Hides the cover, spinner and play button, starts playback and starts the ticker with no
        // delay.
        playCover.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        mScalableVideoView.start();
        isPlaying = true;
        handler.postDelayed(updateTime, 0);
        smallPlay.setImageResource(R.drawable.home_ad_video_pause_small);
    }

    private void resetPlay() {
        // Resets the view's player; isPlayOver is set alongside, so the next play prepares the
        // source again.
        mScalableVideoView.reset();
    }

    /** 停止不断加载时间 */
    private void stopHandlerProgress() {
        // Does nothing if handler or updateTime is not yet created; exceptions are swallowed.
        try {
            if (handler != null) {
                if (updateTime != null) {
                    handler.removeCallbacks(updateTime);
                }
            }
        } catch (Exception e) {
        }
    }

    private void cancelDelayTask() {
        if (handler != null && runable != null) {
            handler.removeCallbacks(runable);
        }
    }

    private void bottomControlHide() {
        // Has no null check; its only caller runs after initPlayBefore creates runable.
        handler.postDelayed(runable, BOTTOM_SHOW_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cover again on each resume; onPause hides it and pauses playback.
        playCover.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playCover != null) {
            playCover.setVisibility(View.GONE);
        }
        if (isPlaying) {
            pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys step by 15 percent of the maximum, clamped to its range: with max 15 the
        // step is 2.25, so 7 goes up to (int)9.25 = 9, and 1 goes down to (int)-1.25 = -1, clamped
        // to 0. Both keys are consumed; other keys go to super.
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_UP:
            if (volume < mMaxVolume) {
                volume = (int) (volume + (mMaxVolume * 0.15f));
                if (volume > mMaxVolume) {
                    volume = mMaxVolume;
                }
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // The view gets the raw stream index as its volume.
            mScalableVideoView.setVolume(volume, volume);
            return true;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            if (volume > 0) {
                volume = (int) (volume - (mMaxVolume * 0.15f));
                if (volume < 0) {
                    volume = 0;
                }
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            mScalableVideoView.setVolume(volume, volume);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
