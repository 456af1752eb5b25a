package cn.com.fentara.android.bbs.common.widget.dragwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.dragwidget.DynamicGridView}: this package's name for it (layouts and bbs code use this one).
 */
public class DynamicGridView extends cn.com.fentara.android.common.widget.dragwidget.DynamicGridView {
    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
