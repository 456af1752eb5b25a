package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 5.0 style tab indicator: bold enlarged selected tab, and an optional red dot on the praise tab
 * (the second tab) that {@link #setPraise(boolean)} shows or hides.
 */
public class TabPageIndicatorFivePointZeroStyle extends TabPageIndicator {

    private static final int PRAISE_TAB_INDEX = 1;

    private boolean mShowPraiseDot;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TabPageIndicatorFivePointZeroStyle(Context context) {
        this(context, null);
    }

    public TabPageIndicatorFivePointZeroStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(0xFFF94E4E);
        setTextSizeIsChange(true, 0xFF2D313E, 0xFF848792);
    }

    /**
     * Shows (true) or hides (false) the red dot on the praise tab.
     */
    public void setPraise(boolean showDot) {
        mShowPraiseDot = showDot;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShowPraiseDot && mTabLayout.getChildCount() > PRAISE_TAB_INDEX) {
            View tab = mTabLayout.getChildAt(PRAISE_TAB_INDEX);
            float radius = dp(3);
            float cx = tab.getRight() - tab.getPaddingRight() + radius;
            float cy = tab.getTop() + tab.getHeight() / 4f;
            canvas.drawCircle(cx, cy, radius, mDotPaint);
        }
    }
}
