package cn.com.fentara.android.browser.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画助手
 * 
 */

public class AnimationHelper {
    public static Animation createTranslateAnim(int from, int to, int width) {
        TranslateAnimation mTranslateAnim = new TranslateAnimation(from, to, 0, 0);
        // Duration scales with distance, so crossing one full width takes 4000 ms. For example,
        // 300 of 600 gives 2000 ms. width must be non-zero.
        mTranslateAnim.setDuration((long) (1.0f * Math.abs(to - from) / width * 4000));
        mTranslateAnim.setInterpolator(new DecelerateAccelerateInterpolator());
        mTranslateAnim.setFillAfter(true);
        return mTranslateAnim;
    }


}
