/*
 * Portrait float window for playback. It inflates a layout with a TXCloudVideoView and close, mute
 * and fullscreen buttons, and forwards button clicks and single or double taps to the
 * LiveFloatView.FloatViewListener given to setListener. Unlike the live float view, it has no
 * player-event hook, and closing reports no extra event. It also declares its own
 * FloatViewListener interface with the same callbacks, while the field and setter use the
 * LiveFloatView type.
 */
package cn.com.fendevio.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PortraitPlaybackFloatView extends RelativeLayout implements View.OnClickListener, FloatViewClickListener {
    private static final String TAG = "PortraitPlaybackFloatView";

    private ProgressBar mProgressBar;
    private Context context;
    private TXCloudVideoView mVideoView;
    private LiveFloatView.FloatViewListener mListener;
    private ImageView mIvMute;
    private FloatViewClickListener floatViewClickListener;
    /**
     * Starts false and is flipped on each mute click; it is not read back from any player.
     */
    private boolean mMute = false;

    public PortraitPlaybackFloatView(Context context) {
        super(context);
        init(context);
    }

    public PortraitPlaybackFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitPlaybackFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor shares this. The layout is attached to this view so the lookups below find
     * its children, with the close and spinner ids taken from a different R class.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.portrait_playback_float_palyer, this, true);
        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        ImageView ivClose = (ImageView) findViewById(com.aliyun.demo.R.id.iv_close);
        mIvMute = (ImageView) findViewById(R.id.iv_mute);
        ImageView ivFullscreen = (ImageView) findViewById(R.id.iv_fullscreen);
        mProgressBar = (ProgressBar) findViewById(com.aliyun.demo.R.id.progress_bar);

        ivClose.setOnClickListener(this);
        mIvMute.setOnClickListener(this);
        ivFullscreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tracked before the listener check, so clicks are recorded even with no listener set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (mListener == null) {
            return;
        }

        int id = v.getId();
        if (id == com.aliyun.demo.R.id.iv_close) {
            mListener.onClickClose();
        } else if (id == R.id.iv_mute) {
            // The first click goes from false to true, switches the icon to img_mute and calls
            // onClickMute(true); the next click reverses all three.
            mMute = !mMute;
            mIvMute.setImageResource(mMute ? R.drawable.img_mute : R.drawable.img_volume);
            mListener.onClickMute(mMute);
        } else if (id == R.id.iv_fullscreen) {
            mListener.onClickFullScreen();
        }
    }


    @Override
    public void onSingleTapFloatWindow() {
        if (mListener == null) {
            return;
        }
        mListener.onClickFloatWindow();
    }

    @Override
    public void onDoubleTapFloatWindow() {
        if (mListener == null) {
            return;
        }
        mListener.onDoubleClickFloatWindow();
    }


    public void setListener(LiveFloatView.FloatViewListener listener) {
        mListener = listener;
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }


    /**
     * Has the same callbacks as the listener type this view stores, but setListener takes
     * LiveFloatView.FloatViewListener, not this interface.
     */
    public interface FloatViewListener {
        /**
         * 点击悬浮窗事件
         */
        public void onClickFloatWindow();
        public void onDoubleClickFloatWindow();

        /**
         * 点击关闭事件
         */
        public void onClickClose();

        /**
         * 点击全屏
         */
        public void onClickFullScreen();

        /**
         * 点击静音
         */
        public void onClickMute(boolean isMute);
    }
}
