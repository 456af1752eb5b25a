package cn.com.fentara.android.browser.module.bbs.common;

import android.content.Context;
import android.util.AttributeSet;
import cn.com.fentara.android.common.widget.FixedGridView;

/**
 * A grid opened to its full height (all rows shown, for use inside a scrolling page): the same thing as {@link cn.com.fentara.android.common.widget.FixedGridView}.
 */
public class OpenedGridView extends FixedGridView {
    public OpenedGridView(Context context) {
        super(context);
    }

    public OpenedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
