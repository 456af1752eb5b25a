package cn.com.fentara.android.browser.module.autobbs.bbs;

/**
 * The forum tab of the forum app's main screen: the recent-view tab followed by one tab per top
 * forum, as built by {@link BbsMainFragment}.
 */
public class AutoBBSBbsMainFragment extends BbsMainFragment {
}
