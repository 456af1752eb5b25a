package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BaseWebView that takes part in nested scrolling (article pages inside a list, bottom web
 * dialogs, the cached page WebViews of CacheWebView): every vertical drag is offered to the
 * nested-scrolling parent first (see NestedScrollingBaseWebView2, here without a two-level ad
 * check), and each scroll of the page is reported to an OnScrollChanged listener.
 */
public class NestedScrollingBaseWebView extends NestedScrollingBaseWebView2 {

    /** Told of every scroll of the page, with the new and the old scroll position. */
    public interface OnScrollChanged {
        void scrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChanged mOnScrollChanged;

    public NestedScrollingBaseWebView(Context context) {
        super(context);
    }

    public NestedScrollingBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingBaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.mOnScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) {
            mOnScrollChanged.scrollChanged(l, t, oldl, oldt);
        }
    }
}
