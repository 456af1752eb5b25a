package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The forum's name for the served flexbox layout (moderator/tag rows that wrap onto new lines);
 * layouts and bbs code use this one.
 */
public class FlexboxLayout extends com.google.android.flexbox.FlexboxLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
