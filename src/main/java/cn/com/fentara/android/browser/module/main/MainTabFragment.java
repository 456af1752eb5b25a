/*
 * Abstract base for the main tab screen: subclasses supply the tab fragment classes, icon
 * resources and optional counter ids as parallel arrays, and onCreateView turns them into tabs of
 * a FragmentTabHost. Each tab's tag is its fragment class's simple name, and the same name keys
 * the counter map, so a visit counter is bumped from that tag on resume and on every tab switch.
 * The tab switch listener also restyles every indicator so only the current one shows its selected
 * skin. After the tabs are built, config downloads start at once and a worker thread runs further
 * maintenance tasks after a delay.
 */
package cn.com.fentara.android.browser.module.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.BaseTabMainFragment;
import cn.com.fentara.android.browser.utils.CacheUtil;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;

import java.util.HashMap;
import java.util.Map;

/** 主tab页面公共父类 */
@SuppressLint("ValidFragment")
public abstract class MainTabFragment extends BaseFragment {
	public Map<String, BaseTabMainFragment> tabClassMap;
	protected Activity mainActivity;
	/**
	 * Static so changeTab works without an instance; it is set in initTabView and nulled in
	 * onDestroyView, so setCurTab and changeTab need a live view.
	 */
	public static FragmentTabHost tabHost;

	private String[] tab_names;
	private String tabId;
	private Class<?>[] tabClasses;

	private int[] tabImgs, tabCounterId;
	private View layout;
	private ViewGroup[] viewGroups;

	/**
	 * Tab tag (simple class name) to counter id, rebuilt in initTagName; it stays empty when the
	 * subclass gives no counter ids.
	 */
	private Map<String, Integer> counterMap;
	private LayoutInflater mInflater;

	public MainTabFragment() {
	}

