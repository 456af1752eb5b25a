/*
 * Gives each corner its own radius by clipping the card's drawing to a path. The four setters
 * convert dp to pixels and only store the value. startDraw sets the flag that draw reads, zeroes
 * CardView's uniform radius and invalidates. From then on, each draw builds a rounded path the
 * size of the view and clips the whole card, children included, to it.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.cardview.widget.CardView;

/**
 * CardView whose four corners can have different radii: set them (in dp) with
 * setTlRadius / setTrRadius / setBlRadius / setBrRadius, then call {@link #startDraw()}.
 */
public class RadiusCardView extends CardView {

    private float tlRadius;
    private float trRadius;
    private float blRadius;
    private float brRadius;
    /**
     * Stays false until startDraw is called. Setters used after that take effect at the next
     * redraw, which they do not request themselves.
     */
    private boolean mCustomCorners;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RadiusCardView(Context context) {
        super(context);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTlRadius(float radiusDp) {
        this.tlRadius = dp(radiusDp);
    }

    public void setTrRadius(float radiusDp) {
        this.trRadius = dp(radiusDp);
    }

    public void setBlRadius(float radiusDp) {
        this.blRadius = dp(radiusDp);
    }

    public void setBrRadius(float radiusDp) {
        this.brRadius = dp(radiusDp);
    }

    /**
     * Applies the corner radii set so far: the card's own uniform corner is replaced by them.
     */
    public void startDraw() {
        mCustomCorners = true;
        setRadius(0);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Without the flag, or before the view has a size, the card draws as a plain CardView.
        if (!mCustomCorners || getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // Radii are given as x,y pairs clockwise from the top-left corner, so bottom-right comes
        // before bottom-left.
        mPath.addRoundRect(mRect, new float[]{tlRadius, tlRadius, trRadius, trRadius,
                brRadius, brRadius, blRadius, blRadius}, Path.Direction.CW);
        // Saving and restoring around the clip keeps it from affecting anything drawn on this
        // canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
