/*
 * Tracks which ViewPager page is showing, by name, and sends imitated pause and resume calls to
 * Mofang when pages change or the host pauses and resumes. All state lives in a caller-owned bean:
 * nameList maps page positions to names, lastPosition holds the page last resumed, and
 * beforChangedViewpagerPosition and isCallOnPause record a host pause. onGetItem sends the first
 * resume for the default page, onPageSelected pauses the old page and resumes the new one, and
 * onPause and onResume bracket a host pause. While paused, page selections send nothing.
 */
package cn.com.fentara.android.common.service;

import android.app.Activity;
import android.util.Log;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class FragmentEventService {

	public static class FragmentEventServiceBean {
		/**
		 * Index of the page last resumed by setonPageSelected; it is used to name the page being
		 * paused on the next change.
		 */
		private int lastPosition = 0;
		/**
		 * Page position recorded by onPause; -1 means no pause was recorded, and onResume then
		 * skips its resume.
		 */
		private int beforChangedViewpagerPosition = -1;
		private String lastName;
		private String currentName;
		/**
		 * True from onPause until onResume; setonPageSelected returns early while it is set.
		 */
		private boolean isCallOnPause;
		private int viewPagerDefaultPosition = 0;
		/**
		 * Names indexed by page position; every index read from it is bounds-checked first.
		 */
		private ArrayList<String> nameList = new ArrayList<String>();

		public int getBeforChangedViewpagerPosition() {
			return beforChangedViewpagerPosition;
		}

		public String getCurrentName() {
			return currentName;
		}

		public boolean getIsCallOnPause() {
			return isCallOnPause;
		}

		public String getLastName() {
			return lastName;
		}

		public int getLastPosition() {
			return lastPosition;
		}

		public ArrayList<String> getNameList() {
			return nameList;
		}

		public int getViewPagerDefaultPosition() {
			return viewPagerDefaultPosition;
		}

		public FragmentEventServiceBean setBeforChangedViewpagerPosition(int position) {
			beforChangedViewpagerPosition = position;
			return this;
		}

		public FragmentEventServiceBean setCurrentName(String currentName) {
			this.currentName = currentName;
			return this;
		}

		public FragmentEventServiceBean setIsCallOnPause(boolean isCallOnPause) {
			this.isCallOnPause = isCallOnPause;
			return this;
		}

		public FragmentEventServiceBean setLastName(String lastName) {
			this.lastName = lastName;
			return this;

		}

		public FragmentEventServiceBean setLastPosition(int lastPosition) {
			this.lastPosition = lastPosition;
			return this;
		}

		public FragmentEventServiceBean setNameList(ArrayList<String> nameList) {
			this.nameList = nameList;
			return this;
		}

		public FragmentEventServiceBean setViewPagerDefaultPosition(int position) {
			viewPagerDefaultPosition = position;
			return this;
		}
	}

	private static void imitateOnPause(Activity activity, FragmentEventServiceBean bean) {
		Mofang.onPause(activity);
		Log.i("FragmentEvent", "模拟onPause －－－ 当前是：" + bean.getLastName());
	}

	private static void imitateOnResume(Activity activity, FragmentEventServiceBean bean) {
		Mofang.onResume(activity, bean.getCurrentName());
		Log.i("FragmentEvent", "模拟onResum －－－ 当前是：" + bean.getCurrentName());
	}

	/**
	 * Acts only when position equals the default position, and then resumes the first name in the
	 * list. For example, with list ["a","b"] and lastPosition 0, both current and last become "a"
	 * and "a" is resumed.
	 */
	public static void onGetItem(Activity activity, FragmentEventServiceBean bean, int position) {
		if (activity == null || bean == null) {
			return;
		}
		if (position != bean.getViewPagerDefaultPosition()) {
			return;
		}
		if (bean.getNameList() == null || bean.getNameList().isEmpty()) {
			return;
		}
		// Keeps get(lastPosition) in range, for example when the list was replaced by a shorter
		// one.
		if (bean.getLastPosition() >= bean.getNameList().size()) {
			return;
		}
		bean.setCurrentName(bean.getNameList().get(0)).setLastName(bean.getNameList().get(bean.getLastPosition()));
		imitateOnResume(activity, bean);
	}

	public static void onPageSelected(Activity activity, FragmentEventServiceBean bean, int newPosition) {
		if (activity == null || bean == null) {
			return;
		}
		if (newPosition < 0) {
			return;
		}
		if (bean.getNameList() == null || bean.getNameList().isEmpty()) {
			return;
		}
		// Both indexes are read below, so both must fall inside the list or nothing is sent.
		if (newPosition >= bean.getNameList().size() || bean.getLastPosition() >= bean.getNameList().size()) {
			return;
		}
		bean.setCurrentName(bean.getNameList().get(newPosition)).setLastName(bean.getNameList().get(bean.getLastPosition()));
		setonPageSelected(activity, newPosition, bean);
	}

	/**
	 * Records the pager's position for onResume and sets the flag that blocks page events until
	 * then.
	 */
	public static void onPause(Activity activity, FragmentEventServiceBean bean, int itemPosition) {
		if (activity == null || bean == null) {
			return;
		}
		if (itemPosition < 0) {
			return;
		}
		// lastName is copied from currentName so that imitateOnPause logs the page being left.
		bean.setBeforChangedViewpagerPosition(itemPosition).setIsCallOnPause(true).setLastName(bean.getCurrentName());
		imitateOnPause(activity, bean);
	}

	public static void onResume(Activity activity, FragmentEventServiceBean bean) {
		if (activity == null || bean == null) {
			return;
		}
		if (bean.getNameList() == null || bean.getNameList().isEmpty()) {
			return;
		}
		// For example, a pause at position 1 with three names resumes names[1]; -1 or an index
		// past the list skips the resume.
		if (!(bean.getBeforChangedViewpagerPosition() < 0 || bean.getBeforChangedViewpagerPosition() >= bean.getNameList().size())) {
			bean.setCurrentName(bean.getNameList().get(bean.getBeforChangedViewpagerPosition()));
			imitateOnResume(activity, bean);
		}
		// Cleared even when no resume was sent, so later page selections report again.
		bean.setIsCallOnPause(false);
	}

	private static void setonPageSelected(Activity activity, int newPosition, FragmentEventServiceBean bean) {
		// While paused, lastPosition is also left unchanged, so the first selection after onResume
		// pauses the page that was showing before.
		if (bean.getIsCallOnPause()) {
			return;
		}
		// The old page's pause is sent before the new page's resume. lastPosition moves only after
		// both calls, so the next change pauses this page.
		if (bean.getLastPosition() >= 0) {
			imitateOnPause(activity, bean);
		}
		imitateOnResume(activity, bean);
		bean.setLastPosition(newPosition);
	}
}
