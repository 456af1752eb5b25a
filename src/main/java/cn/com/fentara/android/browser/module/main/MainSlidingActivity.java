/*
 * Hosts the app's main screen on a sliding-menu activity. The content frame holds the tab fragment
 * that MainTabFragmentFactory builds for Env.appID, and the right-side menu holds
 * InfoCenterFragment unless appID is 7. The static slidingMenu and SLIDINGMENUSTATE let other
 * classes switch the menu's mode and touch handling through changeSlidingMenuState.
 * resumeMenuState re-applies that stored state after a delay. Destroy, result, restart and focus
 * callbacks each occupy a single slot that other classes set, and the matching lifecycle method
 * calls them. The bubble TextView is only held here for the tab fragment.
 */
package cn.com.fentara.android.browser.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.more.InfoCenterFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;

import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

public class MainSlidingActivity extends SlidingFragmentActivity implements View.OnClickListener {
    private static String TAG = "MainSlidingActivity";

    /**
     * Static, so changeSlidingMenuState acts on the most recently initialised instance. It is null
     * until initSlidingMenu runs and again after that instance is destroyed; calling while null throws.
     */
    protected static SlidingMenu slidingMenu = null;

    private MainTabFragment mainTabFragment;

    private TextView bubbleTextView;

    /**
     * Holds the last requested state. Zero or any unlisted value takes the default branch, which
     * behaves like RIGHT_AVAILABLE.
     */
    public static int SLIDINGMENUSTATE = 0;

    public static final int ALL_UNAVAILABLE = 1;
    public static final int RIGHT_AVAILABLE = 2;

	/**
	 * Shared by all instances and called only when a window gains focus.
	 */
	public static WindowFocusChangedListener windowFocusChangedListener = null;
    private onRestartListener onrestartListener;

    private InfoCenterFragment infoCenterFragment;

    // The first menu opening happens programmatically on startup and is not counted
    private boolean isFirst = true;

    private OnActivityDestroy onActivityDestroy;
    public interface OnActivityDestroy {
        void onDestroy();
    }

    private OnActivityResult onActivityResult;
    public interface OnActivityResult {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

	/**
	 * Stores the state, then applies it. ALL_UNAVAILABLE only disables touch and leaves the
	 * current mode as it is. Every other value sets right-side mode with full-screen touch.
	 */
	public static void changeSlidingMenuState(
			int slidingMenuState) {
		MainSlidingActivity.SLIDINGMENUSTATE = slidingMenuState;
		Log.v(TAG, "SLIDINGMENUSTATE:" + SLIDINGMENUSTATE);
		switch (SLIDINGMENUSTATE) {
			case ALL_UNAVAILABLE :
				MainSlidingActivity.slidingMenu
						.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				break;
			case RIGHT_AVAILABLE :
				MainSlidingActivity.slidingMenu
						.setMode(SlidingMenu.RIGHT);
				MainSlidingActivity.slidingMenu
						.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
				break;
			default :
				MainSlidingActivity.slidingMenu
						.setMode(SlidingMenu.RIGHT);
				MainSlidingActivity.slidingMenu
						.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
				break;
		}
	}

	/**
	 * Both layouts are set before getSlidingMenu is read. The menu starts on the right and cannot
	 * be opened by touch. The showMenu call at the end opens it in code, which fires the first
	 * onOpened that isFirst skips.
	 */
	private void initSlidingMenu() {
		setContentView(R.layout.frame_content);
		setBehindContentView(R.layout.frame_menu);
		slidingMenu = getSlidingMenu();

		slidingMenu.setShadowWidth(10);
		slidingMenu.setShadowDrawable(R.drawable.shadow);

		// The content keeps one fifth of the screen visible beside the open menu, e.g. 216 px on a
		// 1080 px wide screen.
		slidingMenu.setBehindOffset(Env.screenWidth / 5);
		slidingMenu.setFadeDegree(0.35f);

		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
        if (Env.appID != 7) {
            infoCenterFragment = new InfoCenterFragment();
            transaction.replace(R.id.menu, infoCenterFragment);
        }
        mainTabFragment = MainTabFragmentFactory.generatorMainTabFragment(Env.appID);
		transaction.replace(R.id.content, mainTabFragment);
		// Commits even if the fragment state has already been saved.
		transaction.commitAllowingStateLoss();

        slidingMenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                // Only openings after the first raise the personal-centre counter.
                if (isFirst) {
                    isFirst = false;
                } else {
                    CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
                }
            }

        });

        super.showMenu();
	}

	public TextView getBubbleTextView() {
		return bubbleTextView;
	}

    public MainTabFragment getMainTabFragment() {
        return mainTabFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(requestCode, resultCode, data);
        }
    }

	@Override
	public void onClick(View view) {
		toggle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Env.appRunning = true;
        // Must come before any setContentView, which initSlidingMenu calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		initSlidingMenu();
        if (AccountUtils.isLogin(getApplicationContext())) {
            Env.setFirstLoginState(Env.FirstLoginState.LOGIN);
        } else {
            Env.setFirstLoginState(Env.FirstLoginState.UN_LOGIN);
        }
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Env.appRunning = false;
        // The static is cleared only if it still refers to this instance's menu, so a newer
        // instance's menu is kept.
        if (slidingMenu == getSlidingMenu()) {
            slidingMenu = null;
        }
        if (onActivityDestroy != null) {
            onActivityDestroy.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the menu only while tab 0 is showing. Otherwise it gets default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && mainTabFragment != null
                && MainTabFragment.tabHost.getCurrentTab() == 0) {
            toggle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The listener runs before the base onRestart.
        if (onrestartListener != null)
            this.onrestartListener.onRestart();
        super.onRestart();
    }

    public interface onRestartListener {
        public void onRestart();
    }

    public void setOnrestartListener(onRestartListener listener) {
        this.onrestartListener = listener;
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(MainSlidingActivity.windowFocusChangedListener!=null&&hasFocus){
			MainSlidingActivity.windowFocusChangedListener.onWindowFocusChanged();
		}
	}

	public interface WindowFocusChangedListener {
		public void onWindowFocusChanged();
	}

    @Override
    public void resumeMenuState() {
        resumeSlidingMenuState();
        super.resumeMenuState();
    }

    public void resumeSlidingMenuState() {
        // After 600 ms the stored state is applied again. The null check skips this if slidingMenu
        // was cleared in onDestroy during the wait.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (slidingMenu != null) {
                    changeSlidingMenuState(SLIDINGMENUSTATE);
                }
            }
        }, 600);
    }

    public void setBubbleTextView(TextView bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
    }

    /**
     * Requires initSlidingMenu to have created mainTabFragment.
     */
    public void setCurTabToIndex(int index) {
        mainTabFragment.setCurTab(index);
    }

    public void setOnActivityDestroy(OnActivityDestroy onActivityDestroy) {
        this.onActivityDestroy = onActivityDestroy;
    }

    public void setOnActivityResultListener(OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
    }
}
