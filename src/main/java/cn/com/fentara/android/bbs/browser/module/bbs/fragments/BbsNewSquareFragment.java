/*
 * Empty class with no fields, methods or behaviour.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

public class BbsNewSquareFragment {
}
