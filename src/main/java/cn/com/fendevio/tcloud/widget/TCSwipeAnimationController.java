/*
 * Slides a view sideways when a horizontal swipe is detected. ACTION_DOWN records the x position,
 * and ACTION_UP compares the distance travelled with the threshold. A rightward swipe while the
 * view is shown slides it out by its own width, and a leftward swipe while it is hidden slides it
 * back to 0. mHidden lets only one of the two directions act at a time. setAnimationView must be
 * called first; until then every event returns false.
 */
package cn.com.fendevio.tcloud.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe right over a live room to slide its controls out of the way, swipe left to bring them
 * back.
 */
public class TCSwipeAnimationController {

    private final int mTouchSlop;
    private View mAnimationView;
    private float mDownX;
    private boolean mHidden;

    public TCSwipeAnimationController(Context context) {
        // The threshold is four times the system touch slop, so with a slop of 8 px a swipe must
        // travel more than 32 px.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setAnimationView(View view) {
        mAnimationView = view;
    }

    /** Feeds a touch; true when it completed a swipe. */
    public boolean processEvent(MotionEvent event) {
        if (mAnimationView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return false;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (dx > mTouchSlop && !mHidden) {
                    slide(mAnimationView.getWidth());
                    mHidden = true;
                    return true;
                }
                if (dx < -mTouchSlop && mHidden) {
                    slide(0);
                    mHidden = false;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void slide(float toX) {
        // The animation starts from the current translationX, so a slide started during another
        // one continues from where the view is. It lasts 300 ms.
        ObjectAnimator.ofFloat(mAnimationView, "translationX", mAnimationView.getTranslationX(), toX)
                .setDuration(300)
                .start();
    }
}
