package cn.com.fentara.android.bbs.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.ui.FocuseCircleView}: this package's name for it (layouts and bbs code use this one).
 */
public class FocuseCircleView extends cn.com.fentara.android.common.ui.FocuseCircleView {
    public FocuseCircleView(Context context) {
        super(context);
    }

    public FocuseCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocuseCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
