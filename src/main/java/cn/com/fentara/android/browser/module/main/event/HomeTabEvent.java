package cn.com.fentara.android.browser.module.main.event;

/**
 * Posted on the EventBus when the main tab bar switches to another tab; tabIndex is the index of
 * the tab now shown (0 home, 1 video, 2 find car, 3 forum, 4 me).
 */
public class HomeTabEvent {

    public int tabIndex;

    public HomeTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
