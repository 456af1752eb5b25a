package cn.com.fentara.android.bbs.common.sectionlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.RefreshPinnedHeaderListView}: this package's name for it (layouts and bbs code use this one).
 */
public class RefreshPinnedHeaderListView extends cn.com.fentara.android.common.sectionlist.RefreshPinnedHeaderListView {
    public RefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public RefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
