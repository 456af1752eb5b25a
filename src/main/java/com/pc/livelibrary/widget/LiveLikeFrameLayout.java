/*
 * Detects a double tap on the whole container by timing successive ACTION_DOWN events in
 * dispatchTouchEvent, before children see them. A second down within INTERVAL of the previous one
 * is reported to the listener and consumed. Any other down is recorded and passed on to children
 * as usual. The intercept and touch overrides only log and defer to FrameLayout.
 */
package com.pc.livelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public class LiveLikeFrameLayout extends FrameLayout {
    private OnDoubleClickListener listener;
    private LottieAnimationView mLikeLottie;
    /**
     * Time in milliseconds of the last unpaired down; 0 means no first tap is pending.
     */
    private long mStartTime = 0L;
    private final long INTERVAL = 500;

    public LiveLikeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public LiveLikeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveLikeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("点击拦截", "onInterceptTouchEvent: ev-x:" + ev.getX() + " y:" + ev.getY());
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("点击拦截", "onTouchEvent: ev-x:" + event.getX() + " y:" + event.getY());
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long endTime = System.currentTimeMillis();
            // Example: downs at 0, 300 and 600 ms fire once, at 300. The reset to 0 makes the down
            // at 600 start a new pair instead of firing again.
            if (System.currentTimeMillis() - mStartTime < INTERVAL) {
                //双击事件
                Log.d("点击拦截", "dispatchTouchEvent: ev-x:" + ev.getX() + " y:" + ev.getY());
                if (listener != null) {
                    listener.onDoubleClick(ev);
                }
                mStartTime = 0;//归零，避免连续点击出现问题
                // Returning true consumes this down, so children do not receive it.
                return true;
            }
            mStartTime = endTime;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(MotionEvent ev);
    }
}
