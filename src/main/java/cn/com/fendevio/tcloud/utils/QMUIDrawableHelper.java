package cn.com.fendevio.tcloud.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Drawing helpers.
 */
public class QMUIDrawableHelper {

    /**
     * A bitmap of what the laid-out view draws, scaled by scale (e.g. 1.2 gives 120 % of its size);
     * null when the view has no size or the bitmap cannot be made.
     */
    public static Bitmap createBitmapFromView(View view, float scale) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || scale <= 0) {
            return null;
        }
        int width = Math.round(view.getWidth() * scale);
        int height = Math.round(view.getHeight() * scale);
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            canvas.translate(-view.getScrollX(), -view.getScrollY());
            view.draw(canvas);
            canvas.setBitmap(null);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
