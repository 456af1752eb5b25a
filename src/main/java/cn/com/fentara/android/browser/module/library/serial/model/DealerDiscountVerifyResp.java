/*
 * Verification flags for a dealer discount: three int fields and one boolean, each with a plain
 * getter and setter. The fields are also public, so callers can read or write them directly; the
 * accessors add no checks or conversion, and reading or writing either way gives the same value.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

public class DealerDiscountVerifyResp {

    public int checkBoxNeedVerify;
    public int needSecondVerify;
    public int needVerify;
    public boolean daliyIpEntered;

    public int getCheckBoxNeedVerify() {
        return checkBoxNeedVerify;
    }

    public int getNeedSecondVerify() {
        return needSecondVerify;
    }

    public int getNeedVerify() {
        return needVerify;
    }

    public boolean isDaliyIpEntered() {
        return daliyIpEntered;
    }

    public void setCheckBoxNeedVerify(int checkBoxNeedVerify) {
        this.checkBoxNeedVerify = checkBoxNeedVerify;
    }

    public void setDaliyIpEntered(boolean daliyIpEntered) {
        this.daliyIpEntered = daliyIpEntered;
    }

    public void setNeedSecondVerify(int needSecondVerify) {
        this.needSecondVerify = needSecondVerify;
    }

    public void setNeedVerify(int needVerify) {
        this.needVerify = needVerify;
    }
}
