package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;

/**
 * The letter index strip of the brand, city and forum lists: the bezier WeChatIndexer, with the
 * older listener that is told only the touched letter, a reset of the chosen letter, and the
 * pager or sliding layer that must not take the gesture while a finger is on the strip.
 */
public class FancyIndexer extends WeChatIndexer {

    private SlidingLayer mSlidingLayer;

    public FancyIndexer(Context context) {
        super(context);
    }

    public FancyIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyIndexer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Listener of the letter under the finger. */
    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String s, int position);

        /** Told when the finger leaves the strip on letter s; listeners that show the letter hide it. */
        default void onTouchActionUp(String s) {
            // Most listeners only follow the letter; the release already reported it above.
        }
    }

    public void setOnTouchLetterChangedListener(final OnTouchLetterChangedListener listener) {
        if (listener == null) {
            super.setOnTouchLetterChangedListener((WeChatIndexer.OnTouchLetterChangedListener) null);
            return;
        }
        super.setOnTouchLetterChangedListener(new WeChatIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int index) {
                listener.onTouchLetterChanged(s, index);
            }

            @Override
            public void onTouchActionUp(String s) {
                // The release reports the final letter once more, so the list ends on it.
                listener.onTouchLetterChanged(s, getSelectPosition(s));
                listener.onTouchActionUp(s);
            }
        });
    }

    /** The pager whose paging stops while the strip is touched. */
    public void setmViewPager(CarSerialViewPager viewPager) {
        setViewPager(viewPager);
    }

    /** The sliding layer that must not take the gesture while the strip is touched. */
    public void setSlidingLayer(SlidingLayer slidingLayer) {
        mSlidingLayer = slidingLayer;
    }

    /** Clears the chosen letter (the first letter is highlighted again). */
    public void reSet() {
        setCharSelect(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (handled && mSlidingLayer != null) {
            int action = event.getActionMasked();
            mSlidingLayer.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        if (handled && getParent() != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }
}
