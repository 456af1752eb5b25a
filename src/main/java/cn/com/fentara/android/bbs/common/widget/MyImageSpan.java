package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.MyImageSpan}: this package's name for it (layouts and bbs code use this one).
 */
public class MyImageSpan extends cn.com.fentara.android.common.widget.MyImageSpan {
    public MyImageSpan(final Context context, final int resourceId) {
        super(context, resourceId);
    }
}
