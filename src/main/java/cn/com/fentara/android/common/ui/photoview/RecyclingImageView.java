package cn.com.fentara.android.common.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list rows' RecyclingImageView under the name the layouts use (lets go of its image when it
 * leaves the window; see cn.com.fentara.android.bitmap.util.RecyclingImageView).
 */
public class RecyclingImageView extends cn.com.fentara.android.bitmap.util.RecyclingImageView {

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
