/*
 * Wraps WheelView as a wheel over a private list of strings. Its adapter reads that list, and a
 * scroll listener forwards the index the wheel stops on to a single LoopScrollListener.
 * setDataList copies the given entries and clamps the current item into the new range, so a
 * shorter list never leaves the wheel past its end.
 */
package cn.com.fentara.android.common.widget.popuwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

import cn.com.fentara.android.common.widget.wheel.AbOnWheelScrollListener;
import cn.com.fentara.android.common.widget.wheel.AbWheelAdapter;
import cn.com.fentara.android.common.widget.wheel.WheelView;

/**
 * Wheel of text items for the date picker; reports the item it settles on to a
 * {@link LoopScrollListener}.
 */
public class LoopView extends WheelView {

    private final List<String> items = new ArrayList<>();
    private LoopScrollListener loopListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAdapter(new AbWheelAdapter() {
            @Override
            public String getItem(int index) {
                // An out-of-range index gives null instead of throwing.
                return index >= 0 && index < items.size() ? items.get(index) : null;
            }

            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public int getMaximumLength() {
                // Returns twice the length in chars of the longest item; null items count as 0,
                // and an empty list gives 0.
                int max = 0;
                for (String item : items) {
                    max = Math.max(max, item == null ? 0 : item.length() * 2);
                }
                return max;
            }
        });
        addScrollingListener(new AbOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Only the settled item is reported.
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reports only when scrolling has finished, passing the wheel's current item
                // index.
                if (loopListener != null) {
                    loopListener.onItemSelect(getCurrentItem());
                }
            }
        });
    }

    public void setDataList(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Example: current item 30 with a new list of 28 entries moves to 27; an empty list moves
        // to 0.
        if (getCurrentItem() >= items.size()) {
            setInitPosition(Math.max(0, items.size() - 1));
        }
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int position) {
        setCurrentItem(position);
    }

    public int getSelectedItem() {
        return getCurrentItem();
    }

    public void setLoopListener(LoopScrollListener listener) {
        this.loopListener = listener;
    }

    /**
     * Text size of the items, in sp.
     */
    public void setTextSize(float sizeSp) {
        // Converts sp to pixels with the display metrics before handing the size to WheelView.
        setItemTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
    }
}
