/*
 * Hosts the main screen with sliding left and right menus. On create it records the launch time,
 * builds the sliding menu with the navigation fragment in the left pane, and starts the app's
 * services. The navigation fragment calls goFragmentByProtocol to swap the fragment in the content
 * frame, which it finds by tag through the menu id. A fragment that is switched away is detached,
 * not removed. Other screens share the static sliding menu sm and SLIDINGMENUSTATE through
 * changeSlidingMenuState, which picks the swipeable side from a channel position. sm is only set
 * between onCreate and onDestroy.
 */
package cn.com.fentara.android.browser.module.main;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.SurveyDao;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.common.config.Env;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends SlidingFragmentActivity implements
		View.OnClickListener {
	/**
	 * Mode values for changeSlidingMenuMode; they are only compared in its switch.
	 */
	public static final int LEFT_AVAILABLE = 0;
	public static final int ALL_UNAVAILABLE = 1;
	public static final int RIGHT_AVAILABLE = 2;
	public static final int All_AVAILABLE = 3;
	public static final int MESSAGE_UPDATE_COMPLETED = 4;

	private Bundle bundle;
	/**
	 * Last mode applied by changeSlidingMenuMode; it is static, so every instance shares it.
	 */
	public static int SLIDINGMENUSTATE = LEFT_AVAILABLE;
	/**
	 * Static so that changeSlidingMenuMode can reach it without an instance; it is assigned in
	 * initSlideMenu and cleared in onDestroy.
	 */
	public static SlidingMenu sm;
	private FragmentManager fm;
	/** 中间菜单帧布局对象 */
	private Fragment menuFragment;
	/** 事物管理对象 */
	private FragmentTransaction ft;
	private Fragment showedFragment;
	private SurveyDao survryDao;
	private String time;
	/**
	 * Used in initAppCount to turn millisecond differences into whole days.
	 */
	private long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
	private long nh = 1000 * 60 * 60;// 一小时的毫秒数
	private long nm = 1000 * 60;// 一分钟的毫秒数
	/**
	 * Slot number for the first launch record.
	 */
	private int IN_APP_COUNT = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		survryDao = SurveyDao.getInstance(this);
		// Runs before the views are built, and on every creation of the activity, including
		// recreation.
		initAppCount(survryDao);
		Env.appRunning = true;
		setupViews();

		InitUtils.initService(this);

	}

	/**
	 * Keeps at most three launch records in slots 1 to 3 of the survey store, and the current
	 * count picks the step. With 0 records, slot 1 is written. With 1 record, slot 2 is written;
	 * if slot 1 is more than 30 days old, it is dropped and slot 2 becomes slot 1. With 2 records,
	 * slot 3 is written and stale slots are pruned. A count of 3 or more matches no case, so
	 * nothing is written.
	 */
	private void initAppCount(SurveyDao sDao) {
		Date appDate;
		switch (sDao.findAppCount()) {
		case 0:
			appDate = new Date(System.currentTimeMillis());
			sDao.insertAppCount(IN_APP_COUNT, appDate);
			break;
		case 1:
			appDate = new Date(System.currentTimeMillis());
			sDao.insertAppCount(2, appDate);
			// Integer division truncates, so an age of 30 days and 23 hours gives 30, which is not
			// over 30; a record needs 31 whole days to be pruned.
			if ((appDate.getTime() - sDao.findAppTime(1)) / nd > 30) {

				sDao.deleteAppCount(1);
				sDao.updateAppCount(2, 1);
			}
			break;
		case 2:
			appDate = new Date(System.currentTimeMillis());
			sDao.insertAppCount(3, appDate);
			// Slot 1 was written before slot 2, so if slot 2 is stale both are stale: both are
			// deleted and the new record is renumbered to slot 1.
			if ((appDate.getTime() - sDao.findAppTime(2)) / nd > 30) {
				sDao.deleteAppCount(1);
				sDao.deleteAppCount(2);
				sDao.updateAppCount(3, 1);
			} else if (((appDate.getTime() - sDao.findAppTime(1)) / nd > 30)
					&& ((appDate.getTime() - sDao.findAppTime(2)) / nd <= 30)) {
				// Only slot 1 is stale, so slots 2 and 3 shift down to 1 and 2.
				sDao.deleteAppCount(1);
				sDao.updateAppCount(2, 1);
				sDao.updateAppCount(3, 2);
			}
		}

	}

	private void setupViews() {
		setContentView(R.layout.main_slidemenu_layout);

		initSlideMenu();
	}

	/**
	 * 初始化侧边栏
	 */
	private void initSlideMenu() {

		sm = getSlidingMenu();
		// LEFT_RIGHT lets both the left pane and the secondary right pane, set up below, be
		// opened.
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		setBehindContentView(R.layout.left_menu_frame);
		sm.setSlidingEnabled(true);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffset(Env.lefMenuOffset);
		// The left pane holds the navigation list; commitAllowingStateLoss lets the commit go
		// through even after the state has been saved.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.left_menu_frame, new DalbeliaNavigationFragment())
				.commitAllowingStateLoss();
		sm.setFadeEnabled(true);
		sm.setBehindScrollScale(0.0f);
		sm.setFadeDegree(0.35f);

		sm.setRightMenuOffset(Env.rightMenuOffset);
		sm.setSecondaryMenu(R.layout.right_menu_frame);
		sm.setSecondaryShadowDrawable(R.drawable.shadow);
		getSupportFragmentManager().beginTransaction().commitAllowingStateLoss();

	}

	/**
	 * Shows the content fragment for the menu entry at position, which must be a valid index. The
	 * tag is the menu id as text, so each entry has at most one fragment instance. The fragment
	 * shown before is detached, which keeps its instance for a later attach. A new fragment is
	 * created from the class mapped to the entry's view key. If the key maps to no class and no
	 * tagged fragment exists, nothing is added.
	 */
	public void goFragmentByProtocol(
			HashMap<String, Class<?>> dalbeliaNavigationMenuMaps,
			List<NavigationService.NavigationMenu> menus, int position) {
		fm = getSupportFragmentManager();
		if (menus != null && menus.size() > 0 && dalbeliaNavigationMenuMaps != null) {
			if (dalbeliaNavigationMenuMaps.size() > 0) {
				NavigationService.NavigationMenu menu = menus.get(position);
				String url = menu.getUrl();
				// Marks a topic URL as clicked before the switch, so the adapter hides its feature
				// mark on later binds.
				NavigationService.saveClickedTopic(this,url);
				String view = menu.getView();
				String title = menu.getTitle();
				Class<?> clazz = dalbeliaNavigationMenuMaps.get(view);
				String tag = String.valueOf(menu.getId());
				menuFragment = fm.findFragmentByTag(tag);
				 ft = fm.beginTransaction();
				// When the target is already the shown fragment it is not detached, so picking the
				// same item again only re-attaches it.
				if (showedFragment != null && showedFragment != menuFragment ) {
					if(!showedFragment.isDetached()){
						ft.detach(showedFragment);
					}
				}
				if (menuFragment == null && clazz != null) {
					// Here the bundle field holds the arguments built on the previous call, or
					// null on the first call; the view-specific arguments set below replace them
					// before the commit.
					menuFragment = Fragment.instantiate(this, clazz.getName(),
							bundle);
					ft.add(R.id.content_frame, menuFragment, tag);
				} else if (menuFragment != null) {
					ft.attach(menuFragment);
				}
				showedFragment = menuFragment;

				// 设置传入数据
				if (!"more/".equals(view)) {
					// Together with the isDetached check, this only reaches a freshly instantiated
					// fragment; a re-attached one keeps the arguments from its first creation.
					if (menuFragment != null && !menuFragment.isAdded()) {
						if (!menuFragment.isDetached()) {// 判断该Fragment是否已经被detached,detach则抛异常
							bundle = new Bundle();
							bundle.putString("view", view);
							menuFragment.setArguments(bundle);
						}
					}
				} else {
					if (menuFragment != null && !menuFragment.isAdded()) {
						if (!menuFragment.isDetached()) {// 判断该Fragment是否已经被detached,detach则抛异常
							// The "more/" page gets the menu's title and url instead of the view
							// key.
							bundle = new Bundle();
							bundle.putString("title", title);
							bundle.putString("url", url);
							menuFragment.setArguments(bundle);
						}
					}
				}
				if (ft != null) {
					ft.commitAllowingStateLoss();
					// Runs the transaction now, not on a later pass of the message loop.
					fm.executePendingTransactions();

				}
				Handler h = new Handler();
				// After 350 ms the sliding menu closes back to the content.
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						getSlidingMenu().showContent();

					}
				}, 350);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_menu_icon) {
			// Forces left-only mode before the toggle, so the icon opens the left menu and not the
			// right one.
			sm.setMode(SlidingMenu.LEFT);
			toggle();
		}
	}

	/**
	 * Stores the mode and applies it to sm, which must not be null. ALL_UNAVAILABLE turns off
	 * swiping but keeps the current side mode. Unknown values behave like LEFT_AVAILABLE.
	 */
	public static void changeSlidingMenuMode(int mode) {

		SLIDINGMENUSTATE = mode;
		switch (SLIDINGMENUSTATE) {
		case ALL_UNAVAILABLE:
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			
			break;
		case LEFT_AVAILABLE:
			sm.setMode(SlidingMenu.LEFT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			
			break;
		case RIGHT_AVAILABLE:
			sm.setMode(SlidingMenu.RIGHT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		case All_AVAILABLE:
			sm.setMode(SlidingMenu.LEFT_RIGHT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		default:
			sm.setMode(SlidingMenu.LEFT);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		}

	}
	
	
	/**
	 * 依据该页面栏目个数来变化可用的侧边栏
	 * @param channelList
	 * @param curPoistion
	 */
	public static <T> void changeSlidingMenuState(List<T> channelList,
			int curPoistion) {
		// Example with 5 channels: position 0 gives LEFT_AVAILABLE, position 4 gives
		// RIGHT_AVAILABLE and position 2 gives ALL_UNAVAILABLE. 0 or 1 channels give
		// All_AVAILABLE, and a null list leaves the mode unchanged.
		if (channelList != null) {
			int SLIDE_MENU_STATE = LEFT_AVAILABLE;
			int channelSize = channelList.size();
			if (channelSize <= 1) {
				SLIDE_MENU_STATE = All_AVAILABLE;
			} else if (curPoistion == 0) {
				SLIDE_MENU_STATE = LEFT_AVAILABLE;
			} else if (curPoistion == (channelSize - 1)) {
				SLIDE_MENU_STATE = RIGHT_AVAILABLE;
			
			}else{
				SLIDE_MENU_STATE = ALL_UNAVAILABLE;
			}
			changeSlidingMenuMode(SLIDE_MENU_STATE);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		// 隐藏软键盘
		SoftInputUtils.closedSoftInput(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// The menu key closes whichever menu is open; otherwise it switches to right mode and
		// opens the secondary menu. It returns true, so the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (sm != null && sm.isMenuShowing()) {
				sm.showContent();
			} else if (sm != null && sm.isSecondaryMenuShowing()) {
				sm.showContent();
			} else {
				sm.setMode(SlidingMenu.RIGHT);
				showSecondaryMenu();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// First-run hint: after 2 s the left menu opens once, and the flag is cleared so later
		// resumes skip it.
		if (Env.isFirstIn && Env.isFirstOpenLeftMenu) {
			Handler h = new Handler();
			h.postDelayed(new Runnable() {

				@Override
				public void run() {
					sm.setMode(SlidingMenu.LEFT);
					if (!sm.isMenuShowing()) {
						sm.showMenu();
					}
					Env.isFirstOpenLeftMenu = false;

				}
			}, 2000);
		}
		// The preload runs as a posted task after a 1 ms delay, not inside onResume itself.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				InitUtils.startPreload(MainActivity.this);

			}
		}, 1);

	}

	@Override
	protected void onRestart() {
		// The listener fires before the superclass onRestart; only one listener is held, and a
		// later setter call replaces it.
		if (onrestartListener != null)
			onrestartListener.onRestart();
		super.onRestart();

	}

	private onRestartListener onrestartListener;

	public void setOnrestartListener(onRestartListener onrestartListener) {
		this.onrestartListener = onrestartListener;
	}

	public interface onRestartListener {
		void onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only if it still points at this activity's menu, so a menu
		// owned by a newer instance is not dropped.
		if (sm == getSlidingMenu()) {
			sm = null;
		}
		Env.appRunning = false;
	}

}
