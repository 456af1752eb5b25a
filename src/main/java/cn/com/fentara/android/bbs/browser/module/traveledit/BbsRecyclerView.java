package cn.com.fentara.android.bbs.browser.module.traveledit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the travel-note editor. While a text row's EditText is being touched
 * ({@link #setInteceptTouch(boolean)} true) the list stops intercepting touch events, so the
 * EditText keeps the gesture (text selection / its own scrolling) instead of the list scrolling.
 */
public class BbsRecyclerView extends RecyclerView {

    private boolean editTouch;

    public BbsRecyclerView(Context context) {
        super(context);
    }

    public BbsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true: a child EditText is being touched and keeps the touch events. */
    public void setInteceptTouch(boolean editTouch) {
        this.editTouch = editTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (editTouch) {
            if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                editTouch = false;
            }
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
