/*
 * Box state lives in bitmap pixels (mCropRect) and is mapped through mMatrix into view pixels
 * (mDrawRect) for drawing and hit tests. invalidate re-reads the owner's image matrix so the
 * mapping follows view changes. setup must run first. The owning CropImageView then routes
 * touches: getHit classifies a touch and setMode tracks the drag. handleMotion converts finger
 * deltas to bitmap pixels and moves or resizes the box, clamped to mImageRect and no smaller than
 * MIN_SIZE. draw darkens everything outside a focused box and outlines it.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * A crop box over a CropImageView. The box (mCropRect) is kept in bitmap pixels, inside
 * mImageRect; it is drawn through the view's image matrix with the outside darkened.
 */
public class HighlightView {

    /**
     * Flag bits. GROW_NONE is bit 0, and getHit ORs edges onto it, so a left-edge hit returns 1|2
     * = 3; edges are tested with &.
     */
    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    enum ModifyMode { None, Move, Grow }

    /**
     * Touch tolerance in view pixels on each side of an edge.
     */
    private static final float HYSTERESIS = 20F;
    /**
     * Minimum width and height, checked in bitmap pixels because growBy works on mCropRect.
     */
    private static final float MIN_SIZE = 25F;

    /**
     * Owning view; it is invalidated to redraw, and its image matrix is read when it is a
     * CropImageView.
     */
    private final View mContext;
    /**
     * Bitmap-to-view transform; setup and invalidate copy values into it rather than sharing the
     * view's matrix.
     */
    final Matrix mMatrix = new Matrix();
    /** Box in bitmap pixels. */
    RectF mCropRect = new RectF();
    /** Bitmap bounds the box must stay inside. */
    public Rect mImageRect = new Rect();
    /** Box in view coordinates, refreshed by invalidate(). */
    private Rect mDrawRect = new Rect();

    private boolean mHidden;
    private boolean mIsFocused;
    private boolean mCircle;
    private boolean mMaintainAspectRatio;
    private float mInitialAspectRatio;
    private ModifyMode mMode = ModifyMode.None;

    private final Paint mFocusPaint = new Paint();
    private final Paint mNoFocusPaint = new Paint();
    private final Paint mOutlinePaint = new Paint();

    public HighlightView(View ctx) {
        mContext = ctx;
    }

