/*
 * Custom-drawn video control bar: a play/pause button at the left, then the current time, a seek
 * track with a filled part and a thumb, and the total time at the right. onLayout derives every
 * position from the view size and the text bounds of the two time strings. onDraw then paints from
 * those rectangles and the fraction currentPoint. Touches toggle the button or drag the thumb and
 * report to ProgressBarClickListener, while the host pushes state in through setPlayStatus, seekTo
 * and the two time setters.
 */
package com.pc.livelibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.fentara.android.browser.utils.Res;

import com.pc.livelibrary.R;

public class LiveVideoProgressBar extends View {
    private String starTime = "00:00";
    private String totalTime = "16:01";
    private float lineWidth;
    //播放
    private float currentPoint = 0.5f;
    private Paint _paint;
    private RectF mLineRectF,
            mProgPointRectF,
            mBtnRectF;
    private RectF mSelectLineRectF;

    private int dp2;
    private int dp4;
    private Bitmap icon_live_video_play,
            icon_live_video_pause;
    private float startTimeLeft;
    private float endTimeLeft;
    private float textTop;
    private float startTimePoint;
    private float endTimePoint;
    private boolean isPlaying;
    private ProgressBarClickListener mListener;
    /**
     * True while a gesture that began on the track is dragging the thumb.
     */
    private boolean isTouchSeek;
    private RectF mTouchLineRectF;

    public LiveVideoProgressBar(Context context) {
        super(context);
        init();
    }

    public LiveVideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveVideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setProgressBarClickListener(ProgressBarClickListener listener) {
        mListener = listener;
    }

