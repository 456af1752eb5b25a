package cn.com.fentara.android.bbs.common.sectionlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.SlidingLayer}: this package's name for it (layouts and bbs code use this one).
 */
public class SlidingLayer extends cn.com.fentara.android.common.sectionlist.SlidingLayer {
    public SlidingLayer(Context context) {
        super(context);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
