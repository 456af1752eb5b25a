/*
 * Runs car comment posting in the background. It reads the comment bean from the start intent,
 * drops picture paths whose files no longer exist, and submits a CarCommentTask to a one-thread
 * executor, so posts run one at a time in the order they arrive. The task reports each state
 * change through updateProgress, which turns it into a Message for the static uploadListener. That
 * listener is shared by every caller and stays set until releaseListener or another
 * setUploadListener call replaces it.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CarCommentAsyService extends Service {
    /**
     * A single thread means a second post waits until the first task finishes; shutdown in
     * onDestroy refuses new tasks but lets one already submitted run on.
     */
    private ExecutorService uploadSExcutor=Executors.newFixedThreadPool(1);
    private static CommentUploadListener uploadListener;
    public static void setUploadListener(CommentUploadListener uploadListener) {
        CarCommentAsyService.uploadListener = uploadListener;
    }
    public static CommentUploadListener getUploadListener() {
        return uploadListener;
    }
    public static void releaseListener(){
        uploadListener = null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        uploadSExcutor.shutdown();
        super.onDestroy();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent, and then nothing is submitted.
        if(intent!=null)
        {
        CommentContentBean commentContentBean = (CommentContentBean) intent.getExtras().getSerializable("commentBean");
        List<String> filepaths=commentContentBean.getPicFilePaths();
                // Removing in place and stepping i back re-checks the element that shifted into
                // slot i. For [a, missing, c], the missing entry is removed at i=1, i drops to 0,
                // and the loop then checks c at i=1.
                for (int i=0;i<filepaths.size();i++){
                    if (!new File(filepaths.get(i)).exists()){
                        filepaths.remove(i);
                        i--;
                    }
                }
        CarCommentTask carCommentTask=new CarCommentTask(this,filepaths,commentContentBean,updateProgress);
        uploadSExcutor.submit(carCommentTask);

    }
    return super.onStartCommand(intent, flags, startId);

    }
    /**
     * Maps task states to listener messages: 2 sends START with the progress count in arg1, 4
     * sends SENDSUCCESS, and 3 sends SERVER_EXCEPTION with the server message as obj. State 5
     * sends a message with no code set (what is 0) and then a toast. Other states send nothing,
     * and nothing is sent while no listener is set.
     */
    public IUploaderListener updateProgress=new IUploaderListener() {
        @Override
        public void onUpdate(CommentPostTask uploader) {
            if(uploader.getState()==2)
            {
                if(uploadListener!=null){
                    Message message=Message.obtain();
                    message.what=CarComImageUplaodService.START;
                    message.arg1=uploader.getProcess();
                    uploadListener.sendMessage(message);
                }
            }else if(uploader.getState() == 4){
                if(uploadListener!=null){
                    Message message=Message.obtain();
                    message.what=CarComImageUplaodService.SENDSUCCESS;
                    message.obj = CarComImageUplaodService.SENDSUCCESS;
                    uploadListener.sendMessage(message);
                }
            }else if(uploader.getState()==5){
                if(uploadListener!=null){
                    Message message=Message.obtain();
                    uploadListener.sendMessage(message);
                    uploader.getMessage();
                    // Posting to the main looper puts the network-error toast on the UI thread
                    // whatever thread calls onUpdate; the 300 ms delayed toast happens only when a
                    // listener is set.
                    Handler handler=new Handler(getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomToastUtils.getInstance(LibEnv.context).showIconTopToast("网络异常，请检查网络", R.drawable.post_toast_fail);
                        }
                    },300);
                }
            }else if(uploader.getState()==3){
                Message message=Message.obtain();
                message.obj=uploader.getMessage();
                message.what=CarComImageUplaodService.SERVER_EXCEPTION;
                if(uploadListener!=null){
                    uploadListener.sendMessage(message);
                }
            }
        }
    };

    public interface IUploaderListener {
        void onUpdate(CommentPostTask uploader);
    }
}
