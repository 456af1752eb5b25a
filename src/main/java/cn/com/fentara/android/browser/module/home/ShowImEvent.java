/*
 * Plain mutable event value carrying a show flag and a count in public fields.
 */
package cn.com.fentara.android.browser.module.home;

public class ShowImEvent {
    public boolean show;
    public int count;

    public ShowImEvent() {
    }

    public ShowImEvent(boolean show, int count) {
        this.show = show;
        this.count = count;
    }
}
