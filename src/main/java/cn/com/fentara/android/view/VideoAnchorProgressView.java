/*
 * Draws a thin seek bar for video playback: a faint full-width track, a played segment, a thumb
 * circle and short marks at scene anchor times. Playback code pushes position and length through
 * setProgress and setDuration, and onDraw turns them into an x coordinate. While a drag is active,
 * onTouchEvent writes the finger's x into progressWidth and onDraw uses it directly. The shared
 * isTouch flag makes setProgress ignore playback updates so they do not pull the thumb away from
 * the finger. The listener hears when dragging starts or ends and, on release, the chosen seek
 * position.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.fentara.android.bean.VideoSceneBean;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import java.util.List;

public class VideoAnchorProgressView extends View {

    public VideoAnchorProgressView(Context context) {
        this(context, null);
    }

    public VideoAnchorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private Paint mPaint, bgPaint, mAnchorPaint;
    /**
     * No shown code changes this from 0, so the track, played line, thumb and anchor marks are all
     * drawn along the view's top edge.
     */
    private float lineY = 0;//线y轴坐标
    public boolean isTouch = false;//是否滑动
    /**
     * Despite its name this is an x coordinate in pixels. It holds the raw finger x while dragging
     * and the progress-derived x otherwise.
     */
    private float progressWidth;//进度条宽度
    /**
     * Used as the thumb radius and overwritten on every draw (10dp while dragging, 0 otherwise).
     * The initial 3dp only feeds startPadding.
     */
    private float ballWidth = DisplayUtils.dp2px(3);//滑动球的宽度
    private float startPadding;//滑动球左右边距
    private OnPlayerChangeListener mOnPlayerChangeListener;//进度切换监听
    private int color_999;//灰色
    private int color_ddd;//锚点颜色
    private float hotspotBottom;//点击热点区域底部
    private long mProgress;//视频位置
    private long mDuration;//视频长度
    /**
     * Cached in onSizeChanged, so it is 0 until the first layout; touch and draw math divide by it
     * or scale with it.
     */
    private int viewWidth;
    private float onePixel = DisplayUtils.dp2px(1);
    /**
     * A press counts as a tap until a MOVE arrives more than 100 ms after DOWN. A tap never seeks.
     */
    private boolean isOnClick = false;
    private long touchDownTime = 0;

    private void initView() {
        color_999 = Color.parseColor("#ff999999");
        color_ddd = Color.parseColor("#ffdddddd");
        float progressLine = DisplayUtils.dp2px(2);
        hotspotBottom = DisplayUtils.dp2px(15);

        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#33ffffff"));
        bgPaint.setStrokeWidth(progressLine);

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(progressLine);
        mPaint.setAntiAlias(true);

        mAnchorPaint = new Paint();
        mAnchorPaint.setColor(Color.WHITE);
        mAnchorPaint.setStyle(Paint.Style.FILL);
        mAnchorPaint.setStrokeWidth(progressLine);
        mAnchorPaint.setAntiAlias(true);

        // 3dp × 0.8 = 2.4dp, taken before onDraw first replaces ballWidth.
        startPadding = ballWidth * 0.8f;
        setMinimumHeight(Math.round(DisplayUtils.dp2px(62)));
    }

    private List<VideoSceneBean> anchorListData;

    /**
     * 设置锚点数据
     */
    public void bindAnchorData(List<VideoSceneBean> anchorData) {
        // The list is kept as given and no redraw is requested, so new marks appear on the next
        // invalidate.
        anchorListData = anchorData;
    }

    public void setProgress(long progress) {
        // Playback updates are dropped during a drag; otherwise each one would move the thumb back
        // under the finger.
        if (!isTouch) {
            mProgress = progress;
            invalidate();
        }
    }

    public long getProgress() {
        return mProgress;
    }

    public void setDuration(long duration) {
        // Does not redraw by itself. A value of 0 is treated by seekTo and onDraw as "no
        // position".
        mDuration = duration;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recorded before the action check so UP and CANCEL also see the latest x.
        progressWidth = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isOnClick = true;
            touchDownTime = System.currentTimeMillis();
            // Returning true on DOWN is what makes the framework deliver the later MOVE and UP
            // events.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A MOVE 80 ms after DOWN is ignored; at 150 ms the drag begins. For example, with
            // width 1000, x 250 and duration 60000, progress = ceil(0.25 × 60000) = 15000.
            if (System.currentTimeMillis() - touchDownTime > 100) {
                isOnClick = false;
                mProgress = (long) Math.ceil((progressWidth / viewWidth) * mDuration);
                changeTouchFlag(true);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a real drag seeks on release; a plain tap falls through and does nothing.
            if (!isOnClick) {
                seekTo(progressWidth, viewWidth);
                changeTouchFlag(false);
            }
            return true;
        } else {
            // For CANCEL and any other action, a started drag is ended and the tap flag is cleared
            // before default handling.
            if (!isOnClick) {
                changeTouchFlag(false);
            }
            isOnClick = false;
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over a horizontal drag; the request is
                // released on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void seekTo(float progressWidth, float viewWidth) {
        // A duration of 0 seeks to 0, and negative results (finger left of the view) are raised to
        // 0.
        if (0 != mDuration) {
            mProgress = Math.max(0, (long) Math.ceil((progressWidth / viewWidth) * mDuration));
        } else {
            mProgress = 0;
        }

        if (null != mOnPlayerChangeListener) {
            // Targets within the last second are pulled back; for example, duration 60000 and
            // target 59500 become 59000. This only happens when a listener is set.
            if (mDuration - mProgress < 1000) {
                mProgress = mDuration - 1000;
            }
            mOnPlayerChangeListener.onSeekChange(mProgress);
        }
    }

    public void setOnSeekChangeListener(OnPlayerChangeListener onSeekChangeListener) {
        this.mOnPlayerChangeListener = onSeekChangeListener;
    }

    /**
     * 滑动状态变化
     *
     * @param isTouch 是否滑动
     */
    private void changeTouchFlag(boolean isTouch) {
        // The flag is set before invalidate and the callback, so both the redraw and the listener
        // see the new mode.
        this.isTouch = isTouch;
        invalidate();
        if (this.mOnPlayerChangeListener != null) {
            this.mOnPlayerChangeListener.onProgressTouchChange(isTouch, mProgress, mDuration);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouch) {
            ballWidth = DisplayUtils.dp2px(10);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(DisplayUtils.dp2px(4));
        } else {
            if (0 != mDuration) {
                // For example, 30000 of 60000 on a 1080px view gives x = 540.
                progressWidth = ((1.0f * mProgress / mDuration) * 1.0f) * viewWidth;
            } else {
                progressWidth = 0;
            }
            // A radius of 0 hides the thumb while not dragging.
            ballWidth = DisplayUtils.dp2px(0);
            mPaint.setColor(color_999);
            mPaint.setStrokeWidth(DisplayUtils.dp2px(2));
        }

        canvas.drawLine(0, lineY, viewWidth, lineY, bgPaint);
        canvas.drawLine(0, lineY, progressWidth, lineY, mPaint);

        // The played line uses the unclamped x, but the thumb is kept 2.4dp from each edge. The
        // clamped value stays in progressWidth for the anchor comparison below.
        progressWidth = checkWidth(progressWidth);
        canvas.drawCircle(progressWidth, lineY, ballWidth, mPaint);
        //绘制锚点数据
        if (0 != mDuration && null != anchorListData && anchorListData.size() > 0) {
            for (VideoSceneBean anchorData : anchorListData) {
                // For example, time 15000 of 60000 on a 1000px view gives x = 250. The result is
                // then kept within 1dp of each edge.
                float anchorWidth = ((anchorData.getTime() * 1.0f / mDuration)) * viewWidth;
                if (anchorWidth < onePixel) {
                    anchorWidth = onePixel;
                } else if (anchorWidth >= viewWidth) {
                    anchorWidth = viewWidth - onePixel;
                }
                // While dragging, marks left of the thumb turn grey and thicker; all other marks
                // stay white.
                if (isTouch && anchorWidth < progressWidth) {
                    mAnchorPaint.setColor(color_ddd);
                    mAnchorPaint.setStrokeWidth(onePixel * 4);
                } else {
                    mAnchorPaint.setColor(Color.WHITE);
                    mAnchorPaint.setStrokeWidth(onePixel * 2);
                }
                // Each mark is a 2dp-long segment centred on the anchor x.
                canvas.drawLine(anchorWidth - onePixel, lineY, anchorWidth + onePixel, lineY, mAnchorPaint);
            }
        }
    }

    private float checkWidth(float width) {
        if (width < startPadding) {
            return startPadding;
        } else if (width > (viewWidth - startPadding)) {
            return viewWidth - startPadding;
        } else {
            return width;
        }
    }


    public interface OnPlayerChangeListener {
        //切换滑动位置
        void onSeekChange(long newProgress);

        //切换进度条状态
        void onProgressTouchChange(boolean isTouch, long proProgress, long proDuration);
    }
}
