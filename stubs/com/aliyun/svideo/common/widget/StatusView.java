// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page state overlay: a spinner while loading, a "network error, tap to retry" text on failure,
 * nothing once loaded.
 */
public class StatusView extends FrameLayout {

    public interface StatusListener {
        void onRetry();
    }

    private final ProgressBar mProgress;
    private final TextView mErrorText;
    private StatusListener mListener;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorText = new TextView(context);
        mErrorText.setText("网络不给力，点击重试");
        mErrorText.setTextColor(Color.GRAY);
        mErrorText.setGravity(Gravity.CENTER);
        mErrorText.setOnClickListener(v -> {
            if (mListener != null) {
                loading();
                mListener.onRetry();
            }
        });
        addView(mErrorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loaded();
    }

    public void setListener(StatusListener listener) {
        mListener = listener;
    }

    public void loading() {
        setVisibility(VISIBLE);
        mProgress.setVisibility(VISIBLE);
        mErrorText.setVisibility(GONE);
    }

    public void loaded() {
        mProgress.setVisibility(GONE);
        mErrorText.setVisibility(GONE);
        setVisibility(GONE);
    }

    /** Nothing to show: the same text, without retry. */
    public void noData() {
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        mErrorText.setText("暂无数据");
        mErrorText.setVisibility(VISIBLE);
    }

    public void networkError() {
        mErrorText.setText("网络不给力，点击重试");
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        mErrorText.setVisibility(VISIBLE);
    }
}
