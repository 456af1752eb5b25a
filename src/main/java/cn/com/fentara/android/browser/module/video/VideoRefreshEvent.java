/*
 * Event posted to make the small-video list reload, either through the refresh animation or
 * directly.
 */
package cn.com.fentara.android.browser.module.video;

/**
 * 小视频刷新事件
 */
public class VideoRefreshEvent {
    /**
     * True makes the fragment run auto-refresh; false reloads without the animation.
     */
    public boolean isTabRefresh;

    public VideoRefreshEvent(boolean isTabRefresh) {
        this.isTabRefresh = isTabRefresh;
    }
}
