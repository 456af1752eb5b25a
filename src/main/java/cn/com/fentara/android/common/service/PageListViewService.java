/*
 * Drives "load more" paging for a ListView through a footer view and a caller-owned bean. onScroll
 * marks when the last row is visible and shows the footer. onScrollStateChanged calls the callback
 * to load the next page when scrolling stops there, unless isOver is set. onSuccess handles the
 * end of a load: it sets isOver when the result equals dataSize, resets the footer and clears the
 * last-row flag. The footer is cast to PullToRefreshListViewFooter, so any footer passed to
 * setFooter must be of that type.
 */
package cn.com.fentara.android.common.service;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

public class PageListViewService {

	public static class PageListViewServiceBean {

		public interface PageListViewServiceCallBackListener {
			public void deal();
		}

		/**
		 * Built by the constructor as a PullToRefreshListViewFooter, which the casts below depend
		 * on.
		 */
		private View footer;
		private int currentItemCount;
		private int dataSize;
		/**
		 * Set by onScroll when the last row is on screen; cleared by onSuccess and at the start of
		 * each onScroll.
		 */
		private boolean isLastItem;
		/**
		 * Once true, reaching the end resets the footer instead of calling the callback; only
		 * onSuccess or the setter changes it.
		 */
		private boolean isOver;
		private PageListViewServiceCallBackListener callBackListener;

		public PageListViewServiceBean(Context context) {
			footer = new PullToRefreshListViewFooter(context);
		}

		public PageListViewServiceCallBackListener getCallBackListener() {
			return callBackListener;
		}

		public int getCurrentItemCount() {
			return currentItemCount;
		}

		public int getDataSize() {
			return dataSize;
		}

		public View getFooter() {
			return footer;
		}

		public boolean getIsLastItem() {
			return isLastItem;
		}

		public boolean getIsOver() {
			return isOver;
		}

		public PageListViewServiceBean setCallBackListener(PageListViewServiceCallBackListener callBackListener) {
			this.callBackListener = callBackListener;
			return this;
		}

		public PageListViewServiceBean setCurrentItemCount(int currentItemCount) {
			this.currentItemCount = currentItemCount;
			return this;
		}

		public PageListViewServiceBean setDataSize(int dataSize) {
			this.dataSize = dataSize;
			return this;
		}

		public PageListViewServiceBean setFooter(View footer) {
			this.footer = footer;
			return this;
		}

		public PageListViewServiceBean setIsLastItem(boolean isLastItem) {
			this.isLastItem = isLastItem;
			return this;
		}

		public PageListViewServiceBean setIsOver(boolean isOver) {
			this.isOver = isOver;
			return this;
		}
	}

	/**
	 * The footer is added as not selectable; listview must be non-null whenever the bean has a
	 * footer.
	 */
	public static void addFooterView(PageListViewServiceBean bean, ListView listview, int visibility) {
		if ((bean != null) && bean.getFooter() != null) {
			listview.addFooterView(bean.getFooter(), null, false);
			bean.getFooter().setVisibility(visibility);
		}
	}

	/**
	 * Stores the size only when status is 2 and the code is non-empty, for example "20" gives 20;
	 * non-numeric text makes Integer.valueOf throw NumberFormatException.
	 */
	public static void initDataSize(PageListViewServiceBean bean, int status, String reslutCode) {
		if (status == 2 && bean != null && reslutCode != null && !reslutCode.equals("")) {
			bean.setDataSize(Integer.valueOf(reslutCode));
		}
	}

	public static void onScroll(PageListViewServiceBean bean, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (bean == null) {
			return;
		}
		if (firstVisibleItem < 0 || visibleItemCount < 0 || totalItemCount < 0) {
			return;
		}
		// Negative inputs return above, so the stored count is never negative.
		bean.setCurrentItemCount(totalItemCount);
		bean.setIsLastItem(false);
		// For example, first 15, visible 5 and total 20 gives 20 == 20, so this is the end. The
		// total > 0 check keeps an empty list (0+0 == 0) from counting as the end.
		if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
			bean.setIsLastItem(true);
			if (bean.getFooter() != null) {
				if (!bean.getIsOver()) {
					bean.getFooter().setVisibility(View.VISIBLE);
				} else {
					((PullToRefreshListViewFooter) bean.getFooter()).setState(0);
				}
			}
		}
	}

	public static void onScrollStateChanged(PageListViewServiceBean bean, int scrollState) {
		if (bean == null) {
			return;
		}
		if (bean.getFooter() == null) {
			return;
		}
		// Only the three OnScrollListener states, 0 to 2, are handled.
		if (scrollState < 0 || scrollState > 2) {
			return;
		}
		if (bean.getIsLastItem() && scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			((PullToRefreshListViewFooter) bean.getFooter()).setState(2);
		}
		// Loading starts only when scrolling stops on the last row with the footer visible; if
		// paging is over or no listener is set, the footer goes to state 0 instead.
		if (bean.getIsLastItem() && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (bean.getFooter().getVisibility() == View.VISIBLE) {
				if (!bean.getIsOver() && bean.getCallBackListener() != null) {
					bean.getCallBackListener().deal();
				} else {
					((PullToRefreshListViewFooter) bean.getFooter()).setState(0);
				}
			}
		}
	}

	/**
	 * For example, with dataSize 20 a resultCode of 20 marks paging over. Clearing isLastItem
	 * means the next idle state loads again only after onScroll sees the end again.
	 */
	public static void onSuccess(PageListViewServiceBean bean, int resultCode) {
		if (bean == null) {
			return;
		}
		if (resultCode == bean.getDataSize()) {
			bean.setIsOver(true);
		}
		if (bean.getFooter() != null) {
			((PullToRefreshListViewFooter) bean.getFooter()).setState(0);
		}
		bean.setIsLastItem(false);
	}
}
