// Stand-in for the Aliyun Player SDK downloader (com.aliyun.downloader), which no registry serves: the members this app calls, written from its callers.
// Tasks are kept in memory; addTaskAndStart really downloads the URL (passed through AppHttpHost.rewrite) over HttpURLConnection into the temp folder.
package com.aliyun.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();

    private final List<FileDownloaderModel> mTasks = new ArrayList<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final DbController mDbController = new DbController();
    private int mNextTaskId = 1;

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public DbController getDbController() {
        return mDbController;
    }

    public synchronized FileDownloaderModel addTask(FileDownloaderModel model, String url) {
        model.setUrl(url);
        model.setTaskId(mNextTaskId++);
        mTasks.add(model);
        return model;
    }

    public synchronized void deleteTaskByTaskId(int taskId) {
        Iterator<FileDownloaderModel> it = mTasks.iterator();
        while (it.hasNext()) {
            if (it.next().getTaskId() == taskId) {
                it.remove();
            }
        }
    }

    public FileDownloaderModel addTaskAndStart(String url, final FileDownloaderCallback callback) {
        final FileDownloaderModel model = new FileDownloaderModel();
        model.setDownload(url);
        addTask(model, url);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(model, callback);
            }
        });
        return model;
    }

    private void download(FileDownloaderModel model, FileDownloaderCallback callback) {
        int taskId = model.getTaskId();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(cn.com.pc.framwork.module.http.AppHttpHost.rewrite(model.getUrl())).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + model.getUrl());
            }
            long total = connection.getContentLengthLong();
            File dir = new File(System.getProperty("java.io.tmpdir"), "aliyun_downloader");
            dir.mkdirs();
            String name = new File(connection.getURL().getPath()).getName();
            File file = new File(dir, taskId + "_" + (name.isEmpty() ? "download" : name));
            callback.onStart(taskId, 0, total, 0);
            long soFar = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    callback.onProgress(taskId, soFar, total, 0, total > 0 ? (int) (soFar * 100 / total) : 0);
                }
            }
            model.setPath(file.getAbsolutePath());
            callback.onFinish(taskId, file.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            // The task argument is always null in this stub, while FileDownloader's error callback
            // hands over the failed BaseDownloadTask, so callers that read it get nothing here.
            callback.onError(null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The task records, looked up the way the SDK's resource database is. */
    public class DbController {

        public List<FileDownloaderModel> getResourceByType(int effectType) {
            List<FileDownloaderModel> result = new ArrayList<>();
            synchronized (DownloaderManager.this) {
                for (FileDownloaderModel model : mTasks) {
                    if (model.getEffectType() == effectType && model.getPath() != null) {
                        result.add(model);
                    }
                }
            }
            return result;
        }

        public void deleteTaskById(int id) {
            synchronized (DownloaderManager.this) {
                Iterator<FileDownloaderModel> it = mTasks.iterator();
                while (it.hasNext()) {
                    if (it.next().getId() == id) {
                        it.remove();
                    }
                }
            }
        }
    }
}
