package cn.com.fentara.android.bbs.common.cropphoto;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.browser.cropphoto.CropImageView}: this package's name for it (layouts and bbs code use this one).
 */
public class CropImageView extends cn.com.fentara.android.browser.cropphoto.CropImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
