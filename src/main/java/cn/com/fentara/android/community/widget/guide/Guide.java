/*
 * Shows one guide overlay on an Activity. show finds the target and container views, measures the
 * target's rect relative to the container, and builds a MaskView from the GuideBuilder settings.
 * It attaches each Component's view with placement parameters and adds the mask over the whole
 * container. onMaskTouch either passes touches through to the page or keeps them on the mask, and
 * dismiss removes the mask and notifies the listener. maskView and container hold the only shown
 * state, and isShowing follows from the mask being attached.
 */
package cn.com.fentara.android.community.widget.guide;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一次引导：{@link #show(Activity)} 把遮罩加到页面上，{@link #dismiss()} 移除。
 */
public class Guide {

    /**
     * The builder itself is the config; it refuses further setter calls once a guide has been
     * created from it.
     */
    private final GuideBuilder config;
    private MaskView maskView;
    private ViewGroup container;
    private boolean shouldCheckLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** true 时目标不在窗口可见范围内就不显示 */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public boolean isShowing() {
        return maskView != null && maskView.getParent() != null;
    }

    public void show(Activity activity) {
        // Calling show while already showing does nothing, so repeated calls never stack masks.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        // An id of -1 means unset. With no target, targetRect stays empty and the mask draws no
        // hole.
        View target = config.targetViewId != -1 ? activity.findViewById(config.targetViewId) : null;
        View fulling = config.fullingViewId != -1 ? activity.findViewById(config.fullingViewId) : null;
        // A missing container, or one that is not a ViewGroup, falls back to the window's decor
        // view.
        ViewGroup parent = fulling instanceof ViewGroup
                ? (ViewGroup) fulling : (ViewGroup) activity.getWindow().getDecorView();

        RectF targetRect = new RectF();
        if (target != null) {
            int[] targetLoc = new int[2];
            int[] parentLoc = new int[2];
            target.getLocationInWindow(targetLoc);
            parent.getLocationInWindow(parentLoc);
            // A target that is off screen, fully clipped or zero width cancels the whole show; no
            // mask is added and onShown is not called.
            if (shouldCheckLocInWindow) {
                Rect visible = new Rect();
                if (!target.getGlobalVisibleRect(visible) || target.getWidth() == 0) {
                    return;
                }
            }
            // Both locations are window coordinates, so the difference is the target's position
            // inside the parent, which the mask fills. For example, a target at (100,300) in a
            // parent at (0,80) gets top 220.
            float left = targetLoc[0] - parentLoc[0];
            float top = targetLoc[1] - parentLoc[1];
            targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        }

        MaskView mask = new MaskView(activity);
        mask.setFullingAlpha(config.alpha);
        mask.setHighTargetGraphStyle(config.graphStyle);
        mask.setHighTargetCorner(config.corner);
        mask.setHighTargetPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom);
        mask.setOverlayTarget(config.overlayTarget);
        mask.setTargetRect(targetRect);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Views come in the order they were added, so later components are drawn above earlier
        // ones. A null view is skipped.
        for (Component component : config.components) {
            View view = component.getView(inflater);
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams raw = view.getLayoutParams();
            // Existing MaskView params are reused; other params keep only their width and height,
            // and a view without params wraps its content.
            MaskView.LayoutParams lp = raw instanceof MaskView.LayoutParams
                    ? (MaskView.LayoutParams) raw
                    : new MaskView.LayoutParams(raw == null ? ViewGroup.LayoutParams.WRAP_CONTENT : raw.width,
                    raw == null ? ViewGroup.LayoutParams.WRAP_CONTENT : raw.height);
            // The component's anchor, fit and offsets always overwrite whatever the reused params
            // held.
            lp.targetAnchor = component.getAnchor();
            lp.targetParentPosition = component.getFitPosition();
            lp.offsetX = component.getXOffset();
            lp.offsetY = component.getYOffset();
            mask.addView(view, lp);
        }

        mask.setOnTouchListener(this::onMaskTouch);
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The fields are set only after the mask is attached, so isShowing turns true only for a
        // guide that really appeared.
        maskView = mask;
        container = parent;
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    /**
     * 返回 false 时事件透传给遮罩下面的页面：高亮区内由 targetOutsideTouchable 决定，
     * 区外由 outsideTouchable 决定；被遮罩消费的点击在 autoDismiss 时关闭引导。
     */
    private boolean onMaskTouch(View v, MotionEvent event) {
        // The highlight rect includes padding. Event coordinates are in the mask's own space
        // because this listener is on the mask.
        boolean inTarget = maskView != null && maskView.getHighlightRect().contains(event.getX(), event.getY());
        // For example, with outsideTouchable false and targetOutsideTouchable true, a tap inside
        // the hole passes through to the target, while taps elsewhere stay on the mask.
        boolean passThrough = inTarget ? config.targetOutsideTouchable : config.outsideTouchable;
        if (passThrough) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            // Returning false leaves the event unconsumed by the mask.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) {
            dismiss();
        }
        // Consuming the event keeps it from reaching the page under the mask.
        return true;
    }

    public void dismiss() {
        // The field is cleared before removal and before the callback, so a second or nested
        // dismiss returns early and onDismiss fires once per shown mask.
        MaskView mask = maskView;
        if (mask == null) {
            return;
        }
        maskView = null;
        // The container recorded by show is used first; otherwise the mask's current parent is
        // used.
        if (container != null) {
            container.removeView(mask);
        } else if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        container = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }
}
