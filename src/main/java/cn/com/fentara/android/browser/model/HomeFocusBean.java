/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package cn.com.fentara.android.browser.model;

public class HomeFocusBean {
}