	/* ********************公有方法************************* */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.activity_main, container, false);
		mInflater = inflater;
		mainActivity = getActivity();

		// Order matters: initTagName reads tabClasses and tabCounterId, and initTabView reads
		// tab_names and tabImgs, so all four arrays must be filled before initTabView.
		tabCounterId = getTabCounterId();
		tabClasses = fillInTabClasses();
		tabImgs = fillInTabImgs();
		tab_names = initTagName();
		initTabView();

		// The listener is attached only after this, so the first tab's visit is counted by
		// onResume rather than here.
		tabHost.setCurrentTab(0);
		// 点击tab事件
		tabHost.setOnTabChangedListener(tabChangeListener);
		// 后台服务加载
		startBackgroundService();
		InitUtils.initService(getActivity());
		new BackgroundTaskThread().start();
		return layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		tabHost = null;
	}

	/**
	 * guid is a tab index, in the order of fillInTabClasses.
	 */
	public void setCurTab(int guid) {
		tabHost.setCurrentTab(guid);
	}

	public String getCurTabId() {
		return tabId;
	}

	public static void changeTab(int guid) {
		tabHost.setCurrentTab(guid);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Counts one visit to whichever tab is showing each time the screen resumes.
		counterForTab(tabHost.getCurrentTabTag());

	}

	/* ********************私有方法************************* */
	private void counterForTab(String tabTag) {
		// No count is sent without a tag or without counter ids.
		if (tabTag != null && !"".equals(tabTag) && counterMap != null
				&& !counterMap.isEmpty())
			CountUtils.incCounterAsyn(counterMap.get(tabTag));
	}

	private void initTabView() {
		// The layout must contain a TabHost with android.R.id.tabhost, and R.id.realtabcontent
		// hosts the tab fragments.
		tabHost = (FragmentTabHost) layout.findViewById(android.R.id.tabhost);
		tabHost.setup(getActivity(), getChildFragmentManager(),
				R.id.realtabcontent);

		int len = tabClasses.length;
		// This must run before the loop below, which reads viewGroups[i] as each tab's indicator.
		setEachTabBgRes(len);
		// setShowDividers exists from API 11, and 0 hides all dividers.
		if (android.os.Build.VERSION.SDK_INT > 10)
			tabHost.getTabWidget().setShowDividers(0);
		tabHost.getTabWidget().setBackgroundResource(
				R.drawable.app_maintab_background);

		// The skin background, when present, replaces the default set just above.
		SkinUtils.setTabWidgeBackground(getActivity(), tabHost.getTabWidget(),
				"app_maintab_background.png");
		for (int i = 0; i < len; i++) {
			TabHost.TabSpec btnTab = tabHost.newTabSpec(tab_names[i]);
			btnTab.setIndicator(viewGroups[i]);
			btnTab.setContent(new TabContent(mainActivity.getBaseContext()));
			// The tag is the class's simple name, so a switch to this tab reports that name to
			// counterForTab.
			tabHost.addTab(btnTab, tabClasses[i], null);
		}
	}

	private final String[] initTagName() {
		int len = tabClasses.length;

		counterMap = new HashMap<String, Integer>();
		String[] names = null;
		// With no tab classes the names stay null; initTabView's loop then runs zero times and
		// never reads them.
		if (len == 0) {
			names = null;
		} else {
			names = new String[len];
			for (int i = 0; i < len; i++) {
				names[i] = tabClasses[i].getSimpleName();
				// Counter ids are read by the same index as the classes, so a non-empty array
				// needs at least one id per tab. For classes [A, B] and ids [101, 102], the map is
				// {"A":101, "B":102}; two classes with the same simple name share one entry, and
				// the later id wins.
				if (tabCounterId != null && tabCounterId.length > 0)
					counterMap.put(names[i], tabCounterId[i]);
			}
		}
		return names;
	}

	private void loadCarData() {
		InternalConfigUtil.loadDataSaveToLocal(mainActivity,
				Interface.CAR_BRAND, "brand.config", null);
		InternalConfigUtil.loadDataSaveToLocal(mainActivity,
				Interface.CAR_PRICE, "price.config", null);
		InternalConfigUtil.loadDataSaveToLocal(mainActivity,
				Interface.CAR_CONDITION, "condition.config", null);
		InternalConfigUtil.loadDataSaveToLocal(mainActivity,
				Interface.CAR_SEARCH, "search.config", null);
	}

	/**
	 * tabImgs must have an entry for each of the len tabs.
	 */
	private void setEachTabBgRes(int len) {
		viewGroups = new ViewGroup[len];
		for (int i = 0; i < len; i++) {
			viewGroups[i] = (ViewGroup) mInflater.inflate(
					R.layout.tab_indicator, null);
			ImageView img = (ImageView) viewGroups[i]
					.findViewById(R.id.tab_icon);
			img.setBackgroundResource(tabImgs[i]);
			// Indicators for app id 7 keep only their icon; other apps also get the default
			// background and skin.
			if (Env.appID != 7) {
				viewGroups[i]
						.setBackgroundResource(R.drawable.tab_indicator_background);
				MainTabSkinService.setMainTabItemDefaultBg(getActivity(), viewGroups[i]);
				MainTabSkinService.setMainTabDefaultSkin(getActivity(), i, img);
			}
			// Hook for subclasses to decorate each indicator; the default does nothing.
			showBubble(viewGroups[i], i);
		}
	}

	protected void showBubble(ViewGroup viewGroup, int index) {
	}

	// 后台启动服务
	private void startBackgroundService() {
		// Car configs load only for app id 6, and the forum config loads for every app.
		if (Env.appID == 6)
			loadCarData();
		else if (Env.appID == 5) {

		}
		InternalConfigUtil.loadDataSaveToLocal(mainActivity,
				Interface.BBS_ALL_FORUM, "bbs.config", null);
	}

	/**
	 * Default is no image names; subclasses may override.
	 */
	protected String[] initTabImgName() {
		return null;
	}

	protected abstract int[] getTabCounterId();

	protected abstract Class<?>[] fillInTabClasses();

	protected abstract int[] fillInTabImgs();

	/* ******************后台线程定义开始************************* */
	private class BackgroundTaskThread extends Thread {

		@Override
		public void run() {
			try {
				// Waits 4 s before the tasks below; if interrupted, it goes on to them at once.
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 频道消息更新
			InitUtils.updateChannelMessage(getActivity());
			// 缓存清理线程
			CacheUtil.openCacheClearThread();
			// 更新广告计划
			AdUtils.updateAdPlans(getActivity(), Interface.AD_PALN);
			// 清理历史记录
			ReadHistoryUtil.clearHistoryByTime(10);
		}
	}

	/* ******************后台线程定义结束************************* */
	private TabChangeListener tabChangeListener = new TabChangeListener();

	/* ******************内部类定义开始************************* */
	private class TabChangeListener implements TabHost.OnTabChangeListener {

		@Override
		public void onTabChanged(String tabTag) {

			// Counts the newly selected tab, then restyles every indicator to match the new
			// selection.
			counterForTab(tabTag);
			int size = tabHost.getTabWidget().getChildCount();

			for (int i = 0; i < size; i++) {
				if (Env.appID != 7) {
					RelativeLayout v = ((RelativeLayout) tabHost.getTabWidget()
							.getChildAt(i));
					ImageView img = (ImageView) v.findViewById(R.id.tab_icon);
					// The selected indicator gets the selected skin and background; each other one
					// is reset to its plain icon and default background, and then the default skin
					// is applied on top.
					if (tabHost.getCurrentTab() == i) {
						MainTabSkinService.setMainTabSelectedSkin(getActivity(), i, img);
						MainTabSkinService.setMainTabItemSelectedBg(getActivity(), v);
					} else {
						img.setBackgroundResource(tabImgs[i]);
						v.setBackgroundResource(R.drawable.tab_indicator_background);
						MainTabSkinService.setMainTabItemDefaultBg(getActivity(), v);
						MainTabSkinService.setMainTabDefaultSkin(getActivity(), i, img);
					}
				}
			}
		}
	
	}
}
