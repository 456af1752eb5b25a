/*
 * A ScrollView with pull-to-refresh. It wraps the header and every added child in one vertical
 * LinearLayout, grows the header as the user pulls down at the top, and starts a refresh when the
 * header is released at or past its natural height. Move events feed updateHeaderHeight. Release
 * or cancel calls resetHeaderHeight, which animates the header with a Scroller whose values
 * computeScroll applies each frame. stopRefresh ends a refresh, keeps the header visible for at
 * least one second after the refresh began, and on success records a time per timeTag. Mostly
 * horizontal moves are left to children. Vertical moves are claimed by setting ScrollView's
 * private drag flag through reflection. An optional OnScrollViewListener can veto interception and
 * receives scroll offsets.
 */
package cn.com.fentara.android.common.widget.pulltorefreshscroller;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class PullToRefreshPinnedHeaderScrollView extends ScrollView {

	/** pull refresh view */
	private PullListViewHeader mHeaderView;

	/** pull refresh view header content */
	private RelativeLayout mHeaderViewContent;

	/** pull refresh header timer */
	private TextView mHeaderTimeView;

	/** pull refresh view header height */
	private int mHeaderViewHeight;

	/** is pull refresh enable ? */
	private boolean mEnablePullRefresh;

	/** is refreshing.... */
	private boolean mPullRefreshing;

	/** pull refresh listener */
	private OnPullToReFreshListener onPullToReFreshListener;

	/** ratio */
	private static final float OFFSET_RADIO = 1.8f;

	/** 记录手指触摸位置 */
	private float mLastY = -1;

	/** 滚动动画处理 */
	private Scroller mScroller;

	/** scroll view's content */
	private LinearLayout mContent;

	/**
	 * Time in milliseconds for the header to settle back after release.
	 */
	private static final int SCROLL_DURATION = 400;

	/**
	 * Minimum time in milliseconds the refreshing header stays visible, counted from refreshTime.
	 */
	private static final int LAST_REFRESH_TIME = 1000;

	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * Set each time onReFresh is called; stopRefresh measures the elapsed time from it.
	 */
	private long refreshTime = 0;

	private Context context = null;

	/**
	 * Key under which the last refresh time is stored and read; different lists should use
	 * different tags.
	 */
	private String timeTag = "";

	// 触摸事件监听对象
	private OnScrollViewListener onScrollViewListener;

	public PullToRefreshPinnedHeaderScrollView(Context context) {
		super(context);
		initViewWithContext(context);
	}

	public PullToRefreshPinnedHeaderScrollView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initViewWithContext(context);
	}

	/** 触摸事件 */
	private float xDistance, yDistance, xLast, yLast;
	
	private final String TAG = "PullToRefreshPinnedHeaderScrollView";

	/**
	 * ScrollView's private drag flag, set in onInterceptTouchEvent so that the superclass
	 * intercepts vertical moves.
	 */
	private Field dragField;

	/**
	 * 获取顶部时间标记
	 * 
	 * @return
	 */
	public String getTimeTag() {
		return timeTag;
	}

	/**
	 * 设置顶部的时间标记，当从服务器获取数据的时候应该根据实际情况设置(当相同页面的相同模块接口的不同url或者不同page，应设置为不同的时间标记)
	 * 
	 * @param timeTag
	 */
	public void setTimeTag(String timeTag) {
		this.timeTag = timeTag;
		// The header time updates right away from the stored value for the new tag.
		String time = getLastRefreshTime();
		mHeaderTimeView.setText(time);
	}

	/**
	 * 设置onPull-To-ReFresh监听事件，当pull-to-refresh的时候，请实现OnPullToReFreshListener接口
	 * 
	 * @param onPullToReFreshListener
	 */
	public void setOnPullToReFreshListener(
			OnPullToReFreshListener onPullToReFreshListener) {
		this.onPullToReFreshListener = onPullToReFreshListener;
	}

	/**
	 * 获取刷新监听Listener对象
	 * 
	 * @return
	 */
	public OnPullToReFreshListener getOnPullToReFreshListener() {
		return onPullToReFreshListener;
	}

	/**
	 * 停止刷新
	 */
	public void stopRefresh(final boolean success) {
		// Acts only while a refresh is running, so repeated calls are ignored.
		if (mPullRefreshing == true) {
			// Cleared before resetHeaderHeight runs, so the header collapses fully to 0 instead of
			// staying visible.
			mPullRefreshing = false;
			long currentTime = System.currentTimeMillis();
			long timeInterval = currentTime - refreshTime;
			// Example: if stopRefresh comes 300 ms after refreshTime, the reset is posted to run
			// after the remaining 700 ms.
			if (timeInterval >= LAST_REFRESH_TIME) {
				resetHeaderHeight();
				if (success) {
					changeRefreshTime();
				}
			} else {
				// new Handler() binds to the calling thread's Looper, so this must be called on a
				// thread that has one, such as the main thread.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						resetHeaderHeight();
						if (success) {
							changeRefreshTime();
						}
					}
				}, (LAST_REFRESH_TIME - timeInterval));

			}
		}

	}

	/**
	 * 初始化界面上的控件
	 * 
	 * @param context
	 */
	private void initViewWithContext(Context context) {
		this.context = context;
		// inflate
		mScroller = new Scroller(context, new DecelerateInterpolator());
		mHeaderView = new PullListViewHeader(context);
		mHeaderViewContent = (RelativeLayout) mHeaderView
				.findViewById(R.id.pull_listview_header_content);
		mHeaderTimeView = (TextView) mHeaderView
				.findViewById(R.id.pull_listview_header_time);
		// mHeaderViewHeight stays 0 until the first layout, so until then every threshold
		// comparison is against 0.
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						// Measures the content's natural height; the header itself starts at
						// height 0 and cannot supply it.
						mHeaderViewHeight = mHeaderViewContent.getHeight();
						getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
		mContent = new LinearLayout(context);
		mContent.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lpa = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Added first, so the header always sits above every child added later.
		mContent.addView(mHeaderView, lpa);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mContent.setLayoutParams(lp);
		// 通过反射获取ScrollView的拖动标记字段
		dragField = getParentClassFields(getClass().getSuperclass()).get(
				"mIsBeingDragged");
		dragField.setAccessible(true);
	}

	/**
	 * 改变Header View顶部时间文本
	 */
	private void changeRefreshTime() {
		setRefreshTime();
		String time = getLastRefreshTime();
		mHeaderTimeView.setText(time);
	}

	/**
	 * 设置是否使能下拉重新加载文本
	 * 
	 * @param enable
	 */
	public void setEnablePullRefresh(boolean enable) {
		this.mEnablePullRefresh = enable;
		if (mEnablePullRefresh == false) {
			// Hides only the header content; touch handling still checks mEnablePullRefresh
			// separately.
			mHeaderViewContent.setVisibility(View.GONE);
		} else {
			mHeaderViewContent.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		// 这个函数在一个view里面只能被调用一次，所以我们把它封装成另外的一个包含所有元素的view
		// 先移除这个contentcontainer对象，等所有的内容都加入后再重新添加进来
		mContent.addView(child, params);
		ViewGroup parentView= (ViewGroup) mContent.getParent();
		if(parentView!=null){
			parentView.removeView(mContent);
		}
		super.addView(mContent);
	}

	/**
	 * 更新下拉重新加载HeaderView的位置
	 * 
	 * @param deltaY
	 */
	private void updateHeaderHeight(float deltaY) {
		// deltaY may be negative and shrink the header; setVisibleHeight clamps the result at 0.
		mHeaderView.setVisibleHeight((int) deltaY
				+ mHeaderView.getVisibleHeight());
		// During a refresh the status stays REFRESHING, however far the header is dragged.
		if (mEnablePullRefresh && !mPullRefreshing) {
			// 未处于刷新状态，更新箭头
			if (mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
				mHeaderView.setStatus(PullListViewHeader.STATUS_READY);
			} else {
				mHeaderView.setStatus(PullListViewHeader.STATUS_NORMAL);
			}
		}
	}

	/**
	 * 展示 HeaderView并开始刷新
	 */
	public void showHeaderAndRefresh() {
		String time = getLastRefreshTime();
		mHeaderTimeView.setText(time);
		// Marked as refreshing before the listener runs, so a synchronous stopRefresh inside
		// onReFresh still takes effect.
		mPullRefreshing = true;
		mHeaderView.setStatus(PullListViewHeader.STATUS_REFRESHING);
		if (onPullToReFreshListener != null) {
			refreshTime = System.currentTimeMillis();
			onPullToReFreshListener.onReFresh();
		}
		// A 1 ms scroll from 0 to mHeaderViewHeight makes computeScroll jump the header to full
		// height almost at once.
		mScroller.startScroll(0, 0, 0, mHeaderViewHeight, 1);
		invalidate();
	}

	/**
	 * Calls the listener without showing the header or setting mPullRefreshing, so a later
	 * stopRefresh does nothing.
	 */
	public void refresh() {
		if (onPullToReFreshListener != null) {
			refreshTime = System.currentTimeMillis();
			onPullToReFreshListener.onReFresh();
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			// 刷新处理
			mHeaderView.setVisibleHeight(mScroller.getCurrY());
			// Keeps requesting frames until the Scroller finishes.
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * 设置刷新页面保存的时间
	 */
	private void setRefreshTime() {
		long time = System.currentTimeMillis();
		// Saves the current time with PreferencesUtils under the "PullToRefresh" name and the
		// timeTag key.
		PreferencesUtils.setPreferences(context, "PullToRefresh", timeTag,time);
	}

	/**
	 * 获取刷新页面保存的时间
	 * 
	 * @return
	 */
	private String getLastRefreshTime() {
		long lastTime = PreferencesUtils.getPreference(context,
				"PullToRefresh", timeTag, System.currentTimeMillis());
		return dateFormat.format(lastTime);
	}

	/**
	 * 重置header相关heigth
	 */
	private void resetHeaderHeight() {
		int height = mHeaderView.getVisibleHeight();

		// While refreshing, a header at or below its natural height is left where it is.
		if ((mPullRefreshing && height <= mHeaderViewHeight)) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (mPullRefreshing && height > mHeaderViewHeight) {
			// Example: refreshing with a height of 300 and a natural height of 150 scrolls by -150
			// back to 150.
			finalHeight = mHeaderViewHeight;
		}
		if (!mScroller.isFinished()) {
			// Aborting first makes the new animation start from the current height instead of
			// competing with the old one.
			mScroller.abortAnimation();
		}

		// Example: not refreshing at height 120 gives startScroll(0, 120, 0, -120, 400), which
		// collapses the header to 0 over 400 ms.
		mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 marks "no previous position", so the first event of a gesture sets a baseline instead
		// of producing a jump.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates are used so the delta is not affected by the view's own
			// scrolling.
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();

			// A scroll offset under 5 pixels counts as being at the top.
			if (mEnablePullRefresh && getScrollY() < 5
					&& mHeaderView != null) {
				if (mHeaderView.getVisibleHeight() > 0 || deltaY > 0) {
					// Pins the content at the top while the header absorbs the pull.
					scrollTo(0, 0);
					// The pull is damped: a 90-pixel finger move grows the header by 50 pixels.
					updateHeaderHeight(deltaY / OFFSET_RADIO);
				}
			}
			if (mEnablePullRefresh
					&& mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
				// Once the header is past its natural height, later moves are consumed until the
				// gesture ends.
				drag=true;
			}

			if (drag) {
				// Returning before super.onTouchEvent stops ScrollView from scrolling the content
				// while the header is pulled out.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			drag = false;
			mLastY = -1;
			if (getScrollY() < 5 && mHeaderView != null) {
				// Release at or beyond the natural height starts a refresh; updateHeaderHeight
				// uses a strictly greater check for the ready arrow.
				if (mEnablePullRefresh && !mPullRefreshing
						&& mHeaderView.getVisibleHeight() >= mHeaderViewHeight) {
					mPullRefreshing = true;
					mHeaderView.setStatus(PullListViewHeader.STATUS_REFRESHING);
					if (onPullToReFreshListener != null) {
						refreshTime = System.currentTimeMillis();
						onPullToReFreshListener.onReFresh();
					}
				}


				// Runs for every release at the top: it settles a refreshing header to its natural
				// height, or collapses it otherwise.
				resetHeaderHeight();

			}
			break;
		case MotionEvent.ACTION_CANCEL:
			drag = false;
			mLastY = -1;
			// A cancelled gesture collapses the header, unless a refresh keeps it at its natural
			// height.
			resetHeaderHeight();
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean drag;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Interception is allowed by default; the listener, when set, decides instead.
		boolean intercept = true;
		if(onScrollViewListener != null)
			intercept = onScrollViewListener.OnInterceptTouchEvent(ev);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The distances are accumulated from each down event to tell horizontal gestures
				// from vertical ones.
				xDistance = yDistance = 0f;
				xLast = ev.getX();
				yLast = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				final float curX = ev.getX();
				final float curY = ev.getY();
				xDistance += Math.abs(curX - xLast);
				yDistance += Math.abs(curY - yLast);
				xLast = curX;
				yLast = curY;
				// Mostly horizontal gestures are never intercepted, so children receive them.
				if (xDistance > yDistance) {
					return false;
				}
				if(intercept){
					if (xDistance < yDistance) {
						// 纵向滑动时标记父类正在拖动，使其拦截该事件
						try {
							// Setting the drag flag makes super.onInterceptTouchEvent return true
							// for this vertical move.
							dragField.setBoolean(this,true);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
				}
		}
		// A veto from the listener passes every event through to the children.
		if (!intercept)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Collects only the fields declared by the given class itself, keyed by name.
	 */
	private Map<String, Field> getParentClassFields(Class superClass) {
		Map<String, Field> map = new HashMap<>();
		Field[] declaredFields = superClass.getDeclaredFields();
		for(Field field:declaredFields){
			map.put(field.getName(),field);
		}
		return map;
	}

	public OnScrollViewListener getOnScrollViewListener() {
		return onScrollViewListener;
	}

	/**
	 * 给ScrollView添加滚动监听Listener对象
	 * @param onScrollViewListener
	 */
	public void setOnScrollViewListener(OnScrollViewListener onScrollViewListener) {
		this.onScrollViewListener = onScrollViewListener;
	}

	/**
	 * 监听触摸事件，传递事件
	 */
	public interface  OnScrollViewListener{
		public boolean OnInterceptTouchEvent(MotionEvent ev);
		public void onScroll(int scrollTop);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t is the new vertical scroll offset.
		if(onScrollViewListener != null)
			onScrollViewListener.onScroll(t);
	}

	// implements the refresh listener
	public interface OnPullToReFreshListener {
		/**
		 * Called on a qualifying release, from showHeaderAndRefresh and from refresh.
		 */
		public void onReFresh();

	}
}
