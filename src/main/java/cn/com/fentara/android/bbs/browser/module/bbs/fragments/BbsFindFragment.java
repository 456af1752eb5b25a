/*
 * Declares an empty deprecated class with no fields, methods or behaviour.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

@Deprecated
public class BbsFindFragment {
}
