package com.aliyun.svideo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.refreshweb.RefreshHeaderView;

/**
 * The app's circle pull-to-refresh header ({@link RefreshHeaderView}) under the name the list
 * layouts use.
 */
public class RefreshCircleHeader extends RefreshHeaderView {

    public RefreshCircleHeader(Context context) {
        super(context);
    }

    public RefreshCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshCircleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
