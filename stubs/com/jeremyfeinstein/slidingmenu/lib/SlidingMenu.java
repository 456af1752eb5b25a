// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no registry serves: the members this app calls, written from its callers.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A content view over one or two menu views. Opening a menu slides the content aside until only
 * behindOffset of it stays visible: the menu is on the left in LEFT and LEFT_RIGHT mode, on the
 * right in RIGHT mode; the secondary menu is on the right. With TOUCHMODE_FULLSCREEN a horizontal
 * drag on the content slides it too. Shadow, fade and behind-scroll settings are taken but not drawn.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    /** Told when a menu has finished opening. */
    public interface OnOpenedListener {
        void onOpened();
    }

    private final FrameLayout menuFrame;
    private final FrameLayout secondaryMenuFrame;
    private final FrameLayout contentFrame;
    private final int touchSlop;
    private View content;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_FULLSCREEN;
    private boolean slidingEnabled = true;
    private int behindOffset;
    private int rightMenuOffset = -1;
    private OnOpenedListener onOpenedListener;
    private float downX, downY, startTranslation;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        menuFrame = new FrameLayout(context);
        secondaryMenuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(secondaryMenuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(INVISIBLE);
        secondaryMenuFrame.setVisibility(INVISIBLE);
        applyOffsets();
    }

    public void setContent(View view) {
        content = view;
        contentFrame.removeAllViews();
        contentFrame.addView(view);
    }

    public View getContent() {
        return content;
    }

    public void setMenu(View view) {
        menuFrame.removeAllViews();
        menuFrame.addView(view);
    }

    public void setSecondaryMenu(int layoutId) {
        secondaryMenuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, secondaryMenuFrame, true);
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyOffsets();
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    /** How much of the content stays visible while a menu is open. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        applyOffsets();
    }

    /** The visible content width while the secondary (right) menu is open. */
    public void setRightMenuOffset(int offset) {
        rightMenuOffset = offset;
        applyOffsets();
    }

    public void setShadowWidth(int width) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setSecondaryShadowDrawable(int resId) {
    }

    public void setFadeEnabled(boolean enabled) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    private int secondaryOffset() {
        return rightMenuOffset >= 0 ? rightMenuOffset : behindOffset;
    }

    private void applyOffsets() {
        LayoutParams menu = (LayoutParams) menuFrame.getLayoutParams();
        menu.leftMargin = mode == RIGHT ? behindOffset : 0;
        menu.rightMargin = mode == RIGHT ? 0 : behindOffset;
        menuFrame.setLayoutParams(menu);
        LayoutParams secondary = (LayoutParams) secondaryMenuFrame.getLayoutParams();
        secondary.leftMargin = secondaryOffset();
        secondaryMenuFrame.setLayoutParams(secondary);
    }

    private static final int CONTENT = 0, MENU = 1, SECONDARY = 2;
    private int shown = CONTENT;

    /** Content translation with {@code side} open: positive uncovers a left menu, negative a right one. */
    private float translationFor(int side) {
        if (side == MENU) return mode == RIGHT ? -(getWidth() - behindOffset) : getWidth() - behindOffset;
        if (side == SECONDARY) return -(getWidth() - secondaryOffset());
        return 0;
    }

    /** The side a content translation of {@code x} uncovers in the current mode. */
    private int sideFor(float x) {
        if (x > 0) return mode == RIGHT ? CONTENT : MENU;
        if (x < 0) return mode == RIGHT ? MENU : (mode == LEFT_RIGHT && secondaryMenuFrame.getChildCount() > 0 ? SECONDARY : CONTENT);
        return CONTENT;
    }

    public void showMenu() {
        slideTo(MENU);
    }

    public void showSecondaryMenu() {
        slideTo(secondaryMenuFrame.getChildCount() > 0 ? SECONDARY : MENU);
    }

    public void showContent() {
        slideTo(CONTENT);
    }

    public void toggle() {
        slideTo(shown == CONTENT ? MENU : CONTENT);
    }

    /**
     * True only for the primary menu, unlike SlidingMenu, where it is also true while the
     * secondary menu is open.
     */
    public boolean isMenuShowing() {
        return shown == MENU;
    }

    public boolean isSecondaryMenuShowing() {
        return shown == SECONDARY;
    }

    private void reveal(int side) {
        menuFrame.setVisibility(side == MENU ? VISIBLE : INVISIBLE);
        secondaryMenuFrame.setVisibility(side == SECONDARY ? VISIBLE : INVISIBLE);
    }

    private void slideTo(final int side) {
        if (getWidth() == 0) {
            // not laid out yet: slide once the width is known
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    removeOnLayoutChangeListener(this);
                    slideTo(side);
                }
            });
            return;
        }
        shown = side;
        if (side != CONTENT) reveal(side);
        contentFrame.animate().cancel();
        // Every slide takes a fixed 250 ms, whereas SlidingMenu's own scroller derives the
        // duration from the distance and the fling velocity.
        contentFrame.animate().translationX(translationFor(side)).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                contentFrame.animate().setListener(null);
                if (side == CONTENT) {
                    reveal(CONTENT);
                } else if (onOpenedListener != null) {
                    onOpenedListener.onOpened();
                }
            }
        }).start();
    }

    private float clampTranslation(float x) {
        return sideFor(x) == CONTENT ? 0 : (x > 0 ? Math.min(x, translationFor(MENU)) : Math.max(x, translationFor(sideFor(x))));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = contentFrame.getTranslationX();
                dragging = false;
                // a tap on the uncovered part of the content closes the open menu
                return startTranslation != 0 && isOnContent(downX);
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only TOUCHMODE_FULLSCREEN starts a drag here, so SlidingMenu's margin mode,
                // which drags from the content's edge, gets no drag at all in this stub.
                if (slidingEnabled && touchModeAbove == TOUCHMODE_FULLSCREEN && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY) && clampTranslation(startTranslation + dx) != startTranslation) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    private boolean isOnContent(float x) {
        float left = contentFrame.getLeft() + contentFrame.getTranslationX();
        return x >= left && x < left + contentFrame.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = clampTranslation(startTranslation + ev.getX() - downX);
                reveal(sideFor(x));
                contentFrame.setTranslationX(x);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float current = contentFrame.getTranslationX();
                // A release settles by distance alone: with a 900 px wide view, a drag of 300 px
                // or more opens the uncovered side and anything less slides back, so a quick short
                // fling closes, unlike SlidingMenu, which also weighs the fling velocity.
                slideTo(dragging && Math.abs(current) >= getWidth() / 3f ? sideFor(current) : CONTENT);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
