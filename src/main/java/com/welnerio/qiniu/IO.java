package com.welnerio.qiniu;

import android.content.Context;
import android.net.Uri;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

/**
 * Uploads to Qiniu storage in the SDK's older call form, carried out by the served Qiniu
 * UploadManager.
 */
public class IO {

    private static UploadManager uploadManager;

    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }

    /**
     * Uploads the file at uri (a file: Uri) under key with the upload token; ret hears the
     * outcome.
     */
    public static void putFile(Context context, String uptoken, String key, Uri uri, PutExtra extra, final JSONObjectRet ret) {
        String path = uri == null ? null : uri.getPath();
        if (path == null || !new File(path).isFile()) {
            ret.onFailure(new IllegalArgumentException("file not found: " + uri));
            return;
        }
        UploadOptions options = new UploadOptions(extra == null ? null : extra.params,
                extra == null ? null : extra.mimeType, false, null, null);
        getUploadManager().put(new File(path), key, uptoken, (k, info, response) -> {
            if (info != null && info.isOK()) {
                ret.onSuccess(response);
            } else {
                ret.onFailure(new Exception(info == null ? "upload failed" : info.statusCode + " " + info.error));
            }
        }, options);
    }
}
