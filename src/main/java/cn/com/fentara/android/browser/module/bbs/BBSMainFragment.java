/*
 * Hosts the forum section as a ViewPager, with a two-state title switch and a tab indicator kept
 * in step with it; the first page is a square fragment and the rest are named by a string-array
 * resource. onCreate loads that array, sizes the fragment cache and builds the analytics name
 * list. onCreateView inflates the themed layout once and reuses it afterwards. initView must run
 * before initTopBanner, because the switch's starting state reads the pager. Page changes go
 * through the pager listener, which updates the switch, the indicator, the adapter's page count,
 * back-key handling for an open sliding layer, and page-view analytics.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.SurveyDao;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsCollectForumFragment;
import cn.com.fentara.android.browser.module.bbs.common.BBSBaseFragment;
import cn.com.fentara.android.browser.module.bbs.common.BBSViewPager;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchActivity;
import cn.com.fentara.android.browser.utils.DialogBbsUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.button.OnCheckedChangeListener;
import cn.com.fentara.android.common.widget.button.SwitchViewFivePointZeroStyle;
import cn.com.fentara.android.common.widget.pageindicator.TabExtensiblePageIndicatorFivePointZeroStyle;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

public class BBSMainFragment extends BaseFragment {
	private static final String TAG = BBSMainFragment.class.getSimpleName();
	/**
	 * The two title-switch labels: index 0 goes with pager page 0 and index 1 with page 1;
	 * mCurrentTitle holds the label last applied.
	 */
	private final static String[] sIndexs = new String[] {"精选日报", "找论坛"};
	/**
	 * The field is static, so the selected tab outlives this instance. initTopBanner sets the
	 * title switch from the pager's current page.
	 */
	private static int sCurrentTab = 0;
	private SwitchViewFivePointZeroStyle mTitleView;
	private String mCurrentTitle;
	private View mView;
	private RelativeLayout topContainer;

	private BBSViewPager mViewPager;
	
	private Fragment[] mFragments;
	private TabExtensiblePageIndicatorFivePointZeroStyle mTabPageIndicator;
	private String[] mOtherTabName;
	private MyViewPagerAdapter mViewPagerAdapter;
	private SlidingLayer mSlidingLayer;
	private SurveyDao surveyDao;
	private boolean isChecked;
	private boolean isClose = false;
	private View pagerLine;
	private View pagerLine2;
	private LinearLayout OutContainer;
	private ImageView searchBtn;
	private MainTabActivity mainActivity;
	//论坛各频道的人数统计  通过摩方统计
	private String[] nameList;
	/**
	 * Analytics ids indexed by pager position, read as BBS_count[current item] in onResume and
	 * onPageSelected; its five entries cover positions 0 to 4.
	 */
	private int[] BBS_count = {Config.BBS_SQUARE,Config.BBS_CAR_SERIREL,Config.BBS_AREA,Config.BBS_MULTIPLE,Config.BBS_FORUM_COLLECT};
	/**
	 * Shared by onPause, onResume, onPageSelected and the adapter's getItem, all of which pass it
	 * to FragmentEventUtil.
	 */
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
	private int mCurrentFragmentPosition= 0;
	private boolean isNightMode = false;
	/**
	 * Set again by each onCreateView; whichever of onResume or onSlidingMenuClosed runs first
	 * clears it.
	 */
	private boolean firstOpen = true; // 是否第一次打开界面
	/**
	 * Read by the adapter's getCount: false gives two pages, true gives the leading page plus one
	 * per other tab name.
	 */
	private boolean isTabExtensible = false;
	private String mLeadingTabName = "精选日报";
	/**
	 * Builds one analytics name per pager page by prefixing each leading tab name, so with four
	 * other names the list gets five entries whose indexes match pager positions. The bean is
	 * created before the empty check, so later FragmentEventUtil calls never receive null from
	 * here.
	 */
	private void initMofangCountServiceBean() {
		nameList = getLeadingTabNames();
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		if(nameList == null || nameList.length == 0){
			return;
		}
		int len = nameList.length;
		for (int i = 0; i < len; i++) {
			mofangCountServiceBean.getNameList().add("论坛-" + nameList[i]);
		}
	}

	/**
	 * Public entry for pages that need to stop pager swiping; the null check lets calls made
	 * before initView do nothing.
	 */
	public void setViewPagerSlide(boolean canSlide) {
		if(mViewPager != null) {
			mViewPager.setCanSilde(canSlide);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainTabActivity) getActivity();
		// The array is loaded only once per instance; it must be present before the fragment cache
		// and the analytics names are built below.
		if(mOtherTabName == null) {
			mOtherTabName = getResources().getStringArray(R.array.bbs_other_tab_names);
		}
		ToastUtils.showSaveFlow(getClass().getSimpleName(),Env.isSaveFlow,getActivity());
		// One slot for the leading page plus one per other tab; the adapter's getItem fills the
		// slots lazily.
		mFragments = new Fragment[mOtherTabName.length + 1];
		initMofangCountServiceBean();
		initConfig();
		// initView reads the app-use count from this DAO to decide whether to show the rating
		// dialog.
		surveyDao = SurveyDao.getInstance(getActivity());
		// SharedPreferenced中判断该用户是否已经关闭评分，如果关闭过则不显示对话框
		isClose = PreferencesUtils.getPreference(getActivity(),"close_vote", "isclose", false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		// With no container the method returns null and leaves firstOpen and the night-mode flag
		// unchanged.
		if(container != null) {
			isNightMode = Env.isNightMode;
			firstOpen = true;
			// The layout is inflated only once and kept in mView. On later calls the old parent's
			// children are removed, because a view can have only one parent and the cached view is
			// returned again.
			if(mView ==  null) {
				Context ctxWithTheme = new ContextThemeWrapper(getActivity().getApplicationContext(),
						R.style.Theme_PageIndicatorDefaultsFivePointZero);
				mView = inflater.cloneInContext(ctxWithTheme).inflate(R.layout.bbs_main, null);
				initView(mView);
				// Must follow initView, since initTopBanner reads mViewPager's current item.
				initTopBanner(mView);
			} else {
				ViewGroup parent = (ViewGroup)mView.getParent();
				if (parent != null) {
					parent.removeAllViewsInLayout();
				}
			}
			view = mView;
		}
		return view;
	}

	private void initConfig() {
		mCurrentTitle = sIndexs[0];
	}
	
	private void initTopBanner(View view) {
		mTitleView = (SwitchViewFivePointZeroStyle)view.findViewById(R.id.more_title);
		mTitleView.setMode(Env.isNightMode ? 4 : 1);
		mTitleView.setVisibility(View.VISIBLE);
		mTitleView.setText(sIndexs[0], sIndexs[1]);
		// Checked means page 0 and unchecked means page 1, the same mapping the listener below
		// uses.
		mTitleView.setChecked(mViewPager.getCurrentItem() == 0 ? true : false);
		mTitleView.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				// Comparing with mCurrentTitle skips setCurrentItem when that label's page was
				// already applied through the switch.
				if(isChecked) {
					if(!sIndexs[0].equals(mCurrentTitle)) {
						mViewPager.setCurrentItem(0);
						mCurrentTitle = sIndexs[0];
					}
				}else{
					if(!sIndexs[1].equals(mCurrentTitle)) {
						mViewPager.setCurrentItem(1);
						mCurrentTitle = sIndexs[1];
					}
				}
			}
		});
	}

	private void initView(View view){
		// The rating dialog appears only while the close flag is false and the use count is 3, 4
		// or 5. Each of the three buttons stores the flag, so onCreate reads true afterwards and
		// the dialog never shows again.
		if(!isClose && (surveyDao.findAppCount() == 3 || surveyDao.findAppCount() == 4 || surveyDao.findAppCount() == 5)) {
			DialogBbsUtils.createDialog(getActivity(), "你喜欢我们太平洋汽车网APP吗？", "哎哟，不错哦",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Mofang.onEvent(getActivity(), "APP-comment", "论坛'不错'");
					PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose", true);
					ToastUtils.show(getActivity(), "谢谢您的支持", 3000);
					dialog.dismiss();
				}
			}, "我要吐槽", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose", true);
					IntentUtils.startActivity(getActivity(),
							FeedBackActivity.class, null);
					dialog.dismiss();
				}
			}, "再用用看", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Mofang.onEvent(getActivity(), "APP-comment", "论坛'用用看'");
					PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose", true);
					dialog.dismiss();
				}
			});
		}
		mTabPageIndicator = (TabExtensiblePageIndicatorFivePointZeroStyle)view.findViewById(R.id.bbs_main_indicator);
		pagerLine = view.findViewById(R.id.pager_indicator_line);
		pagerLine2 = view.findViewById(R.id.pager_indicator_line2);
		topContainer = (RelativeLayout) view.findViewById(R.id.app_top_banner_content);
		
		mViewPager = (BBSViewPager)view.findViewById(R.id.bbs_main_viewpager);
		OutContainer = (LinearLayout) view.findViewById(R.id.outter_container);

		// The child fragment manager nests the page fragments inside this fragment.
		mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOffscreenPageLimit(1);
		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setOnPageChangeListener(new MyPagerChangeLinstener());
		mTabPageIndicator.setOnTabReselectedListener(new TabExtensiblePageIndicatorFivePointZeroStyle.OnTabReselectedListener() {
			@Override
			public void onTabReselected(int position) {
				// Positions not created yet are ignored, and pages not implementing ReSelectTab
				// get no call. Exceptions thrown by a page's handler are printed and not rethrown.
				if(mFragments == null || mFragments[position] == null) {
					return;
				}
				try {
					if(mFragments[position] instanceof ReSelectTab) {
						ReSelectTab reSelectTab = (ReSelectTab)mFragments[position];
						reSelectTab.reSelectTab();
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
		searchBtn = (ImageView) view.findViewById(R.id.bbs_search_iv);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isBbsIn",true);
				IntentUtils.startActivity(getActivity(), SearchActivity.class, bundle);
			}
		});
	}
	
	
	
	/**
	 * Reads the global night flag and colors the outer container, both indicator lines, the
	 * indicator and the search icon. It runs only from onResume while firstOpen is still set.
	 */
	private void initNightMode() {
		isNightMode = Env.isNightMode;
		if(isNightMode) {
			OutContainer.setBackgroundColor(getResources().getColor(R.color.app_night_mode));
			pagerLine.setBackgroundColor(getResources().getColor(R.color.pager_indicator_line_night));
			pagerLine2.setBackgroundColor(getResources().getColor(R.color.pager_indicator_line_night));
			mTabPageIndicator.setBackgroundResource(R.color.background_color_dark_night);
			searchBtn.setImageResource(R.drawable.btn_nav_search_night);
		} else {
			OutContainer.setBackgroundColor(Color.WHITE);
			pagerLine.setBackgroundColor(getResources().getColor(R.color.pager_indicator_line));
			pagerLine2.setBackgroundColor(getResources().getColor(R.color.pager_indicator_line));
			mTabPageIndicator.setBackgroundResource(R.color.background_color_dark);
			searchBtn.setImageResource(R.drawable.btn_nav_search);
		}
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// Reports the current page to analytics; this needs mViewPager, so the view must have been
		// created.
		FragmentEventUtil.onPause(mainActivity,mofangCountServiceBean,mViewPager.getCurrentItem());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Night colors are applied once per created view, but the top container's background is
		// recomputed on every resume.
		if(firstOpen) {
			initNightMode();
			firstOpen = false;
		}
		if(Env.isNightMode) {
			topContainer.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
		} else {
			topContainer.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
		}
		// If a forum page's sliding layer is still open on resume, the back key closes it; onBack
		// returns whether the layer is still open.
		if(mSlidingLayer != null && mSlidingLayer.isOpened()) {
			mainActivity.setBackListener(new MainTabActivity.OnBackListener() {
				@Override
				public boolean onBack() {
					mSlidingLayer.closeLayer(true);
					return mSlidingLayer.isOpened();
				}
			});
		}
		FragmentEventUtil.onResume(mainActivity,mofangCountServiceBean);
		if(mViewPager != null){
			Mofang.onExtEvent(getActivity(),BBS_count[mViewPager.getCurrentItem()],"page",null,0,null,null,null);
		}
	}

	@Override
	protected void onSlidingMenuClosed() {
		super.onSlidingMenuClosed();
		// If firstOpen is still set, this call only clears it, and onResume then skips
		// initNightMode. Otherwise the save-flow toast is shown, but only on page 0.
		if(!firstOpen) {
			if(mCurrentFragmentPosition == 0){
				ToastUtils.showSaveFlow(getClass().getSimpleName(),Env.isSaveFlow,getActivity());
			}
		}else{
			firstOpen = false;
		}
	}

	@Override
	protected void onSlidingMenuOpened() {
		super.onSlidingMenuOpened();
	}
	
	/**
	 * Central page-selection handler; the scroll callbacks only log.
	 */
	private final class MyPagerChangeLinstener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrollStateChanged(int state) {
			Logs.d(TAG, "onPageScrollStateChanged()");
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			
			Logs.d(TAG, "onPageScrolled()");
			
		}

		@Override
		public void onPageSelected(int pos) {
			mTitleView.setChecked(pos == 0 ? true : false);
			// Static, so the last selected page outlives this fragment instance.
			sCurrentTab = pos;
			Logs.d(TAG, "onPageSelected()");
			mViewPager.setCurrentItem(pos, true);
			mCurrentFragmentPosition =pos;
			// Page 0 puts the adapter in two-page mode and other pages switch it to the full
			// count. For example, with four other names, leaving page 0 raises getCount from 2 to
			// 5, so the adapter and the indicator are both notified.
			if(pos == 0) {
				isTabExtensible = false;
				pagerLine.setVisibility(View.GONE);
			} else {
				pagerLine.setVisibility(View.VISIBLE);
				isTabExtensible = true;
				Mofang.onEvent(getActivity(), "bbs_frontpage", "找论坛");
			}
			mViewPagerAdapter.notifyDataSetChanged();
			mTabPageIndicator.setTabExtensible(isTabExtensible);
			mTabPageIndicator.notifyDataSetChanged();
			//找论坛这一栏是品牌列表，可以进行滑动出菜单，这时就不能再滑动viewpager了
			if (mFragments[0] instanceof BbsSquareFragment) {
				setViewPagerSlide(true);
			}
			// For a forum-list page, its sliding layer is kept. While the layer is open, back
			// closes it and pager swiping is disabled so that drags go to the layer.
			if (mFragments[pos] instanceof BbsForumsFragment) {
				BbsForumsFragment fragment = (BbsForumsFragment) mFragments[pos] ; 
				mSlidingLayer = fragment.getSlidingLayer();
				if(mSlidingLayer.isOpened()) {
					
					mainActivity.setBackListener(new MainTabActivity.OnBackListener() {
						@Override
						public boolean onBack() {
							if(mSlidingLayer != null) {
								mSlidingLayer.closeLayer(true);
							}
							return mSlidingLayer.isOpened();
						}
					});
					setViewPagerSlide(false);
				} else {
					setViewPagerSlide(true);
				}
			}
			if(mofangCountServiceBean != null) {
				FragmentEventUtil.onPageSelected(getActivity(),mofangCountServiceBean, pos);
			}
			// The indicator is shown only on pages after the first; page 0 relies on the title
			// switch.
			if(pos != 0){
				mTabPageIndicator.setVisibility(View.VISIBLE);
			}else{
				mTabPageIndicator.setVisibility(View.GONE);
			}
			Mofang.onExtEvent(getActivity(),BBS_count[pos],"page",null,0,null,null,null);
		}
	}
	
	/**
	 * Serves the cached page fragments; its page count depends on isTabExtensible and changes as
	 * pages are selected.
	 */
	private final class MyViewPagerAdapter extends FragmentPagerAdapter {
		
		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			
			super.restoreState(state, loader);
		}

		@Override
		public Fragment getItem(int posistion) {
			// Creates each page at most once and caches it in mFragments. Position 0 is the square
			// fragment, position 4 is the collected-forums fragment, and any other position p gets
			// mOtherTabName[p - 1]. For example, position 2 is built with the second name.
			if (mFragments[posistion] == null) {
				if (posistion == 0) {
					mFragments[posistion] = new BbsSquareFragment();
				}
				else {
					// Reduces the position modulo the current count; with five pages, positions 1
					// to 4 pass through unchanged.
					posistion %= getCount();
					if(posistion == 4) {
						mFragments[posistion] = new BbsCollectForumFragment();
					} else {
						mFragments[posistion] = BBSBaseFragment.newInstance(mOtherTabName[posistion - 1]);
					}
				}
			}
			FragmentEventUtil.onGetItem(getActivity(), mofangCountServiceBean, posistion);
			return mFragments[posistion];
		}
		
		@Override
		public int getCount() {
			// Returns zero when the names are not loaded. Otherwise the count is 2 when collapsed,
			// or the name count plus 1 when expanded, for example 5 with four names.
			if(isTabExtensible) {
				return mOtherTabName == null ? 0 : mOtherTabName.length + 1;
			} else {
				return mOtherTabName == null ? 0 : 2;
			}
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// Page 0 has an empty title because the indicator is hidden there.
			return position == 0 ? "" : mOtherTabName[position - 1];
		}
	}
	
	/**
	 * Returns the leading name followed by each other tab name, in pager-position order, for the
	 * analytics list.
	 */
	private String[] getLeadingTabNames() {
		String[] nLeadingTabNames = new String[mOtherTabName.length + 1];
		for (int i = 0; i < nLeadingTabNames.length; i++) {
			if (i == 0) {
				nLeadingTabNames[i] = mLeadingTabName;
			} else {
				nLeadingTabNames[i] = mOtherTabName[i - 1];
			}
		}
		return nLeadingTabNames;
	}
	
	/**
	 * Implemented by page fragments that react when their tab is tapped again while already
	 * selected.
	 */
	public interface ReSelectTab {
		public void reSelectTab();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Restores only when the title view exists and a saved bundle is given. Both cursor values
		// come from preferences and default to 1 when missing.
		if(mTitleView != null && savedInstanceState != null){
			//恢复光标
			int left = PreferencesUtils.getPreference(getActivity(),"iamge_cursor", "left", 1);
			int right = PreferencesUtils.getPreference(getActivity(),"iamge_cursor", "right", 1);
			isChecked = savedInstanceState.getBoolean("isChecked");
			//判断switch处于左边或者右边 并切换在fragment中
			mTitleView.setChecked(isChecked);
			mTitleView.changeCursor(left, right);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Sets this class's loader on the bundle before values are stored in it.
		outState.setClassLoader(getClass().getClassLoader());
		if(mTitleView != null){
			// The switch position is stored under the same key that onViewStateRestored reads.
			outState.putBoolean("isChecked",mTitleView.isChecked());
			//保存光标数量:左/右
			mTitleView.saveCursor();
		}
	}
}
