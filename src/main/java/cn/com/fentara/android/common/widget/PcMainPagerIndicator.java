/*
 * Implements a tab strip whose child views act as tabs for a ViewPager. setHost registers the
 * strip as a page-change listener and, on the first binding only, selects the first child and
 * gives it the larger text size. While a page is being swiped, the text sizes of the two
 * neighbouring tabs are interpolated. Clicking a tab moves the pager to that page and notifies an
 * optional listener. selectedPosition tracks which tab currently has the enlarged text.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class PcMainPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * onClick dereferences this field, so setHost must be called before any tab can be clicked.
     */
    private ViewPager mHost;

    //未选中时的字号
    private int defaultTextSize = 16;
    //选中时的字号
    private int endTextSize = 24;
    //当前选中的item
    private int selectedPosition;

    /**
     * Once this is true, later setHost calls skip child setup. Calling setSelect(true) first skips
     * it entirely.
     */
    private boolean isSelect = false;

    public PcMainPagerIndicator(Context context) {
        super(context);
    }

    public PcMainPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PcMainPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The listener is registered on every call, but the children are set up only while isSelect is
     * false.
     */
    public void setHost(ViewPager host) {
        this.mHost = host;
        mHost.addOnPageChangeListener(this);
        if (!isSelect) {
            if (getChildCount() > 0) {
                getChildAt(0).setSelected(true);
                selectedPosition = 0;
            }
            // Every child gets the click listener, but only TextView children get sizes: the first
            // child gets the selected size and the others get the unselected size.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(this);
                if(getChildAt(i) instanceof TextView) {
                    if(i == 0) {
                        ((TextView) getChildAt(i)).setTextSize(endTextSize);
                    } else {
                        ((TextView) getChildAt(i)).setTextSize(defaultTextSize);
                    }
                }
            }

            isSelect = true;
        }
    }

    //指定未选中和选中时的字号
    public void setHost(ViewPager host, int default_Size, int end_size) {
        // The new sizes are stored even when child setup is skipped, so they apply to later
        // swipes.
        this.defaultTextSize = default_Size;
        this.endTextSize = end_size;
        this.mHost = host;
        mHost.addOnPageChangeListener(this);
        if (!isSelect) {
            if (getChildCount() > 0) {
                getChildAt(0).setSelected(true);
                selectedPosition = 0;
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(this);
                if(getChildAt(i) instanceof TextView) {
                    if(i == 0) {
                        ((TextView) getChildAt(i)).setTextSize(end_size);
                    } else {
                        ((TextView) getChildAt(i)).setTextSize(default_Size);
                    }
                }
            }

            isSelect = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is truncated to a whole percent. With sizes 16 and 24 and an offset of 0.25,
        // the current tab shrinks to 22 and the next tab grows to 18.
        int percent = (int) (positionOffset * 100);
        if(percent > 0) {
            setChildTextSize(position, (float) (endTextSize - (endTextSize - defaultTextSize) * percent / 100.0));
            setChildTextSize(position + 1, (float) (defaultTextSize + (endTextSize - defaultTextSize) * percent / 100.0));
        } else if(percent == 0 && selectedPosition != position) {
            setChildTextSize(selectedPosition, defaultTextSize);
            setChildTextSize(position, endTextSize);
            selectedPosition = position;
        }
    }

    /**
     * getChildAt returns null for an index outside the children, so position + 1 past the last tab
     * is simply skipped.
     */
    private void setChildTextSize(int index, float size) {
        View child = getChildAt(index);
        if (child instanceof TextView) {
            ((TextView) child).setTextSize(size);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The selected state follows the page, independently of the text sizes set during
        // scrolling.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);


        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // indexOfChild returns -1 for a view that is not a child.
        int position = indexOfChild(v);
        if (position > -1) {
            // A click is ignored when there is no adapter or when the adapter has fewer pages than
            // the tab's index requires.
            if ((mHost.getAdapter() != null) && (position < mHost.getAdapter().getCount())) {
                mHost.setCurrentItem(position);
                if (mListener != null) {
                    mListener.onTabClick(position);
                }
            }
        }
    }

    /**
     * 显示或隐藏小红点
     *
     * @param i      textView的位置
     * @param isShow 是否显示
     */
    public void setPoint(int i, boolean isShow) {
        // Only the upper bound is checked, and only TextView children receive the dot.
        if (i < getChildCount() && getChildAt(i) instanceof TextView) {
            TextView textView = (TextView) getChildAt(i);
            if (isShow) {
                Drawable drawable = getResources().getDrawable(R.drawable.infor_center_message_tag_bg_red);// 小红点图标
                // setCompoundDrawables uses these bounds as given: a 15x15 dot drawn 10 px above
                // the text's top line.
                drawable.setBounds(0, -10, 15, 5);
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }

    }

    /**
     * 移除指定位置的textView
     *
     * @param i
     */
    public void hideTextView(int i) {
        if (i < getChildCount() && getChildAt(i) instanceof TextView) {
            // Removing a child shifts every later child down one index, so positions passed to
            // other methods afterwards follow the new order.
            removeViewAt(i);
        }
    }

    /**
     * This may stay null, in which case clicks only change the page.
     */
    private OnTabClickListener mListener;

    public void setOnTabClickListener(OnTabClickListener l) {
        this.mListener = l;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

}
