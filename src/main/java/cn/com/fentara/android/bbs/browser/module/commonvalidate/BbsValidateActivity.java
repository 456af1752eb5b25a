/*
 * Hosts the phone-validation screen for posts. onCreate inflates the layout and places a new
 * BbsValidateFragment into validate_layout in a single committed transaction. Back navigation,
 * whether from the system or through onClick, runs the default handling and then hides the soft
 * keyboard. Instance state is deliberately not saved.
 */
package cn.com.fentara.android.bbs.browser.module.commonvalidate;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;

/**
 * 帖子手机验证页面
 */
public class BbsValidateActivity extends FragmentActivity {

	public static final String BIND_RESULT_KEY = "bindphone";

	public static final int POST_REQUEST_CODE = 0x70; // 请求CODE
	public static final int POST_RESPONSE_CODE = 0x71; // 回应CODE
	public static final int POST_RESPONSE_VALUE = 1; // 回应CODE值 1
	public static final int POST_RESPONSE_VALUE_FAIL = 11; // 回应CODE值 11

	private FrameLayout validateLayout;

	private Fragment validateFragment;

	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_validate_activity);

		validateLayout = (FrameLayout) findViewById(R.id.validate_layout);

		validateFragment = new BbsValidateFragment();

		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// A fresh fragment is added on every onCreate. Because onSaveInstanceState skips super, no
		// restored fragment is put back into the container next to it.
		fragmentTransaction.add(R.id.validate_layout, validateFragment);

		fragmentTransaction.commit();

	}

	/**
	 * The clicked view is ignored, so any view routed here acts as Back.
	 */
	public void onClick(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first. The keyboard is then closed, using this activity as
		// the context.
		super.onBackPressed();
		SoftInputUtils.closedSoftInput(this);
	}

	// 不保存页面状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}
}
