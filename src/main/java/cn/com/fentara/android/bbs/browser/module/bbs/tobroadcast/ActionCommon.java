/*
 * Declares an empty public class with no fields or methods.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.tobroadcast;

public class ActionCommon {
}
