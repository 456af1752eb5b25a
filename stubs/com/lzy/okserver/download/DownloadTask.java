// Stand-in for OkServer 2 (com.lzy.okserver), which no registry serves: the members this app calls, written from its callers.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * Downloads one url to folder/fileName on the OkDownload pool. A start with progress.currentSize set
 * resumes with a Range request when the file has that length. Listeners are told on the main thread.
 */
public class DownloadTask implements Runnable {

    private static final long PROGRESS_INTERVAL_MS = 200;

    public final Progress progress = new Progress();

    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String folder;
    private String fileName;
    private volatile Call call;
    private volatile boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    /** Tasks are kept in memory only; nothing to store. */
    public DownloadTask save() {
        // Unlike OkServer, whose save writes the task's progress to its download database so it
        // can be restored later, this stub stores nothing, so a saved task is gone once the app
        // process ends.
        return this;
    }

    /** A listener replaces the one registered earlier with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start() {
        synchronized (progress) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            if (progress.status == Progress.FINISH) {
                progress.currentSize = 0;
            }
            removed = false;
            progress.status = Progress.WAITING;
            progress.exception = null;
        }
        post(listener -> listener.onStart(progress));
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Stops the download and tells the listeners; the file stays. */
    public void remove() {
        // Unlike OkServer, whose remove also deletes the task's database record and takes the task
        // out of OkDownload's task map, this stub only cancels the running call, sets the status
        // to NONE and notifies listeners.
        removed = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        synchronized (progress) {
            progress.status = Progress.NONE;
        }
        post(listener -> listener.onRemove(progress));
    }

    @Override
    public void run() {
        if (removed) {
            return;
        }
        progress.status = Progress.LOADING;
        try {
            File file = targetFile();
            progress.filePath = file.getAbsolutePath();
            long start = progress.currentSize;
            if (start <= 0 || !file.isFile() || file.length() != start) {
                start = 0;
            }
            okhttp3.Response response = send(start);
            if (start > 0 && response.code() == 416) {
                response.close();
                start = 0;
                response = send(0);
            }
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + progress.url);
                }
                if (start > 0 && response.code() != 206) {
                    start = 0;
                }
                write(response.body(), file, start);
            } finally {
                response.close();
            }
            if (removed) {
                return;
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            post(listener -> listener.onFinish(file, progress));
        } catch (IOException | RuntimeException e) {
            if (removed) {
                return;
            }
            progress.exception = e;
            progress.status = Progress.ERROR;
            post(listener -> listener.onError(progress));
        }
    }

    private File targetFile() throws IOException {
        String dir = !TextUtils.isEmpty(folder) ? folder : OkDownload.getInstance().getFolder();
        if (TextUtils.isEmpty(dir)) {
            throw new IOException("no download folder set");
        }
        File folderFile = new File(dir);
        if (!folderFile.isDirectory() && !folderFile.mkdirs()) {
            throw new IOException("cannot make folder " + dir);
        }
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            List<String> segments = HttpUrl.get(progress.url).pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (TextUtils.isEmpty(name)) {
                name = "download";
            }
        }
        return new File(folderFile, name);
    }

    private okhttp3.Response send(long start) throws IOException {
        okhttp3.Request.Builder builder = request.generateRequest().newBuilder();
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        if (removed) {
            call.cancel();
        }
        return call.execute();
    }

    private void write(ResponseBody body, File file, long start) throws IOException {
        if (body == null) {
            throw new IOException("empty response for " + progress.url);
        }
        long length = body.contentLength();
        progress.currentSize = start;
        progress.totalSize = length < 0 ? -1 : start + length;
        byte[] buffer = new byte[8192];
        long lastNotified = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (removed) {
                    throw new IOException("removed");
                }
                out.write(buffer, 0, read);
                progress.currentSize += read;
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1f / progress.totalSize;
                }
                long now = System.currentTimeMillis();
                if (now - lastNotified >= PROGRESS_INTERVAL_MS) {
                    lastNotified = now;
                    post(listener -> listener.onProgress(progress));
                }
            }
        }
        post(listener -> listener.onProgress(progress));
    }

    private interface Notice {
        void tell(DownloadListener listener);
    }

    private void post(final Notice notice) {
        final List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        mainHandler.post(() -> {
            for (DownloadListener listener : targets) {
                notice.tell(listener);
            }
        });
    }
}
