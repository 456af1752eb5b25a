/*
 * Turns the children of a LinearLayout into tabs for a ViewPager, matching child i with page i.
 * setHost must run after the children exist, because it wires their clicks and registers for page
 * changes. Page selections update each child's selected state, and clicks move the pager. Selected
 * tabs can be drawn bold, and a red dot can be set on any TextView tab.
 */
package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class PagerIndicator extends LinearLayout implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mHost;

    private OnTabClickListener mListener;

    public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context) {
        super(context);
    }

    /**
     * Marks child 0 as selected whatever the pager's current item is. Children added after this
     * call get no click listener.
     */
    public void setHost(ViewPager host) {
        mHost = host;
        mHost.addOnPageChangeListener(this);
        if (getChildCount() > 0) {
            View view = getChildAt(0);
            view.setSelected(true);
        }
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            view.setOnClickListener(this);
        }
        applyBold();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            // Exactly one child, the one whose index equals the page, ends up selected.
            view.setSelected(i == arg0);
        }
        applyBold();
    }

    private boolean mSelectedBold;

    /** When true, the text of the selected tab is drawn bold and the others regular. */
    public void setSelectedBold(boolean selectedBold) {
        mSelectedBold = selectedBold;
        applyBold();
    }

    private void applyBold() {
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).getPaint().setFakeBoldText(mSelectedBold && view.isSelected());
                view.invalidate();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // Taps on tabs that have no matching page are ignored. The listener is called after the
        // page changes.
        if (index > -1 && mHost.getAdapter() != null
                && index < mHost.getAdapter().getCount()) {
            mHost.setCurrentItem(index);
            if (mListener != null) {
                mListener.onTabClick(index);
            }
        }
    }

    public void setPoint(int index, boolean point) {
        if (index < getChildCount() && getChildAt(index) instanceof TextView) {
            TextView tv = (TextView) getChildAt(index);
            if (point) {
                Drawable rightDrawanle = getResources().getDrawable(
                        R.drawable.infor_center_message_tag_bg_red);
                // setCompoundDrawables uses these bounds instead of the intrinsic size: a 15-pixel
                // square, raised 10 pixels.
                rightDrawanle.setBounds(0, -10, 15, 5);
                tv.setCompoundDrawables(null, null, rightDrawanle, null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }

        }
    }

    public void hideTextView(int index) {
        if (index < getChildCount() && getChildAt(index) instanceof TextView) {
            // Removing shifts later children down by one index, while clicks and page selection
            // still match tabs to pages by child index.
            removeViewAt(index);
        }
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        mListener = l;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
