package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.FixedListView}: this package's name for it (layouts and bbs code use this one).
 */
public class FixedListView extends cn.com.fentara.android.common.widget.FixedListView {
    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
