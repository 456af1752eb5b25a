package cn.com.fentara.android.browser.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers: sizing and compressing (from
 * {@link cn.com.fentara.android.bbs.browser.utils.BitmapUtil}) and saving to a file.
 */
public class BitmapUtil extends cn.com.fentara.android.bbs.browser.utils.BitmapUtil {

    /**
     * Writes the bitmap to the file (PNG when the name ends with .png, else JPEG at the given
     * quality). Returns false when the bitmap is missing or the file can't be written.
     */
    public static boolean saveBitmapFile(Bitmap bitmap, File file, int quality) {
        if (bitmap == null || bitmap.isRecycled() || file == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(format, Math.max(0, Math.min(100, quality)), out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveBitmapFile(Bitmap bitmap, File file) {
        return saveBitmapFile(bitmap, file, 100);
    }
}
