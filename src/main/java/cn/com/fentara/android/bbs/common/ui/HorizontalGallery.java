package cn.com.fentara.android.bbs.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import cn.com.fentara.android.common.ui.HeaderGallery;

/**
 * Auto-switching gallery of the forum square header: the same thing as {@link cn.com.fentara.android.common.ui.HeaderGallery}.
 */
public class HorizontalGallery extends HeaderGallery {
    public HorizontalGallery(Context context) {
        super(context);
    }

    public HorizontalGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
