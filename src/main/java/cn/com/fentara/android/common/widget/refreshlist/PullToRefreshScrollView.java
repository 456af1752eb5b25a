/*
 * A ScrollView whose only direct child is a vertical root layout. The root holds an inner content
 * layout, then a load-more footer, then a "没有更多了" text. The addView overrides send children into
 * the content layout once it exists. onScrollChanged watches downward scrolls. When the bottom of
 * the root comes into view while loading is enabled, idle and a listener is set, it marks loading,
 * shows the footer and calls onLoadMore once. The loading flag blocks further triggers until the
 * caller invokes stopLoadMore or disables loading.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView that loads more when scrolled to its bottom. Views added to it go into an inner
 * vertical content layout, above the load-more footer and the "no more" hint.
 */
public class PullToRefreshScrollView extends ScrollView {

    /**
     * State codes passed to the footer's setState, one for idle pull-load and one for active
     * loading.
     */
    private static final int FOOTER_STATE_PULL_LOAD = 1;
    private static final int FOOTER_STATE_LOADING = 2;

    private LinearLayout mContentLayout;
    private PullRefreshScrollViewFooter mFooterView;
    private TextView mNoMoreView;
    /**
     * Loading is on by default, but onScrollChanged still fires nothing until a listener is set.
     */
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;
    private int mFooterHeight;
    private onPullLoadListener mPullLoadListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Fill-viewport stretches the root to at least the visible height when the content is
        // short.
        setFillViewport(true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // super.addView bypasses this class's overrides, so the root becomes the ScrollView's
        // direct child.
        super.addView(root, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mFooterView = new PullRefreshScrollViewFooter(context);
        root.addView(mFooterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 48dp in pixels, for example 96 px at density 2. The same height is used for the loading
        // footer and the "no more" text.
        mFooterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        mNoMoreView = new TextView(context);
        mNoMoreView.setText("没有更多了");
        mNoMoreView.setTextColor(Color.parseColor("#999999"));
        mNoMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mNoMoreView.setGravity(Gravity.CENTER);
        mNoMoreView.setVisibility(View.GONE);
        root.addView(mNoMoreView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight));
        // Assigned only after the root is built. While this field is null, addView passes children
        // straight to the ScrollView.
        mContentLayout = content;
    }

    // Children added from a layout or by callers go into the content layout.
    @Override
    public void addView(View child) {
        // Index -1 appends the child after the existing content.
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // A child without params gets full width and wrap-content height.
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // This null branch covers calls that arrive before init has created the content layout.
        if (mContentLayout == null) {
            super.addView(child, index, params);
            return;
        }
        // Params of any other type are converted through
        // LinearLayout.LayoutParams(ViewGroup.LayoutParams), which carries over width and height.
        mContentLayout.addView(child, index, params instanceof LinearLayout.LayoutParams
                ? params : new LinearLayout.LayoutParams(params));
    }

    public void setOnPullLoadListener(onPullLoadListener listener) {
        this.mPullLoadListener = listener;
    }

    /**
     * enable or disable loading more at the bottom.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            // Clearing the loading flag lets a later re-enable trigger a load again. The footer
            // height is set to 0 at the same time.
            mPullLoading = false;
            mFooterView.setHeaderVisibleHeight(0);
        }
    }

    /**
     * The requested page has arrived: hides the loading footer.
     */
    public void stopLoadMore() {
        mPullLoading = false;
        // Returns the footer to its pull-load state and height 0, and clears the flag so the next
        // bottom reach can trigger again.
        mFooterView.setState(FOOTER_STATE_PULL_LOAD);
        mFooterView.setHeaderVisibleHeight(0);
    }

    /**
     * Shows (View.VISIBLE) or hides (View.GONE / View.INVISIBLE) the "no more" hint.
     */
    public void setNoMoreViewVisible(int visibility) {
        // Only the hint's visibility changes. The loading flags and the footer are untouched.
        mNoMoreView.setVisibility(visibility);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only scrolls that move further down can trigger a load. For example, going from t=300 to
        // t=280 returns here.
        if (!mEnablePullLoad || mPullLoading || mPullLoadListener == null || t <= oldt) {
            return;
        }
        View root = getChildAt(0);
        // Checks that the bottom of the viewport has reached the root's end. For example, with a
        // root height of 2000 and a view height of 800, this is true once t is 1200 or more.
        if (root != null && t + getHeight() >= root.getHeight()) {
            // The flag is set before the listener runs, so scroll events during the load return
            // early at the guard above.
            mPullLoading = true;
            mFooterView.setState(FOOTER_STATE_LOADING);
            mFooterView.setHeaderVisibleHeight(mFooterHeight);
            mPullLoadListener.onLoadMore();
        }
    }

    /**
     * Called once for each bottom reach while loading is enabled and idle.
     */
    public interface onPullLoadListener {
        void onLoadMore();
    }
}
