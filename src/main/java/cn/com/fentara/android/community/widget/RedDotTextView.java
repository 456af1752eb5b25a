/*
 * Text view that can draw a small drawable dot near its top-right corner over the text. The dot is
 * switched with setShowRedDot and its drawable can be replaced, and each setter schedules a
 * redraw.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

public class RedDotTextView extends AppCompatTextView {

    private boolean mShowRedDot;

    private Drawable mRedDotDrawable = Res.getDrawable(R.drawable.shape_community_red_dot);
    private Paint mRedDotPaint;

    private int mRedDotWidth = Res.dp2px(5);


    public RedDotTextView(Context context) {
        this(context, null);
    }

    public RedDotTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setShowRedDot(boolean showRedDot) {
        mShowRedDot = showRedDot;
        // postInvalidate rather than invalidate lets these setters be called off the UI thread.
        postInvalidate();
    }

    public void setRedDotDrawable(Drawable redDotDrawable) {
        mRedDotDrawable = redDotDrawable;
        postInvalidate();
    }

    private void init() {
        mRedDotPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowRedDot && mRedDotDrawable != null) {
            // With a 5dp dot size the bounds form a 5dp square whose right edge sits 5dp in from
            // the view's right and whose top is 10dp down. The bounds are recomputed on every
            // draw, so they follow size changes.
            mRedDotDrawable.setBounds(getWidth() - mRedDotWidth * 2, 2 * mRedDotWidth, getWidth() - mRedDotWidth, 3 * mRedDotWidth);
            mRedDotDrawable.draw(canvas);
        }
    }
}
