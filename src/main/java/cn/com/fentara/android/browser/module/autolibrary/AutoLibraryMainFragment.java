/*
 * Hosts three child pages (brand, price and condition) in a swipe-controllable pager with a tab
 * indicator whose titles come from a string array. onCreate prepares the adapter, titles and
 * analytics bean; onCreateView inflates the layout and wires the pager, indicator and search
 * button. On each page change it decides whether Back closes the brand page's serial layer and
 * whether the pager may swipe. The shared state behind this is the static pager and menu-state
 * fields. Page creation, selection, resume and pause are each reported to FragmentEventService
 * with the page names list.
 */
package cn.com.fentara.android.browser.module.autolibrary;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autolibrary.carbrand.CarBrandFragment;
import cn.com.fentara.android.browser.module.autolibrary.carcondition.CarConditionFragment;
import cn.com.fentara.android.browser.module.autolibrary.carprice.CarPriceFragment;
import cn.com.fentara.android.browser.module.autolibrary.search.CarSearchActivity;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.common.service.FragmentEventService;

import com.velrelin.android.basic.Mofang;
import com.slidingmenu.lib.app.SlidingFragmentActivity;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class AutoLibraryMainFragment extends TopBannerFragment {

	/**
	 * This field is static, so its value is shared by every instance. setSlidingMenuState writes
	 * it and getSlideMenuState reads it.
	 */
	public static int SLIDE_MENU_STATE = 1;
	private String[] CONTENT = null;
	private ArrayList<Fragment> frgs;
	private MainSlidingActivity mainActivity = null;
	private TabPageIndicator pageChangeindicator = null;
	private AutoLibraryViewPagerChangerListener pageChangelistener = null;
	/**
	 * This static field is assigned in initView. onPause dereferences it, so it needs a view
	 * created by onCreateView before pausing.
	 */
	public static ControlSlipViewPager CAR_VIEWPAGER = null;
	private AutoLibraryViewPagerAdapter pageAdapter = null;
	/**
	 * These constants are the pager positions getItem handles. The title array should therefore
	 * hold three entries, since getCount follows its length.
	 */
	private final int CAR_BRAND_FRAGMENT = 0;   //品牌
    private final int CAR_PRICE_FRAGMENT = 1;	//价格
    private final int CAR_CONFITION_FRAGMENT = 2;	//条件
private FragmentEventService.FragmentEventServiceBean mofangCountServiceBean;
    /**
     * Each name sits at the index of its page, so analytics position 0 maps to the brand page.
     */
    private String[] names={"车型库-品牌选车","车型库-价格选车","车型库-筛选选车"};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frgs = new ArrayList<Fragment>();
        initMofangCountServiceBean();
		// The hosting activity must be a MainSlidingActivity, or this cast throws.
		mainActivity = (MainSlidingActivity) AutoLibraryMainFragment.this.getActivity();
		
		// Pages live in the child fragment manager, which is also where findBrandFragment looks
		// for the brand page.
		pageAdapter = new AutoLibraryViewPagerAdapter(getChildFragmentManager());
		// The titles are loaded here, before the pager is attached, because getCount and
		// getPageTitle read them.
		CONTENT = mainActivity.getResources().getStringArray(
				R.array.auto_library_viewpager_title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container no view is built and initView is skipped.
		if (container == null) {
			return null;
		}
		// The inflater is cloned with the page-indicator theme so the tab indicator in this layout
		// picks up its style.
		View view = inflater.cloneInContext(
				new ContextThemeWrapper(mainActivity.getApplicationContext(), R.style.Theme_PageIndicatorDefaults))
				.inflate(R.layout.auto_library_main, container, false);
		initView(view);
		// The sliding menu's mode and touch mode are applied again each time the view is created.
		mainActivity.getSlidingMenu().setMode(1);
		mainActivity.getSlidingMenu().setTouchModeAbove(2);
		return view;
	}
	
	private void initView(View rootView) {
		initTopBannerLayout(rootView);
		setTopBannerTittle(R.drawable.app_car_name);
		setRightTopTagVisible(View.GONE);
		setRightView(R.drawable.app_search_logo, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The search button logs an analytics event, then opens the search screen with the
				// same transition pair used elsewhere.
				Mofang.onEvent(getActivity(), "车型库搜索", "使用搜索");
				Intent in = new Intent();
				in.setClass(AutoLibraryMainFragment.this.getActivity(), CarSearchActivity.class);
				startActivity(in);
				getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
			}
		});
		CAR_VIEWPAGER = (ControlSlipViewPager) rootView.findViewById(R.id.auto_library_pager);
		// A limit of 2 with three pages keeps every page alive once created, whichever page is
		// shown.
		CAR_VIEWPAGER.setOffscreenPageLimit(2);
		pageChangeindicator = (TabPageIndicator) rootView.findViewById(R.id.auto_library_indicator);
		pageChangelistener = new AutoLibraryViewPagerChangerListener();
		CAR_VIEWPAGER.setAdapter(pageAdapter);
		pageChangeindicator.setViewPager(CAR_VIEWPAGER);
		pageChangeindicator.setOnPageChangeListener(pageChangelistener);
		// Touching the tabs stops the sliding menu's content from intercepting, so a tab scroll is
		// not taken as a menu swipe.
		pageChangeindicator.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				((ViewGroup) (mainActivity
						.getSlidingMenu().getContent()))
						.requestDisallowInterceptTouchEvent(true);
				// Returning false lets the indicator still handle the touch itself.
				return false;
			}
		});

	}
	
	public int getSlideMenuState() {
		return SLIDE_MENU_STATE;
	}
	
	/**
	 * The state is stored, passed to MainSlidingActivity, and the pager's swiping is turned on or
	 * off in one step.
	 */
	private void setSlidingMenuState(int state, boolean isSlidEnable) {
		SLIDE_MENU_STATE = state;
		MainSlidingActivity.changeSlidingMenuState(SLIDE_MENU_STATE);
		CAR_VIEWPAGER.setViewPagerSlidEnabled(isSlidEnable);
	}
	
	/**
	 * 拦截返回事件
	 */
	private void carSerialIsVisible() {
		((MainSlidingActivity)getActivity()).setBackListener(new SlidingFragmentActivity.OnBackListener() {
			@Override
			public void onBack() {
				// The brand page is looked up in the child fragment manager. Back closes
				// its serial layer when one exists.
				CarBrandFragment brand = findBrandFragment();
				if(brand != null && brand.getCarSerialLayout() != null)
					brand.getCarSerialLayout().closeLayer(true);
			}
		});
		// While the serial layer is open, swiping is disabled so the user stays on the brand page
		// until Back closes it.
		setSlidingMenuState(1,false);
	}

	/**
	 * This returns the first CarBrandFragment found, or null if that page has not been created
	 * yet.
	 */
	private CarBrandFragment findBrandFragment() {
		for (Fragment f : getChildFragmentManager().getFragments()) {
			if (f instanceof CarBrandFragment) {
				return (CarBrandFragment) f;
			}
		}
		return null;
	}
	
	
	class AutoLibraryViewPagerChangerListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Back is intercepted only when the brand page is selected with its serial layer
			// visible. Every other case clears the back listener and re-enables swiping.
			if(position == 0){
				if(CarBrandFragment.CAR_SERIAL_VISABLE){
					carSerialIsVisible();
				}else{
					((MainSlidingActivity)getActivity()).setBackListener(null);
					setSlidingMenuState(1,true);
				}
			}else{
				((MainSlidingActivity)getActivity()).setBackListener(null);
				setSlidingMenuState(1,true);
			}
            // The selection is reported after the menu state has been updated.
            FragmentEventService.onPageSelected(getActivity(),mofangCountServiceBean,position);
		}
	}

	class AutoLibraryViewPagerAdapter extends FragmentPagerAdapter {

		public AutoLibraryViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int pos) {
			// The position wraps around the titles: with three titles, position 4 gets title 1.
			return CONTENT[pos % CONTENT.length];
		}

		@Override
		public int getCount() {
			return CONTENT.length;
		}
		
		@Override
		public Fragment getItem(int position) {
			// The adapter calls getItem only when a page has no fragment yet. Each new page is
			// appended to frgs in creation order and reported, and any other position returns
			// null.
			Fragment carContent = null;
			switch (position) {
			case CAR_BRAND_FRAGMENT:
				carContent = new CarBrandFragment();
                FragmentEventService.onGetItem(getActivity(),mofangCountServiceBean,position);
				frgs.add(carContent);
				break;
			case CAR_PRICE_FRAGMENT:
				carContent = new CarPriceFragment();
                FragmentEventService.onGetItem(getActivity(), mofangCountServiceBean, position);
				frgs.add(carContent);
				break;
			case CAR_CONFITION_FRAGMENT:
				carContent = new CarConditionFragment();
                FragmentEventService.onGetItem(getActivity(),mofangCountServiceBean,position);
				frgs.add(carContent);
				break;
			}
			return carContent;
		}
	}
	
	/**
	 * The view is measured with unspecified specs, so the height returned is its natural height,
	 * whatever limits its parent sets.
	 */
	public int getViewHeight(View v) { 
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
		v.measure(w, h);
		int height = v.getMeasuredHeight();
		return height;
	}

    /**
     * Copies every page name into the bean, in page order.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean=new FragmentEventService.FragmentEventServiceBean();
        int length=names.length;
        for(int i=0;i<length;i++){
            mofangCountServiceBean.getNameList().add(names[i]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentEventService.onResume(getActivity(),mofangCountServiceBean);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current page is passed so analytics knows which page was open when pausing.
        FragmentEventService.onPause(getActivity(),mofangCountServiceBean,CAR_VIEWPAGER.getCurrentItem());
    }
}
