/*
 * Background service that uploads forum replies. Each start intent carries pictures, text and ids,
 * which become a PostReplyTask queued on a single-thread executor, so replies upload one at a time
 * in the order they arrive. The task reports through updateProgress, which converts task states
 * into Messages for a static UploadListener and posts result toasts to the main thread after 300
 * ms. The UI registers and clears that listener with the static setter and release methods.
 * Binding is not supported.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.beans.PostReplyTask;
import cn.com.fentara.android.bbs.browser.module.bbs.beans.PostTask;
import cn.com.fentara.android.bbs.browser.service.upload.UploadListener;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.common.config.LibEnv;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 回帖-后台线程上传数据
 *
 */
public class BbsPostReplayAsyncService extends Service {
    /**
     * Static and volatile so the upload thread sees the listener most recently set or released
     * from any caller.
     */
    private static volatile UploadListener postReplayListener;

    public static void setPostReplayListener(UploadListener listener) {
        postReplayListener = listener;
    }

    public static void releasePostReplayListener() {
        postReplayListener = null;
    }

    public interface IUploaderListener {
        public void onUpdate(PostTask progress);
    }

    /**
     * A single thread means a second reply waits until the first task finishes.
     */
    private ExecutorService uploadService = Executors.newFixedThreadPool(1);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, so no task is created.
        if (intent != null) {
            List<String> picFilePaths = intent.getStringArrayListExtra("picList");
            String content = intent.getStringExtra("content");
            String title = intent.getStringExtra("title");
            String postId = intent.getStringExtra("postId");
            String floorId = intent.getStringExtra("floorId");
            // type defaults to 1 when the extra is missing.
            int type = intent.getIntExtra("type", 1);
            // The task gets updateProgress, which is already initialized because field
            // initializers run when the service is constructed.
            PostTask task = new PostReplyTask(this, picFilePaths, content, title, postId, floorId, type, updateProgress);
            uploadService.submit(task);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Maps task states to messages: state 2 sends what=5 with the progress in arg1; 4 sends what=7
     * with the server JSON plus a success toast; 3 sends what=2 plus a failure toast; 5 sends
     * what=1 plus a network toast. Other states are ignored. Toasts go through a Handler on the
     * main looper so they run on the UI thread whichever thread calls onUpdate.
     */
    public IUploaderListener updateProgress = new IUploaderListener() {
        @Override
        public void onUpdate(final PostTask progress) {

            if (progress.getState() == 2) {//上传中
                // A local copy keeps the null check and the send on the same reference even if the
                // listener is released in between.
                UploadListener listener = postReplayListener;
                if (null != listener) {
                    Message m = Message.obtain();
                    m.what = 5;
                    m.arg1 = progress.getProcess();  //进度
                    listener.sendMessage(m);
                }
            } else if (progress.getState() == 4) { //上传成功
                if (null != postReplayListener) {
                    Message m = Message.obtain();
                    m.what = 7;
                    m.obj = progress.getServerJson();
                    postReplayListener.sendMessage(m);
                }
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomToastUtils.getInstance(LibEnv.context).showIconTopToast("回帖成功", R.drawable.post_toast_success);
                    }
                }, 300L);

            } else if (progress.getState() == 3) {//上传失败
                Message m = Message.obtain();
                m.what = 2;
                if (null != postReplayListener) {
                    postReplayListener.sendMessage(m);
                }
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the task's own message when it has one, otherwise a generic failure
                        // text.
                        CustomToastUtils.getInstance(LibEnv.context).showIconTopToast(TextUtils.isEmpty(progress.getMessage()) ? "回帖失败" : progress.getMessage(), R.drawable.post_toast_fail);
                    }
                }, 300L);

            } else if (progress.getState() == 5) {//网络异常，上传失败 图片上传失败
                Message m = Message.obtain();
                m.what = 1;
                if (null != postReplayListener) {
                    postReplayListener.sendMessage(m);
                }
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomToastUtils.getInstance(LibEnv.context).showIconTopToast("网络异常，请检查网络", R.drawable.post_toast_fail);
                    }
                }, 300L);
            }
        }
    };
}
