/*
 * A Glide bitmap transformation that scales and centers the source to fill the output size, then
 * rounds the corners with a fixed radius. It first fills a rounded rectangle with the shape paint,
 * then draws the bitmap through a SRC_IN paint, so only pixels inside that rectangle survive. The
 * two paints are static and shared, and the bitmap paint's transfer mode is set once in the static
 * block.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class RoundedCorners extends BitmapTransformation {
    private static final int PAINT_FLAGS = 6;
    private static final int CIRCLE_CROP_PAINT_FLAGS = 7;
    private static final Paint CIRCLE_CROP_SHAPE_PAINT = new Paint(7);
    private static final Paint CIRCLE_CROP_BITMAP_PAINT = new Paint(7);
    private final int roundingRadius;

    public RoundedCorners(int round) {
        // A radius that is zero or negative throws IllegalArgumentException.
        Preconditions.checkArgument(round > 0, "roundingRadius must be greater than 0.");
        roundingRadius = round;
    }

    // Center-crops the bitmap to the output size and clips it to a rounded rectangle
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix m = new Matrix();
        float scale;
        float dx = 0.0F;
        float dy = 0.0F;
        // Compares aspect ratios by cross-multiplying. A wider source fits the height and is
        // centered horizontally: for 200×100 into 100×100, 20000 > 10000, so the scale is 1.0, dx
        // is (100 − 200) / 2 = −50, and the middle 100 columns are kept.
        if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
            scale = (float) outHeight / (float) toTransform.getHeight();
            dx = (float) outWidth - (float) toTransform.getWidth() * scale;
            dx *= 0.5F;
        } else {
            scale = (float) outWidth / (float) toTransform.getWidth();
            dy = (float) outHeight - (float) toTransform.getHeight() * scale;
            dy *= 0.5F;
        }

        m.setScale(scale, scale);
        // Offsets are truncated after adding 0.5, so in that example −50 becomes −49.
        m.postTranslate((float) ((int) (dx + 0.5F)), (float) ((int) (dy + 0.5F)));
        // The pooled bitmap keeps RGBA_F16 on API 26 or later when the source uses it, and
        // otherwise uses ARGB_8888 so the corners can be transparent.
        Bitmap result = pool.get(outWidth, outHeight, getAlphaSafeConfig(toTransform));
        TransformationUtils.setAlpha(toTransform, result);
        RectF rectF = new RectF(0, 0, result.getWidth(), result.getHeight());
        // Drawing happens under Glide's shared lock, and the canvas releases the bitmap before the
        // lock is freed.
        TransformationUtils.getBitmapDrawableLock().lock();
        try {
            Canvas canvas = new Canvas(result);
            // The order matters: SRC_IN keeps bitmap pixels only where the shape was already
            // drawn.
            canvas.drawRoundRect(rectF, roundingRadius, roundingRadius, CIRCLE_CROP_SHAPE_PAINT);
            canvas.drawBitmap(toTransform, m, CIRCLE_CROP_BITMAP_PAINT);
            canvas.setBitmap(null);
        } finally {
            TransformationUtils.getBitmapDrawableLock().unlock();
        }
        return result;
    }

    private static Bitmap.Config getAlphaSafeConfig(Bitmap inBitmap) {
        return Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig()) ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    static {
        // Only the bitmap paint gets SRC_IN; the shape paint keeps the default mode so it simply
        // fills the rounded rectangle.
        CIRCLE_CROP_BITMAP_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }
}
