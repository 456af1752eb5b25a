/*
 * Single-method callback that receives the int position of whatever was closed.
 */
package cn.com.fentara.android.browser.module.recommand;

public interface AdCloseListener {
    void onAdClose(int position);
}
