/*
 * Event carrying a single switch state, set in the constructor.
 */
package cn.com.fentara.android.browser.eventbus;

/**
 * 通知汽车优选开关状态
 */
public class RecommendStatusEvent {
    public boolean isOpen;

    public RecommendStatusEvent(boolean isOpen){
        this.isOpen = isOpen;
    }
}
