/*
 * Shows a two-page pager of discount and activity lists, with a city label in the top banner that
 * opens a sliding city picker. onCreate builds the adapter and registers for bus events.
 * onCreateView creates the child fragments and inflates the layout once, then reuses that cached
 * view. initView wires the pager, and initTopBanner wires the city label and the tab indicator.
 * The current tab is shared through the static sCurrentTab and the host activity's top field,
 * which onResume consumes once to switch pages.
 */
package cn.com.fentara.android.browser.module.more;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountFragment;
import cn.com.fentara.android.browser.module.more.price.PricedownFragment;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

import com.velrelin.android.basic.Mofang;

public class PriceMainFragment extends BaseFragment {

	protected static final String TAG = "PriceMainFragment";
	protected static final boolean DEBUG = Config.DEBUG;
	/**
	 * Passed to CountUtils.incCounterAsyn on every resume and every page selection.
	 */
	public static int COUNT_ID = 0;
	
	/**开启时的tab*/
	public static int sCurrentTab = 0;

	private View mView;

	private MainTabActivity mActivity;
	/**
	 * The length of this array sets both the page count and the size of mFragments. Index 0 and
	 * index 1 also line up with priceCount, the name list and the two tab labels, so a new title
	 * needs matching entries in all of them.
	 */
	private static final String[] sIndexs = new String[] {"优惠", "活动"};
	private MyPagerAdapter mPagerAdapter;
	private PcMainPagerIndicator mTitleView;
	/**
	 * Filled by initConfig, and the adapter hands out these exact instances instead of creating
	 * new ones.
	 */
	private BaseFragment[] mFragments;

	private ViewPager mViewPager = null;
	private RelativeLayout topContainer;

	private TextView tv_price_discount;
	private TextView tv_price_activity;
	
	private String mCurrentTitle;
	// 选择城市
	private CityChooseFragment mCityChooseFragment;
	private SlidingLayerManager mSlidingLayerManager;
	private TextView mCityTxtv;
	/**标注分类**/
	private int []priceCount = new int[]{
			Config.DISCOUNT_LIST,Config.ACTIVITY_LIST
	};
	
	/**魔方统计Bean**/
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * Adds two names in page order, because the bean is later passed to FragmentEventUtil together
     * with a page index.
     */
    private void initMofangCountServiceBean(){
    	mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("购车优惠-首页");
        mofangCountServiceBean.getNameList().add("团购活动-首页");
    }
	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The cast throws if the host is not a MainTabActivity, and its top field is read in
		// onCreateView and onResume.
		this.mActivity = (MainTabActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any view exists so initView can attach it, and it uses the child manager
		// so the pages belong to this fragment.
		mPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
		
        initMofangCountServiceBean();
		// 注册EventBus
		BusProvider.getEventBusInstance().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// With no container there is nothing to attach to, so no view is built.
		if (container == null) {
			return null;
		}

		// The view is inflated only the first time. Later calls return the cached view, keeping
		// the pager and its pages.
		if (null == mView) {
			// This makes sure that the container activity has the full theme
			// context.
			final LayoutInflater localInflater = inflater.cloneInContext(
					new ContextThemeWrapper(getActivity(),
							R.style.Theme_PageIndicatorDefaults));
			// 数据初始化
			initConfig();
			// 加载布局
			mView = localInflater.inflate(R.layout.price_down_layout,null);

			initTopBanner(mView);
			// 视图初始化
			initView(mView);

		} else {
			// A cached view may still sit in its old parent, and it must be detached before it can
			// be returned to the new container.
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (null != parent) {
				parent.removeAllViewsInLayout();
			}
		}
		// Records the tab the activity asked for; -1 means no request.
		sCurrentTab = mActivity.top;
		
		return mView;
	}

