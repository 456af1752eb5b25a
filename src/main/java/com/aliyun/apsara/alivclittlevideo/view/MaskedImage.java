/*
 * Draws the view's normal image content into an offscreen layer, then draws a subclass-supplied
 * mask bitmap over it with DST_IN. DST_IN keeps the content only where the mask is opaque. The
 * mask is built lazily on the first masked draw and reused until the view's size changes. At that
 * point onSizeChanged recycles it, and the next onDraw builds one at the new size.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its drawable through a mask made by {@link #createMask()} (subclasses
 * give the shape, e.g. a circle).
 */
public abstract class MaskedImage extends ImageView {

    /**
     * DST_IN keeps the already-drawn pixels, scaled by the mask's alpha.
     */
    private static final PorterDuffXfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Bitmap mask;
    private Paint paint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a size change drops the mask; layout passes that keep the same size reuse it.
        if (mask != null && (mask.getWidth() != w || mask.getHeight() != h)) {
            mask.recycle();
            mask = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable, or a zero width or height, the view draws normally and skips masking.
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(false);
            paint.setXfermode(MASK_XFERMODE);
        }
        // The layer gives DST_IN a buffer holding only this view's pixels; without it the mask
        // would also cut whatever is already on the canvas behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        if (mask == null || mask.isRecycled()) {
            // The mask is drawn at 0,0 without scaling, so createMask should return a bitmap of
            // the view's current size.
            mask = createMask();
        }
        canvas.drawBitmap(mask, 0, 0, paint);
        // Restoring the layer composites the masked result back onto the canvas.
        canvas.restoreToCount(layer);
    }
}
