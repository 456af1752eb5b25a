/*
 * Declares a single back-key callback for implementing classes to handle.
 */
package cn.com.fentara.android.browser.module.main;

/**
 * 返回键的监听
 **/
public interface OnBackPressLinstener {

    public void onBackPressed();

}
