/*
 * A FrameLayout that clips its children to rounded corners, with a separate radius for each
 * corner. The radii are read once from XML attributes. A shared radius attribute sets the default,
 * and each per-corner attribute overrides it. During dispatchDraw the children are drawn into an
 * offscreen layer. A DST_OUT paint then fills each corner's outside region, which erases those
 * pixels, and restoring the layer composites the result. Corners whose radius is zero or less are
 * skipped.
 */
package com.aliyun.svideo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.svideo.common.R;

public class RoundAngleFrameLayout extends FrameLayout{

    /** 圆角大小 **/
    private float topLeftRadius;
    /**
     * Radii are in pixels, as returned by TypedArray.getDimension. Each radius stays 0 when the
     * view is created without attributes, which leaves that corner square.
     */
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;


    /** 画笔 **/
    private final Paint roundPaint;
    private final Paint imagePaint;

    public RoundAngleFrameLayout(Context context) {
        this(context,null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * For example, radius=8dp with topLeftRadius=16dp gives 16dp for the top-left corner and 8dp
     * for the other three corners.
     */
    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            float allRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0);
            //单独设置的圆角大小 优先于整体设置的
            this.topLeftRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius,allRadius);
            this.topRightRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius,allRadius);
            this.bottomLeftRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius,allRadius);
            this.bottomRightRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius,allRadius);

            // The TypedArray must be recycled only after the last read; calling getDimension after
            // recycle is not allowed.
            typedArray.recycle();
        }

        //初始化圆角画笔  利用DST_OUT模式在背景图片画四个圆角
        roundPaint = new Paint();
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        //初始化背景画笔 layer()根据此画笔生成layer ，画四个圆角
        imagePaint = new Paint();
        // A null xfermode means the layer is composited with the default source-over blend when
        // restore is called.
        imagePaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines the DST_OUT erasing to the children's pixels. Without it,
        // the corners would also clear whatever the parent drew underneath.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                imagePaint, Canvas.ALL_SAVE_FLAG);
        // The children must be drawn before the corners are erased, because DST_OUT can only
        // remove pixels that already exist in the layer.
        super.dispatchDraw(canvas);
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        // This restore pops the saveLayer above and blends the corner-cut layer back onto the
        // canvas.
        canvas.restore();
    }

    private void drawTopLeft(Canvas canvas) {
        // Example with r=20: the path goes (0,20) to (0,0) to (20,0), then follows the arc of the
        // 40x40 oval from its top point at -90° through -90° to its left point. The closed shape
        // is the area outside the rounded corner.
        if (topLeftRadius > 0) {
            Path path = new Path();
            //移到左上角位置
            path.moveTo(0, topLeftRadius);
            //画中间到左上角
            path.lineTo(0, 0);
            //画顶边到左上角
            path.lineTo(topLeftRadius, 0);
            //画最外层的圆弧 设置圆心 半径等
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            //画圆角填充到原来的背景
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        // This mirrors the top-left case. The arc starts at the oval's right point (0°) and sweeps
        // back to its top point, and the box hugs the right edge using the view's current width.
        if (topRightRadius > 0) {
            int w = getWidth();
            Path path = new Path();
            //移到右上角位置
            path.moveTo(w - topRightRadius, 0);
            //画中间到右上角
            path.lineTo(w, 0);
            //画顶边到右上角
            path.lineTo(w, topRightRadius);
            //画最外层的圆弧 设置圆心 半径等
            path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
            path.close();
            //画圆角填充到原来的背景
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        // The arc begins at the oval's bottom point (90°) and sweeps 90° to its left point (180°),
        // closing the sliver at the bottom-left corner.
        if (bottomLeftRadius > 0) {
            int h = getHeight();
            Path path = new Path();
            //移到左下角
            path.moveTo(0, h - bottomLeftRadius);
            //画中间到左下角
            path.lineTo(0, h);
            //画底边到左下角
            path.lineTo(bottomLeftRadius, h);
            //画最外层的圆弧 设置圆心 半径等
            path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
            path.close();
            //画圆角填充到原来的背景
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        // The arc runs from the right point (0°) to the bottom point (90°) of the oval in the
        // bottom-right corner. Width and height are read at draw time, so the corner follows
        // resizes.
        if (bottomRightRadius > 0) {
            int h = getHeight();
            int w = getWidth();
            Path path = new Path();
            //移到右下角
            path.moveTo(w - bottomRightRadius, h);
            //画中间到右下角
            path.lineTo(w, h);
            //画底边到右下角
            path.lineTo(w, h - bottomRightRadius);
            //画最外层的圆弧 设置圆心 半径等
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2,w, h), 0, 90);
            path.close();
            //画圆角填充到原来的背景
            canvas.drawPath(path, roundPaint);
        }
    }
}