	public void onResume() {
		super.onResume();
		CountUtils.incCounterAsyn(COUNT_ID);
		// The banner is set up again on every resume, after initView has assigned the pager and
		// the banner container.
		if(mView!=null)
			initTopBanner(mView);
		FragmentEventUtil.onResume(getActivity(), mofangCountServiceBean);

		//增加魔方垂直分类统计
		if(mViewPager != null){
			// Picks the category id by current page, for example page 1 sends
			// Config.ACTIVITY_LIST.
			Mofang.onExtEvent(getActivity(), priceCount[mViewPager.getCurrentItem()],
					"page", null, 0, null, null, null);
	        //改变首页页面状态
	        if(mActivity.top > -1 && mActivity.top < 2){
	      		// Only 0 or 1 selects a page. Resetting top to -1 stops later resumes from forcing
	      		// that tab again, so top = 1 selects page 1 once and then becomes -1.
	      		mViewPager.setCurrentItem(mActivity.top);
	      		mActivity.top = -1;
			}
		}
	}

	public void onPause() {
		super.onPause();
		//增加onpause
		FragmentEventUtil.onPause(getActivity(), mofangCountServiceBean, mViewPager.getCurrentItem());
	}
	
	public void updateCityName(String name) {
		// Null or empty names are ignored, as are calls made before the banner label is found.
		if (mCityTxtv != null && !TextUtils.isEmpty(name)) {
			mCityTxtv.setText(name);
		}
	}

