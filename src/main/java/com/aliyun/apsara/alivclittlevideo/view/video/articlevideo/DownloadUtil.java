package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.com.pc.framwork.module.http.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video URL into a directory with the app's OkHttp client. The listener is called
 * on the main thread: progress in percent, then the saved file's path or a failure.
 */
public class DownloadUtil {

    private static DownloadUtil sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Call mCall;

    public static synchronized DownloadUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    private DownloadUtil() {
    }

    /**
     * Starts the download of url into the directory saveDir (created when missing). The file
     * takes the last path segment of the URL as its name.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(saveDir)) {
            postFailed(listener);
            return;
        }
        cancelDownLoad();
        Request request = new Request.Builder().url(url).build();
        final Call call = HttpManager.getInstance().getOkHttpClient().newCall(request);
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailed(listener);
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists() && !dir.mkdirs()) {
                    response.close();
                    postFailed(listener);
                    return;
                }
                final File file = new File(dir, getNameFromUrl(url));
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            final int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mMainHandler.post(() -> {
                                    if (listener != null) {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    file.delete();
                    postFailed(listener);
                    return;
                } finally {
                    response.close();
                }
                mMainHandler.post(() -> {
                    if (listener != null) {
                        listener.onDownloadSuccess(file.getAbsolutePath());
                    }
                });
            }
        });
    }

    /**
     * Cancels the running download, if any; its listener then hears a failure.
     */
    public void cancelDownLoad() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    private void postFailed(final OnDownloadListener listener) {
        mMainHandler.post(() -> {
            if (listener != null) {
                listener.onDownloadFailed();
            }
        });
    }

    private static String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".mp4" : name;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
