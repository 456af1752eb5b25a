/*
 * Turns the bottom popup into a panel that slides in from the right, for landscape use; subclasses
 * supply the content. One TranslateAnimator is built lazily on the first request and reused
 * afterwards. When dragging is enabled, no animator is returned. On detach, the content's
 * translation is reset to the animator's start values and the animator is marked initialised, so
 * the next show starts from that position.
 */
package cn.com.fentara.android.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 横屏右侧弹出
 */
public abstract class LandscapeRightPopupView extends BottomPopupView {
    private TranslateAnimator customTranslateAnimator;

    public LandscapeRightPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Left empty with no super call, so the base class's pre-show step does not run.
     */
    @Override
    protected void beforeShow() {
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Before popup settings are attached there is nothing to configure, so no animator is
        // returned.
        if (popupInfo == null) return null;
        if (customTranslateAnimator == null) {
            customTranslateAnimator = new TranslateAnimator(getPopupContentView(), getAnimationDuration(),
                    PopupAnimation.TranslateFromRight);
        }
        // The animator is still created and cached when dragging is on; it is just not handed
        // back.
        return popupInfo.enableDrag ? null : customTranslateAnimator;
    }


    @Override
    protected void onDetachedFromWindow() {
        // This runs only when the cached animator is the one actually in use, meaning drag is off
        // and the animator has been built.
        if (popupInfo != null && !popupInfo.enableDrag && customTranslateAnimator != null) {
            getPopupContentView().setTranslationX(customTranslateAnimator.startTranslationX);
            getPopupContentView().setTranslationY(customTranslateAnimator.startTranslationY);
            customTranslateAnimator.hasInit = true;
        }

        super.onDetachedFromWindow();
    }
}
