/*
 * Plain mutable holder for one upload outcome: the row position it belongs to, a success flag and
 * a failure reason. The constructor sets all three together and each setter changes one. No value
 * is checked, so a null reason or a negative position is kept as given.
 */
package cn.com.fentara.android.browser.module.askprice.model;

/**
 * Outcome of one recommended-series upload, tagged with the row position that submitted it.
 */
public class UploadResultInfo {

    private int position;
    private boolean success;
    private String failReason;

    public UploadResultInfo(int position, boolean success, String failReason) {
        this.position = position;
        this.success = success;
        this.failReason = failReason;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
