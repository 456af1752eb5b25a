/*
 * Runs reply uploads in the background and turns their progress into Messages for a listener, plus
 * toasts on the main thread. Each start intent becomes one PostReplyTask on a single-thread
 * executor, so uploads run one at a time in arrival order. Each task reports back through
 * updateProgress. The listener is static, so every instance shares it, and it stays set until
 * releasePostReplayListener clears it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.service.upload.UploadListener;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BbsPostReplayAsyncService extends Service {
    /**
     * The pool has one thread, so a second reply waits until the first task finishes.
     */
    private ExecutorService uploadService = Executors.newFixedThreadPool(1);
    private static UploadListener postReplayListener;

    public static void setPostReplayListener(UploadListener listener) {
        BbsPostReplayAsyncService.postReplayListener = listener;
    }

    public static void releasePostReplayListener() {
        postReplayListener = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent submits nothing. A missing "type" extra defaults to 1.
        if (intent != null) {
            ArrayList<String> picList = intent.getStringArrayListExtra("picList");
            String content = intent.getStringExtra("content");
            String title = intent.getStringExtra("title");
            String postId = intent.getStringExtra("postId");
            String floorId = intent.getStringExtra("floorId");
            int type = intent.getIntExtra("type", 1);
            PostReplyTask task = new PostReplyTask(this, picList, content, title, postId, floorId, type, updateProgress);
            this.uploadService.submit(task);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // shutdown lets queued and running tasks finish but accepts no new ones.
        uploadService.shutdown();
        super.onDestroy();
    }

    public interface IUploaderListener {
        void onUpdate(PostTask progress);
    }

    /**
     * Maps task state to listener messages. State 2 sends what 5 with the progress in arg1, and
     * state 4 sends what 7 with the server JSON. State 3 sends what 2, and state 5 sends what 1.
     * Other states send nothing. States 4, 3 and 5 also show a toast.
     */
    public IUploaderListener updateProgress = new IUploaderListener() {
        @Override
        public void onUpdate(final PostTask progress) {
            if (progress.getState() == 2) {
                if (postReplayListener != null) {
                    Message msg = Message.obtain();
                    msg.what = 5;
                    msg.arg1 = progress.getProcess();
                    postReplayListener.sendMessage(msg);
                }
            } else if (progress.getState() == 4) {
                if (postReplayListener != null) {
                    Message msg = Message.obtain();
                    msg.what = 7;
                    msg.obj = progress.getServerJson();
                    postReplayListener.sendMessage(msg);
                }
                // 提示回帖成功
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomToastUtils.getInstance(LibEnv.context).showIconTopToast("回帖成功", R.drawable.post_toast_success);
                    }
                }, 300);
            } else if (progress.getState() == 3) {
                Message msg = Message.obtain();
                msg.what = 2;
                if (postReplayListener != null)
                    postReplayListener.sendMessage(msg);

                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the task's own message when there is one, and the default failure
                        // text otherwise.
                        CustomToastUtils.getInstance(LibEnv.context).showIconTopToast(TextUtils.isEmpty(progress.getMessage()) ? "回帖失败" : progress.getMessage(), R.drawable.post_toast_fail);
                    }
                }, 300);

            } else if (progress.getState() == 5) {
                Message msg = Message.obtain();
                msg.what = 1;
                if (postReplayListener != null)
                    postReplayListener.sendMessage(msg);
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomToastUtils.getInstance(LibEnv.context).showIconTopToast("网络异常，请检查网络", R.drawable.post_toast_fail);

                    }
                }, 300);
            }
        }
    };
}
