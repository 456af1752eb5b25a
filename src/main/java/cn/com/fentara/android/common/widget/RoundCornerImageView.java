/*
 * Clips the image to a rounded rectangle the size of the view, with one radius for all corners.
 * The constructor sets the radius to 6dp converted to pixels. setRadius takes pixels directly and
 * triggers a redraw.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to rounded corners (6dp unless set with
 * {@link #setRadius(float)}).
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Stored in pixels. A value of 0 or less turns clipping off.
     */
    private float mRadius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    /**
     * Corner radius in pixels.
     */
    public void setRadius(float radiusPx) {
        mRadius = radiusPx;
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A non-positive radius or a zero-size view skips the path and draws normally.
        if (mRadius > 0 && getWidth() > 0 && getHeight() > 0) {
            mClipPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            int save = canvas.save();
            // Only the drawing done in super.onDraw is clipped. View draws the background before
            // onDraw, so the background keeps square corners.
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
