/*
 * Shows a tabbed screen where a TabPageIndicator drives a BBSViewPager whose tab titles come from
 * a string array resource. onCreate needs its order: theme, then titles, then layout, then views,
 * so the adapter can read titles when the indicator is attached. mFragments is created empty and
 * nothing in this class adds to it. The top-left layout goes back, the right menu is hidden, and
 * onResume and onPause report the screen to Mofang.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.BaseFragmentPagerAdapter;
import cn.com.fentara.android.browser.module.bbs.common.BBSViewPager;
import cn.com.fentara.android.browser.module.search.ui.SearchActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class SubscribeMainActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**pageindicator**/
	private TabPageIndicator mTabPageIndicator;
	private BBSViewPager mViewPager;
	private MyViewPagerAdapter myViewPagerAdapter;
	/**
	 * The same list instance is handed to the adapter, so fragments added to it later are what the
	 * pager shows.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
	
	private LinearLayout rightButton;
	private FrameLayout backLayout;
	private String[] mSubcribeTitles = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the theme applies before the layout is inflated.
		setTheme(R.style.Theme_PageIndicatorDefaults);
		super.onCreate(savedInstanceState);
		// Loads the tab titles before the views are built, since the adapter's getPageTitle reads
		// them.
		initConfig();
		setContentView(R.layout.subscribe_main_activity);
		initView();

	}
	
	private void initConfig(){
		mSubcribeTitles = getResources().getStringArray(R.array.subcribe_indicator);
	}

	private void initView() {
		
		mTabPageIndicator = (TabPageIndicator)findViewById(R.id.subcribe_main_indicator);        
        mViewPager = (BBSViewPager)findViewById(R.id.subcribe_main_viewpager);
        rightButton = (LinearLayout)findViewById(R.id.right_menu_layout);
        backLayout = (FrameLayout)findViewById(R.id.app_top_banner_left_layout);
        // Hidden and given no click listener, so the search branch in onClick is not reached
        // through it.
        rightButton.setVisibility(View.INVISIBLE);
        backLayout.setOnClickListener(this);
        
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        
        mViewPager.setAdapter(myViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        
        // Attached after the adapter is set so the indicator can read the page count and titles.
        mTabPageIndicator.setViewPager(mViewPager);
        
        // The listener is set on the indicator, and all its callbacks are empty.
        mTabPageIndicator.setOnPageChangeListener(new MyPagerChangeLinstener());
        
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Makes the saved bundle unparcel its contents with the app's class loader.
		outState.setClassLoader(getClass().getClassLoader());
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.right_menu_layout){
			//搜索
			IntentUtils.startActivity(this, SearchActivity.class, null);
		}else if(v.getId() == R.id.app_top_banner_left_layout){
			//返回
			onBackPressed();
		}
		
	}
	
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "我的-内容汇总页");
	}

	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
	private final class MyViewPagerAdapter extends BaseFragmentPagerAdapter {

		public MyViewPagerAdapter(FragmentManager mFragmentManager,
				ArrayList<Fragment> fragmentList) {
			super(mFragmentManager, fragmentList);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position must be within the title array, and tabs get empty titles only if the array
			// was never loaded.
			return mSubcribeTitles != null ? mSubcribeTitles[position] : "";
		}

		@Override
		public Fragment getItem(int position) {
			return super.getItem(position);
		}
	}
	private final class MyPagerChangeLinstener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int pos) {
		}
		
	}
}
