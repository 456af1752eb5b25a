/*
 * Carries a single toast message string in a public field.
 */
package cn.com.fentara.android.browser.module.dialog.bean;

public class NewUserPointEvent {
    public String toast;

    public NewUserPointEvent(String s) {
        this.toast = s;
    }
}
