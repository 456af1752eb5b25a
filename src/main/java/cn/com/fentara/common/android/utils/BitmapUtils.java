package cn.com.fentara.common.android.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Bitmap helpers of the common library.
 */
public class BitmapUtils {

    /**
     * Thumbnail of the image file at imagePath, width x height, centre-cropped; null if the file
     * cannot be decoded.
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        Bitmap bitmap = BitmapDecoder.getBitmapByFilePath(imagePath, width, height);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
