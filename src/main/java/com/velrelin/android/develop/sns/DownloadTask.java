/*
 * Downloads a share image on a background thread and records in the static
 * MFSnsShare.imageDownDone whether the cache now holds that URL; the flag is set in onPostExecute
 * on the main thread.
 */
package com.velrelin.android.develop.sns;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * 下载图片的异步任务类
 * 
 */
class DownloadTask extends AsyncTask<String, Integer, Boolean>{

    private Context context;

    public DownloadTask(Context context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Boolean doInBackground(String... params) {
        // A null or empty first URL gives false with no download; any further URLs are ignored.
        if (params != null && params[0] != null && !params[0].isEmpty()) {
            //下载图片，再检查缓存中是否已保存
            MFSnsUtil.saveImage(context, params[0]);
            // Success is judged by the cache check after saveImage, not by saveImage itself.
            boolean hasDown = MFSnsUtil.getCach(context, params[0]);
            Log.e("cww", "是否已经下载=="+hasDown);
            return hasDown;
        } else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        MFSnsShare.imageDownDone = result;
    }

}
