/*
 * Deprecated, empty fragment activity that adds no members or behaviour.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import androidx.fragment.app.FragmentActivity;

@Deprecated
public class PhotoListActivity extends FragmentActivity  {
}
