/*
 * Embeds an ExoPlayer video in a frame that keeps a 16:9 ratio, overlaid with play/pause, a seek
 * bar, time labels and a full-screen toggle. The player renders into a TextureView, and the
 * control overlay sits on top of it. open() loads a URL, and the player's state callback records
 * mPlaybackState, which the tap, double-tap and button handlers read to choose between play, pause
 * and replay. Two runnables posted to the view drive the UI: one refreshes progress every 300 ms
 * while playing, and the other hides the controls after a countdown. The owner calls release()
 * when done.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;

import com.google.android.rename_exoplayer2.ExoPlaybackException;
import com.google.android.rename_exoplayer2.ExoPlayerFactory;
import com.google.android.rename_exoplayer2.PlaybackParameters;
import com.google.android.rename_exoplayer2.Player;
import com.google.android.rename_exoplayer2.SimpleExoPlayer;
import com.google.android.rename_exoplayer2.Timeline;
import com.google.android.rename_exoplayer2.source.ExtractorMediaSource;
import com.google.android.rename_exoplayer2.source.MediaSource;
import com.google.android.rename_exoplayer2.source.TrackGroupArray;
import com.google.android.rename_exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.rename_exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.rename_exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.rename_exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.rename_exoplayer2.util.Util;

public class VideoView extends FrameLayout implements View.OnClickListener {
	private TextureView playView;
	private View controlView;
	private View loading;
	private GestureDetector gestureDetector;
	private SimpleExoPlayer exoPlayer;
	private MediaSource videoSource;
	private View playPauseView;
	/**
	 * Last state reported by the player listener; play, pause and the gesture handlers branch on
	 * it.
	 */
	private int mPlaybackState;
	private TextView currentTimeView;
	private TextView durationView;
	private SeekBar progressBar;
	/**
	 * False while the user drags the seek bar, so progressRunnable doesn't move the thumb under
	 * their finger.
	 */
	private boolean tracking = true;
	private View fullScreenView;
	/**
	 * Ticks left before the controls hide; each interaction resets it to 5 instead of reposting
	 * hideRunnable.
	 */
	private int hideCountdown = 5;

	public VideoView(Context context) {
		super(context);
		init();
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Portrait takes the given width and derives a 16:9 height (1080 wide gives 1080*9/16 = 607 by
	 * integer division); landscape takes the height and derives the width (1080 high gives 1920).
	 * Children are measured EXACTLY to the derived size, so the video and the overlay fill the
	 * same box.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int orientation = getContext().getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			int mWidth = MeasureSpec.getSize(widthMeasureSpec);
			int mHeight = mWidth * 9 / 16;

			for (int i = 0; i < getChildCount(); i++) {
				measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
			}

			setMeasuredDimension(mWidth, mHeight);
		} else {
			int mHeight = MeasureSpec.getSize(heightMeasureSpec);
			int mWidth = mHeight * 16 / 9;

			for (int i = 0; i < getChildCount(); i++) {
				measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
			}

			setMeasuredDimension(mWidth, mHeight);
		}

	}

	/**
	 * Returning true claims the whole touch sequence, which GestureDetector needs in order to see
	 * the up events that confirm single and double taps.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return true;
	}

	private void init() {

		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Showing the controls restarts the countdown; hiding them cancels the pending
				// tick.
				if (controlView.getVisibility() != View.VISIBLE) {
					controlView.setVisibility(View.VISIBLE);
					hideCountdown = 5;
					post(hideRunnable);
				} else {
					controlView.setVisibility(View.GONE);
					removeCallbacks(hideRunnable);
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A double tap replays an ended video, pauses a playing one, and otherwise asks
				// play() to resume.
				if (mPlaybackState == Player.STATE_ENDED) {
					rePlay();
				} else if (mPlaybackState == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
					pause();
				} else {
					play();
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return super.onScroll(e1, e2, distanceX, distanceY);
			}
		});
		// Order matters: the player attaches to playView and its listener touches the control
		// views, so both must exist before initMediaPlayer runs; adding playView first also keeps
		// the controls drawn above it.
		initPlayView();
		initControlView();
		initMediaPlayer();
	}

	private void initPlayView() {
		playView = new TextureView(getContext());
		addView(playView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// Hides the controls once the countdown runs out
	private Runnable hideRunnable = new Runnable() {

		@Override
		public void run() {
			// hideRunnable is posted immediately on show, so the first run drops 5 to 4 at once
			// and then one per second; the controls hide about 4 seconds later unless an
			// interaction resets the count.
			hideCountdown--;
			if (hideCountdown <= 0) {
				controlView.setVisibility(GONE);
			} else {
				postDelayed(this, 1000);
			}
		}
	};

	private void initControlView() {
		controlView = View.inflate(getContext(), R.layout.car_serial_video_control, null);
		addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loading = controlView.findViewById(R.id.button1);
		playPauseView = controlView.findViewById(R.id.image1);
		playPauseView.setOnClickListener(this);
		fullScreenView = controlView.findViewById(R.id.text1);
		fullScreenView.setOnClickListener(this);
		currentTimeView = (TextView) controlView.findViewById(R.id.text3);
		durationView = (TextView) controlView.findViewById(R.id.text4);
		progressBar = (SeekBar) controlView.findViewById(com.aliyun.demo.R.id.progress_bar);
		progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progress;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The last value is kept so onStopTrackingTouch can seek to it.
				this.progress = progress;
				if (fromUser) {
					hideCountdown = 5;
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				tracking = false;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Progress is a percentage of the duration, the same scale progressRunnable
				// writes; e.g. 25 on a 200000 ms video seeks to 50000 ms.
				exoPlayer.seekTo(exoPlayer.getDuration() * progress / 100);
				tracking = true;
			}
		});
	}

	/**
	 * Builds a fresh source from the URL and starts preparing with auto-play on; play() reuses
	 * this videoSource to re-prepare from the idle state, so open must come first.
	 */
	public void open(String url) {
		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder()
				.build();
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
		videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).
				createMediaSource(Uri.parse(url));
		exoPlayer.setPlayWhenReady(true);
		exoPlayer.prepare(videoSource);
	}

	private void initMediaPlayer() {
		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		DefaultTrackSelector trackSelector =
				new DefaultTrackSelector(bandwidthMeter);
		exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
		exoPlayer.setVideoTextureView(playView);
		exoPlayer.setPlayWhenReady(true);
		exoPlayer.addListener(new Player.EventListener() {
			@Override
			public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
			}

			@Override
			public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
			}

			@Override
			public void onLoadingChanged(boolean isLoading) {

			}

			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				// Progress updates start only when the player is ready and playing, and stop in
				// every other state; the loading indicator shows while buffering and hides once
				// playback starts.
				mPlaybackState = playbackState;
				if (playbackState == Player.STATE_READY && playWhenReady) {
					post(progressRunnable);
					loading.setVisibility(View.GONE);
				} else {
					removeCallbacks(progressRunnable);
				}
				if (playbackState == Player.STATE_BUFFERING) {
					loading.setVisibility(View.VISIBLE);
				}
				playPauseView.setSelected((playbackState == Player.STATE_READY && playWhenReady));
				// The duration in milliseconds is shown as minutes:seconds, e.g. 125000 becomes
				// "02:05".
				durationView.setText(String.format("%02d:%02d", exoPlayer.getDuration() / 1000 / 60, exoPlayer.getDuration() / 1000 % 60));
			}

			@Override
			public void onRepeatModeChanged(int repeatMode) {

			}

			@Override
			public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

			}

			@Override
			public void onPlayerError(ExoPlaybackException error) {
				// A playback error is reported only with a short toast.
				Toast.makeText(VideoView.this.getContext(), "播放失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPositionDiscontinuity(int reason) {

			}

			@Override
			public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

			}

			@Override
			public void onSeekProcessed() {

			}
		});
	}

	// Refreshes the progress bar and current time while playing
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (tracking) {
				// Position as a percentage of duration, e.g. 50000 of 200000 ms gives 25; the
				// secondary progress shows how much is buffered.
				progressBar.setProgress((int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration()));
			}
			progressBar.setSecondaryProgress(exoPlayer.getBufferedPercentage());
			currentTimeView.setText(String.format("%02d:%02d", exoPlayer.getCurrentPosition() / 1000 / 60, exoPlayer.getCurrentPosition() / 1000 % 60));
			// Reposts itself every 300 ms until onPlayerStateChanged removes it.
			postDelayed(this, 300);
		}
	};

	/**
	 * Resumes a paused video, restarts an ended one by seeking to 0, and re-prepares the stored
	 * source when idle (e.g. after pause() stopped a buffering load); while buffering it does
	 * nothing.
	 */
	public void play() {
		if (mPlaybackState == Player.STATE_READY && !exoPlayer.getPlayWhenReady()) {
			exoPlayer.setPlayWhenReady(true);
		} else if (mPlaybackState == Player.STATE_ENDED) {
			exoPlayer.seekTo(0);
		} else if (mPlaybackState == Player.STATE_IDLE) {
			exoPlayer.prepare(videoSource, false, false);
		}
	}

	public void rePlay() {
		exoPlayer.seekTo(0);
	}

	/**
	 * A playing video pauses in place; while buffering, stop(true) abandons the load and leaves
	 * the player idle for play() to re-prepare.
	 */
	public void pause() {
		if (mPlaybackState == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
			exoPlayer.setPlayWhenReady(false);
		} else if (mPlaybackState == Player.STATE_BUFFERING) {
			exoPlayer.stop(true);
		}
	}

	/**
	 * After release the player can't be used again, so this view can play no further video.
	 */
	public void release() {
		exoPlayer.stop(true);
		exoPlayer.release();
	}

	/**
	 * The context must be an Activity; forcing landscape makes onMeasure take its height-driven
	 * branch and fill the screen height.
	 */
	public void enterFullScreen() {
		((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fullScreenView.setSelected(true);
	}

	public void exitFullScreen() {
		((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fullScreenView.setSelected(false);
	}

	@Override
	public void onClick(View v) {
		// Any button press keeps the controls up for a fresh countdown.
		hideCountdown = 5;
		// The play/pause button replays an ended video and otherwise toggles the same way the
		// double tap does.
		if (v.getId() == R.id.image1) {
			if (mPlaybackState == Player.STATE_ENDED) {
				rePlay();
				return;
			}
			if (mPlaybackState == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
				pause();
			} else {
				play();
			}
		} else if (v.getId() == R.id.text1) {
			// Full screen is toggled by reading the current orientation, not a stored flag.
			if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				enterFullScreen();
			} else {
				exitFullScreen();
			}
		}
	}
}
