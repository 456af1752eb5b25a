package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.FixedGridView}: this package's name for it (layouts and bbs code use this one).
 */
public class FixedGridView extends cn.com.fentara.android.common.widget.FixedGridView {
    public FixedGridView(Context context) {
        super(context);
    }

    public FixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
