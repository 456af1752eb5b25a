/*
 * Row of tab views tied to a ViewPager that marks the current tab as selected and scales tab text
 * between a default and an enlarged size as the pager scrolls. setHost registers it as the page
 * listener and, once, selects the first child, wires clicks and sets the initial sizes. Scroll
 * callbacks interpolate sizes between neighbouring tabs, while taps are only reported to an
 * external listener, which decides whether to change page.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LittleVideoPagerIndicator extends LinearLayout
                                       implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager mHost;
    private OnTabClickListener mListener;

    /**
     * Sizes are in sp, as taken by TextView.setTextSize; the enlarged size marks the selected tab.
     */
    private int defaultTextSize = 16;
    private int endTextSize = 24;
    /**
     * Child index that currently holds the enlarged size; kept in step by onPageScrolled.
     */
    private int selectedPosition;

    /**
     * Guards the one-time setup in setHost; setting it true beforehand skips that setup.
     */
    private boolean isSelect = false;

    public LittleVideoPagerIndicator(Context context) {
        super(context);
    }

    public LittleVideoPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LittleVideoPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHost(ViewPager host) {
        mHost = host;
        // The listener is added on every call, even when the setup below is skipped.
        host.addOnPageChangeListener(this);
        if (!isSelect) {
            if (getChildCount() > 0) {
                getChildAt(0).setSelected(true);
                selectedPosition = 0;
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(this);
                if (getChildAt(i) instanceof TextView) {
                    if (i == 0) {
                        ((TextView) getChildAt(i)).setTextSize(endTextSize);
                    } else {
                        ((TextView) getChildAt(i)).setTextSize(defaultTextSize);
                    }
                }
            }
            isSelect = true;
        }
    }

    /**
     * Same as setHost(ViewPager) but first replaces both text sizes, which also apply to all later
     * scrolling.
     */
    public void setHost(ViewPager host, int defaultSize, int size) {
        defaultTextSize = defaultSize;
        endTextSize = size;
        mHost = host;
        host.addOnPageChangeListener(this);
        if (!isSelect) {
            if (getChildCount() > 0) {
                getChildAt(0).setSelected(true);
                selectedPosition = 0;
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(this);
                if (getChildAt(i) instanceof TextView) {
                    if (i == 0) {
                        ((TextView) getChildAt(i)).setTextSize(endTextSize);
                    } else {
                        ((TextView) getChildAt(i)).setTextSize(defaultTextSize);
                    }
                }
            }
            isSelect = true;
        }
    }

    @Override
    public void onPageScrolled(int id, float offset, int offsetPixel) {
        // Truncated to whole percent, so offsets below 0.01 count as settled.
        int percent = (int) (offset * 100);
        if (percent > 0) {
            // With default 16, enlarged 24 and offset 0.25, percent is 25, the current tab shrinks
            // to 22 and the next grows to 18; on the last page id + 1 has no child, getChildAt
            // returns null and that step is skipped.
            float currentSize = (float) (endTextSize - (endTextSize - defaultTextSize) * percent / 100.0);
            if (getChildAt(id) instanceof TextView) {
                ((TextView) getChildAt(id)).setTextSize(currentSize);
            }
            float nextSize = (float) (defaultTextSize + (endTextSize - defaultTextSize) * percent / 100.0);
            if (getChildAt(id + 1) instanceof TextView) {
                ((TextView) getChildAt(id + 1)).setTextSize(nextSize);
            }
        } else if (percent == 0) {
            // Once settled on a different page the old tab is reset to the default size and the
            // new one enlarged, snapping away any size left from an interrupted scroll.
            if (selectedPosition != id) {
                if (getChildAt(selectedPosition) instanceof TextView) {
                    ((TextView) getChildAt(selectedPosition)).setTextSize(defaultTextSize);
                }
                if (getChildAt(id) instanceof TextView) {
                    ((TextView) getChildAt(id)).setTextSize(endTextSize);
                }
                selectedPosition = id;
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Only the selected state changes here; sizes are handled by onPageScrolled.
        for (int j = 0; j < getChildCount(); j++) {
            getChildAt(j).setSelected(j == i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = indexOfChild(v);
        // Needs setHost to have run first; taps on children beyond the adapter's page count are
        // ignored.
        if (i > -1 && mHost.getAdapter() != null && i < mHost.getAdapter().getCount()) {
            if (mListener != null) {
                mListener.onTabClick(i);
            }
        }
    }

    public void setPoint(int index, boolean on) {
        if (index < getChildCount()) {
            if (getChildAt(index) instanceof TextView) {
                TextView view = (TextView) getChildAt(index);
                if (on) {
                    // Adds a small red marker to the right of the tab text; the bounds make it 15
                    // px square, raised 10 px above its normal spot.
                    Drawable drawable = getResources().getDrawable(R.drawable.infor_center_message_tag_bg_red);
                    drawable.setBounds(0, -10, 15, 5);
                    view.setCompoundDrawables(null, null, drawable, null);
                } else {
                    view.setCompoundDrawables(null, null, null, null);
                }

            }
        }
    }

    public void hideTextView(int index) {
        if (index < getChildCount()) {
            if (getChildAt(index) instanceof TextView) {
                // Later children shift down one index, so pager positions, selectedPosition and
                // click indices then map to different views.
                removeViewAt(index);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        mListener = l;
    }

    /**
     * Receives the child index of a tapped tab, already checked to be within the adapter's page
     * count.
     */
    public interface OnTabClickListener {
        void onTabClick(int i);
    }
}
