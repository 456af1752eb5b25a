/*
 * A ListView with a pull-down header that holds a search box and a refresh area, plus a load-more
 * footer. While a finger moves, onTouchEvent grows or shrinks the header through
 * updateHeaderHeight; on release, resetHeaderHeight picks a target height and starts mScroller,
 * and computeScroll copies each scroller frame back into the header. Releasing past the header
 * content height calls the listener's onRefresh, and a scroll-state change with the last row
 * visible calls onLoadMore. Callers end these with stopRefresh and stopLoadMore or
 * stopBBSLoadMore, which clear the flags that block new triggers. The last refresh time is kept in
 * preferences under the key timeTag.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.SurveyDao;

import com.velrelin.android.basic.Mofang;

import java.text.SimpleDateFormat;

/**
 * The list registers itself as its own scroll listener and forwards every callback to the listener
 * a caller supplies, so it can watch for the last row.
 */
public class PullToRefreshSearchListView extends ListView implements
		AbsListView.OnScrollListener {

	/**
	 * -1 means no previous y: it is set on the first event of a gesture and reset when the gesture
	 * ends.
	 */
	private float mLastY = -1; // save event y
	public Scroller mScroller; // used for scroll back
	private OnScrollListener mScrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	private PullAndRefreshSearchListViewListener pullAndRefreshSearchListViewListener;

	/**
	 * Only stored and returned here.
	 */
	int enter =0;

	// -- header view
	private PullToRefreshListViewSearchHeader mHeaderView;
	// header view content, use it to calculate the Header's height. And hide it
	// when disable pull refresh.
	private LinearLayout mHeaderViewContent;
	private LinearLayout mHeaderViewTv;
	private RelativeLayout searchRelativeLayout;
	private TextView searContent;
	private TextView mHeaderTimeView;
	/**
	 * Zero until the first layout pass measures the header content.
	 */
	private int mHeaderViewHeight; // header view's height
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false; // is refreashing.

	// -- footer view
	private PullToRefreshListViewFooter mFooterView;
	private RelativeLayout mFooterViewContent;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	/**
	 * Makes sure the footer is added only once, however often setAdapter is called.
	 */
	private boolean isFooterReady = false;

	// total list items, used to detect is at the bottom of listview.
	private int mTotalItemCount;

	// for mScroller, scroll back from header or footer.
	private int mScrollBack;
	/**
	 * mScrollBack picks which view computeScroll resizes with the scroller's current y.
	 */
	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;

	private final static int SCROLL_DURATION = 400; // scroll back duration
	/**
	 * Minimum time in ms the refresh header stays shown before stopRefresh retracts it.
	 */
	private final static int LAST_REFRESH_TIME = 1000;
	/**
	 * Finger travel is divided by this, so a 90px drag grows the header by 50px.
	 */
	private final static float OFFSET_RADIO = 1.8f;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

	/**
	 * Height of the search box row, used as the scroll target that reveals only the search box.
	 */
	private int mHeaderSearchViewHeight;

	public PullToRefreshSearchListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public PullToRefreshSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initWithContext(context);
	}

	public PullToRefreshSearchListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	public void setEnter(int enter){
		this.enter = enter;
	}
	
	public int getEnter(){
		return this.enter;
	}

	private boolean isMoved;
	/**
	 * Header height change over the last gesture (height at release minus height at the first
	 * move); resetHeaderHeight only reveals the search box when this is positive.
	 */
	private int deltaHeaderHeight;
	private int startHeaderHeight;
	private int upHeaderHeight;
	private GestureDetector detector = new GestureDetector(
			new YScrollDetector());
	private long refreshTime = 0;
	private String timeTag = "";
	/**
	 * Starts at 1000 and is replaced by the real count on the first onScroll.
	 */
	private int totalItemCount = 1000;
	private Context context = null;

	/**
	 * onScroll returns true when the vertical distance is at least the horizontal one, e.g. dy 10,
	 * dx 4 gives true.
	 */
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return Math.abs(distanceY) >= Math.abs(distanceX);
		}
	}

	public String getTimeTag() {
		return timeTag;
	}

	public void setTimeTag(String timeTag) {
		// timeTag is the preferences key for the last refresh time, so changing it switches which
		// stored time is read and written.
		this.timeTag = timeTag;
		distanceLastRefresh(System.currentTimeMillis(), getRefreshTime());
	}

	private void initWithContext(Context context) {
		setOverScrollMode(View.OVER_SCROLL_NEVER);
		mScroller = new Scroller(context, new DecelerateInterpolator());
		// Uses super so the overridden setOnScrollListener keeps only the caller's listener and
		// this class stays registered with the list.
		super.setOnScrollListener(this);
		this.context = context;
		// init header view
		mHeaderView = new PullToRefreshListViewSearchHeader(context);
		mHeaderViewContent = (LinearLayout) mHeaderView
				.findViewById(R.id.xlistview_header_content_search);
		mHeaderViewTv = (LinearLayout) mHeaderView
				.findViewById(R.id.xlistview_header_text);
		searchRelativeLayout = (RelativeLayout) mHeaderView
				.findViewById(R.id.xlistview_header_search_relativeLayout);
		searContent = (TextView) searchRelativeLayout
				.findViewById(R.id.xlistview_header_edittext);
		
		setKeyWord(context, searContent);
		addHeaderView(mHeaderView);

		// init footer view
		mFooterView = new PullToRefreshListViewFooter(context);
		mFooterViewContent = (RelativeLayout) mFooterView
				.findViewById(R.id.xlistview_footer_content);

		// init header height
		mFooterView.hide();
		// Heights are only known after layout, so this listener reads them once and then removes
		// itself.
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						mHeaderSearchViewHeight =  searchRelativeLayout
						.getHeight();
						mHeaderViewHeight = mHeaderViewContent.getHeight();
						getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
					}
				});
	}

	private void setKeyWord(Context context,TextView tv){
		tv.setText("搜索");
	}

	public  void switchDrawLeft(){
		mHeaderView.switchDrawLeft(context);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// make sure XListViewFooter is the last footer view, and only add once.
		if (isFooterReady == false) {
			isFooterReady = true;
			// The footer is added before the adapter is set, so it is the last footer.
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	/**
	 * enable or disable pull down refresh feature.
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!mEnablePullRefresh) { // disable, hide the content
			// Only the content is hidden; the header view stays in the list.
			mHeaderViewContent.setVisibility(View.GONE);
		} else {
			mHeaderViewContent.setVisibility(View.VISIBLE);
		}
	}
	
	public void setPullRefreshGone(boolean enable) {
		if (!enable) { 
			mHeaderViewTv.setVisibility(View.INVISIBLE);
		} else {
			mHeaderViewTv.setVisibility(View.VISIBLE);

		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setNightModeHeadview() {
		mHeaderViewContent
				.setBackgroundColor(context.getResources().getColor(
						R.color.home_view2));
		 searContent.setBackgroundResource(R.drawable.edittext_shape_for_search_night);
		mFooterViewContent.setBackgroundColor(Color.parseColor("#1F1F1F"));
		searContent.setTextColor(Color.DKGRAY);

	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setLightModeHeadview() {
		mHeaderViewContent
				.setBackgroundColor(context.getResources().getColor(
						R.color.background_color_Shallow));
		searContent.setBackgroundResource(R.drawable.edittext_shape_for_search);
		searContent.setTextColor(Color.LTGRAY);
		mFooterViewContent.setBackgroundColor(Color.parseColor("#F5F5F5"));
	}

	/**
	 * enable or disable pull up load more feature.
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!mEnablePullLoad) {
			mFooterView.hide();
		} else {
			// Enabling also clears mPullLoading, so an unfinished load no longer blocks the next
			// trigger.
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(0);
		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public void stopRefresh() {
		if (mPullRefreshing == true) {
			mPullRefreshing = false;
			final long currentTimeScond = System.currentTimeMillis();
			long distance = currentTimeScond - refreshTime;
			// The header stays up for at least LAST_REFRESH_TIME: if the refresh started 300ms
			// ago, retracting and saving the time run after 700ms.
			if (distance >= LAST_REFRESH_TIME) {
				resetHeaderHeight();
				changeRefreshTime();
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						resetHeaderHeight();
						changeRefreshTime();
					}

				}, LAST_REFRESH_TIME - distance);
			}
		}
	}

	public void stopRefresh(boolean setSelectionFristItem) {
		if (setSelectionFristItem) {
			// Passing true sets the flag first, so stopRefresh retracts and saves the time even
			// when no refresh was marked as running.
			mPullRefreshing = true;
		}
		stopRefresh();
	}

	private void changeRefreshTime() {
		setRefreshTime();

	}

	/**
	 * stop load more, reset footer view.
	 */
	public void stopLoadMore() {
		if (mPullLoading == true) {
			mPullLoading = false;
			mFooterView.hide();
			mFooterView.setState(0);
		}
	}

	private void invokeOnScrolling() {
		if (mScrollListener instanceof OnXScrollListener) {
			OnXScrollListener l = (OnXScrollListener) mScrollListener;
			l.onXScrolling(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		// delta is added to the current visible height, so a negative drag shrinks the header.
		mHeaderView.setVisiableHeight((int) delta
				+ mHeaderView.getVisiableHeight());

		// While not refreshing, the header gets state 1 once it is taller than its content and
		// state 0 otherwise.
		if (mEnablePullRefresh && !mPullRefreshing) {
			// 未处于刷新状态，更新箭头
			if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
				mHeaderView.setState(1);
			} else {
				mHeaderView.setState(0);
			}
		}

		// Keeps the list at its first row so the header stays in view while it is being resized.
		setSelection(0); // scroll to top each time
	}

	public void showSearch() {
		int visiableHeight = mHeaderView.getVisiableHeight();
		// Animates from the current header height to the search box height over SCROLL_DURATION.
		mScroller.startScroll(0, visiableHeight, 0, mHeaderSearchViewHeight
				- visiableHeight, SCROLL_DURATION);
		invalidate();
		if(SurveyDao.getInstance(context).findAppCount() != 1){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A zero-distance scroll starting at 0 makes computeScroll set the header height
				// to 0 while it runs.
				mScroller.startScroll(0, 0, 0, 0);
				invalidate();
			}
		}, 2000);
		}
	}

	public void stopSearch() {

		// Same zero scroll as in showSearch; it takes effect at the next redraw, since no
		// invalidate is called here.
		mScroller.startScroll(0, 0, 0, 0);

	}

	private void resetHeaderHeight() {
		// Three outcomes: with content height 100 and search height 60, a release at 40 after
		// growing scrolls to 60; at 150 while refreshing it scrolls to 100; otherwise, for example
		// at 80 after shrinking, it scrolls to 0.
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) // not visible.
			return;
		// pulled down a little, scroll to show the search box.
		if (height < mHeaderViewHeight && height > 10 && deltaHeaderHeight > 0) {
			int finalHeight = mHeaderSearchViewHeight;
			mScroller.startScroll(0, height, 0, finalHeight - height,
					SCROLL_DURATION);
			Mofang.onEvent(context, "search-available", "资讯首页下拉唤出");
			invalidate();
			return;
		}
		// refreshing and header isn't shown fully. do nothing.
		if (mPullRefreshing && height <= mHeaderViewHeight) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (mPullRefreshing && height > mHeaderViewHeight) {
			finalHeight = mHeaderViewHeight;
		}
		mScrollBack = SCROLLBACK_HEADER;
		mScroller.startScroll(0, height, 0, finalHeight - height,
				SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}

	/**
	 * Puts the list into the refreshing state without a gesture: it sets state 2, calls onRefresh
	 * and shows the full header.
	 */
	public void showHeaderAndRefresh() {
		distanceLastRefresh(System.currentTimeMillis(), getRefreshTime());
		mPullRefreshing = true;
		mHeaderView.setState(2);
		if (pullAndRefreshSearchListViewListener != null) {
			refreshTime = System.currentTimeMillis();
			pullAndRefreshSearchListViewListener.onRefresh();
		}
		mHeaderView.setVisiableHeight(mHeaderViewHeight);
		// A 1ms scroll from 0 to the full header height, so computeScroll sets the header to that
		// height on the next frame.
		mScroller.startScroll(0, 0, 0, mHeaderViewHeight, 1);
		invalidate();
	}

	/**
	 * Calls the listener without changing the header or mPullRefreshing, so a later stopRefresh()
	 * does nothing unless called as stopRefresh(true).
	 */
	public void refresh() {
		if (pullAndRefreshSearchListViewListener != null) {
			refreshTime = System.currentTimeMillis();
			pullAndRefreshSearchListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// The flag is set before the listener runs, so further scroll-state changes cannot start a
		// second load.
		mPullLoading = true;
		mFooterView.setState(2);
		if (pullAndRefreshSearchListViewListener != null) {
			mFooterView.show();
			pullAndRefreshSearchListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// distanceLastRefresh recomputes the label only while the header is collapsed or shows
		// just the search box.
		if (mHeaderView.getVisiableHeight() == 0 || mHeaderView.getVisiableHeight() ==mHeaderSearchViewHeight) {
			distanceLastRefresh(System.currentTimeMillis(), getRefreshTime());
		}

		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}

		// Every action other than down and move, including up and cancel, falls to default.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;

			if (!isMoved) {
				startHeaderHeight = mHeaderView.getVisiableHeight();
				isMoved = true;
			}
			// With pull refresh off, a downward drag at the top returns false, so the list does
			// not handle it.
			if (!mEnablePullRefresh && deltaY >= 0
					&& getFirstVisiblePosition() == 0) {
				return false;
			}

			mLastY = ev.getRawY();
			// The header only tracks the finger while the first row is visible and the header is
			// open or the drag goes down.
			if (getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			
				invokeOnScrolling();
			}
			break;
		default:
			mLastY = -1; // reset
			// Saves the release height so deltaHeaderHeight records whether this gesture grew or
			// shrank the header.
			upHeaderHeight = mHeaderView.getVisiableHeight();
			isMoved = false;
			deltaHeaderHeight = upHeaderHeight - startHeaderHeight;
			if (getFirstVisiblePosition() == 0) {
				// Only a single-finger release above the content height starts a refresh;
				// resetHeaderHeight then settles the header either way.
				if (mEnablePullRefresh && ev.getPointerCount() == 1
						&& mHeaderView.getVisiableHeight() > mHeaderViewHeight) {

					mPullRefreshing = true;
					mHeaderView
							.setState(2);
					if (pullAndRefreshSearchListViewListener != null) {
						refreshTime = System.currentTimeMillis();
						pullAndRefreshSearchListViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			break;
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's y to the header height (or to the footer margin) and
		// asks for another redraw until the scroll ends.
		if (mScroller.computeScrollOffset()) {
			if (mScrollBack == SCROLLBACK_HEADER) {
				mHeaderView.setVisiableHeight(mScroller.getCurrY());
			} else {
				mFooterView.setBottomMargin(mScroller.getCurrY());
			}
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the caller's listener instead of replacing this class as the list's listener.
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// send to user's listener
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
		// reached the last item, trigger load more
		if (getLastVisiblePosition() == totalItemCount - 1 && mPullLoading == false
				&& mPullRefreshing == false
				&& mEnablePullLoad) {
			// Fires when the last visible position equals the count from the latest onScroll minus
			// one (position 20 of 21 rows, header and footer included) and neither a load nor a
			// refresh is running.
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		mTotalItemCount = totalItemCount;

		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		// Saved for the last-row check in onScrollStateChanged.
		this.totalItemCount = totalItemCount;
	}

	public void setPullAndRefreshSearchListViewListener(
			PullAndRefreshSearchListViewListener pullAndRefreshSearchListViewListener) {
		this.pullAndRefreshSearchListViewListener = pullAndRefreshSearchListViewListener;
	}

	/**
	 * you can listen ListView.OnScrollListener or this one. it will invoke
	 * onXScrolling when header/footer scroll back.
	 */
	public interface OnXScrollListener extends OnScrollListener {
		/**
		 * Called from invokeOnScrolling during header drags and on each scroller frame.
		 */
		public void onXScrolling(View view);
	}

	public interface PullAndRefreshSearchListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	private void setRefreshTime() {
		long currentTime = System.currentTimeMillis();
		// Stores the current time as the last refresh time under timeTag.
		PreferencesUtils.setPreferences(context,"PullToRefresh",timeTag,currentTime);
	}

	public long getLastRefreshTime() {
		long currentTime = System.currentTimeMillis();
		// With no stored entry the current time is returned, so a list that was never refreshed
		// reads as just refreshed.
		return PreferencesUtils.getPreference(context,"PullToRefresh",timeTag,currentTime);
	}

	private long getRefreshTime() {
		long currentTime = System.currentTimeMillis();
		return  PreferencesUtils.getPreference(context,"PullToRefresh",timeTag,currentTime);
		 
	}

	/**
	 * 隐藏底部加载更多
	 */
	public void hideFooterView() {
		// Hides the footer and resets it to state 0.
		if (mFooterView != null) {
			mFooterView.hide();
			mFooterView.setState(0);
		}
	}

	/**
	 * 显示无更多数据
	 */
	public void hasNoMore() {
		if (mFooterView != null) {
			// Keeps the footer visible in state 3.
			mFooterView.show();
			mFooterView.setState(3);
		}
	}

	private String distanceLastRefresh(long currentTime, long lastRefreshTime) {
		// Seconds since the stored refresh time are bucketed: under 60, under 30 minutes (count of
		// minutes), under an hour, under a day (count of hours), else days; 5400s gives 5400/3600
		// = 1 hour.
		long refreshOffset = (currentTime - lastRefreshTime) / 1000;
		String refreshTimeLabel = "";
		if (refreshOffset < 60) {
			refreshTimeLabel = "刚刚";
		} else if (refreshOffset < 60 * 30) {
			refreshTimeLabel = refreshOffset / (60) + "分钟前";
		} else if (refreshOffset < 60 * 60) {
			refreshTimeLabel = "半小时前";
		} else if (refreshOffset < 60 * 60 * 24) {
			refreshTimeLabel = refreshOffset / (60 * 60) + "小时前";
		} else {
			refreshTimeLabel = refreshOffset / (60 * 60 * 24) + "天前";
		}
		return refreshTimeLabel;
	}

	public long getDistanceTime() { 

		// Milliseconds since the stored refresh time; about 0 when nothing is stored, because of
		// the default in getRefreshTime.
		return System.currentTimeMillis() - getRefreshTime();

	}

	public void stopBBSLoadMore() {
		if (mPullLoading == true) {
			mPullLoading = false;
			// Unlike stopLoadMore, this leaves the footer shown and switches it to state 3, as
			// hasNoMore does.
			mFooterView.setState(3);
		}
	}
	
	public void hideHeaderLine(){
		mHeaderView.setHeaderLineInvisibility();
	}
}
