/*
 * Hosts the follow list and the fan list as two MyFriendFragment pages in a ViewPager driven by a
 * tab indicator. It opens on the tab named by the "type" launch extra. onCreate sets up page names
 * for event reporting, reads the extra, builds both fragments and then the views, in that order,
 * because each later step reads what the earlier one set. onResume and onPause report page events
 * and a visit counter.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/*****************************
 * 
 * <我的关注/我的粉丝活动页>
 * 
 ************************************/
public class MyFriendMainActivity extends BaseFragmentActivity {
	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
	private MyFriendFragment friendFragment;
	private MyFriendFragment fansFragment;
	private ArrayList<Fragment> fragmentsList;
	private TextView app_top_banner_centre_text;
	private FrameLayout backLayout;
	private TabPageIndicator mIndicator;
	private ViewPager myFriendPager;
	private MyFriendPagerAdapter mPagerAdapter;
	private String type;
	private static int total;
	private int pageCount;
	private int currentPosition = 0;
	
	private boolean isLoadMore = false;
	
	private int pageSize = 20;
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
	
	
	/**
	 * The names are in pager order, index 0 for the follow tab and index 1 for the fan tab, to
	 * match the current item passed in onPause.
	 */
	private void initMofangCountServiceBean(){
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		
		mofangCountServiceBean.getNameList().add("我的-关注列表");
		mofangCountServiceBean.getNameList().add("我的-粉丝列表");
	}
	
	
	

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		// Built first because onPause hands this bean to FragmentEventUtil.
		initMofangCountServiceBean();
		
		getBundleData();
		setContentView(R.layout.app_friend);
		fragmentsList = new ArrayList<Fragment>();
		friendFragment = MyFriendFragment.newInstance("friend");
		fansFragment = MyFriendFragment.newInstance("fans");
		// The list order sets the tab order: friend at index 0, fans at index 1.
		fragmentsList.add(friendFragment);
		fragmentsList.add(fansFragment);
		initView();
	}

	private void getBundleData() {
		// Reads the "type" extra, which picks both the starting tab and the page event reported on
		// resume.
		type = getIntent().getExtras().getString("type");

	}

	private void initView() {
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText(R.string.infor_center_friend_tittle);
		myFriendPager = (ViewPager) findViewById(R.id.friend_viewpager);
		mIndicator = (TabPageIndicator) findViewById(R.id.friend_indicator);
		mPagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(),
				fragmentsList, this);
		myFriendPager.setAdapter(mPagerAdapter);
		mIndicator.setViewPager(myFriendPager);
		mIndicator.setOnPageChangeListener(new PagerChangerListener());
		// An empty type leaves the pager on its first page; any value other than fans selects tab
		// 0.
		if(!TextUtils.isEmpty(type)){
			if(type.equals("fans")){
				// 显示"我的粉丝"页
				mIndicator.setCurrentItem(1);
			}else{
				// 显示"我的关注"页
				mIndicator.setCurrentItem(0);
			}
		}
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyFriendMainActivity.this.onBackPressed();
			}
		});
	}

	/**
	 * All callbacks are empty, so a page change triggers no action here.
	 */
	class PagerChangerListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
		}
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports with the index of the tab now on screen; the indices line up with the names
		// added in initMofangCountServiceBean.
		FragmentEventUtil.onPause(this, mofangCountServiceBean, myFriendPager.getCurrentItem());
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The counter goes up on every resume, not only the first.
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
		
		// The page event follows the launch type, not the tab now on screen. A missing type
		// counts as the follow list.
		if("fans".equals(type)){
			Mofang.onResume(this, "我的-粉丝列表");
			Mofang.onExtEvent(this, Config.MY_FANS_LIST, "page", null, 0, null, null, null);
		}else{
			Mofang.onResume(this, "我的-关注列表");
			Mofang.onExtEvent(this, Config.MY_FOCUS_LIST, "page", null, 0, null, null, null);
		}
	}
	
}
