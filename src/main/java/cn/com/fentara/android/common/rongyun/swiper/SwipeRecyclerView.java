/*
 * Adds no behaviour of its own to RecyclerView: each of the three constructors only forwards its
 * arguments to the matching super constructor, so the view can be built in code or inflated from
 * XML.
 */
package cn.com.fentara.android.common.rongyun.swiper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the message lists whose rows are {@link SwipeMenuLayout}s.
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
