package cn.com.fentara.android.bean;

/**
 * Collect (favourite) state of an article; isNeedToast is true when it changed by the user's
 * tap, so the page tells the user.
 */
public class CollectStatus {
    public boolean collectStatus;
    public boolean isNeedToast;

    public CollectStatus(boolean collectStatus, boolean isNeedToast) {
        this.collectStatus = collectStatus;
        this.isNeedToast = isNeedToast;
    }
}
