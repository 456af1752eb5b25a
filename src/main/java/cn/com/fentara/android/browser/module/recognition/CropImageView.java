/*
 * Keeps two matrices. mBaseMatrix is the fit-and-centre transform, recomputed from the bitmap and
 * view size. mDisplayMatrix is what is actually drawn and what getImageMatrix returns. After each
 * base update every box copies the display matrix, so boxes stay aligned with the picture. onDraw
 * paints the image, then each box in list order. On ACTION_DOWN onTouchEvent grabs the first
 * visible box hit, feeds it each move's delta, and releases it on up or cancel.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * Preview of the recognised photo with crop boxes (HighlightView) drawn on top. The bitmap is
 * fitted into the view (base matrix); a touch inside a box moves it, near an edge resizes it.
 */
public class CropImageView extends AppCompatImageView {

    /** Owning screen; set by the activity after inflation. */
    public Context mContext;

    /**
     * List order is both drawing order and hit-test order; add ignores a box already present.
     */
    private final ArrayList<HighlightView> mHighlightViews = new ArrayList<>();
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private Bitmap mBitmap;

    /**
     * The box being dragged between down and up; null when no drag is active.
     */
    private HighlightView mMotionHighlightView;
    /**
     * Mask returned by getHit for the current drag, saying whether to move or which edges to
     * resize.
     */
    private int mMotionEdge = HighlightView.GROW_NONE;
    /**
     * Previous touch position, so each move passes only the delta since the last event.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // MATRIX scale type is needed for setImageMatrix to take effect; other scale types would
        // impose their own transform.
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the bitmap fitted into the view; resetSupp clears any earlier boxes. */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (resetSupp) {
            mHighlightViews.clear();
        }
        // Before the first layout the view is 0x0, so the base stays identity; onLayout recomputes
        // it once the size is known.
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            float w = mBitmap.getWidth();
            float h = mBitmap.getHeight();
            // Example: a 2000x1000 bitmap in a 1000x800 view gives scale min(0.5, 0.8) = 0.5, an
            // image of 1000x500, and a translate of (0, 150).
            float scale = Math.min(getWidth() / w, getHeight() / h);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        }
        // Resetting the display to the base discards any offset that center() added earlier.
        mDisplayMatrix.set(mBaseMatrix);
        setImageMatrix(mDisplayMatrix);
        for (HighlightView hv : mHighlightViews) {
            hv.mMatrix.set(mDisplayMatrix);
            hv.invalidate();
        }
    }

    /** Centres the image in the view on the requested axes. */
    public void center(boolean horizontal, boolean vertical) {
        if (mBitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // Maps the bitmap bounds into view coordinates through the current display matrix.
        mDisplayMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (horizontal) {
            // Example: a view 1000 wide with an 800-wide image at left 0 gives dx = 100 - 0 = 100.
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        }
        if (vertical) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        }
        // Added on top of the current display matrix; a box only picks this up when its own
        // invalidate() re-reads the matrix.
        mDisplayMatrix.postTranslate(dx, dy);
        setImageMatrix(mDisplayMatrix);
    }

    @Override
    public Matrix getImageMatrix() {
        // Returns the live field, so changing the returned matrix changes the view's transform.
        // HighlightView copies it with set().
        return mDisplayMatrix;
    }

    public void add(HighlightView hv) {
        if (!mHighlightViews.contains(hv)) {
            mHighlightViews.add(hv);
        }
        invalidate();
    }

    public void remove(HighlightView hv) {
        mHighlightViews.remove(hv);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed only when size or position changed, keeping any center() offset through plain
        // relayouts.
        if (changed) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView hv : mHighlightViews) {
            hv.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView hv : mHighlightViews) {
                    if (hv.isHidden()) {
                        continue;
                    }
                    // Coordinates are view pixels; GROW_NONE means the touch is outside the box
                    // and its margins.
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        mMotionEdge = edge;
                        mMotionHighlightView = hv;
                        mLastX = event.getX();
                        mLastY = event.getY();
                        hv.setMode(edge == HighlightView.MOVE
                                ? HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
                        // This break leaves only the loop, so the first box hit wins.
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMotionHighlightView != null) {
                    // The delta is in view pixels; the box converts it to bitmap pixels.
                    mMotionHighlightView.handleMotion(mMotionEdge, event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMotionHighlightView != null) {
                    mMotionHighlightView.setMode(HighlightView.ModifyMode.None);
                }
                mMotionHighlightView = null;
                break;
            default:
                break;
        }
        // Always consumes the event, even a down that misses every box, so later events of the
        // gesture keep coming here.
        return true;
    }
}
