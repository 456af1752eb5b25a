/*
 * Event object carrying a share type code; the package-visible field can also be changed through
 * its setter.
 */
package cn.com.fentara.android.browser.module.information.entity;

public class ShareEvent {
    int shareType;

    public ShareEvent(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
