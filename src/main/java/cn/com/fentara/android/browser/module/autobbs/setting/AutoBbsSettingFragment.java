package cn.com.fentara.android.browser.module.autobbs.setting;

import cn.com.fentara.android.browser.module.more.InfoCenterFragment;

/**
 * Last tab of the forum app's main screen (AutoBbsMainTabFragment): the user/settings centre of
 * the "more" module (account header, settings, feedback, about).
 */
public class AutoBbsSettingFragment extends InfoCenterFragment {
}
