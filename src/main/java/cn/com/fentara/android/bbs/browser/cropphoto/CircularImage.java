package cn.com.fentara.android.bbs.browser.cropphoto;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.browser.cropphoto.CircularImage}: this package's name for it (layouts and bbs code use this one).
 */
public class CircularImage extends cn.com.fentara.android.browser.cropphoto.CircularImage {
    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
