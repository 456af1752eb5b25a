/*
 * Shows a floating overlay card with a title, a playback status line, an animated indicator and a
 * close button. Construction inflates the layout and wires the close button once. setData later
 * fills the texts and stores the close callback, so a close click before setData is only tracked
 * for analytics and goes nowhere else. The click handler reads the stored listener at click time,
 * so calling setData again replaces the callback.
 */
package com.pc.livelibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LiveFloatMaskView extends FrameLayout {

    private TextView mTitleTv;
    private TextView mStatusTv;
    private PCImageView mCloseIv;
    private ImageView mLoadIv;
    /**
     * Set through setData and may be null, in which case a close click is only tracked.
     */
    private OnClickListener mCloseClickListener;

    public LiveFloatMaskView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFloatMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFloatMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so init runs exactly once per instance.
     */
    public LiveFloatMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_float_mask, this, true);
        mTitleTv = findViewById(R.id.titleTv);
        mStatusTv = findViewById(R.id.statusTv);
        mCloseIv = findViewById(R.id.closeIv);
        mLoadIv = findViewById(R.id.loadIv);
        GlideUtils.loadGifRes(R.drawable.icon_living_nobg, mLoadIv, Res.dp2px(10), Res.dp2px(10));
        mCloseIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mCloseClickListener != null) {
                mCloseClickListener.onClick(v);
            }
        });
    }

    public void setData(boolean live, String liveName, OnClickListener listener) {
        // Each view is null-checked because findViewById returns null when the inflated layout
        // lacks that id, and a missing view is simply skipped.
        if (mTitleTv != null) {
            // A null or empty name falls back to a fixed default title.
            if (TextUtils.isEmpty(liveName)) {
                mTitleTv.setText("主播帮选车");
            } else {
                mTitleTv.setText(liveName);
            }
        }
        if (mStatusTv != null) {
            if (live) {
                mStatusTv.setText("直播中");
            } else {
                mStatusTv.setText("视频播放中");
            }
        }
        mCloseClickListener = listener;
    }


}
