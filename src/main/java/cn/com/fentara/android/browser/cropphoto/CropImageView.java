/*
 * Keeps three pieces of view-coordinate state in step. drawMatrix maps the bitmap into the view,
 * imageRect is where the fitted picture lies, and cropRect is the frame, which moves and resizes
 * keep inside imageRect. Setting a bitmap, rotating or a size change goes through layoutImage: it
 * recomputes the fit, hands the ImageView a padding-adjusted copy of the matrix, and resets the
 * frame around the picture's centre. Touch gestures change only cropRect: ACTION_DOWN picks what
 * is dragged, and each ACTION_MOVE applies the step since the last event. The cut maps cropRect
 * back through drawMatrix's inverse into bitmap pixels.
 */
package cn.com.fentara.android.browser.cropphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture fitted into the view with a crop frame on top. The frame is moved by dragging
 * inside it and resized by dragging its corners or edges; outside it the picture is dimmed. The
 * picture can be turned by 90 degrees, and {@link #getCroppedBitmap()} cuts the framed part out
 * at the picture's own resolution.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * LEFT, TOP, RIGHT and BOTTOM are separate bits, so a corner grab combines two of them
     * (LEFT|TOP = 6); MOVE is only used alone.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    /**
     * The unscaled picture, which the cut reads from; rotate90 replaces it with a turned copy.
     */
    private Bitmap bitmap;
    private final Matrix drawMatrix = new Matrix();
    /** Where the picture lies in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop frame in view coordinates. */
    private final RectF cropRect = new RectF();

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();

    private boolean showGrid = true;
    /** Width / height the frame keeps; 0 leaves it free. */
    private float fixedAspect = 0f;

    /**
     * Distance from an edge within which a touch grabs that edge; it also widens the band along
     * the frame where edges can be grabbed.
     */
    private final float touchSlop;
    /**
     * Smallest distance an edge drag leaves between the dragged edge and its opposite.
     */
    private final float minFrame;
    private final float cornerLen;
    /**
     * What the current gesture drags, chosen at ACTION_DOWN; NONE makes the later events of that
     * gesture ignored.
     */
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and turned into pixels for the screen's density.
        touchSlop = dp(24);
        minFrame = dp(48);
        cornerLen = dp(16);
        // Translucent black drawn over the picture outside the frame.
        dimPaint.setColor(0x99000000);
        dimPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(1));
        gridPaint.setColor(0x88FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.5f));
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dp(3));
        // The MATRIX scale type makes the ImageView draw with the matrix set in layoutImage
        // instead of fitting the picture itself.
        setScaleType(ScaleType.MATRIX);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Whether the thirds grid is drawn inside the frame. */
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        invalidate();
    }

    /** Keeps the frame at width / height = aspect (e.g. 1 for a square avatar); 0 frees it. */
    public void setFixedAspectRatio(float aspect) {
        // Negative ratios become 0, which frees the frame. The frame is rebuilt at once for the
        // new ratio, which does nothing before the first layout.
        this.fixedAspect = Math.max(0f, aspect);
        resetCropRect();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The bitmap is kept for cutting and rotating. layoutImage then fits it, which does
        // nothing until the view has a size; onSizeChanged covers that case later.
        bitmap = bm;
        super.setImageBitmap(bm);
        layoutImage();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Turns the picture by 90 degrees clockwise; the frame starts again around the whole picture. */
    public void rotate90() {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(90);
        // Makes a new filtered bitmap turned by 90 degrees, so width and height swap. Passing it
        // through setImageBitmap refits the picture and resets the frame.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        setImageBitmap(rotated);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || vw <= 0 || vh <= 0) {
            return;
        }
        // The smaller ratio fits the whole picture. For example, a 400x200 bitmap in a 300x300
        // area gives scale 0.75, so it is shown 300x150 with its top 75 below the top padding.
        float scale = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight());
        float dw = bitmap.getWidth() * scale;
        float dh = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (vw - dw) / 2f;
        float top = getPaddingTop() + (vh - dh) / 2f;
        drawMatrix.reset();
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate(left, top);
        // drawMatrix maps the picture into the view (the cut reads it); the ImageView draws its matrix inside the padding
        Matrix imageMatrix = new Matrix(drawMatrix);
        imageMatrix.postTranslate(-getPaddingLeft(), -getPaddingTop());
        setImageMatrix(imageMatrix);
        imageRect.set(left, top, left + dw, top + dh);
        // Any layout change discards the user's frame.
        resetCropRect();
        invalidate();
    }

    private void resetCropRect() {
        if (imageRect.isEmpty()) {
            return;
        }
        float w = imageRect.width() * 0.8f;
        float h = imageRect.height() * 0.8f;
        // For example, imageRect 300x150 gives a 240x120 frame. With aspect 1, 240/120 = 2 > 1, so
        // the width becomes 120 and the frame is a 120x120 square centred on the picture.
        if (fixedAspect > 0) {
            if (w / h > fixedAspect) {
                w = h * fixedAspect;
            } else {
                h = w / fixedAspect;
            }
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /** The frame in view coordinates (a copy). */
    public RectF getCropRect() {
        // A copy, so callers cannot move the frame through it.
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        // EVEN_ODD fills the picture rectangle minus the frame, so only the outside is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        dimPath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(cropRect, framePaint);
        if (showGrid) {
            // Two lines each way split the frame into thirds.
            float tw = cropRect.width() / 3f;
            float th = cropRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + tw * i, cropRect.top, cropRect.left + tw * i, cropRect.bottom, gridPaint);
                canvas.drawLine(cropRect.left, cropRect.top + th * i, cropRect.right, cropRect.top + th * i, gridPaint);
            }
        }
        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;
        // Short thick strokes at each corner mark the grab handles.
        canvas.drawLine(l, t, l + cornerLen, t, cornerPaint);
        canvas.drawLine(l, t, l, t + cornerLen, cornerPaint);
        canvas.drawLine(r, t, r - cornerLen, t, cornerPaint);
        canvas.drawLine(r, t, r, t + cornerLen, cornerPaint);
        canvas.drawLine(l, b, l + cornerLen, b, cornerPaint);
        canvas.drawLine(l, b, l, b - cornerLen, cornerPaint);
        canvas.drawLine(r, b, r - cornerLen, b, cornerPaint);
        canvas.drawLine(r, b, r, b - cornerLen, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, touches go to the ImageView.
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // This stops a scrolling parent from taking over the drag; the block is released
                // on UP or CANCEL.
                if (dragMode != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false for a miss means this view gets no further events of that
                // gesture.
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return false;
                }
                // Deltas are measured from the previous event, not from the down point, so each
                // move applies only the newest step.
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragMode == MOVE) {
                    moveBy(dx, dy);
                } else {
                    resizeBy(dragMode, dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        int mode = NONE;
        // An edge is grabbed within touchSlop of it, but only along the frame's extent widened by
        // touchSlop. For example, with touchSlop 24 and the left edge at x 100, a touch at x 110
        // within that height grabs LEFT.
        boolean inY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop;
        boolean inX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop;
        // When the frame is narrower than twice touchSlop, both edges are in reach, and LEFT wins
        // over RIGHT (and TOP over BOTTOM) because it is tested first.
        if (inY && Math.abs(x - cropRect.left) < touchSlop) {
            mode |= LEFT;
        } else if (inY && Math.abs(x - cropRect.right) < touchSlop) {
            mode |= RIGHT;
        }
        if (inX && Math.abs(y - cropRect.top) < touchSlop) {
            mode |= TOP;
        } else if (inX && Math.abs(y - cropRect.bottom) < touchSlop) {
            mode |= BOTTOM;
        }
        // Only a touch that is inside the frame and near no edge moves it; near an edge, even
        // inside, it resizes.
        if (mode == NONE && cropRect.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    private void moveBy(float dx, float dy) {
        // The step is clamped so the frame stays inside the picture. For example, a frame 10 from
        // the right edge moved by dx 30 moves only 10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    private void resizeBy(int mode, float dx, float dy) {
        // Works on a copy so that a result rejected by the aspect check leaves the frame
        // unchanged.
        RectF r = new RectF(cropRect);
        if ((mode & LEFT) != 0) {
            // Each dragged edge is clamped to the picture and kept minFrame from its opposite
            // edge. For example, with left 100, right 200 and minFrame 48, dx 80 stops the left
            // edge at 152.
            r.left = Math.max(imageRect.left, Math.min(r.left + dx, r.right - minFrame));
        }
        if ((mode & RIGHT) != 0) {
            r.right = Math.min(imageRect.right, Math.max(r.right + dx, r.left + minFrame));
        }
        if ((mode & TOP) != 0) {
            r.top = Math.max(imageRect.top, Math.min(r.top + dy, r.bottom - minFrame));
        }
        if ((mode & BOTTOM) != 0) {
            r.bottom = Math.min(imageRect.bottom, Math.max(r.bottom + dy, r.top + minFrame));
        }
        if (fixedAspect > 0) {
            // The height follows the width, or the width follows the height when only the top or bottom edge is dragged; the frame is shrunk when that would leave the picture.
            if ((mode & (LEFT | RIGHT)) == 0) {
                r.right = r.left + r.height() * fixedAspect;
            } else {
                float h = r.width() / fixedAspect;
                if ((mode & TOP) != 0) {
                    r.top = r.bottom - h;
                } else {
                    r.bottom = r.top + h;
                }
            }
            // A result that crosses the picture's top, bottom or right is dropped, and the frame
            // stays as it was before this step. The left edge is not checked because it is clamped
            // above and not changed in this branch.
            if (r.top < imageRect.top || r.bottom > imageRect.bottom || r.right > imageRect.right) {
                return;
            }
        }
        cropRect.set(r);
    }

    /** The part of the picture inside the frame, at the picture's resolution; null without a picture. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // If drawMatrix cannot be inverted, no cut is made.
        if (!drawMatrix.invert(inverse)) {
            return null;
        }
        RectF src = new RectF(cropRect);
        // Maps the frame back into bitmap pixels. For example, with scale 0.75 and the picture at
        // view position (0, 75), a frame from (30, 90) to (120, 180) becomes (40, 20) to (160,
        // 140).
        inverse.mapRect(src);
        // Rounding and clamping keep the rectangle inside the bitmap even when float error pushes
        // it just past an edge.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right - left <= 0 || bottom - top <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
