package cn.com.fentara.android.bbs.common.widget.refreshweb;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.refreshweb.PullToPageWebView}: this package's name for it (layouts and bbs code use this one).
 */
public class PullToPageWebView extends cn.com.fentara.android.common.widget.refreshweb.PullToPageWebView {
    public PullToPageWebView(Context context) {
        super(context);
    }

    public PullToPageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
