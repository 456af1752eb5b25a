package cn.com.fentara.android.browser.utils;

import android.view.animation.Interpolator;

/**
 * 这个动画的变速
 * 
 */

public class DecelerateAccelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // Maps 0..1 to -1..1, then tan(x·π/4)/2+0.5 brings it back to 0..1. So 0→0, 0.5→0.5 and
        // 1→1: fast at the ends, slow in the middle.
        input = input * 2 - 1;
        double angle = input / 4 * Math.PI;
        input = (float) Math.tan(angle) / 2 + 0.5f;
        return input;
    }

}
