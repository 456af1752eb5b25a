package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.CustomException}: this package's name for it (layouts and bbs code use this one).
 */
public class CustomException extends cn.com.fentara.android.common.widget.CustomException {
    public CustomException(Context context) {
        super(context);
    }

    public CustomException(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomException(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
