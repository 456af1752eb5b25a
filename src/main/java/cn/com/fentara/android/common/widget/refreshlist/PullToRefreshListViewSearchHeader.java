/*
 * A list header that stacks a search box, a divider line and a pull-to-refresh hint with a Lottie
 * animation inside one inflated container. The container starts at height 0, and callers grow or
 * shrink it through setVisiableHeight. setState maps three state codes to a hint text and an
 * animation action, and ignores repeats and unknown codes. switchDrawLeft and
 * setHeaderLineInvisibility adjust the search box icon and the divider.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Header of {@link PullToRefreshSearchListView}: a search box above the pull-to-refresh hint.
 * It starts at height 0 and grows with setVisiableHeight; pulling a little shows the search box,
 * pulling further shows the refresh hint.
 */
public class PullToRefreshListViewSearchHeader extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private final LinearLayout mContainer;
    private final LottieAnimationView mAnimationView;
    private final TextView mHintTextView;
    private final TextView mSearchTextView;
    private final View mHeaderLine;
    /**
     * A value of -1 matches no state, so the setState(STATE_NORMAL) call in the constructor does
     * run. That call sets the normal hint text and rewinds the animation.
     */
    private int mState = -1;

    public PullToRefreshListViewSearchHeader(Context context) {
        super(context);
        // Height 0 hides the header until setVisiableHeight grows it.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.app_pull_listview_search_header, null);
        addView(mContainer, lp);
        // Bottom gravity places the container at the bottom edge of this view.
        setGravity(Gravity.BOTTOM);
        mAnimationView = (LottieAnimationView) findViewById(R.id.xlistview_header_animation);
        mAnimationView.setAnimation("pull_down_loading.json");
        mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        mSearchTextView = (TextView) findViewById(R.id.xlistview_header_edittext);
        mHeaderLine = findViewById(R.id.xlistview_header_line);
        setState(STATE_NORMAL);
    }

    /**
     * Sets the search box's magnifier icon for the current day/night mode.
     */
    public void switchDrawLeft(Context context) {
        // Env.isNightMode is read each time this runs, so the icon follows a mode change only when
        // this method is called again.
        int icon = Env.isNightMode ? R.drawable.btn_nav_search_night : R.drawable.btn_nav_search;
        // The icon goes into the left drawable slot, and the top, right and bottom slots are
        // cleared.
        mSearchTextView.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(icon), null, null, null);
    }

    public void setHeaderLineInvisibility() {
        mHeaderLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 0 下拉刷新, 1 松开刷新, 2 正在刷新; other values are ignored.
     */
    public void setState(int state) {
        if (state == mState) return;
        switch (state) {
            case STATE_NORMAL:
                mHintTextView.setText(R.string.pull_to_refresh_label);
                mAnimationView.cancelAnimation();
                mAnimationView.setProgress(0);
                break;
            case STATE_READY:
                mHintTextView.setText("松开刷新");
                // READY changes only the text and leaves the animation as it is, with no one-shot
                // play.
                break;
            case STATE_REFRESHING:
                mHintTextView.setText("正在刷新...");
                // The animation loops until a later setState(STATE_NORMAL) cancels it and rewinds
                // it to frame 0.
                mAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                mAnimationView.playAnimation();
                break;
            default:
                // Unknown codes return before mState is updated, so the current state stays in
                // effect.
                return;
        }
        mState = state;
    }

    public int getVisiableHeight() {
        // Returns the container's height from the last layout pass, not necessarily the height
        // just set.
        return mContainer.getHeight();
    }

    public void setVisiableHeight(int height) {
        // A negative height is clamped to 0, which fully collapses the container.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }
}
