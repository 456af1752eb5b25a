/*
 * Runs a comment upload on whatever thread executes it: run calls the subclass's init, uploads
 * pictures when total is positive, then uploads the content. It stops and reports to the listener
 * as soon as state becomes FAIL or NETWORK_FAIL.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentPostTask implements Runnable {

    public static final int BEGIN = 2;
    public static final int FAIL = 3;
    public static final int SUCCESS = 4;
    public static final int NETWORK_FAIL = 5;

    protected CarCommentAsyService.IUploaderListener listener;
    /**
     * Volatile so that writes made by the running thread are visible to readers on other threads.
     */
    protected volatile int state;
    protected volatile int total;
    protected volatile int retryNum = 0;
    protected volatile int index = 0;
    protected volatile int lastIndex = -1;
    protected volatile int progress = 0;
    protected volatile String serverJson;
    protected String message;
    protected List<String> imgUrlList = new ArrayList<String>();
    protected List<String> sizeList = new ArrayList<String>();

    public String getServerJson() {
        return serverJson;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProcess() {
        // Progress 2 with total 3 gives 200 / 4 = 50; with total 0 the divisor is still 1.
        return progress * 100 / (total + 1);
    }

    public abstract void init();

    @Override
    public void run() {
        init();
        if (total > 0) {
            uploadPic();
            // A failed picture upload reports once and returns here, so uploadContent does not
            // run.
            if (state == FAIL || state == NETWORK_FAIL) {
                listener.onUpdate(this);
                return;
            }
        }
        // This also catches a failure set by init when there are no pictures; listener is used
        // without a null check.
        if (state == FAIL || state == NETWORK_FAIL) {
            listener.onUpdate(this);
            return;
        }
        uploadContent();
    }

    public abstract void uploadUpcPic(List<String> imgUrlList);

    public abstract void uploadPic();

    public abstract void uploadContent();

}
