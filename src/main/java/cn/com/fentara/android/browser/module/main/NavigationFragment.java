/*
 * Base class for the left navigation pane. It loads the menu list off the main thread, shows it
 * through NavifationListAdapter, and asks MainActivity to show the matching content fragment.
 * Subclasses supply the view-to-fragment map and the counter-id map, and both are read in
 * onCreateView. setupViews starts a MenuThread that reads the menu config; if the list is
 * non-empty, the thread messages mhander, which refreshes the adapter and opens entry 0. Clicks
 * restyle the visible rows and go through goFragmentByProtocol.
 */
package cn.com.fentara.android.browser.module.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.common.android.utils.SkinUtils;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.HashMap;
import java.util.List;

/** 左侧导航子页面基类 */
public abstract class NavigationFragment extends BaseFragment {

	/**
	 * Written by MenuThread on a worker thread, and read on the main thread by the handler and the
	 * click listener; it stays null until loading finishes.
	 */
	private List<NavigationService.NavigationMenu> menus;
	private HashMap<String, Class<?>> menuMaps;

	private HashMap<String, Integer> menuCounterIdMaps;

	private ListView listView;
	private NavifationListAdapter navifationListAdapter;
	private View mView;
	private LinearLayout layout;
	private final int defaultPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitUtils.initAreaInfo(getActivity());
		// The adapter is created while menus is still null, so the list shows no rows until the
		// handler passes in the data.
		navifationListAdapter = new NavifationListAdapter(getActivity(), menus);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.navitation_channel_layout, null);
		// Both maps are built here, before onActivityCreated starts the loader, so they exist when
		// the handler runs.
		menuMaps = initMenu();
		menuCounterIdMaps = initMenuCounterId();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupViews();
	}

	@SuppressLint("HandlerLeak")
	private Handler mhander = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// MenuThread only ever sends arg1 set to 0.
			if (msg.arg1 == 0) {
				if (navifationListAdapter != null) {
					// Highlights row 0 to match the content fragment opened below.
					navifationListAdapter.setDefaultSelected(0);
					navifationListAdapter.setMenuData(menus);
					navifationListAdapter.notifyDataSetChanged();
				}

				/* 执行第一次打开APP菜单点击统计功能 */
				if (getActivity() != null) {
					// Entry 0 opens on its own only if the fragment is still attached to an
					// activity.
					excuteMenuCounter(menus, 0);
					((MainActivity) getActivity()).goFragmentByProtocol(
							menuMaps, menus, 0);
				}
			}
			super.dispatchMessage(msg);
		}
	};

	private class MenuThread implements Runnable {

		@Override
		public void run() {
			// If loading gives null or an empty list, no message is sent: the list stays empty and
			// no content fragment is opened.
			Message message = mhander.obtainMessage();
			menus = NavigationService.getLeftMenu(getActivity());
			if (menus != null && menus.size() > 0) {
				message.arg1 = 0;
				mhander.sendMessage(message);
			}
		}

	}

	/** 初始化模块与class的关系 */
	protected abstract HashMap<String, Class<?>> initMenu();

	/** 初始化点击计数器id */
	protected abstract HashMap<String, Integer> initMenuCounterId();

	private void setupViews() {

		layout = (LinearLayout) mView.findViewById(R.id.left_menu_layout);

		SkinUtils.setSkin(getActivity(), layout, "left_menu_background.png");

		listView = (ListView) mView
				.findViewById(R.id.app_navigation_menu_list);

		listView.setAdapter(navifationListAdapter);
		new Thread(new MenuThread()).start();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Styles the clicked row directly and hides its feature mark; goFragmentByProtocol
				// then records the topic as clicked, so later binds keep the mark hidden.
				view.setBackgroundResource(R.drawable.left_menu_item_focus);
				view.findViewById(R.id.left_menu_feature_tag).setVisibility(
						View.GONE);
				/* 执行菜单点击统计功能 */
				excuteMenuCounter(menus, pos);

				if (parent != null) {
					int count = parent.getChildCount();
					// Every visible row except the clicked one is reset to the default background.
					for (int i = 0; i < count; i++) {
						// Only rows currently on screen are children, so off-screen rows get their
						// style on their next bind.
						if (parent.getChildAt(i) != view) {
							parent.getChildAt(i).setBackgroundResource(
									R.drawable.left_menu_item_default);
						}
					}
				}
				CarService.CLICK_MENU_ITEM = true;
				((SlidingFragmentActivity) getActivity())
						.setUseBackListener(false);
				((MainActivity) getActivity()).goFragmentByProtocol(menuMaps,
						menus, pos);
			}
		});
	}

	/**
	 * 菜单点击计数器
	 * 
	 * @param menus
	 * @param position
	 */
	private void excuteMenuCounter(List<NavigationService.NavigationMenu> menus, int position) {

		// Reads the entry at position without a range check, so position must be a valid index
		// into menus.
		if (menuCounterIdMaps != null && menus != null && menus.size() > 0) {
			NavigationService.NavigationMenu navigationMenu = menus.get(position);
			String title = navigationMenu.getTitle();
			String view = navigationMenu.getView();
			if (menuCounterIdMaps.containsKey(view)) {
				if ("降价".equals(title)) {
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
