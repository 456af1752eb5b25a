/*
 * Callback base for file downloads: subclasses must handle progress, error and finish, while start
 * and remove do nothing by default.
 */
package com.pc.utils.http;

import java.io.File;

public abstract class DownloadHttpHandler {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public void onStart() {

    }
    public abstract void onProgress(long totalSize, long currentSize, float fraction);
    public abstract void onError(int status);
    public abstract void onFinish(File file, int status);
    public void onRemove() {

    }

}
