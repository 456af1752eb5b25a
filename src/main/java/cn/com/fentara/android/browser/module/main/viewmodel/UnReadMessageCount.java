package cn.com.fentara.android.browser.module.main.viewmodel;

/**
 * Unread counts shown as badges on the main screens: private (IM) messages and message-center
 * notices (replies, likes, system messages).
 */
public class UnReadMessageCount {

    private int imCount;
    private int noticeCount;

    public UnReadMessageCount() {
    }

    public UnReadMessageCount(int imCount, int noticeCount) {
        this.imCount = imCount;
        this.noticeCount = noticeCount;
    }

    public int getImCount() {
        return imCount;
    }

    public void setImCount(int imCount) {
        this.imCount = imCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    /** Both counts together; never below 0. */
    public int getAllCount() {
        return Math.max(0, imCount) + Math.max(0, noticeCount);
    }
}
