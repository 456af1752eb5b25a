/*
 * Image view whose height follows its width, clipped to rounded corners and center-cropped, so any
 * picture fills the square without distortion.
 */
package com.aliyun.svideo.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image (as tall as it is wide) with rounded corners, for clip thumbnails.
 */
public class RoundSquareView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundSquareView(Context context) {
        this(context, null);
    }

    public RoundSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, computed once at construction; at density 3 it is 12 px.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so the height is measured under the width's
        // constraint; with an exact width of 100 px the view comes out 100 x 100.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on every draw, so a resize needs no extra
        // handling.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Save and restore wrap only the image drawing, so later drawing on the same canvas is not
        // cut to the rounded shape.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
