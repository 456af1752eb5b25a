/*
 * Portrait float window for a live stream. It inflates a layout that holds a TXCloudVideoView plus
 * close, mute and fullscreen buttons, then turns button clicks and single or double taps into
 * calls on the LiveFloatView.FloatViewListener given to setListener. The video view is handed out
 * through getVideoView. Because the class is a PlayEventListener, it can be passed to
 * PortraitLiveFloatViewVideoManager.init so that player events reach onPlayEvent, which hides the
 * loading spinner once playback begins. Until setListener is called, clicks and taps are ignored
 * apart from the click tracking.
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
import cn.com.fentara.android.browser.utils.PLog;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PortraitLiveFloatView extends RelativeLayout implements View.OnClickListener, FloatViewClickListener,PortraitLiveFloatViewVideoManager.PlayEventListener {

    private static final String TAG = "PortraitLiveFloatView";

    private ImageView mIvMute;
    private ProgressBar mProgressBar;

    private Context mContext;
    private TXCloudVideoView mVideoView;
    private LiveFloatView.FloatViewListener mListener;
    private FloatViewClickListener floatViewClickListener;
    /**
     * Starts false in init and is flipped on each mute click, then passed to onClickMute; it is
     * never read back from the player.
     */
    private boolean mMute;

    public PortraitLiveFloatView(Context context) {
        super(context);
        init(context);
    }

    public PortraitLiveFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitLiveFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this. Inflating with attachToRoot true makes this view the
     * parent, so the findViewById lookups below search the inflated children. The close button and
     * spinner ids come from a different R class than the other ids.
     */
    private void init(Context context) {
        mContext = context;
        mMute = false;
        LayoutInflater.from(context).inflate(R.layout.portrait_live_float_palyer, this, true);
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
        // The click is tracked before the listener check, so it is recorded even when no listener
        // is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (mListener == null) {
            return;
        }

        int id = v.getId();
        if (id == com.aliyun.demo.R.id.iv_close) {
            // Closing also reports event id 13910 through Mofang.onExtEvent before the listener is
            // told.
            Mofang.onExtEvent(mContext, 13910, "event", null, 0, null,
                    null, null);
            mListener.onClickClose();
        } else if (id == R.id.iv_mute) {
            // The icon and the listener both get the new value; for example, the first click goes
            // from false to true, shows img_mute and calls onClickMute(true).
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



    @Override
    public void onPlayEvent(int event, Bundle param) {
        // The message is read from the event bundle and logged for every event, but only
        // PLAY_EVT_PLAY_BEGIN changes the UI.
        String playEventLog = "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN){
            // Hiding is skipped when the spinner is already not visible, so repeated begin events
            // change nothing.
            if (mProgressBar.getVisibility() == VISIBLE) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        PLog.i(TAG, playEventLog);
    }

    public void setListener(LiveFloatView.FloatViewListener listener) {
        mListener = listener;
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

}
