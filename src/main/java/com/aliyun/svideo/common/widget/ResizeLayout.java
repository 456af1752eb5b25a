package com.aliyun.svideo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's keyboard-aware {@link cn.com.fentara.android.common.ui.ResizeLayout} under the name the
 * short-video comment layouts use.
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
