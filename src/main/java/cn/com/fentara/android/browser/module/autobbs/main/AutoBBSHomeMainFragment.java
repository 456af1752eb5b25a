package cn.com.fentara.android.browser.module.autobbs.main;

import cn.com.fentara.android.browser.module.home.HomeFragment;

/**
 * First tab of the forum app's main screen (AutoBbsMainTabFragment): the app's home page.
 */
public class AutoBBSHomeMainFragment extends HomeFragment {
}
