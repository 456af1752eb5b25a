package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.FixedGridView;

/**
 * Grid of brands inside an expandable list row: measures all its cells (see FixedGridView) so the
 * row shows the whole grid instead of scrolling it.
 */
public class MyGridView extends FixedGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
