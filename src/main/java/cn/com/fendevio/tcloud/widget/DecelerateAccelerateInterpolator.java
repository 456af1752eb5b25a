/*
 * Maps animation progress onto a sine curve that slows toward the midpoint and then speeds up
 * again. For example, 0.25 gives about 0.354.
 */
package cn.com.fendevio.tcloud.widget;

import android.animation.TimeInterpolator;

public class DecelerateAccelerateInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float result;
        if (input <= 0.5) {
            result = (float) Math.sin(Math.PI * input);
        } else {
            result = (float) (2.0 - Math.sin(Math.PI * input));
        }
        return result / 2f;
    }
}
