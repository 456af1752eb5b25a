/*
 * Empty class marked deprecated; it declares no members.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

@Deprecated
public class BbsQuestionFragment {
}
