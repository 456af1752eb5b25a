/*
 * Empty deprecated class with no members or behavior.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

@Deprecated
public class BbsFindFragment {
}
