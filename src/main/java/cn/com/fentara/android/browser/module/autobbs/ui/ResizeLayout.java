package cn.com.fentara.android.browser.module.autobbs.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.ui.ResizeLayout}: this package's name for it (layouts and bbs code use this one).
 */
public class ResizeLayout extends cn.com.fentara.android.common.ui.ResizeLayout {
    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
