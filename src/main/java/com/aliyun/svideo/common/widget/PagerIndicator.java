package com.aliyun.svideo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab indicator {@link cn.com.fentara.android.bbs.common.widget.PagerIndicator} under the
 * name the material screens use.
 */
public class PagerIndicator extends cn.com.fentara.android.bbs.common.widget.PagerIndicator {

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
