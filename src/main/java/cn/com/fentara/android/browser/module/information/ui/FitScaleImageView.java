package cn.com.fentara.android.browser.module.information.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Cover image of the video items and ads: fills its width and takes the height of the picture's
 * aspect ratio (see ScaleImageView); until the picture has arrived it keeps the 16:9 frame of a
 * video, so the list does not jump when the cover loads.
 */
public class FitScaleImageView extends ScaleImageView {

    /** Height / width of a video frame. */
    private static final float VIDEO_RATIO = 9f / 16f;

    public FitScaleImageView(Context context) {
        super(context);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getHeightRatio() {
        float ratio = super.getHeightRatio();
        return ratio > 0f ? ratio : VIDEO_RATIO;
    }
}
