/*
 * Runs GIF downloads on background threads, one Downloader per URL, and relays their progress as
 * local broadcasts. Each start command builds or reuses the Downloader for its downloadUrl and
 * starts a thread unless that Downloader is already downloading. Every progress update is
 * broadcast with its FileState under "progress". A successful download removes its entry, and the
 * service stops itself once no entries remain.
 */
package cn.com.fentara.android.browser.module.information.gif;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public class GifSerivce extends Service {
    /**
     * Keyed by the unrewritten download URL. Access is synchronized on the map because worker
     * threads remove entries from onUpdate while start commands add them.
     */
    public Map<String, Downloader> downloaderMap;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloaderMap = new HashMap<String, Downloader>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String taskType = intent.getStringExtra("taskType");
            // A command with no taskType, or with "init", returns 0 and starts nothing.
            if (taskType == null || taskType.equals("init")) {
                return 0;
            }
            String urlPath = intent.getStringExtra("downloadUrl");
            String name = intent.getStringExtra("name");
            String save_dir = intent.getStringExtra("save_dir");

            Downloader downloader = getDownloaderByURL(
                    urlPath, name, save_dir,
                    updateProgress);
            startDownload(downloader);

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * An existing entry is returned unchanged, keeping the name, save path and callback it was
     * created with.
     */
    public Downloader getDownloaderByURL(String url, String name,
                                         String save_path, IDownloadUpdate updateProgress) {
        synchronized (downloaderMap) {
            Downloader cur = downloaderMap.get(url);
            if (cur == null) {
                cur = new Downloader(getApplicationContext(), url, save_path,
                        name, updateProgress);
                downloaderMap.put(url, cur);
            }
            return cur;
        }
    }

    private void startDownload(final Downloader downloader) {
        if (downloader == null) {
            return;
        }
        // A Downloader that ended in FAIL stays in the map and is not DOWNLOADING, so a later
        // command restarts it on a new thread.
        if (!downloader.isDownloading()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloader.download();
                }
            }).start();
        }
    }

    public IDownloadUpdate updateProgress = new IDownloadUpdate() {

        @Override
        public void onUpdate(FileState progress) {
            String url = progress.getUrl();
            int state = progress.getState();

            Intent intent = new Intent(); // 创建Intent
            intent.setAction("cn.com.dalbelia.android.browser.gif"); // 设置Intent的action属性
            Bundle b = new Bundle();
            b.putSerializable("progress", progress);
            intent.putExtras(b);
            LocalBroadcastManager
                    .getInstance(getApplicationContext())
                    .sendBroadcast(intent);
            // Only SUCCESS removes the entry. A failed entry keeps the map non-empty, so the
            // service keeps running.
            if (state == Downloader.SUCCESS) {
                synchronized (downloaderMap) {
                    downloaderMap.remove(url);

                    if (downloaderMap.isEmpty()) {//所有下载任务完成后关闭GifSerivce
                        stopSelf();
                    }
                }
            }
        }
    };

}
