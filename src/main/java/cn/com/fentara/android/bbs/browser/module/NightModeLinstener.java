/*
 * Single-method callback; BaseShareNewFrgmentActivity implements it with an empty body.
 */
package cn.com.fentara.android.bbs.browser.module;

/**
 * 夜间模式切换回调
 */
public interface NightModeLinstener {
    public void onNightModeChange();
}
