// Stand-in for the XPopup 2.x library (com.lxj.xpopup), which no registry serves: the members this app calls, written from its callers.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

/** Slides the content in from outside its parent's edge and back out. */
public class TranslateAnimator extends PopupAnimator {
    public float startTranslationX;
    public float startTranslationY;
    /** Set once the start offsets are known; they are then reused on every show. */
    public boolean hasInit;

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (!hasInit) {
            View parent = (View) targetView.getParent();
            if (popupAnimation == PopupAnimation.TranslateFromRight) {
                startTranslationX = (parent != null ? parent.getWidth() : targetView.getRight()) - targetView.getLeft();
            } else {
                startTranslationY = (parent != null ? parent.getHeight() : targetView.getBottom()) - targetView.getTop();
            }
            hasInit = true;
        }
        targetView.setTranslationX(startTranslationX);
        targetView.setTranslationY(startTranslationY);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(0).translationY(0).setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationX(startTranslationX).translationY(startTranslationY)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start();
    }
}
