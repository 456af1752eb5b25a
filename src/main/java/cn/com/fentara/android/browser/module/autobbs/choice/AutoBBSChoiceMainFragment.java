package cn.com.fentara.android.browser.module.autobbs.choice;

import cn.com.fentara.android.browser.module.bbs.BbsSquareFragment;

/**
 * "Choice" tab of the forum app's main screen (AutoBbsMainTabFragment): the forum square with
 * the picked posts.
 */
public class AutoBBSChoiceMainFragment extends BbsSquareFragment {
}
