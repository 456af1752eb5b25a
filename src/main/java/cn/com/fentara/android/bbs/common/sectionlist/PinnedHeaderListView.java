package cn.com.fentara.android.bbs.common.sectionlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.PinnedHeaderListView}: this package's name for it (layouts and bbs code use this one).
 */
public class PinnedHeaderListView extends cn.com.fentara.android.common.sectionlist.PinnedHeaderListView {
    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
