/*
 * Saves a mini-program image for the given string on a background thread, then asks MFSnsUtil
 * whether it is now cached and stores that result in the static MFSnsShare.imageDownDone flag on
 * the main thread.
 */
package com.velrelin.android.develop.sns;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

class MiniProgramCoverDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private final Context context;

    public MiniProgramCoverDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Only the first argument is used; a null or empty value returns false without any save
        // attempt.
        if (strings == null || strings[0] == null || strings[0].isEmpty()) {
            return false;
        }
        MFSnsUtil.saveImageForMiniProgram(context, strings[0]);
        boolean cache = MFSnsUtil.getCacheForMini(context, strings[0]);
        Log.e("mfsns", "是否已经下载==" + cache);
        return cache;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        MFSnsShare.imageDownDone = aBoolean;
    }
}
