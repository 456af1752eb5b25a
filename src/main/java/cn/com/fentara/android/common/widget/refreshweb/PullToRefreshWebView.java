package cn.com.fentara.android.common.widget.refreshweb;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.webview.BaseWebView;

/**
 * Web view that reloads when pulled down at its top: the {@link OnPageListener} gets
 * onPage("down"); end the reload with {@link #onRefreshComplete(boolean)}.
 */
public class PullToRefreshWebView extends PullToPageBase<BaseWebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPullUpEnabled(false);
        setDownTitle("下拉刷新");
        setDownLoading("释放刷新");
    }

    @Override
    protected BaseWebView createLoadableView(Context context, AttributeSet attrs) {
        return new BaseWebView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getLoadableView().getScrollY() <= 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        return false;
    }

    /**
     * The reload has ended; a failed one keeps the page as it was.
     */
    public void onRefreshComplete(boolean success) {
        onRefreshComplete();
    }
}
