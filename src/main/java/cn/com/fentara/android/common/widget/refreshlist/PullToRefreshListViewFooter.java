/*
 * A footer row for the list that shows a looping Lottie progress animation and a hint text. The
 * hint text depends on an integer state code passed to setState. The inflated content view carries
 * all visible parts. hide and show switch that view between height 0 and GONE, or wrap-content and
 * VISIBLE. The bottom-margin accessors change the same view's LinearLayout params. No current
 * state is stored, so a caller can set the same state again and the view is rebuilt each time.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * 列表底部加载更多View. States: 0 查看更多, 1 松开载入更多, 2 正在加载, 3 没有更多了,
 * 4 未登录（登录后查看关注内容）, 5 没有更多车型.
 */
public class PullToRefreshListViewFooter extends LinearLayout {
    /**
     * These codes are the values setState understands. Any other value falls through to the
     * default branch and shows the same "查看更多" text as STATE_NORMAL.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;
    public final static int STATE_NO_MORE = 3;
    public final static int STATE_NO_LOGIN = 4;
    public final static int STATE_NO_MORE_CAR = 5;

    private View mContentView;
    private LottieAnimationView mProgressBar;
    private TextView mHintView;

    public PullToRefreshListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public PullToRefreshListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // The layout's root is the content view (xlistview_footer_content).
        mContentView = LayoutInflater.from(context).inflate(R.layout.app_pull_listview_footer, null);
        // The content view is added with LinearLayout params, so the casts to LayoutParams in
        // hide, show and the margin methods always find LinearLayout.LayoutParams.
        addView(mContentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = (LottieAnimationView) mContentView.findViewById(R.id.xlistview_footer_progressbar);
        mProgressBar.setAnimation("pull_down_loading.json");
        // Infinite repeat keeps the loading animation running until the next setState call cancels
        // it.
        mProgressBar.setRepeatCount(LottieDrawable.INFINITE);
        mHintView = (TextView) mContentView.findViewById(R.id.xlistview_footer_hint_textview);
        // Sets the initial hint text and leaves the progress animation hidden.
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        // Each call first stops and hides the animation and shows the hint. As a result, only
        // STATE_LOADING ends with the animation visible and playing.
        mProgressBar.cancelAnimation();
        mProgressBar.setVisibility(View.GONE);
        mHintView.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_READY:
                mHintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                mHintView.setText("正在加载...");
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.playAnimation();
                break;
            case STATE_NO_MORE:
                mHintView.setText("没有更多了");
                break;
            case STATE_NO_LOGIN:
                mHintView.setText("登录后查看关注内容");
                break;
            case STATE_NO_MORE_CAR:
                mHintView.setText("没有更多车型了");
                break;
            case STATE_NORMAL:
            default:
                mHintView.setText("查看更多");
                break;
        }
    }

    public void setBottomMargin(int height) {
        // Negative values are ignored, and the old margin stays. Zero is accepted and removes the
        // margin.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * hide footer when disable pull load more
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Height 0 together with GONE collapses the content. This footer view itself stays in its
        // parent.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * show footer
     */
    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Restores the wrap-content height that hide set to 0, so the content measures to its
        // natural size again.
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
        mContentView.setVisibility(View.VISIBLE);
    }
}
