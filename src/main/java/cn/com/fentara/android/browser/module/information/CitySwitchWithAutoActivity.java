/*
 * Hosts a CityChooseFragment for picking a city under the title 城市选择. onCreate sets the layout,
 * then getIntentData passes the launching intent's extras plus open_tag 1 to the fragment and
 * places it in city_container, and initView wires the back button. Resume and pause report the
 * page to Mofang, under the name from the mofang extra or a default.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;

import com.velrelin.android.basic.Mofang;

/**
 *
 * @describe:城市中心-城市选择
 *
 */
public class CitySwitchWithAutoActivity extends BaseFragmentActivity implements View.OnClickListener {

	private String mMofangPageEvent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_switch_with_auto_layout);
		getIntentData();
		initView();
	}

	private void initView(){
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(this);
		TextView mTitle = (TextView) findViewById(R.id.app_top_banner_centre_text);
		mTitle.setText("城市选择");
	}

	/**
	 * 传递数据到fragment中
	 */
	private void getIntentData() {
		mMofangPageEvent = this.getIntent().getStringExtra("mofang");
		CityChooseFragment fragment = new CityChooseFragment();
		Intent dataIntent = getIntent();
		Bundle data = dataIntent.getExtras();
		// Needs the launching intent to carry extras, because getExtras returns null when it has
		// none.
		data.putInt("open_tag", 1);
		fragment.setArguments(data);
		getSupportFragmentManager().beginTransaction().replace(R.id.city_container, fragment).commit();
	}

	@Override
	protected void onResume() {
		// An absent or empty mofang extra falls back to the default page name.
		String mofangPage = TextUtils.isEmpty(mMofangPageEvent) ? "资讯-行情城市选择" : mMofangPageEvent;
		Mofang.onResume(this, mofangPage);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}


	@Override
	public void onClick(View v) {
		// Only the top-left banner layout registers this listener, so any click arriving here
		// means going back.
		onBackPressed();
	}
}
