package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image drawn with rounded corners: the picture becomes a BitmapShader on {@link #bitmapPaint}
 * and a round rect of the view's size is painted with it. Subclasses change how the picture is
 * fitted by overriding {@link #setUpShader()} and reading {@link #scaleType}
 * (0: centre crop, 1: stretch to fill).
 */
public class CornerImageView extends AppCompatImageView {

    /** 0: 居中裁剪, 1: 拉伸填充. */
    protected int scaleType = 0;
    /** Corner radius in pixels (4dp by default). */
    protected float radius;
    protected final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF roundRect = new RectF();
    private final Matrix matrix = new Matrix();

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    public void setRadius(float radiusPx) {
        radius = radiusPx;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setCornerScaleType(int scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        setUpShader();
        if (bitmapPaint.getShader() == null) {
            super.onDraw(canvas);
            return;
        }
        roundRect.set(0, 0, getWidth(), getHeight());
        if (cornerTopLeft && cornerTopRight && cornerBottomLeft && cornerBottomRight) {
            canvas.drawRoundRect(roundRect, radius, radius, bitmapPaint);
        } else {
            float tl = cornerTopLeft ? radius : 0f;
            float tr = cornerTopRight ? radius : 0f;
            float bl = cornerBottomLeft ? radius : 0f;
            float br = cornerBottomRight ? radius : 0f;
            cornerPath.reset();
            cornerPath.addRoundRect(roundRect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            canvas.drawPath(cornerPath, bitmapPaint);
        }
    }

    private boolean cornerTopLeft = true;
    private boolean cornerTopRight = true;
    private boolean cornerBottomLeft = true;
    private boolean cornerBottomRight = true;
    private final Path cornerPath = new Path();

    /** Which corners are rounded (all four by default); the others stay square. */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        cornerTopLeft = topLeft;
        cornerTopRight = topRight;
        cornerBottomLeft = bottomLeft;
        cornerBottomRight = bottomRight;
        invalidate();
    }

    /**
     * Puts the current drawable on {@link #bitmapPaint} as a shader scaled to cover the view
     * (centre crop) or, with scaleType 1, stretched to the view size.
     */
    protected void setUpShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitamp(drawable);
        if (bitmap == null) {
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float sx = getWidth() * 1.0f / bitmap.getWidth();
        float sy = getHeight() * 1.0f / bitmap.getHeight();
        matrix.reset();
        if (scaleType == 1) {
            matrix.setScale(sx, sy);
        } else {
            float scale = Math.max(sx, sy);
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                    (getHeight() - bitmap.getHeight() * scale) / 2f);
        }
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
    }

    /** The drawable as a bitmap (drawn at its intrinsic size, or the view size if it has none). */
    protected Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
