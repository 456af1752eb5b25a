package cn.com.pc.framwork.android.activity;

/**
 * The framework's name for the app's base FragmentActivity
 * (cn.com.fentara.android.browser.module.BaseFragmentActivity).
 */
public class BaseFragmentActivity extends cn.com.fentara.android.browser.module.BaseFragmentActivity {
}
