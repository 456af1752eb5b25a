/*
 * Declares an empty public class WzyFfb with no fields or methods.
 */
package cn.com.fentara.android.browser.model;

public class WzyFfb {
}
