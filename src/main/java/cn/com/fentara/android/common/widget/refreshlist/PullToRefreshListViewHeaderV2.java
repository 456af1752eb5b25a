/*
 * Pull-to-refresh header with a Lottie loading animation and a hint line, pinned to the bottom of
 * a container whose height the list drives through setVisiableHeight. setState moves between the
 * STATE_ constants, each one resetting the animation, playing it once, looping it, or changing the
 * hint text. setProgress lets a caller scrub the animation while pulling. The ad flag and the
 * extra title decide whether a hint shows and what it says.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * 下拉刷新头部View
 */
public class PullToRefreshListViewHeaderV2 extends LinearLayout {
    public final static int STATE_ALMOST_READY = -1;
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_COMPLETE = 3;
    public final static int STATE_AD_TIPS = 4;
    public final static int STATE_AD_TITLE = 5;

    private final LinearLayout mContainer;
    private LottieAnimationView mLightImageView;
    private TextView mHintTextView;

    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;

    private final int ROTATE_ANIM_DURATION = 180;
    private String mExtraTitle;
    private boolean hasAd;
    /**
     * mState starts at 0, so an initial setState(STATE_NORMAL) is skipped by the equality check in
     * setState.
     */
    private int mState = 0;

    public PullToRefreshListViewHeaderV2(Context context) {
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout
                .app_pull_listview_header, null);
        // Zero height hides the header until the list calls setVisiableHeight.
        addView(mContainer, lp);

        // initView must run after addView, because its findViewById calls only find views inside
        // the inflated container once it is a child.
        initView(context);
    }

    public PullToRefreshListViewHeaderV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout
                .app_pull_listview_header_v2, null);
        // No params are passed, so this container gets default params instead of the zero height
        // used by the other constructor.
        addView(mContainer);
        initView(context);
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public void setHeaderTitle(String title) {
        this.mExtraTitle = title;
    }

    public void showOrHideRefreshText(boolean isShow) {
        // Without an ad the hint is GONE whatever isShow says. With an ad it toggles between
        // VISIBLE and INVISIBLE, which keeps its space.
        if (!hasAd) {
            mHintTextView.setVisibility(GONE);
        } else {
            mHintTextView.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }

        mLightImageView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setRefreshDarkMode(int darkMode) {
        if (mLightImageView != null) {
            // darkMode 1 picks one asset, and any other value falls back to the default asset that
            // initView also loads.
            mLightImageView.setAnimation(darkMode == 1 ? "pull_down_loading.json" : "home_recommend_loading.json");
        }
    }

    public void setRefreshTextColor(String refreshTextColor) {
        if (mHintTextView != null) {
            try {
                // An unparseable colour string throws inside parseColor, and the catch leaves the
                // previous colour in place.
                int color = Color.parseColor(refreshTextColor);
                mHintTextView.setTextColor(color);
            } catch (Exception e) {
            }
        }
    }

    private void initView(Context context) {
        // 内容贴底显示
        setGravity(Gravity.BOTTOM);

        mLightImageView = (LottieAnimationView) findViewById(R.id
                .xlistview_header_animation);
        mLightImageView.setAnimation("home_recommend_loading.json");
        mHintTextView = (TextView) findViewById(R.id
                .xlistview_header_hint_textview);
    }

    public void setProgress(float progress) {
        // progress is Lottie's 0 to 1 fraction, so 0.5 shows the middle of the animation.
        mLightImageView.setProgress(progress);
    }

    public void setRefreshText(String text) {
        // This forces the hint visible even when showOrHideRefreshText hid it in the no-ad case.
        mHintTextView.setVisibility(VISIBLE);
        mHintTextView.setText(text);
    }

    public int getState() {
        return mState;
    }

    /**
     * 设置当前状态
     */
    public void setState(int state) {
        // Equal states return early, so entering the same state again neither restarts the
        // animation nor rewrites the hint.
        if (state == mState) return;

        switch (state) {
            case STATE_ALMOST_READY:
                mLightImageView.cancelAnimation();
                mLightImageView.setProgress(0);
                break;
            case STATE_READY:
                // Ready plays the animation once, while refreshing loops it until another state
                // cancels it.
                mLightImageView.setRepeatCount(0);
                mLightImageView.playAnimation();
                break;
            case STATE_REFRESHING:
                mLightImageView.setRepeatCount(LottieDrawable.INFINITE);
                mLightImageView.playAnimation();
                break;
            case STATE_NORMAL:
                // Only STATE_NORMAL restores the default label and visibility, so the ad texts
                // stay until the header returns to normal.
                showOrHideRefreshText(true);
                mHintTextView.setText(R.string.pull_to_refresh_label);
                mLightImageView.cancelAnimation();
                mLightImageView.setProgress(0);
                break;
            case STATE_COMPLETE:
                mLightImageView.cancelAnimation();
                mLightImageView.setProgress(0);
                break;
            case STATE_AD_TIPS:
                mHintTextView.setText(R.string.home_continue_refresh_tips);
                break;
            case STATE_AD_TITLE:
                // A null or empty extra title keeps whatever hint is already shown.
                if (!TextUtils.isEmpty(mExtraTitle)) {
                    mHintTextView.setText(mExtraTitle);
                }
                break;
        }

        // The state is stored after the switch, so even a value that matches no case becomes the
        // current state.
        mState = state;
    }

    public int getVisiableHeight() {
        return mContainer.getHeight();
    }

    public void setVisiableHeight(int height) {
        if (height < 0) height = 0;
        // The cast holds because mContainer is a direct child of this LinearLayout.
        LayoutParams lp = (LayoutParams) mContainer
                .getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    private int containerHeight;
    private int imgWidth, imgHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 第一次布局完成后，得到mContainer真实高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getHeight is 0 before the first layout, so this retries on each measure until the
        // content view reports a real height, and it records the image size in the same pass.
        if (containerHeight == 0) {
            containerHeight = mContainer.findViewById(R.id.xlistview_header_content).getHeight();
            imgWidth = mLightImageView.getWidth();
            imgHeight = mLightImageView.getHeight();
        }
    }
}
