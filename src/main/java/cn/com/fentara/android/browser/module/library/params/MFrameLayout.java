package cn.com.fentara.android.browser.module.library.params;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Cell of the parameter table: a FrameLayout that draws a one-pixel grid line along its right and
 * bottom edges over its own background, so neighbouring cells form the table grid.
 */
public class MFrameLayout extends FrameLayout {

    private final Paint linePaint = new Paint();

    public MFrameLayout(Context context) {
        this(context, null);
    }

    public MFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        linePaint.setStrokeWidth(1f);
        setWillNotDraw(false);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawLine(w - 0.5f, 0, w - 0.5f, h, linePaint);
        canvas.drawLine(0, h - 0.5f, w, h - 0.5f, linePaint);
    }
}
