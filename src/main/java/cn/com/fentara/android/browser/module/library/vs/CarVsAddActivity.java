/*
 * Hosts a CarModellibFragment that picks a car model, passing along the launching intent's extras
 * plus "add" set to true. The banner title is chosen from the "from" extra, and the banner's left
 * area acts as back.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.CarModellibFragment;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

public class CarVsAddActivity extends BaseFragmentActivity {

	private int from;
	private CarModellibFragment fragment;
	private boolean isParamTwo = false;
	private Bundle bundle;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_vs_add_activity);
		CarService.addTopLayout((RelativeLayout)findViewById(R.id.car_vs_add_activity_add_top), getLayoutInflater());
		Intent intent = getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
		}
		addFragment();
	}

	private void addFragment() {
		fragment = new CarModellibFragment();
		// With no extras a fresh Bundle is used. getInt("from") then returns 0, so the title falls
		// to case 0.
		if (bundle == null) {
			bundle = new Bundle();
		}
		// Added to the same Bundle the intent supplied, so the fragment sees every original extra
		// plus this flag.
		bundle.putBoolean("add", true);
		fragment.setArguments(bundle);
		FragmentManager manager = getSupportFragmentManager();
		if (manager != null) {
			FragmentTransaction ft = manager.beginTransaction();
			if (ft != null) {
				// commitAllowingStateLoss lets the transaction go through even if the activity
				// state has already been saved.
				ft.replace(R.id.car_vs_add_activity_layout, fragment).commitAllowingStateLoss();
			}
		}
		
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		from = bundle.getInt("from");
		switch (from) {
		case 0:
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("选择车型");
			break;
		// Values 3 and 6 share the same title. Any value other than 0, 3, 6 or 7 gets the default
		// title.
		case 3: 
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("添加对比车型");
			break;
		case 6:
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("添加对比车型");
			break;
		case 7:
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("选择车系");
			break;
		default:
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("车型库");
			break;
		}
	}
	
	/**
	 * Checks the view id, so only the banner's left area triggers back.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.app_top_banner_left_layout) {
				onBackPressed();
			} 
		}
	};

		
	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page name on resume and sends Mofang.onExtEvent with
		// Config.FIND_CAR_ADD_CAR_MODEL. onPause closes it with Mofang.onPause.
		Mofang.onResume(this, "找车-添加车型页");
		Mofang.onExtEvent(this, Config.FIND_CAR_ADD_CAR_MODEL, "page", null, 0, null, null, null);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