    private void init() {
        _paint = new Paint();
        _paint.setColor(Color.WHITE);
        _paint.setStyle(Paint.Style.FILL);
        _paint.setAntiAlias(true);
        _paint.setTextSize(Res.dp2px(10));
        dp2 = Res.dp2px(2);
        dp4 = Res.dp2px(4);
        mBtnRectF = new RectF();
        mLineRectF = new RectF();
        mSelectLineRectF = new RectF();
        mProgPointRectF = new RectF();
        mTouchLineRectF = new RectF();
        icon_live_video_play = Res.getBitmap(R.drawable.icon_live_video_play);
        icon_live_video_pause = Res.getBitmap(R.drawable.icon_live_video_pause);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = getWidth();
        final int height = getHeight();
        int btnW = Res.dp2px(20);
        int textGap = Res.dp2px(9.5f);
        mBtnRectF.left = 0;
        mBtnRectF.right = btnW;
        mBtnRectF.top = 0;
        mBtnRectF.bottom = btnW;
        startTimeLeft = mBtnRectF.right + btnW;
        Rect rect = new Rect();
        _paint.getTextBounds(starTime, 0, starTime.length(), rect);
        textTop = (rect.height() + height) / 2;
        startTimePoint = startTimeLeft + rect.width() + textGap;
        _paint.getTextBounds(totalTime, 0, totalTime.length(), rect);
        endTimeLeft = width - rect.width();
        int lineEndGap = Res.dp2px(8);
        endTimePoint = width - rect.width() - lineEndGap;
        lineWidth = endTimePoint - startTimePoint;
        mLineRectF.left = startTimePoint;
        mLineRectF.right = endTimePoint;
        int lineHeight = dp2;
        mLineRectF.top = (getHeight() - lineHeight) / 2;
        mLineRectF.bottom = mLineRectF.top + lineHeight;

        //touchLine
        mTouchLineRectF.left = startTimePoint;
        // The touch area spans the track horizontally but the full view height, so a drag need not
        // hit the 2dp line exactly.
        mTouchLineRectF.right = endTimePoint;
        mTouchLineRectF.top = 0;
        mTouchLineRectF.bottom = getHeight();

        //seledct line
        mSelectLineRectF.top = mLineRectF.top;
        mSelectLineRectF.left = mLineRectF.left;
        mSelectLineRectF.bottom = mLineRectF.bottom;
        // The thumb is 11dp tall and centred vertically. Its horizontal edges are set in onDraw
        // because they follow currentPoint.
        int pointSize = Res.dp2px(11);
        mProgPointRectF.top = (height - pointSize) / 2;
        mProgPointRectF.bottom = mProgPointRectF.top + pointSize;


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (icon_live_video_play == null) {
            icon_live_video_play = Res.getBitmap(R.drawable.icon_live_video_play);
        }
        if (icon_live_video_pause == null) {
            icon_live_video_pause = Res.getBitmap(R.drawable.icon_live_video_pause);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bitmaps are dropped on detach and reloaded in onAttachedToWindow. onDraw skips the
        // button while they are null.
        super.onDetachedFromWindow();
        icon_live_video_play = null;
        icon_live_video_pause = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = icon_live_video_pause;
        if (!isPlaying) {
            bitmap = icon_live_video_play;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, mBtnRectF, _paint);
        }
        _paint.setColor(Color.WHITE);
        canvas.drawText(starTime, startTimeLeft, textTop, _paint);
        canvas.drawText(totalTime, endTimeLeft, textTop, _paint);
        _paint.setColor(Res.getColor(R.color.white_30p));
        canvas.drawRoundRect(mLineRectF, 0, 0, _paint);
        //画选中的线
        mSelectLineRectF.right = startTimePoint + lineWidth * currentPoint;
        _paint.setColor(Res.getColor(R.color.white));
        canvas.drawRoundRect(mSelectLineRectF, 0, 0, _paint);
        //画线的点
        mProgPointRectF.left = mSelectLineRectF.right - dp4;
        mProgPointRectF.right = mSelectLineRectF.right + dp4;
        canvas.drawRoundRect(mProgPointRectF, dp2, dp2, _paint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on down keeps the later events of the gesture coming here. Whether the
        // down landed on the track decides whether moves will seek.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            isTouchSeek = mTouchLineRectF.contains(x, y);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // The button is checked on release, so a tap counts when it ends inside the button. It
            // toggles play and tells the listener the new state.
            if (mBtnRectF.contains(x, y)) {
                isPlaying = !isPlaying;
                postInvalidate();
                if (mListener != null) {
                    mListener.onClickPlayBtn(isPlaying);
                }
                return true;
            } else if (isTouchSeek) {
                touchSeekTo(x);
                if (mListener != null) {
                    mListener.seekTo(currentPoint);
                }
                isTouchSeek = false;
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves only redraw the thumb; the listener hears the position once the gesture ends.
            float x = event.getX();
            if (isTouchSeek) {
                touchSeekTo(x);
                return true;
            }
        }
        // This point is reached by cancels and other actions, and by ups and moves that were not
        // handled above. A drag still in progress reports its last position before the flag is
        // cleared.
        if (isTouchSeek) {
            if (mListener != null) {
                mListener.seekTo(currentPoint);
            }
        }
        isTouchSeek = false;
        return super.onTouchEvent(event);
    }

    public boolean isTouchSeek() {
        return isTouchSeek;
    }

    /**
     * x at or left of the track start clamps to 0. Past the end it clamps to 1.
     * Example: 50px into a 200px track gives 0.25.
     */
    private void touchSeekTo(float x) {
        float xxx = x - startTimePoint;
        if (xxx > 0) {
            float percent = xxx / lineWidth;
            percent = percent >= 1.0f ? 1.0f : percent;
            seekTo(percent);
        } else {
            seekTo(0f);
        }
    }

    public void setPlayTime(String totalTime) {
        if (TextUtils.isEmpty(totalTime)) {
            totalTime = "00:00";
        }
        // A change in character count, for example from 59:59 to 1:00:00, triggers a new layout
        // because the text and track positions depend on the text widths. Otherwise only a redraw
        // is posted.
        int length = TextUtils.isEmpty(this.totalTime) ? 0 : this.totalTime.length();
        if (!(totalTime.length() == length)) {
            requestLayout();
        }
        this.totalTime = totalTime;
        postInvalidate();
    }


    public void setCurrentText(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) {
            currentTime = "00:00";
        }
        int length = TextUtils.isEmpty(this.starTime) ? 0 : this.starTime.length();
        if (!(currentTime.length() == length)) {
            requestLayout();
        }
        this.starTime = currentTime;
        postInvalidate();
    }

    public void setPlayStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        postInvalidate();
    }

    public boolean isPlaying() {
        return isPlaying;
    }


    /**
     * touchSeekTo calls this with a clamped fraction, while a direct caller's value is stored
     * unchecked and moves the thumb in proportion.
     */
    public void seekTo(float currentPoint) {
        this.currentPoint = currentPoint;
        postInvalidate();
    }

    public interface ProgressBarClickListener {
        void onClickPlayBtn(boolean isPlaying);

        void seekTo(float currentPoint);
    }
}
