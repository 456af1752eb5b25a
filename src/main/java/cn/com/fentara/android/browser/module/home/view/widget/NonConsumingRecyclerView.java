package cn.com.fentara.android.browser.module.home.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that only shows (the evaluation card's pictures, scrolled by the card itself): it takes no
 * touch, so taps and drags on it reach the card behind it.
 */
public class NonConsumingRecyclerView extends RecyclerView {

    public NonConsumingRecyclerView(Context context) {
        super(context);
    }

    public NonConsumingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NonConsumingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
