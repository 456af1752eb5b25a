/*
 * Declares a single callback for classes that must react when night mode is switched.
 */
package cn.com.fentara.android.browser.module;

public interface NightModeLinstener {

    /**
     * 夜间模式切换回掉
     */
    void onNightModeChange();

}
