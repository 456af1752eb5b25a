/*
 * Declares a single-method callback that passes a String id to implementers.
 */
package cn.com.fentara.android.browser.module.home.viewholder;

public interface OnIdChangeListener {
    void IdChanger(String id);
}
