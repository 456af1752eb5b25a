/*
 * Footer view for pull-to-load that inflates a layout with a status text and a progress bar into a
 * full-width child starting at zero height. setState switches the text and the progress visibility
 * among three states. Callers grow the footer by passing heights to setHeaderVisibleHeight and
 * read the result back with getVisibleHeight.
 */
package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class PullRefreshScrollViewFooter extends RelativeLayout {

    /**
     * State codes accepted by setState; any other value leaves the text and the progress bar as
     * they were.
     */
    private final static int SCROLL_STATE_PULL_LOAD = 1;
    private final static int SCROLL_STATE_LOADING = 2;
    private final static int SCROLL_STATE_RELEASE_TO_LOAD = 3;

    private View footerView;
    private TextView mStateTv;
    private ProgressBar mProgressBar;

    public PullRefreshScrollViewFooter(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshScrollViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRefreshScrollViewFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout
                .pull_scroll_refresh_footer, null);
        mStateTv = (TextView) footerView.findViewById(R.id.refresh_tv);
        mProgressBar = (ProgressBar) footerView.findViewById(com.aliyun.demo.R.id.progress_bar);

        LayoutParams lp = new LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, 0);
        addView(footerView, lp);
        // Starts in the pull-to-load state, so the progress bar stays hidden until loading is set.
        setState(SCROLL_STATE_PULL_LOAD);
    }

    public void setState(int state) {
        if (state == SCROLL_STATE_PULL_LOAD) {
            mStateTv.setText("上拉加载更多");
            mProgressBar.setVisibility(GONE);
        } else if (state == SCROLL_STATE_LOADING) {
            mStateTv.setText("全力加载中...");
            mProgressBar.setVisibility(VISIBLE);
        } else if (state == SCROLL_STATE_RELEASE_TO_LOAD) {
            mStateTv.setText("松开后加载");
            mProgressBar.setVisibility(GONE);
        }
    }

    public void setHeaderVisibleHeight(int height) {
        // Negative heights, such as a drag reversing past zero, are clamped to 0, which collapses
        // the footer.
        if (height < 0) {
            height = 0;
        }
        // This relies on the params set in init, and it resizes the inner child rather than this
        // layout.
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.height = height;
        footerView.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // This is the child's laid-out height, which can lag a fresh setHeaderVisibleHeight call
        // until the next layout pass.
        return footerView.getHeight();
    }
}
