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
