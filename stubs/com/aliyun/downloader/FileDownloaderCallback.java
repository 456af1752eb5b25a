// Stand-in for the Aliyun Player SDK downloader (com.aliyun.downloader), which no registry serves: the members this app calls, written from its callers.
package com.aliyun.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class FileDownloaderCallback {

    public void onWait(int downloadId) {
    }

    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
    }

    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {
    }

    public void onFinish(int downloadId, String path) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }
}
