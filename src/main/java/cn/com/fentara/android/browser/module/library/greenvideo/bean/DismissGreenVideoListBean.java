/*
 * Declares no fields or methods; an instance carries only its type.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

public class DismissGreenVideoListBean {
}
