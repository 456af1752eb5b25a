/*
 * Base activity that overrides state saving and restoring with empty bodies that skip super. On
 * recreation, no view or fragment state is written to or read from the Bundle.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.os.Bundle;

import cn.com.fentara.android.browser.module.BaseFragmentActivity;

public class ImageLoaderActionBarActivity extends BaseFragmentActivity {

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 有意不保存状态
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// 有意不恢复状态
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
