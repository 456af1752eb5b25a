/*
 * Adapts the OkServer DownloadListener to a DownloadHttpHandler by logging each event and
 * forwarding it. With a null handler, each callback only logs.
 */
package com.pc.utils.http;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

public class DownloadHttpHandlerProxy extends DownloadListener{

    public static final String TAG = "下载代理";
    private DownloadHttpHandler handler;

    /**
     * The tag goes to the library listener as its identifier, and the handler may be null.
     */
    public DownloadHttpHandlerProxy(Object tag, DownloadHttpHandler handler) {
        super(tag);
        this.handler = handler;
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: ---> progress:" + progress.toString() );
        if (handler != null) {
            handler.onStart();
        }
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: ---> progress:" + progress.toString() );
        if (handler != null && progress != null) {
            // Unpacks the progress object into plain values, so handlers don't depend on the
            // library's model class.
            handler.onProgress(progress.totalSize, progress.currentSize, progress.fraction);
        }
    }
    @Override
    public void onError(Progress progress) {
        Log.d(TAG, "onError: ---> progress:" + progress.toString() );
        if (handler != null && progress != null) {
            // Only the integer status code reaches the handler; the rest of the progress is only
            // logged.
            handler.onError(progress.status);
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.d(TAG, "onFinish: ---> progress:" + progress.toString() );
        if (handler != null && progress != null) {
            handler.onFinish(file, progress.status);
        }
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: ---> progress:" + progress.toString() );
        if (handler != null) {
            handler.onRemove();
        }
    }
}
