/*
 * Event carrying a single int code, which the no-argument constructor leaves at zero.
 */
package cn.com.fentara.android.browser.common;

public class RefreshEvent {
    public int code;

    public RefreshEvent() {
    }

    public RefreshEvent(int code) {

        this.code = code;
    }
}
