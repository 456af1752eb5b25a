/*
 * Draws one thin straight line from the view's top-left corner to its bottom-right corner at
 * whatever size the view is laid out. Each constructor creates the paint before init sets its
 * colour, 0.5dp width and anti-aliasing, because init writes to that paint.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

/**
 * 对角线 左上绘制到右下
 */
public class CarParamDiagonalView extends View {
    private Paint mPaint;

    public CarParamDiagonalView(Context context) {
        super(context);
        this.mPaint = new Paint();
        init();
    }


    public CarParamDiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mPaint = new Paint();
        init();
    }

    public CarParamDiagonalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mPaint = new Paint();
        init();
    }

    public void init() {
        mPaint.setColor(Res.getColor(R.color.param_color_dark));
        mPaint.setStrokeWidth(Res.dp2px(0.5f));
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the current width and height on every draw, so the line follows any size change.
        canvas.drawLine(0, 0, getWidth(), getHeight(), mPaint);
    }
}
