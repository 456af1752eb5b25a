/*
 * Draws a ProgressBar's progress and secondary progress itself instead of through its drawables.
 * onDraw measures the area inside the padding and turns both values into fractions of max. It then
 * draws three layers in order, background, secondary and progress, either as arcs starting at the
 * top or as left-aligned rounded rectangles, depending on the area's shape.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Determinate ProgressBar drawn by hand: a ring when the view is (about) square, otherwise a
 * flat bar with round ends. Both show the secondary (buffered) progress behind the progress.
 */
public class CircleProgressView extends ProgressBar {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Stroke width of the ring: 2dp, converted to pixels once in the constructor.
     */
    private final float mRingWidth;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        setMax(100);
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mBgPaint.setColor(0x33FFFFFF);
        mSecondaryPaint.setColor(0x80FFFFFF);
        mProgressPaint.setColor(0xFFFF6400);
    }

    /**
     * Clamps the result to 0..1 and gives 0 when max is not positive, so there is no division by
     * zero. Example: 45 of 100 gives 0.45, a 162 degree arc.
     */
    private float fraction(int value) {
        int max = getMax();
        if (max <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (float) value / max));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float progress = fraction(getProgress());
        float secondary = fraction(getSecondaryProgress());
        // A ring is drawn when the sides differ by at most 20% of the shorter one. For example,
        // 100 by 110 differs by 10, within 20, so it draws a ring; 100 by 130 differs by 30 and
        // draws a bar.
        if (Math.abs(width - height) <= Math.min(width, height) * 0.2f) {
            // Ring
            float size = Math.min(width, height) - mRingWidth;
            // The ring's size is the shorter side minus one stroke width, because the stroke is
            // centred on the path and would otherwise lose half a stroke to clipping; the ring is
            // centred in the padded area.
            float left = getPaddingLeft() + (width - size) / 2f;
            float top = getPaddingTop() + (height - size) / 2f;
            mRect.set(left, top, left + size, top + size);
            // Style and width are set on every draw because the same three paints are shared with
            // the flat bar mode.
            for (Paint paint : new Paint[]{mBgPaint, mSecondaryPaint, mProgressPaint}) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(mRingWidth);
            }
            canvas.drawArc(mRect, 0, 360, false, mBgPaint);
            // -90 degrees is the top, and sweeps run clockwise.
            canvas.drawArc(mRect, -90, 360 * secondary, false, mSecondaryPaint);
            canvas.drawArc(mRect, -90, 360 * progress, false, mProgressPaint);
        } else {
            // Flat bar
            for (Paint paint : new Paint[]{mBgPaint, mSecondaryPaint, mProgressPaint}) {
                paint.setStyle(Paint.Style.FILL);
            }
            float left = getPaddingLeft();
            float top = getPaddingTop();
            // A corner radius of half the height gives round ends.
            float radius = height / 2f;
            // mRect is reused for each layer so that onDraw allocates nothing.
            mRect.set(left, top, left + width, top + height);
            canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
            mRect.set(left, top, left + width * secondary, top + height);
            canvas.drawRoundRect(mRect, radius, radius, mSecondaryPaint);
            mRect.set(left, top, left + width * progress, top + height);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
