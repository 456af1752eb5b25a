/*
 * Each draw rebuilds a rounded-rectangle path covering the whole view and clips the ImageView's
 * own drawing to it. The radius starts at 6dp converted to pixels, and setRadius replaces it with
 * a pixel value and redraws.
 */
package cn.com.fendevio.tcloud.videolist.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to rounded corners (6dp by default).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * The path and rectangle are reused on every draw, so onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 6dp to pixels; for example, density 3 gives 18 px.
        mRadius = 6 * getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radiusPx) {
        mRadius = radiusPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Save and restore limit the clip to the image drawing, so anything drawn later on this
        // canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
