package com.aliyun.demo.recorder.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class ThumbnailAppUtils {


    /**
     * 生成视频缩略图
     * @param videoPath
     * @param width
     * @param height
     * @param kind
     * @return 缩略图，生成失败时为 null
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // May return null when no frame can be read. The null is passed straight back to the
        // caller.
        Bitmap bm = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // Option 0x2 is ThumbnailUtils.OPTIONS_RECYCLE_INPUT, so the full-size frame is recycled
        // and only the scaled copy is returned.
        return bm != null ? ThumbnailUtils.extractThumbnail(bm, width, height, 0x2) : bm;
    }
}
