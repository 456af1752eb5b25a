package cn.com.fentara.android.bbs.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import cn.com.fentara.android.common.widget.FixedListView;

/**
 * A list that shows all its rows (measured at full height, for use inside a scrolling page): the same thing as {@link cn.com.fentara.android.common.widget.FixedListView}.
 */
public class AllListView extends FixedListView {
    public AllListView(Context context) {
        super(context);
    }

    public AllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
