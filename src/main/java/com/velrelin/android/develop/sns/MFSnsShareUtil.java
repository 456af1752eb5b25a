package com.velrelin.android.develop.sns;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * 分享工具类
 *
 */
public class MFSnsShareUtil {

    /**
     * 
     * 设置图片路径
     * @param context 上下文
     * @param imageUrl 图片路径
     */
    public static void setImage(Context context,String imageUrl){
        // Any value starting with "http", https included, counts as remote. imageUrl must not be
        // null.
        if(imageUrl.startsWith("http")){
            MFSnsShare.isHttpImage = true;
            // Only one URL is remembered, so any other URL starts a download. imageDownDone then
            // stays false until that download finishes.
            if (!MFSnsShareUtil.getCach(context, imageUrl)) {
                MFSnsShare.imageDownDone = false;
                new DownloadTask(context).execute(imageUrl);
            } else {
                MFSnsShare.imageDownDone = true;
            }
        }else{
            MFSnsShare.isHttpImage = false;
            MFSnsShare.imageDownDone = true;
        }
    }
    
    
    /** Told when the share image is ready (true) or could not be loaded (false). */
    public interface ImageLoadCallback {
        void onLoaded(boolean success);
    }

    /**
     * Like {@link #setImage(Context, String)}, and tells callback (on the main thread) once the
     * image can be used: at once for a local or already cached image, else after the download.
     */
    public static void setImage(Context context, String imageUrl, final ImageLoadCallback callback) {
        if (imageUrl != null && imageUrl.startsWith("http") && !MFSnsShareUtil.getCach(context, imageUrl)) {
            MFSnsShare.isHttpImage = true;
            MFSnsShare.imageDownDone = false;
            new DownloadTask(context) {
                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    if (callback != null) {
                        callback.onLoaded(result != null && result);
                    }
                }
            }.execute(imageUrl);
            return;
        }
        MFSnsShare.isHttpImage = imageUrl != null && imageUrl.startsWith("http");
        MFSnsShare.imageDownDone = true;
        if (callback != null) {
            callback.onLoaded(true);
        }
    }

    /**
     * Like setImage, for the WeChat mini program cover: a remote cover not downloaded yet is
     * fetched in the background and imageDownDone turns true when it is there.
     */
    public static void setMiniProgramImage(Context context, String imageUrl) {
        if (imageUrl == null || !imageUrl.startsWith("http")) {
            return;
        }
        MFSnsShare.isHttpImage = true;
        if (MFSnsUtil.getCacheForMini(context, imageUrl)) {
            MFSnsShare.imageDownDone = true;
        } else {
            MFSnsShare.imageDownDone = false;
            new MiniProgramCoverDownloadTask(context).execute(imageUrl);
        }
    }

    /**
     * Holds a single stored entry and returns true only on an exact match.
     */
    private static boolean getCach(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences("uploadImage",
                Context.MODE_PRIVATE);
        String oldUrl = sp.getString("imageUrl", "");
        if (url.equals(oldUrl))
            return true;
        else
            return false;
    }
    
}
