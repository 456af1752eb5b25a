/*
 * Supplies the mask for the MaskedImage base class: an opaque black oval on a transparent bitmap
 * the size of the view.
 */
package com.aliyun.apsara.alivclittlevideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {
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
    public Bitmap createMask() {
        // Width and height must both be above zero, since createBitmap throws for a zero size.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        float smallerEdge = getWidth();
        float largerEdge = getHeight();

        // The oval fills the full width by height, so a 100 by 100 view gets a circle and a 200 by
        // 100 view gets a flat ellipse.
        canvas.drawOval(new RectF(0 , 0, smallerEdge , largerEdge), paint);
        return mask;
    }
}