	public void onEvent(CityEvent cityEvent) {
		// Delivered by the event bus, which this fragment joined in onCreate and leaves in
		// onDestroy.
		updateCityName(cityEvent.mName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the shared tab so the next instance starts on the first page.
		sCurrentTab = 0;
		// 反注册
		BusProvider.getEventBusInstance().unregister(this);
	}

	/**
	 * 每次创建新的fragment
	 */
	private void initConfig() {

		mCurrentTitle = sIndexs[0];

		// Fresh page fragments are made only here, and only when the view is first inflated.
		mFragments = new BaseFragment[sIndexs.length];
		mFragments[0] = PricedownFragment.newInstance(null);
		mFragments[1] = new PriceDiscountFragment();
		
	}

	/**
	 * 视图初始化
	 * 
	 * @param view
	 */
	private void initView(View view) {
		topContainer = (RelativeLayout) view.findViewById(R.id.app_top_banner_content);
		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setSaveEnabled(true);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int index) {
				try {

					// Each selection, by swipe or tab click, bolds the selected label, bumps the
					// counter and sends a category event for that page.
					FragmentEventUtil.onPageSelected(getActivity(), mofangCountServiceBean, index);
					
					if(index == 0){
						tv_price_discount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						tv_price_activity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					}else if(index == 1){
						tv_price_discount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						tv_price_activity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					}
					// Both branches make the same call, so every page selection adds one count.
					if(index == 0){
						CountUtils.incCounterAsyn(COUNT_ID);
					}else{
						CountUtils.incCounterAsyn(COUNT_ID);
					}

					// Keeps the shared tab in step with the visible page.
					sCurrentTab = index;

					//点击分类统计
					Mofang.onExtEvent(getActivity(), priceCount[index],
							"page", null, 0, null, null, null);

				} catch (Exception e) {
				}

			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Any scroll movement closes the soft keyboard so it does not cover the swiped
				// page.
				SoftInputUtils.closedSoftInput(getActivity());
			}
		});
	}

	// ViewPager适配器
	private final class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count comes from the titles array.
			return sIndexs == null ? 0 : sIndexs.length;
		}
		
		@Override
		public Fragment getItem(int position) {
			
			// The pager calls this only when a page fragment is not already held by the fragment
			// manager.
			FragmentEventUtil.onGetItem(getActivity(), mofangCountServiceBean, position);
			
			return mFragments[position]; // 子项
		}
	}

	/**
	 * 打开选择城市菜单
	 */
	private void showChooseCityMenu() {
		// A new sliding manager is built when none exists or its fragment was removed. Otherwise
		// the existing picker is refreshed with the current page's source and reopened.
		if (mSlidingLayerManager == null
				|| mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
			initAndGetCityChooseView(false);
			mSlidingLayerManager = new SlidingLayerManager(getActivity());
			mSlidingLayerManager.setSlidingView(mCityChooseFragment,
					getActivity().getSupportFragmentManager());
			mSlidingLayerManager.openLayerDelayed(100);
			mCityChooseFragment.setSlidingLayer(mSlidingLayerManager
					.getSlidingLayer());
		} else {
			if (mCityChooseFragment != null) {
				mCityChooseFragment.notifySelectedCityChanged();
				// Tells the picker which page opened it, using the page fragment's toString.
				mCityChooseFragment.updateFromClass(mFragments[mViewPager.getCurrentItem()].toString());
			}
			mSlidingLayerManager.openLayer();
		}
	}

	/**
	 * 初始化城市选择框
	 */
	private void initAndGetCityChooseView(boolean isAttention) {
		// The only caller passes false, so a new picker is made only when no manager exists. After
		// a removal, the old picker instance is reused.
		if (mSlidingLayerManager == null || isAttention) {
			Bundle bundle = new Bundle();
			bundle.putString("fromclass", mFragments[mViewPager.getCurrentItem()].toString());
			// The same key is read in initTopBanner, so the picker and the banner label share one
			// stored city.
			bundle.putString("key", "information_ctiy");
			mCityChooseFragment = new CityChooseFragment();
			mCityChooseFragment.setArguments(bundle);
		}
	}

	/**
	 * 初始化Fragment顶部Banner
	 * 
	 * @param view
	 */
	private void initTopBanner(View view) {
		// Any exception here silently skips the rest of the banner setup.
		try {
			mCityTxtv = (TextView) view.findViewById(R.id.right_location);
			topContainer.setBackgroundColor(getResources().getColor(R.color.background_color_dark));

			Drawable drawableRight = getResources().getDrawable(R.drawable.app_choose_city_black);
			// setCompoundDrawables draws nothing without bounds. Here the icon goes in the left
			// slot.
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			mCityTxtv.setCompoundDrawables(drawableRight, null, null, null);
			mCityTxtv.setTextColor(getResources().getColor(R.color.textcolor_title));

			// Selected city name
			ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
			// When no city is stored, the label falls back to Env.cityName.
			String cityName = selectedCity != null ? selectedCity.getName() : Env.cityName;
			mCityTxtv.setText(String.valueOf(cityName));

			mCityTxtv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 隐藏软键盘
					SoftInputUtils.closedSoftInput(getActivity());
					showChooseCityMenu();
				}
			});
			mTitleView = (PcMainPagerIndicator) view.findViewById(R.id.car_model_indicator);

			// The labels are looked up and reset to the first tab only when the indicator is not
			// already selected. setHost links the indicator to the pager.
			if(mTitleView != null && !mTitleView.isSelect()){
				mTitleView.setHost(mViewPager);
				tv_price_discount = (TextView) view.findViewById(R.id.tv_price_discount);
				tv_price_activity = (TextView) view.findViewById(R.id.tv_price_activity);

				tv_price_discount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tv_price_activity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

			}
			mTitleView.setVisibility(View.VISIBLE);
			// A click on the activity tab also sends a DISCOUNT_ACTIVITY event. The label styles
			// then change again in onPageSelected.
			mTitleView.setOnTabClickListener(new PcMainPagerIndicator.OnTabClickListener() {
				@Override
				public void onTabClick(int index) {
					if(index == 0){
						tv_price_discount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						tv_price_activity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

					}else if(index == 1){
						tv_price_discount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						tv_price_activity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        //点击中间的互动统计一次
						Mofang.onExtEvent(getActivity(), Config.DISCOUNT_ACTIVITY, "event",null,0, null, null,null);
					}
				}
			});
		} catch (Exception e) {
		}
	}

	private boolean isChecked = false;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Restores only when the indicator exists and there is saved state. isChecked is read back
		// from the bundle.
		if (mTitleView != null && savedInstanceState != null) {
			PreferencesUtils.getPreference(getActivity(),
					"iamge_cursor", "left", 1);
			PreferencesUtils.getPreference(getActivity(),
					"iamge_cursor", "right", 1);
			isChecked = savedInstanceState.getBoolean("isChecked");
		}
	}

}
