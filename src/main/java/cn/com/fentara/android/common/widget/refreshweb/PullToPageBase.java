/*
 * Turns a vertical drag at either end of a scrolling child into a page-turn request by sliding the
 * child over two hidden hint texts. onInterceptTouchEvent watches each gesture. Once the gesture
 * passes the touch slop in a direction the child allows, it calls startPull, which records the
 * direction in mPullType and shows the matching hint. From then on onTouchEvent moves the child by
 * translationY and swaps the hint text at the threshold. A release past the threshold sets
 * mRefreshing, which swallows every touch until onRefreshComplete slides the child back; the hints
 * hide only when an animation ends at translation 0.
 */
package cn.com.fentara.android.common.widget.refreshweb;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a scrolling view (see {@link #getLoadableView()}) that can be pulled down at its top or
 * up at its bottom to turn the page. The pulled content slides away and uncovers a hint; let go
 * past the threshold and the {@link OnPageListener} gets {@link #PAGE_DOWN} ("down": previous
 * page) or {@link #PAGE_UP} ("up": next page), and the hint stays open until
 * {@link #onRefreshComplete()}.
 *
 * @param <T> the scrolling view
 */
public abstract class PullToPageBase<T extends View> extends FrameLayout {

    /**
     * These exact strings go to the listener and are kept in mPullType, which is compared with
     * equals against PAGE_DOWN; any other value is treated as an upward pull.
     */
    public static final String PAGE_DOWN = "down";
    public static final String PAGE_UP = "up";

    /**
     * Finger travel is divided by this, so a 100 px drag moves the content 50 px.
     */
    private static final float FRICTION = 2.0f;
    /**
     * Length in milliseconds of each slide, both back to rest and out to the threshold.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * initTitle is called before the base class writes the hint text, so titles changed with
     * setDownTitle or setUpTitle inside it show on the same pull.
     */
    public interface OnPageListener {
        /**
         * The page was pulled past the threshold and released: "down" (pulled down at the top) or
         * "up" (pulled up at the bottom).
         */
        void onPage(String type);

        /**
         * A pull in the given direction has started; the hint texts may be set now.
         */
        void initTitle(String type);
    }

    private final T mLoadableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mTouchSlop;
    /**
     * Sixty dp in pixels: the height of each hint view, the content travel needed to turn the
     * page, and the offset the content rests at while refreshing. At density 2 this is 120 px,
     * which takes a 240 px finger drag.
     */
    private final int mThreshold;

    private OnPageListener mListener;
    private boolean mPullDownEnabled = true;
    private boolean mPullUpEnabled = true;

    /**
     * Each title is shown while the pull is short of the threshold, and the matching loading text
     * once it is past.
     */
    private String mDownTitle = "下拉翻到上一页";
    private String mDownLoading = "释放翻页";
    private String mUpTitle = "上拉翻到下一页";
    private String mUpLoading = "释放翻页";

    /**
     * Reset by startPull to the y where the pull was detected, so the content starts at
     * translation 0 instead of jumping by the touch slop.
     */
    private float mInitialY;
    private float mLastY;
    /**
     * Null when no pull is in progress; cleared again by onRefreshComplete.
     */
    private String mPullType;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;

    public PullToPageBase(Context context) {
        this(context, null);
    }

    public PullToPageBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        mHeaderView = createHintView(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooterView = createHintView(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Both hints are added before the scrolling view, and FrameLayout draws children in that
        // order, so the content covers them until it slides away.
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold, Gravity.TOP));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold, Gravity.BOTTOM));

        // This runs from the base constructor, before any subclass constructor body or subclass
        // field initialiser has run.
        mLoadableView = createLoadableView(context, attrs);
        addView(mLoadableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createHintView(Context context, int gravity) {
        TextView hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.GRAY);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hint.setVisibility(INVISIBLE);
        return hint;
    }

    /**
     * Creates the scrolling view this layout holds.
     */
    protected abstract T createLoadableView(Context context, AttributeSet attrs);

    /**
     * Whether the view is scrolled to its top, so a downward pull turns the page.
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * Whether the view is scrolled to its bottom, so an upward pull turns the page.
     */
    protected abstract boolean isReadyForPullUp();

    public final T getLoadableView() {
        return mLoadableView;
    }

    public void setOnRefreshListener(OnPageListener listener) {
        mListener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        mPullDownEnabled = enabled;
    }

    protected void setPullUpEnabled(boolean enabled) {
        mPullUpEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setDownTitle(String title) {
        mDownTitle = title;
    }

    public void setDownLoading(String loading) {
        mDownLoading = loading;
    }

    public void setUpTitle(String title) {
        mUpTitle = title;
    }

    public void setUpLoading(String loading) {
        mUpLoading = loading;
    }

    /**
     * The page turn (or refresh) is done: the content slides back.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mPullType = null;
        // Sliding to 0 is the only path that hides the hints, through the end action in
        // smoothScrollTo.
        smoothScrollTo(0);
    }

    private void smoothScrollTo(float translation) {
        mLoadableView.animate().translationY(translation).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // A slide that ends at ±mThreshold leaves the hint visible, which keeps the hint
                // open during a refresh.
                if (mLoadableView.getTranslationY() == 0) {
                    mHeaderView.setVisibility(INVISIBLE);
                    mFooterView.setVisibility(INVISIBLE);
                }
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, the child gets no events at all; onTouchEvent consumes them too.
        if (mRefreshing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // The distance is measured from the ACTION_DOWN position, not from the previous
                // move.
                float dy = ev.getY() - mInitialY;
                if (Math.abs(dy) > mTouchSlop) {
                    // A positive dy means the finger moved down. Each direction needs its enabled
                    // flag and the subclass readiness check, so a drag at neither end stays with
                    // the child.
                    if (dy > 0 && mPullDownEnabled && isReadyForPullDown()) {
                        startPull(PAGE_DOWN, ev.getY());
                    } else if (dy < 0 && mPullUpEnabled && isReadyForPullUp()) {
                        startPull(PAGE_UP, ev.getY());
                    }
                }
                break;
            }
            // UP, CANCEL and the pointer actions clear the flag, so the next gesture starts
            // undecided.
            default:
                mIsBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child: the child receives
        // ACTION_CANCEL and later events arrive in onTouchEvent.
        return mIsBeingDragged;
    }

    private void startPull(String type, float y) {
        mIsBeingDragged = true;
        mPullType = type;
        mLastY = y;
        mInitialY = y;
        if (mListener != null) {
            mListener.initTitle(type);
        }
        // The header belongs to a downward pull and the footer to an upward one.
        TextView hint = PAGE_DOWN.equals(type) ? mHeaderView : mFooterView;
        hint.setText(PAGE_DOWN.equals(type) ? mDownTitle : mUpTitle);
        hint.setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return true;
        }
        // Without an active pull, the event gets plain FrameLayout handling.
        if (!mIsBeingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                mLastY = ev.getY();
                // For example, a finger 300 px below the start gives 150 px; with a 120 px
                // threshold, that is past.
                float distance = (mLastY - mInitialY) / FRICTION;
                boolean down = PAGE_DOWN.equals(mPullType);
                // Clamping keeps a downward pull from moving the content up past rest, and an
                // upward pull from moving it down.
                if (down) {
                    distance = Math.max(0, distance);
                } else {
                    distance = Math.min(0, distance);
                }
                mLoadableView.setTranslationY(distance);
                boolean past = Math.abs(distance) >= mThreshold;
                if (down) {
                    mHeaderView.setText(past ? mDownLoading : mDownTitle);
                } else {
                    mFooterView.setText(past ? mUpLoading : mUpTitle);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsBeingDragged = false;
                float translation = mLoadableView.getTranslationY();
                // ACTION_CANCEL never turns the page, even past the threshold; the content just
                // slides back.
                if (Math.abs(translation) >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mRefreshing = true;
                    String type = mPullType;
                    // The content rests exactly one hint height away, so the hint is fully
                    // uncovered while the listener works.
                    smoothScrollTo(translation > 0 ? mThreshold : -mThreshold);
                    if (mListener != null) {
                        mListener.onPage(type);
                    } else {
                        // With no listener, the content slides straight back, so mRefreshing does
                        // not stay set.
                        onRefreshComplete();
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
            }
            // Other actions, such as secondary pointers, are consumed so the active pull keeps the
            // gesture.
            default:
                return true;
        }
    }
}
