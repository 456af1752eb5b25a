package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * StaggeredGridLayoutManager with a settable horizontal scroll speed; the same class as the
 * video module's {@link com.aliyun.svideo.common.widget.adapter.util.CustomSGLayoutManager}.
 */
public class CustomSGLayoutManager extends com.aliyun.svideo.common.widget.adapter.util.CustomSGLayoutManager {

    public CustomSGLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomSGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        // Horizontal scrolls keep their full distance unless a caller sets another ratio.
        setSpeedRatio(1.0);
    }
}
