package cn.com.fentara.android.bbs.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.browser.module.widget.HorizontalListView}: this package's name for it (layouts and bbs code use this one).
 */
public class HorizontalListView extends cn.com.fentara.android.browser.module.widget.HorizontalListView {
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
