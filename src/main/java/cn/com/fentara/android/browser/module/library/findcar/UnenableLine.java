/*
 * Draws only one diagonal line, sized to the view's own bounds, so it can be laid over an option.
 * Its only state is the paint, which the constructor sets up once.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 不可选条件上的斜划线：从左下角到右上角画一条细灰线，表示该选项当前不可用。
 */
public class UnenableLine extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnenableLine(Context context) {
        this(context, null);
    }

    public UnenableLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnenableLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#D5D5D8"));
        // Stroke width is the display density in pixels, so the line is 1dp thick: 3 px on a
        // screen of density 3.0.
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are read on every draw, so the line always runs corner to corner across
        // the view's current bounds.
        canvas.drawLine(0, getHeight(), getWidth(), 0, mPaint);
    }
}
