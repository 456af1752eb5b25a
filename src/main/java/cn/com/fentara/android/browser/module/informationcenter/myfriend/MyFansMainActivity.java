/*
 * Shows the user's fans in a one-tab pager: onCreate builds a fragment list holding a single
 * MyFriendFragment created with "fans" and passes it to initView. initView gives that list and the
 * support fragment manager to a MyFriendPagerAdapter on the ViewPager, links the top bar's back
 * area to onBackPressed and sets a white status bar with dark icons. Analytics bracket each
 * visible period: onResume bumps a personal-center counter and reports the page to Mofang, and
 * onPause hands the shared page-name bean and the pager's current item to FragmentEventUtil.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.SystemBarUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MyFansMainActivity extends BaseFragmentActivity {

	
	private FrameLayout backLayout;
	
	private TextView app_top_banner_centre_text;

	private TabPageIndicator mIndicator;

	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;


	private ViewPager myFriendPager;

	private MyFriendPagerAdapter mPagerAdapter;

	private String type;

	private final int currentPosition = 0;

	private MyFriendFragment fansFragment;

	private ArrayList<Fragment> fragmentsList;


	private final boolean isLoadMore = false;
	//当前是那一页
	private int pageCount;
	private final int pageSize = 20;

	private static int total;

	private MyFriendFragment friendFragment;

	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

	/**
	 * Builds the bean that onPause passes to FragmentEventUtil; its name list holds the same page
	 * label that onResume sends to Mofang, so both ends of a visit carry one name.
	 */
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		mofangCountServiceBean.getNameList().add("我的-粉丝列表");
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initMofangCountServiceBean();
		getBundleData();
		setContentView(R.layout.app_my_fans);
		// The list must be filled before initView runs, because initView hands it to the pager
		// adapter; with one fragment the pager has a single page at index 0.
		fragmentsList = new ArrayList<>();
		fansFragment = MyFriendFragment.newInstance("fans");
		fragmentsList.add(fansFragment);
		initView();
	}

	private void getBundleData() {
	}

	private void initView() {
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText("我的粉丝");
		myFriendPager = (ViewPager) findViewById(R.id.friend_viewpager);
		mPagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(), fragmentsList, this);
		myFriendPager.setAdapter(mPagerAdapter);
		backLayout.setOnClickListener((v) -> {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			onBackPressed();
		});
		SystemBarUtil.of(this).statusBarColor(Color.WHITE).statusBarIconIsDark(true)
				.navigationBarIconIsDark(true)
				.navigationBarColor(getColor(cn.com.fentara.video.R.color.background_color));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// myFriendPager is assigned in initView during onCreate, so this call depends on onCreate
		// having completed; with the single tab the reported item is 0.
		FragmentEventUtil.onPause(this, mofangCountServiceBean, myFriendPager.getCurrentItem());
	}

	@Override
	protected void onResume() {
		super.onResume();
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
		Mofang.onResume(this, "我的-粉丝列表");
		Mofang.onExtEvent(this, Config.MY_FANS_LIST, "page", null, 0,
				null, null, null);
	}


}
