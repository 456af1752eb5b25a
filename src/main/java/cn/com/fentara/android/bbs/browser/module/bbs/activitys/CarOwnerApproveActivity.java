/*
 * Deprecated empty activity that only inherits BaseFragmentActivity behaviour.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;

@Deprecated
public class CarOwnerApproveActivity extends BaseFragmentActivity {
}
