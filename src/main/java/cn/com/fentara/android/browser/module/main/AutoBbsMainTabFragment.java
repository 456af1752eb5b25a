/*
 * Supplies MainTabFragment with five fragment classes and five tab icons, matched by index. When
 * the view is created it turns off swipe-opening of the host's sliding menu. The title view of tab
 * index 3 becomes the message-count bubble: it is handed to MainSlidingActivity and refilled by
 * AutoBbsGetMsgCount, both when that tab is built and on each visible resume. The title views of
 * the other tabs are hidden.
 */
package cn.com.fentara.android.browser.module.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autobbs.bbs.AutoBBSBbsMainFragment;
import cn.com.fentara.android.browser.module.autobbs.choice.AutoBBSChoiceMainFragment;
import cn.com.fentara.android.browser.module.autobbs.main.AutoBBSHomeMainFragment;
import cn.com.fentara.android.browser.module.autobbs.mine.model.AutoBbsGetMsgCount;
import cn.com.fentara.android.browser.module.autobbs.setting.AutoBbsSettingFragment;
import cn.com.fentara.android.browser.module.autobbs.ui.AutoBbsLoginManager;

import com.slidingmenu.lib.SlidingMenu;

public class AutoBbsMainTabFragment extends MainTabFragment {

	private static final boolean DBG = true;
	private static final String TAG = "AutoBbsMainTabFragment";
	/**
	 * Entry i pairs with TAB_CLASSES[i], so both arrays must keep the same length and order.
	 */
	private static final int[] TAB_IMGS = new int[] {
			R.drawable.app_tab_information, R.drawable.app_tab_bbs,
			R.drawable.app_tab_lib, R.drawable.app_tab_photos,
			R.drawable.app_tab_feature };
	private static final Class<?>[] TAB_CLASSES = new Class<?>[] {
			AutoBBSHomeMainFragment.class, AutoBBSBbsMainFragment.class,
			AutoBBSChoiceMainFragment.class, AutoBbsLoginManager.class,
			AutoBbsSettingFragment.class };

	@Override
	protected Class<?>[] fillInTabClasses() {
		return TAB_CLASSES;
	}

	@Override
	protected int[] fillInTabImgs() {
		return TAB_IMGS;
	}

	@Override
	protected int[] getTabCounterId() {
		return null;
	}

	/**
	 * The cast requires the host activity to be MainSlidingActivity.
	 */
	private void setTouchModeNone() {
		SlidingMenu slidingMenu = ((MainSlidingActivity) getActivity())
				.getSlidingMenu();
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTouchModeNone();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Does nothing until showBubble has stored act, or when the host is some other activity.
	 */
	private void showMsgBubble() {
		if (act != null && act instanceof MainSlidingActivity) {

			if (DBG) {
				Log.v(TAG, "showBubble");
			}
			TextView bubbleTextView = ((MainSlidingActivity) act)
					.getBubbleTextView();
			AutoBbsGetMsgCount.showMsgCount(act, bubbleTextView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The count is refreshed only while the fragment is both resumed and visible.
		if (isResumed() & !isHidden()) {
			showMsgBubble();
		}
	}

	/**
	 * Set in showBubble. It stays null before the first tab is built, which makes showMsgBubble a
	 * no-op.
	 */
	private Activity act;

	@Override
	protected void showBubble(ViewGroup tabView, final int index) {
		super.showBubble(tabView, index);
		TextView titleView = (TextView) tabView.findViewById(R.id.tab_titile);
		act = getActivity();
		// Index 3 is the tab whose title doubles as the unread-message bubble. Its TextView is
		// registered with the host so showMsgBubble can later fetch it through getBubbleTextView.
		if (index == 3) {
			if (tabView != null) {
				if (act instanceof MainSlidingActivity) {
					((MainSlidingActivity) act).setBubbleTextView(titleView);
				}
				showMsgBubble();
			}
		} else {
			if (titleView != null)
				titleView.setVisibility(View.GONE);

		}
	}

}
