package cn.com.fentara.android.bbs.common.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.ui.photoview.PhotoView}: this package's name for it (layouts and bbs code use this one).
 */
public class PhotoView extends cn.com.fentara.android.common.ui.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
