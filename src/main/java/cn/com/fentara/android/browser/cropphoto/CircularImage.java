/*
 * Draws the drawable inside the oval that fills the padded area by painting that oval with a
 * bitmap shader, so the picture is clipped without a separate mask. The shader's matrix scales the
 * bitmap to cover the area and centres it. A drawable that is not a usable bitmap is first
 * rendered into a new bitmap on each draw. When there is nothing to draw or that bitmap cannot be
 * made, the plain ImageView drawing is used instead. The paint, matrix and rectangle are reused
 * across draws.
 */
package cn.com.fentara.android.browser.cropphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round (avatar) image view: the picture is drawn inside the oval that fills the view, cropped to
 * fill it (centre crop). Drawables that are no bitmaps are drawn into one first.
 */
public class CircularImage extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF bounds = new RectF();

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable or no room inside the padding, the ImageView's own drawing is used.
        if (drawable == null || w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = toBitmap(drawable, w, h);
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the picture cover the area. For example, a 200x100 bitmap in a
        // 100x100 area gives max(0.5, 1) = 1, so the picture is 200 wide and dx moves it 50 left
        // of the padding to centre it.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float dx = getPaddingLeft() + (w - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (h - bitmap.getHeight() * scale) / 2f;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        bounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        canvas.drawOval(bounds, paint);
    }

    private static Bitmap toBitmap(Drawable drawable, int w, int h) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // A missing or recycled bitmap is not used; the drawable is rendered into a fresh
            // bitmap instead.
            if (b != null && !b.isRecycled()) {
                return b;
            }
        }
        // Drawables without an intrinsic size, which report a non-positive value, are rendered at
        // the content size.
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        try {
            Bitmap out = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(out);
            drawable.setBounds(0, 0, bw, bh);
            drawable.draw(c);
            return out;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }
}
