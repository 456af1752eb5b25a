/*
 * Inflates the landscape control bar: a play/pause image, current and total time, a
 * portrait-switch image, and quality and speed labels. Play and portrait clicks go to listeners
 * passed in directly. Speed and quality clicks are routed to a BottomClickListener that is read at
 * click time, so it may be set after inflation or never. The setters only change what is shown and
 * do not control playback.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.util.TimeConvert;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VideoLandscapeBottomView extends FrameLayout {
    private ImageView mSwitchPlayIV;
    private TextView mCurrentTimeTV;
    private TextView mTotalTimeTV;
    private ImageView mSwitchPortraitIV;
    private TextView mSwitchQualityTV;
    private TextView mSwitchSpeedTV;
    private BottomClickListener bottomClickListener;

    public VideoLandscapeBottomView(Context context) {
        super(context);
        init(context);
    }

    public VideoLandscapeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoLandscapeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_video_scene_bottom, this);
        mSwitchPlayIV = findViewById(R.id.iv_switch_play);
        mCurrentTimeTV = findViewById(R.id.tv_landscape_current_time);
        mTotalTimeTV = findViewById(R.id.tv_landscape_total_time);
        mSwitchPortraitIV = findViewById(R.id.iv_switch_portrait);
        mSwitchQualityTV = findViewById(R.id.tv_switch_quality);
        mSwitchSpeedTV = findViewById(R.id.tv_switch_speed);
        // Each click is first reported to the analytics auto-track helper and then forwarded. A
        // missing listener makes the tap a no-op.
        mSwitchSpeedTV.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (bottomClickListener != null) {
                bottomClickListener.speedSelect();
            }
        });
        mSwitchQualityTV.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (bottomClickListener != null) {
                bottomClickListener.qualitySelect();
            }
        });
    }


    public void setSpeedText(float rate) {
        // 0.0f means no rate has been chosen, so the generic label is shown. Otherwise Java float
        // concatenation gives, for example, 1.5f → "1.5x" and 1.0f → "1.0x".
        if (rate == 0.0f) {
            mSwitchSpeedTV.setText("倍速");
        } else {
            mSwitchSpeedTV.setText(rate + "x");
        }
    }

    public void setQualityText(String level) {
        // Calling equals on the literal makes a null level valid. "HD" and "LD" get their own
        // labels, and anything else, including null, shows the top-quality label.
        if ("HD".equals(level)) {
            mSwitchQualityTV.setText("高清");
        } else if ("LD".equals(level)) {
            mSwitchQualityTV.setText("标清");
        } else {
            mSwitchQualityTV.setText("超清");
        }
    }

    /**
     * 绑定进度时间
     */
    public void bindTimeData(long current, long total) {
        // Both values go through the same TimeConvert formatting, so they must be in the unit that
        // method expects.
        mCurrentTimeTV.setText(TimeConvert.changeTimeStr(current));
        mTotalTimeTV.setText(TimeConvert.changeTimeStr(total));
    }

    /**
     * 开始与暂停、切换竖屏点击事件
     */
    public void setSwitchPlayListener(OnClickListener playListener, OnClickListener portraitListener) {
        mSwitchPlayIV.setOnClickListener(playListener);
        mSwitchPortraitIV.setOnClickListener(portraitListener);
    }



    /**
     * 设置开始与暂停的状态
     *
     * @param isStart true 开始播放，false 暂停
     */
    public void setSwitchPlayStatus(boolean isStart) {
        if (isStart) {
            mSwitchPlayIV.setImageResource(R.drawable.location_play_icon);
        } else {
            mSwitchPlayIV.setImageResource(R.drawable.location_pause_icon);
        }
    }

    /**
     * Holds only the two label taps; play and portrait use plain click listeners.
     */
    public interface BottomClickListener{
        void speedSelect();
        void qualitySelect();
    }

    public void setBottomClickListener(BottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }
}
