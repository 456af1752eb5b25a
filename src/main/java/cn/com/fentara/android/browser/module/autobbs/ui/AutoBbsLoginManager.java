package cn.com.fentara.android.browser.module.autobbs.ui;

import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;

/**
 * "Mine" tab of the forum app's main screen (AutoBbsMainTabFragment, the tab with the message
 * bubble): the app's personal centre, which handles login and the user's messages.
 */
public class AutoBbsLoginManager extends InfoCenterMainFragment51100 {
}