    /**
     * m is the image matrix to draw through (the view's own matrix when null); imageRect the
     * bitmap bounds; cropRect the starting box in bitmap pixels.
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        if (m != null) {
            mMatrix.set(m);
        } else if (mContext instanceof CropImageView) {
            mMatrix.set(((CropImageView) mContext).getImageMatrix());
        }
        mCircle = circle;
        // A circle always keeps its aspect ratio.
        mMaintainAspectRatio = circle || maintainAspectRatio;
        mImageRect = new Rect(imageRect);
        mCropRect = new RectF(cropRect);
        // Fixed at setup: a 300x200 start gives 1.5. A zero height gives 1, avoiding division by
        // zero.
        mInitialAspectRatio = mCropRect.height() == 0 ? 1F : mCropRect.width() / mCropRect.height();
        // Both dim paints are the same translucent grey.
        mFocusPaint.setARGB(125, 50, 50, 50);
        mNoFocusPaint.setARGB(125, 50, 50, 50);
        mOutlinePaint.setStrokeWidth(3F);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setAntiAlias(true);
        mOutlinePaint.setColor(Color.WHITE);
        // Uses the matrix known at this moment; if the view has not been laid out yet, a later
        // invalidate() corrects the draw rect.
        mDrawRect = computeLayout();
    }

    public boolean hasFocus() {
        return mIsFocused;
    }

    public void setFocus(boolean f) {
        mIsFocused = f;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public void setHidden(boolean hidden) {
        mHidden = hidden;
        mContext.invalidate();
    }

    void setMode(ModifyMode mode) {
        if (mode != mMode) {
            mMode = mode;
            mContext.invalidate();
        }
    }

    /** The box in bitmap pixels, rounded. */
    public Rect getCropRect() {
        // int casts truncate toward zero instead of rounding: 10.7 becomes 10.
        return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right, (int) mCropRect.bottom);
    }

    /** Sets the box in bitmap pixels, clamped to the image; call invalidate() to redraw. */
    public void setCropRect(RectF rect) {
        mCropRect = new RectF(rect);
        // Clipped to the image by intersection.
        mCropRect.intersect(new RectF(mImageRect));
    }

    public void invalidate() {
        if (mContext instanceof CropImageView) {
            // The matrix is re-read first so the draw rect reflects the view's latest transform.
            mMatrix.set(((CropImageView) mContext).getImageMatrix());
        }
        mDrawRect = computeLayout();
        mContext.invalidate();
    }

    private Rect computeLayout() {
        RectF r = new RectF(mCropRect);
        mMatrix.mapRect(r);
        // Rounded to the nearest pixel here, while getCropRect truncates.
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    protected void draw(Canvas canvas) {
        // A hidden box draws nothing, and CropImageView also skips it for hits.
        if (mHidden) {
            return;
        }
        canvas.save();
        Path path = new Path();
        // Unfocused: only a black outline, no dimming. The shared outline paint changes colour, so
        // the focused branch sets white again.
        if (!hasFocus()) {
            mOutlinePaint.setColor(0xFF000000);
            canvas.drawRect(mDrawRect, mOutlinePaint);
        } else {
            Rect viewDrawingRect = new Rect();
            mContext.getDrawingRect(viewDrawingRect);
            if (mCircle) {
                float width = mDrawRect.width();
                float height = mDrawRect.height();
                // The radius is half the draw rect's width.
                path.addCircle(mDrawRect.left + width / 2, mDrawRect.top + height / 2, width / 2, Path.Direction.CW);
            } else {
                path.addRect(new RectF(mDrawRect), Path.Direction.CW);
            }
            // The DIFFERENCE clip excludes the box, so the grey fill covers only the area outside
            // it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(viewDrawingRect, hasFocus() ? mFocusPaint : mNoFocusPaint);
            // The clip is dropped before the outline is drawn, or the outline would be clipped
            // away; the new save balances the final restore.
            canvas.restore();
            canvas.save();
            mOutlinePaint.setColor(Color.WHITE);
            canvas.drawPath(path, mOutlinePaint);
        }
        canvas.restore();
    }

    /** Which part of the box a touch at view point (x, y) hits: an edge mask, MOVE or GROW_NONE. */
    public int getHit(float x, float y) {
        // Computed fresh from the current matrix instead of using mDrawRect.
        Rect r = computeLayout();
        int retval = GROW_NONE;
        // The bands reach HYSTERESIS beyond the box on both sides, so edges can be grabbed
        // slightly outside it.
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
        // Example: box (100,100)-(300,200). A touch at (110,150) is near the left edge and returns
        // 3. A touch at (110,105) is near the left and top edges and returns 1|2|8 = 11, a corner.
        // A touch at (200,150) is near no edge and falls to MOVE.
        if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        // MOVE replaces the whole mask (32, without the GROW_NONE bit).
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /** Moves or resizes the box by a finger motion of (dx, dy) view pixels. */
    void handleMotion(int edge, float dx, float dy) {
        // Exactly GROW_NONE means nothing was hit.
        if (edge == GROW_NONE) {
            return;
        }
        // Bitmap pixels per view pixel. A box 1000 wide drawn 500 wide gives 2, so a 10-pixel drag
        // moves 20 bitmap pixels.
        float scale = mDrawRect.width() == 0 ? 1F : mCropRect.width() / mDrawRect.width();
        float ix = dx * scale;
        float iy = dy * scale;
        if (edge == MOVE) {
            moveBy(ix, iy);
        } else {
            growBy(edge, ix, iy);
        }
        invalidate();
    }

    private void moveBy(float dx, float dy) {
        mCropRect.offset(dx, dy);
        // After the offset, pushes the box back inside if it passed the left or top of the image.
        mCropRect.offset(Math.max(0, mImageRect.left - mCropRect.left), Math.max(0, mImageRect.top - mCropRect.top));
        // Then pushes it back if it passed the right or bottom.
        mCropRect.offset(Math.min(0, mImageRect.right - mCropRect.right), Math.min(0, mImageRect.bottom - mCropRect.bottom));
    }

    private void growBy(int edge, float dx, float dy) {
        // Works on a copy, so a rejected resize leaves the box unchanged.
        RectF r = new RectF(mCropRect);
        if ((edge & GROW_LEFT_EDGE) != 0) {
            r.left += dx;
        }
        if ((edge & GROW_RIGHT_EDGE) != 0) {
            r.right += dx;
        }
        if ((edge & GROW_TOP_EDGE) != 0) {
            r.top += dy;
        }
        if ((edge & GROW_BOTTOM_EDGE) != 0) {
            r.bottom += dy;
        }
        // Keeps the initial ratio. When a side edge moved, the height follows the width, anchored
        // at the bottom if the top edge is dragged. With ratio 1.5, width 300 gives height 200.
        if (mMaintainAspectRatio && r.height() > 0) {
            if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) != 0) {
                float h = r.width() / mInitialAspectRatio;
                if ((edge & GROW_TOP_EDGE) != 0) {
                    r.top = r.bottom - h;
                } else {
                    r.bottom = r.top + h;
                }
            } else {
                // When only the top or bottom moved, the width follows the height with the left
                // edge fixed.
                r.right = r.left + r.height() * mInitialAspectRatio;
            }
        }
        // A resize below MIN_SIZE in either dimension is dropped entirely, not clamped.
        if (r.width() < MIN_SIZE || r.height() < MIN_SIZE) {
            return;
        }
        // Clipped to the image; a result with no overlap is dropped.
        if (!r.intersect(new RectF(mImageRect))) {
            return;
        }
        mCropRect.set(r);
    }
}
