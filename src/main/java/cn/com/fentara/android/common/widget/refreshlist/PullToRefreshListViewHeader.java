/*
 * A pull-to-refresh header whose inflated container holds a Lottie animation and a hint text. The
 * list changes this header's height through setVisiableHeight and reads it back with
 * getVisiableHeight. setState maps each state code to a hint text and an animation action, and
 * records the code. A repeated or unknown code changes nothing. showOrHideRefreshText,
 * setRefreshText and setProgress let callers override the text and the animation frame directly.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * 下拉刷新头部View: a loading animation and a hint whose text follows the pull state.
 * Created in code (list header) it starts at height 0 and grows with setVisiableHeight; from a
 * layout it shows at its full height.
 */
public class PullToRefreshListViewHeader extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_COMPLETE = 3;

    private final LinearLayout mContainer;
    private LottieAnimationView mLightImageView;
    private TextView mHintTextView;
    /**
     * Starting at STATE_NORMAL means a first setState(STATE_NORMAL) is skipped. For that reason
     * initView sets the normal hint text itself.
     */
    private int mState = STATE_NORMAL;

    public PullToRefreshListViewHeader(Context context) {
        super(context);
        // Height 0 hides the header until setVisiableHeight grows it.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        // Inflated without a parent, so the container's size comes only from the params passed to
        // addView. Here that is height 0.
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.app_pull_listview_header, null);
        addView(mContainer, lp);
        initView();
    }

    public PullToRefreshListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.app_pull_listview_header, null);
        // With wrap-content height, a header built from a layout shows its full content until
        // setVisiableHeight changes it.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initView();
    }

    private void initView() {
        // 内容贴底显示
        setGravity(Gravity.BOTTOM);
        mLightImageView = (LottieAnimationView) findViewById(R.id.xlistview_header_animation);
        // The animation is loaded but not started here. It starts only when setState moves to
        // READY or REFRESHING.
        mLightImageView.setAnimation("pull_down_loading.json");
        mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        mHintTextView.setText(R.string.pull_to_refresh_label);
    }

    public void showOrHideRefreshText(boolean isShow) {
        // INVISIBLE rather than GONE keeps the space reserved, so hiding the text does not change
        // the header's layout height.
        mHintTextView.setVisibility(isShow ? VISIBLE : INVISIBLE);
        mLightImageView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setRefreshText(String text) {
        // Makes the hint visible again even after showOrHideRefreshText(false). The animation's
        // visibility is left unchanged.
        mHintTextView.setVisibility(VISIBLE);
        mHintTextView.setText(text);
    }

    public void setProgress(float progress) {
        // Moves the animation to a fixed frame as a fraction from 0 to 1, for example 0.5 for the
        // middle frame.
        mLightImageView.setProgress(progress);
    }

    public int getState() {
        return mState;
    }

    /**
     * 设置当前状态: 0 下拉刷新, 1 松开刷新, 2 正在刷新, 3 刷新完成; a repeated state is ignored.
     */
    public void setState(int state) {
        // Returning early on a repeated state stops a READY pull from restarting the one-shot
        // animation on every move event.
        if (state == mState) return;
        switch (state) {
            case STATE_NORMAL:
                mHintTextView.setText(R.string.pull_to_refresh_label);
                mLightImageView.cancelAnimation();
                mLightImageView.setProgress(0);
                break;
            case STATE_READY:
                mHintTextView.setText("松开刷新");
                // A repeat count of 0 plays the animation once for READY. REFRESHING sets an
                // infinite repeat so the animation loops until NORMAL or COMPLETE cancels it.
                mLightImageView.setRepeatCount(0);
                mLightImageView.playAnimation();
                break;
            case STATE_REFRESHING:
                mHintTextView.setText("正在刷新...");
                mLightImageView.setRepeatCount(LottieDrawable.INFINITE);
                mLightImageView.playAnimation();
                break;
            case STATE_COMPLETE:
                mHintTextView.setText("刷新完成");
                mLightImageView.cancelAnimation();
                mLightImageView.setProgress(0);
                break;
            default:
                // An unknown code returns before mState is written, so the previous state is kept.
                return;
        }
        mState = state;
    }

    public int getVisiableHeight() {
        // Returns the container's height from the last layout pass. It can lag behind the value
        // most recently passed to setVisiableHeight until the next layout.
        return mContainer.getHeight();
    }

    public void setVisiableHeight(int height) {
        // A negative height, such as a pull that moves back up past zero, is clamped to 0 so the
        // container stays fully collapsed.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }
}
