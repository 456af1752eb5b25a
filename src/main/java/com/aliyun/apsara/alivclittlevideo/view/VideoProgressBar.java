/*
 * Draws a horizontal playback bar with a round marker and, while the user drags, a "mm:ss / mm:ss"
 * time label near the top. Callers supply the total with setDuration and the position with
 * setProgress. Touches turn the finger's X into a position, set the touch flag, redraw and notify
 * the listener. On release, seekTo reports the final position through onSeekChange. onSizeChanged
 * sets the width, center and line height that drawing and touch math depend on.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.com.fentara.android.browser.utils.DisplayUtils;

public class VideoProgressBar extends View {

    /**
     * 进度条背景
     */
    private Paint bgPaint;
    /**
     * 文字
     */
    private Paint mTextPaint;
    /**
     * 进度
     */
    private Paint mPaint;
    /**
     * 整个View的宽度
     */
    private int viewWidth;
    /**
     * View的中间位置
     */
    private float centerWidth;
    /**
     * 线距离View底部的高度
     */
    private float hotspotBottom;
    /***
     * 圆点的宽度
     */
    private float ballWidth = dp2px(3);
    /***
     * 圆点距离左右两边的距离
     */
    private float startPadding;
    /***
     * 当前进度的宽度
     */
    private float progressWidth;
    /***
     * 文字的大小，暂做适配
     */
    private float mTextSize;
    /**
     * 当前是否正在触摸
     */
    public boolean isTouch = false;
    /**
     * 视频总播放时长
     */
    private long mDuration;
    /**
     * 进度线的Y坐标
     */
    private float lineY;

    /**
     * 当前播放进度
     */
    private long mProgress;

    /**
     * Millisecond units used by changeTimeStr to split a position into minutes and seconds.
     */
    private final int second = 1000, minute = second * 60;

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    public VideoProgressBar(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    private void initView() {
        float barHeight = dp2px(2);
        hotspotBottom = dp2px(15);
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#8AFFFFFF"));
        bgPaint.setStrokeWidth(barHeight);
        mTextPaint = new Paint();
        mTextSize = dp2px(15);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mPaint = new Paint();
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(barHeight);
        mPaint.setAntiAlias(true);
        // Computed once from the initial 3dp ball, so this is 2.4dp and stays that way even when
        // the ball grows to 6dp during a touch.
        startPadding = 1.0f * ballWidth * 0.8f;
        setMinimumHeight(Math.round(dp2px(62)));
    }

    /**
     * 更新进度
     */
    public void setProgress(long progress) {
        Log.d("进度条", "setProgress: " + progress + "  isTouch:" + isTouch);
        // Player updates are dropped during a drag, so the finger position is not overwritten
        // until release.
        if (!isTouch) {
            mProgress = progress;
            invalidate();
        }
    }

    public long getProgress() {
        return mProgress;
    }

    /**
     * 设置视频的总时长
     */
    public void setDuration(long duration) {
        Log.d("进度条", "setDuration: " + duration);
        this.mDuration = duration;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        centerWidth = getWidth() / 2;
        lineY = getHeight() - ballWidth - hotspotBottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        progressWidth = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
            // The position is clamped to 0..mDuration. For example, with a 1000px view, X 495 and
            // a 60000 duration, (495+5)/1000 gives 30000.
            progressWidth = event.getX() + 5;
            // 100 % = X / viewWidth;
            mProgress = Math.max(0L, Math.min(mDuration, (long) Math.ceil(progressWidth / viewWidth * mDuration)));
            changeTouchFlag(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The release uses the raw X assigned at the top of this method, without the 5px
            // offset added for down and move.
            seekTo(progressWidth, viewWidth);
            changeTouchFlag(false);
        } else {
            // Other actions, such as cancel, end the touch state and fall back to the default View
            // handling.
            changeTouchFlag(false);
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * 执行播放
     */
    private void seekTo(float widthProgress, float viewWidth) {
        // Only the lower bound is clamped here; an X past the right edge gives a percent above 1.
        float percent = Math.max(0f, widthProgress / viewWidth);
        Log.d("Acme进度", "seekTo:---> " + percent);
        if (0L != mDuration) {
            mProgress = (long) Math.ceil(mDuration * percent);
        } else {
            mProgress = 0;
        }
        if (null != mOnPlayerChangeListener) {
            // Keeps the seek at least one second before the end, and only when a listener is set.
            // For example, duration 60000 and percent 0.99 give 59400, which becomes 59000.
            if (mDuration - mProgress < 1000) {
                mProgress = Math.max(0L, mDuration - 1000);
            }
            mOnPlayerChangeListener.onSeekChange(mProgress);
        }
    }

    public void setOnSeekChangeListener(OnPlayerChangeListener listener) {
        this.mOnPlayerChangeListener = listener;
    }

    private OnPlayerChangeListener mOnPlayerChangeListener;

    /**
     * 改变当前的触摸状态
     */
    private void changeTouchFlag(boolean flag) {
        isTouch = flag;
        // Redraws so onDraw switches between the idle and dragging looks.
        invalidate();
        if (null != mOnPlayerChangeListener) {
            mOnPlayerChangeListener.onProgressTouchChange(isTouch, mProgress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouch) {
            // The progress text is right-aligned to the center and the duration text starts at the
            // center, both with their baseline at mTextSize.
            String progressText = changeTimeStr(mProgress) + " ";
            String durationText = "/ " + changeTimeStr(mDuration);
            float width = mTextPaint.measureText(progressText);//当前进度的宽度，用来适配字体不同
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(progressText, centerWidth - width, mTextSize, mTextPaint);
            mTextPaint.setColor(Color.parseColor("#80FFFFFF"));
            canvas.drawText(durationText, centerWidth, mTextSize, mTextPaint);
            //修改小球宽度
            ballWidth = dp2px(6);
            mPaint.setStrokeWidth(dp2px(4));
        } else {
            float percentage = 0;
            if (0L != mDuration) {
                percentage = mProgress * 1.0f / mDuration * 1.0f;
            }
            //得出百分比
            progressWidth = percentage * viewWidth;
            ballWidth = dp2px(3);
            mPaint.setStrokeWidth(dp2px(2));
        }
        canvas.drawLine(0, lineY, viewWidth, lineY, bgPaint);
        canvas.drawLine(0, lineY, progressWidth, lineY, mPaint);
        // Clamping happens after the lines are drawn, so only the marker is kept off the edges.
        progressWidth = checkWidth(progressWidth);
        canvas.drawCircle(progressWidth, lineY, ballWidth, mPaint);
    }

    private String changeTimeStr(long time) {
        int minTime = 0;
        int secondTime;
        // Integer division gives whole minutes; for example, 125000 ms gives 2 minutes and 5
        // seconds, shown as "02:05".
        if ((minTime = (int) (time / minute)) >= 0) {
            minTime = (int) Math.floor(time / minute);
        } else {
            minTime = 0;
        }
        // The division is done on integers before Math.round, so seconds are truncated: 5999 ms
        // gives 5.
        secondTime = Math.round((time % minute) / second);
        String timeMin = minTime > 9 ? String.valueOf(minTime) : '0' + String.valueOf(minTime);
        String timeSec = secondTime > 9 ? String.valueOf(secondTime) : '0' + String.valueOf(secondTime);
        return new StringBuffer()
                .append(timeMin)
                .append(":")
                .append(timeSec).toString();
    }

    /**
     * Limits an X coordinate to the range startPadding..viewWidth-startPadding.
     */
    private float checkWidth(float mProgress) {
        if (mProgress < startPadding) {
            return startPadding;
        }
        if (mProgress > viewWidth - startPadding) {
            return (viewWidth - startPadding);
        }
        return mProgress;
    }

    private float dp2px(float dp) {
        return DisplayUtils.dp2px(dp);
    }


    /**
     * 暴露的接口
     */

    public interface OnPlayerChangeListener {
        /**
         * Called on release with the final position, in the same units as the duration.
         */
        void onSeekChange(long position);

        /**
         * Called on every down, move, release and other action, with the current touch flag and
         * position.
         */
        void onProgressTouchChange(boolean b, long mProgress);
    }
}
