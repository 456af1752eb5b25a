/*
 * Draws a rounded track with a rounded thumb, sized and placed from a RecyclerView's horizontal
 * scroll metrics. bindRecyclerView moves the single scroll listener to the new list and posts a
 * first update. After that, every scroll calls update, which turns extent, range and offset into
 * mRatio and mProgress and invalidates the view. onDraw only reads those two fields.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal scroll indicator for a horizontally scrolling RecyclerView: a track with a thumb
 * whose width is the visible share of the content and whose position follows the scroll.
 */
public class HIndicator extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Visible share of the content, 0..1.
     */
    private float mRatio = 0.5f;
    /**
     * Scroll progress, 0 (start) .. 1 (end).
     */
    private float mProgress;

    private RecyclerView mRecyclerView;

    /**
     * A single listener instance is kept so the same object can be removed when another list is
     * bound.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            update(recyclerView);
        }
    };

    public HIndicator(Context context) {
        this(context, null);
    }

    public HIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0xFFE5E5E5);
        mThumbPaint.setColor(0xFFFF6400);
    }

    /**
     * Follows the horizontal scroll of the given RecyclerView.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(mScrollListener);
        // The update runs later through post and reads mRecyclerView rather than the argument. If
        // the view is rebound before it runs, it updates from the newer list.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                update(mRecyclerView);
            }
        });
    }

    private void update(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int extent = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // With no content range, the thumb fills the whole track.
        if (range <= 0) {
            mRatio = 1f;
            mProgress = 0f;
        } else {
            // Example: extent 300, range 1200 and offset 450 give a ratio of 0.25 and a scrollable
            // distance of 900, so progress is 0.5.
            mRatio = Math.min(1f, (float) extent / range);
            int scrollable = range - extent;
            // Progress is clamped to 0..1, so offsets past either end cannot move the thumb
            // outside the track.
            mProgress = scrollable > 0 ? Math.min(1f, Math.max(0f, (float) offset / scrollable)) : 0f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Using half the height as the radius gives fully round ends.
        float radius = height / 2f;
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float thumbWidth = width * mRatio;
        // The thumb travels over the part of the track it does not cover. With width 200, ratio
        // 0.25 and progress 0.5, it spans 75 to 125.
        float left = (width - thumbWidth) * mProgress;
        mRect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
    }
}
