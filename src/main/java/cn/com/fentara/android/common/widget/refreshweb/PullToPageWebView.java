package cn.com.fentara.android.common.widget.refreshweb;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.webview.BaseWebView;

/**
 * Article web view that turns to the previous page when pulled down at its top and to the next
 * page when pulled up at its bottom.
 */
public class PullToPageWebView extends PullToPageBase<BaseWebView> {

    public PullToPageWebView(Context context) {
        super(context);
    }

    public PullToPageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        BaseWebView webView = getLoadableView();
        float contentHeight = webView.getContentHeight() * webView.getScale();
        return webView.getScrollY() + webView.getHeight() >= Math.floor(contentHeight) - 1;
    }
}
