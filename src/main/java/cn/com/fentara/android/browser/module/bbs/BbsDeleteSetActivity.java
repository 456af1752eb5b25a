/*
 * Empty deprecated activity; every behaviour is inherited from BaseFragmentActivity.
 */
package cn.com.fentara.android.browser.module.bbs;

import cn.com.fentara.android.browser.module.BaseFragmentActivity;

@Deprecated
public class BbsDeleteSetActivity extends BaseFragmentActivity {
}
