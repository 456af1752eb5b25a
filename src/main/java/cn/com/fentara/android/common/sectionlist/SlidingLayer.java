/*
 * Keeps one open/closed flag and moves the panel between translationX 0 (open) and closedOffset
 * (hidden just past the side it sticks to), letting the view's property animator do the motion.
 * The flag flips and onOpen/onClose fire before any motion starts; onOpened/onClosed fire when the
 * move finishes, and only if the flag still agrees, so a move reversed midway reports no stale
 * end. Size changes and side changes re-place a closed panel, back closes an open one, and GONE
 * clears the flag.
 */
package cn.com.fentara.android.common.sectionlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Panel that slides in from the side of its parent (right by default). It starts closed: off
 * screen and invisible. openLayer/closeLayer move it (animated when smooth), and the
 * OnInteractListener hears the start and the end of each move.
 */
public class SlidingLayer extends FrameLayout {

    /**
     * closedOffset treats any value other than STICK_TO_LEFT as the right side.
     */
    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;

    /**
     * Length of each smooth open or close move, in milliseconds.
     */
    private static final long ANIMATION_DURATION = 300L;

    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();
    }

    private int mStickTo = STICK_TO_RIGHT;
    private boolean mIsOpen;
    private OnInteractListener mOnInteractListener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Clickable so touches on the panel are consumed here instead of reaching views beneath;
        // focusable in touch mode so requestFocus in openLayer can route key events such as back
        // to it.
        setClickable(true);
        setFocusableInTouchMode(true);
        setVisibility(INVISIBLE);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        mOnInteractListener = listener;
    }

    /** STICK_TO_RIGHT or STICK_TO_LEFT: the side the layer comes in from. */
    public void setStickTo(int stickTo) {
        mStickTo = stickTo;
        // Only a closed panel is moved; an open one sits at 0 whichever side it sticks to.
        if (!mIsOpen) {
            setTranslationX(closedOffset());
        }
    }

    public boolean isOpened() {
        return mIsOpen;
    }

    public void openLayer() {
        openLayer(true);
    }

    public void closeLayer() {
        closeLayer(true);
    }

    public void openLayer(boolean smoothAnim) {
        // Opening twice does nothing, so listeners hear onOpen once per real change.
        if (mIsOpen) {
            return;
        }
        mIsOpen = true;
        if (mOnInteractListener != null) {
            mOnInteractListener.onOpen();
        }
        // Stops a running close move so it cannot keep pulling the panel away; if its end callback
        // still runs, onCloseFinished finds mIsOpen true and does nothing.
        animate().cancel();
        setVisibility(VISIBLE);
        bringToFront();
        requestFocus();
        // Before the first layout the width is 0, so there is no distance to slide across and the
        // panel jumps to 0 at once.
        if (smoothAnim && getWidth() > 0) {
            // Starts from the hidden edge, e.g. 600 for a 600 px panel on the right, and slides to
            // 0.
            setTranslationX(closedOffset());
            animate().translationX(0).setDuration(ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // animate() returns the view's shared animator, which keeps its listener, so
                    // the listener is cleared before a later move reuses the animator.
                    animate().setListener(null);
                    onOpenFinished();
                }
            }).start();
        } else {
            setTranslationX(0);
            onOpenFinished();
        }
    }

    public void closeLayer(boolean smoothAnim) {
        if (!mIsOpen) {
            return;
        }
        mIsOpen = false;
        if (mOnInteractListener != null) {
            mOnInteractListener.onClose();
        }
        animate().cancel();
        if (smoothAnim && getWidth() > 0) {
            animate().translationX(closedOffset()).setDuration(ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animate().setListener(null);
                    onCloseFinished();
                }
            }).start();
        } else {
            setTranslationX(closedOffset());
            onCloseFinished();
        }
    }

    private void onOpenFinished() {
        // Skipped when a close began before this open move ended.
        if (mIsOpen && mOnInteractListener != null) {
            mOnInteractListener.onOpened();
        }
    }

    private void onCloseFinished() {
        // Skipped when an open began before this close move ended, so a reopened panel is not
        // hidden.
        if (!mIsOpen) {
            setVisibility(INVISIBLE);
            if (mOnInteractListener != null) {
                mOnInteractListener.onClosed();
            }
        }
    }

    /**
     * Example: width 600 gives 600 for the right side (one full width past its open place) and
     * -600 for the left.
     */
    private float closedOffset() {
        int width = getWidth();
        return mStickTo == STICK_TO_LEFT ? -width : width;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A closed panel must follow its width, which is 0 until the first layout, or part of it
        // would show after a resize.
        if (!mIsOpen) {
            setTranslationX(closedOffset());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while open; the panel receives keys only while it has focus.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsOpen) {
            closeLayer(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // GONE while open just clears the flag, with no callbacks and no change of translation, so
        // the next openLayer runs in full.
        if (visibility == View.GONE && mIsOpen) {
            mIsOpen = false;
        }
    }
}
