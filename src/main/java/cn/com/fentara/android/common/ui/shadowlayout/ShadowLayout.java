package cn.com.fentara.android.common.ui.shadowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout drawn as a card with a soft shadow around it: the content is inset by the shadow
 * size (shadowLimit) on every side and the shadow is a blurred rounded rectangle behind it.
 * setShadowHidden(true) drops the shadow and the inset.
 */
public class ShadowLayout extends FrameLayout {

    private static final int DEFAULT_SHADOW_COLOR = 0x2A000000;

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mShadowHidden;
    private int mShadowLimit;
    private float mCornerRadius;
    private int mShadowColor = DEFAULT_SHADOW_COLOR;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowLimit = (int) (5 * density);
        mCornerRadius = 8 * density;
        setWillNotDraw(false);
        // setShadowLayer only draws on a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.TRANSPARENT);
        applyPadding();
    }

    public void setShadowHidden(boolean hidden) {
        mShadowHidden = hidden;
        applyPadding();
        invalidate();
    }

    /** Shadow size in px (also the content's inset). */
    public void setShadowLimit(int shadowLimit) {
        mShadowLimit = Math.max(0, shadowLimit);
        applyPadding();
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = Math.max(0, cornerRadius);
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        invalidate();
    }

    private void applyPadding() {
        int inset = mShadowHidden ? 0 : mShadowLimit;
        setPadding(inset, inset, inset, inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mShadowHidden && mShadowLimit > 0 && getWidth() > 0 && getHeight() > 0) {
            mRect.set(mShadowLimit, mShadowLimit, getWidth() - mShadowLimit, getHeight() - mShadowLimit);
            mShadowPaint.setColor(Color.WHITE);
            mShadowPaint.setShadowLayer(mShadowLimit, 0, 0, mShadowColor);
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        }
        super.onDraw(canvas);
    }
}
