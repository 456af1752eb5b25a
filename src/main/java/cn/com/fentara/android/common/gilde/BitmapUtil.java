/*
 * Scales a bitmap to a requested size and blurs it with the RenderScript intrinsic blur, returning
 * a new bitmap, and a lazily created shared instance gives access to that method. Each call builds
 * and then destroys its own RenderScript context, so no native state is kept between calls.
 */
package cn.com.fentara.android.common.gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapUtil {

    private static BitmapUtil sInstance;

    private BitmapUtil() {
    }

    public static BitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BitmapUtil.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (sInstance == null) {
                    sInstance = new BitmapUtil();
                }
            }
        }
        return sInstance;
    }

    public static void recycleBitmap(Bitmap bitmap) {
    }

    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, outBitmap);
        // The intrinsic accepts radii above 0 up to 25, and other values make setRadius throw.
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(outBitmap);
        input.destroy();
        output.destroy();
        blur.destroy();
        rs.destroy();
        return outBitmap;
    }

}
