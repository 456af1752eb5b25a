package cn.com.fentara.android.bbs.common.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.ui.photoview.RecyclingImageView}: this package's name for it (layouts and bbs code use this one).
 */
public class RecyclingImageView extends cn.com.fentara.android.common.ui.photoview.RecyclingImageView {
    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
