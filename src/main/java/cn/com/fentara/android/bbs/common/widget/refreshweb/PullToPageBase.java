package cn.com.fentara.android.bbs.common.widget.refreshweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.refreshweb.PullToPageBase}: this package's name for it (layouts and bbs code use this one).
 */
public abstract class PullToPageBase<T extends View> extends cn.com.fentara.android.common.widget.refreshweb.PullToPageBase<T> {
    public PullToPageBase(Context context) {
        super(context);
    }

    public PullToPageBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
