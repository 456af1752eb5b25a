/*
 * Hosts the subscription screen: on creation it reads the tab titles from a string-array resource,
 * builds a page-event bean holding one name per title, and queues two child fragments for the
 * pager. The root view is inflated once with a page-indicator theme and reused by later
 * onCreateView calls, after being detached from any old parent. Resume and pause forward to
 * FragmentEventUtil with that shared bean, and pause also passes the pager's current index. The
 * inner adapter reports each page creation the same way, so the bean must exist before any of
 * these run, which onCreate ensures.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentPagerAdapter;
import cn.com.fentara.android.browser.module.bbs.common.BBSViewPager;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 订阅页面fragment
 */
public class SubscribeMainFragmentNew extends TopBannerFragment{
	
	private View mView = null;
	
	private static final String TAG = "SubscribeMainFragmentNew";
	
	private BBSViewPager  mViewPager;
	private TabPageIndicator	mTabPageIndicator;
	private MyViewPagerAdapter 	myViewPagerAdapter;
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
	private String[] mSubcribeTitles = null;
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
	
	/**
	 * 魔方日志初始化
	 */
	private void initMofangCountServiceBean() {
		// The bean is created before the empty check so later FragmentEventUtil calls get a
		// non-null bean even when there are no titles.
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		if (mSubcribeTitles == null || mSubcribeTitles.length == 0) {
			return;
		}
		
		for (int i = 0, len = mSubcribeTitles.length; i < len; i++) {
			// Names follow title order, so name i lines up with pager page i; e.g. titles {A, B}
			// give 订阅-A页 and 订阅-B页.
			mofangCountServiceBean.getNameList().add("订阅-" + mSubcribeTitles[i] + "页");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ToastUtils.showSaveFlow(getClass().getSimpleName(), Env.isSaveFlow, getActivity());
		
		// Runs in onCreate rather than onCreateView so titles, the event bean and the fragment
		// list are set once per instance, not once per view creation.
		initConfig();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化配置信息
	 */
	private void initConfig() {
		// Titles must be read before initMofangCountServiceBean, which builds its names from them.
		mSubcribeTitles = getResources().getStringArray(R.array.subcribe_indicator);
		initMofangCountServiceBean();	
		
		// The add order is the page order; page titles and event names are looked up by the same
		// index, so the titles array has to list its entries in this order.
		mFragments.add(new SubcribeNewContentFragment());
		mFragments.add(new SubcribeMineSubFragment());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no container there is nothing to attach to, so no view is built and the cached view
		// stays unset.
		if ( container==null ){
            return null;
        }
		
		if (mView==null){
			// The application context is wrapped with the page-indicator theme, and the inflater
			// is cloned onto it so only this layout picks up that theme's attributes.
			Context mainContext = new ContextThemeWrapper(getActivity().getApplicationContext(), R.style.Theme_PageIndicatorDefaults);
			LayoutInflater lf = inflater.cloneInContext(mainContext);
			// The night-mode layout is chosen at first inflation only; later calls reuse this
			// cached view.
			mView = lf.inflate(Env.isNightMode ? R.layout.subscibe_main_new_night : R.layout.subscibe_main_new, null);
			
			initView();
		}else{
			// A cached view may still be attached to its previous parent, and adding a view that
			// already has a parent throws, so it is detached first.
			ViewGroup parent = (ViewGroup)mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
		}
		
		return mView;
	}
	
	
	private void initView(){
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(mView != null){			
			initTopBanner();
		}
		FragmentEventUtil.onResume(getActivity(), mofangCountServiceBean);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Passes the index of the page that is showing when the screen is left.
		FragmentEventUtil.onPause(getActivity(), mofangCountServiceBean, mViewPager.getCurrentItem());
	}
	
	/**
	 * Picks the banner image for the current night-mode flag each time the screen resumes.
	 */
	private void initTopBanner() {
		if (Env.isNightMode) {
			initTopBannerLayout(mView, R.drawable.app_subscription_title_night);
		} else {
			initTopBannerLayout(mView, R.drawable.app_subscription_title);
		}
	}


	@Override
	protected void onNightModeChanged() {
		if (Env.isNightMode) {
			mTabPageIndicator.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
		}else {
			mView.setBackgroundColor(getResources().getColor(R.color.background_color_white));
			mTabPageIndicator.setBackgroundColor(getResources().getColor(R.color.background_color_white));
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Sets the class loader used when Parcelable values in this bundle are read back, so the
		// app's own classes can be resolved.
		outState.setClassLoader(getClass().getClassLoader());
	}

	/**
	 * 主Tab适配器
	 */
	private final class MyViewPagerAdapter extends BaseFragmentPagerAdapter {

		public MyViewPagerAdapter(FragmentManager mFragmentManager, ArrayList<Fragment> fragmentList) {
			super(mFragmentManager, fragmentList);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles come from the same array used for the event names; with no array every tab
			// title is empty.
			return mSubcribeTitles!=null? mSubcribeTitles[position]:"";
		}

		@Override
		public Fragment getItem(int position) {
			// Reports the page index to FragmentEventUtil before returning the fragment from the
			// base adapter's list.
			FragmentEventUtil.onGetItem(getActivity(), mofangCountServiceBean, position);
			return super.getItem(position);
		}
	}
}
