package cn.com.pc.framwork.module.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Builds the Glide transformation that crops a loaded image to a circle or rounds its corners.
 */
public class RoundedTransformationBuilder {
    private final Context context;
    private boolean circle;
    private float cornerRadiusPx;

    public RoundedTransformationBuilder(Context context) {
        this.context = context;
    }

    /** Crop to a circle (takes precedence over a corner radius). */
    public RoundedTransformationBuilder circle(boolean circle) {
        this.circle = circle;
        return this;
    }

    /** Corner radius in dp. */
    public RoundedTransformationBuilder cornerRadiusDp(float radius) {
        this.cornerRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                context.getResources().getDisplayMetrics());
        return this;
    }

    /** The transformation, or null when neither a circle nor a corner radius was asked for. */
    public Transformation<Bitmap> build() {
        if (circle) {
            return new CircleCrop();
        }
        int radius = Math.round(cornerRadiusPx);
        if (radius > 0) {
            return new RoundedCorners(radius);
        }
        return null;
    }
}
