/*
 * Activity base whose back press always finishes the screen, first starting the activity whose
 * class name is in TAG when LibEnv.appRunning is false.
 */
package cn.com.fentara.android.bbs.browser.module;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import cn.com.fentara.android.bbs.browser.config.LibEnv;

public class BaseFragmentActivity extends FragmentActivity {

	private final static String TAG = "cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// The class name in TAG is resolved inside this app's package by setClassName(this, ...).
		if (!LibEnv.appRunning) {
			Intent i = new Intent();
			i.setClassName(this, TAG);
			startActivity(i);
		}
		finish();
	}

}
