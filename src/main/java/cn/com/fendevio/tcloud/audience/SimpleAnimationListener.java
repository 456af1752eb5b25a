package cn.com.fendevio.tcloud.audience;

import android.view.animation.Animation;

/**
 * View-animation listener of the live rooms: override only the callbacks needed.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
        // only start/end listeners that need it override this
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // only listeners that need it override this
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // repeats are not used by the live room animations
    }
}
