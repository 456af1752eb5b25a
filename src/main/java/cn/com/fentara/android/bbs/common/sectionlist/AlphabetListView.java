package cn.com.fentara.android.bbs.common.sectionlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.AlphabetListView}: this package's name for it (layouts and bbs code use this one).
 */
public class AlphabetListView extends cn.com.fentara.android.common.sectionlist.AlphabetListView {
    public AlphabetListView(Context context) {
        super(context);
    }

    public AlphabetListView(Context context, int topMargin) {
        super(context, topMargin);
    }

    public AlphabetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
