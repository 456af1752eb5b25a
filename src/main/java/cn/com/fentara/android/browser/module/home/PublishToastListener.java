/*
 * One-method callback that passes a text string to its implementer to display.
 */
package cn.com.fentara.android.browser.module.home;

public interface PublishToastListener {
    void showToastA(String text);
}
