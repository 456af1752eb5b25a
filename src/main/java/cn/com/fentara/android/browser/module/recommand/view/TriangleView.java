/*
 * Draws a filled triangle in this view in one of three shapes chosen by type: right-angled in the
 * top-right corner, right-angled in the bottom-right corner, or pointing down and centred along
 * the top edge. A single Paint made in init is used by every draw. setType and setColor change
 * that state and call postInvalidate, so the next onDraw shows the change. The triangle's side
 * comes from the smaller of width and height.
 */
package cn.com.fentara.android.browser.module.recommand.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 直角三角形
 */

public class TriangleView extends View {
    /**
     * Path runs (w-len,0) to (w,0) to (w,len), so the right angle sits at the top-right corner.
     */
    public static final int TYPE_RIGHT_ANGLED_BOTTOM = 0;
    public static final int TYPE_RIGHT_ANGLED_TOP = 1;

    /**
     * Any type other than 0 or 1 is drawn as this centred, downward-pointing triangle.
     */
    public static final int TYPE_REVERSED = 2;

    private Paint paint;
    private int type = TYPE_RIGHT_ANGLED_BOTTOM;

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context) {
        this(context, null);
    }


    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }

    /**
     * 设置类型
     */
    public void setType(int type) {
        this.type = type;
        postInvalidate();
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 100x40 view, length is 40. The reversed case then spans x 30 to 70 along the top,
        // with its apex at (50, about 34.6).
        int length = Math.min(getWidth(), getHeight());
        // Width or height is zero before layout, so nothing is drawn.
        if (length == 0) {
            return;
        }
        Path path = new Path();
        if (type == TYPE_RIGHT_ANGLED_BOTTOM) {
            path.moveTo(getWidth() - length, 0);
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth(), length);
        } else if (type == TYPE_RIGHT_ANGLED_TOP) {
            path.moveTo(getWidth(), getHeight() - length);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(getWidth() - length, getHeight());
        } else {
            int startX = (getWidth() - length) / 2;
            path.moveTo(startX, 0);
            path.lineTo(startX + length, 0);
            // The apex height is side times sin 60°, which makes the triangle equilateral. Since
            // that is about 0.87 of length, it stays within the height.
            path.lineTo(getWidth() / 2, (float) (length * Math.sin(Math.toRadians(60))));
        }
        canvas.drawPath(path, paint);
    }

}
