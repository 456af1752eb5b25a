/*
 * Event carrying whether the user agreed, fixed at construction.
 */
package cn.com.fentara.android.browser.eventbus;

public class PrivatePolicyEvent {
    public boolean agree;//是否同意隐私政策

    public PrivatePolicyEvent(boolean agree) {
        this.agree = agree;
    }

}
