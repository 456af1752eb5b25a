/*
 * Holds the thresholds for an exposure: the visible fraction of a view, and how long in
 * milliseconds it must stay visible.
 */
package cn.com.fentara.android.browser.arch.track;

public class ExpoConfig {

    // 可见比例--默认50%可见算是可见
    public float ratio = 0.5f;

    // 0.5秒--默认当前view可见超过0.5秒算有效曝光
    public long duration = 500;

    public ExpoConfig() {}

    public ExpoConfig(float ratio, long duration) {
        this.ratio = ratio;
        this.duration = duration;
    }

}
