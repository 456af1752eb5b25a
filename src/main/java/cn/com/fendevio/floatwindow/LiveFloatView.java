/*
 * Floating live-player view: it inflates a layout that holds the video surface, a progress bar and
 * close, mute and fullscreen buttons. It turns button clicks, single and double taps on the
 * window, and player events into calls on one FloatViewListener. Taps arrive through
 * FloatViewClickListener and player events through PlayEventListener. The first received I-frame
 * hides the loading bar. Until a listener is set, every input except player events is ignored.
 */
package cn.com.fendevio.floatwindow;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;

import com.tencent.mars.xlog.Log;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveFloatView extends RelativeLayout
        implements View.OnClickListener, FloatViewClickListener, LiveFloatViewVideoManager.PlayEventListener {
    private static final String TAG = "LiveFloatView";
    private Context context;
    private TXCloudVideoView mVideoView;
    private FloatViewListener mListener;
    /**
     * Local mute state: it starts false and only the mute button flips it, which then sends the
     * new value to the listener.
     */
    private boolean mMute = false;
    private ImageView mIvMute;
    private ProgressBar mProgressBar;
    private FloatViewClickListener floatViewClickListener;

    public LiveFloatView(Context context) {
        super(context);
        init(context);
    }

    public LiveFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this setup. It inflates the layout into this view with attach
     * set to true, so the children become its direct content, and it wires the three buttons to
     * onClick.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.live_float_palyer, this, true);
        mVideoView = view.findViewById(R.id.video_view);
        ImageView ivClose = view.findViewById(com.aliyun.demo.R.id.iv_close);
        mIvMute = view.findViewById(R.id.iv_mute);
        ImageView ivFullScreen = view.findViewById(R.id.iv_fullscreen);
        mProgressBar = findViewById(com.aliyun.demo.R.id.progress_bar);

        ivClose.setOnClickListener(this);
        mIvMute.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This early return also skips the mute toggle, so the icon and the state stay unchanged
        // while no listener is set.
        if (mListener == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == com.aliyun.demo.R.id.iv_close) {
            mListener.onClickClose();
        } else if (viewId == R.id.iv_mute) {
            // The state is flipped before the icon and the callback so both see the new value. For
            // example, false becomes true, the icon becomes img_mute and onClickMute(true) is
            // sent.
            mMute = !mMute;
            mIvMute.setImageResource(mMute ? R.drawable.img_mute : R.drawable.img_volume);
            mListener.onClickMute(mMute);
        } else if (viewId == R.id.iv_fullscreen) {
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

    /**
     * The player's listener calls this for every event. Only the first I-frame matters here: it
     * hides the loading bar once video can be drawn. Every event is logged with its message.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        String msg = "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG);
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            if (mProgressBar.getVisibility() == View.VISIBLE)
                mProgressBar.setVisibility(View.GONE);
        }
        Log.i(TAG, msg);
    }

    /**
     * Callbacks for the view's buttons and taps; LiveFloatViewManager implements them.
     */
    public interface FloatViewListener {
        void onClickMute(boolean isMute);
        void onClickClose();
        void onClickFullScreen();
        void onClickFloatWindow();
        void onDoubleClickFloatWindow();
    }

    public void setListener(FloatViewListener listener) {
        mListener = listener;
    }

    /**
     * The surface handed to the player so that video renders inside this window.
     */
    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }
}
