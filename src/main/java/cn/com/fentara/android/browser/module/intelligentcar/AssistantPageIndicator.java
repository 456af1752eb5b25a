/*
 * Shows a row of tab labels and marks which page of a paging RecyclerView, or of a ViewPager
 * through the listener methods, is selected. setHost attaches a scroll listener built around a
 * PagerSnapHelper, and its page-selected callback sets each child's selected state by index.
 * setHost also selects the first child and sets the text sizes. Children must already be added
 * before setHost, because click listeners and sizes are applied only to the children present then.
 * setPoint and hideTextView change one tab by its index.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class AssistantPageIndicator extends LinearLayout
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private OnTabClickListener mListener;
    private RecyclerView mHost;
    private int selectedPosition;


    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp; the first tab gets
     * endTextSize and the others get defaultTextSize.
     */
    private int defaultTextSize = 16;
    private int endTextSize = 24;

    public AssistantPageIndicator(Context context) {
        super(context);
    }

    public AssistantPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssistantPageIndicator(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setHost(RecyclerView host, PagerSnapHelper helper) {
        this.mHost = host;
        // Only onPageSelected acts. It treats the page position as a child index, so tabs must be
        // laid out in page order.
        mHost.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(helper,
                new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        for (int i = 0; i < getChildCount(); i++) {
                            getChildAt(i).setSelected(i == position);
                        }
                    }
                }));
        // The first tab is selected up front because no page callback has fired yet when the host
        // is attached.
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
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Same selection rule for ViewPager hosts: a position outside the children leaves every tab
     * unselected.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View view) {
        indexOfChild(view);
    }

    /**
     * Shows or clears a red marker at the end of tab pos. A negative pos makes getChildAt return
     * null, so nothing changes.
     */
    public void setPoint(int pos, boolean show) {
        if (pos < getChildCount() && getChildAt(pos) instanceof TextView) {
            TextView textView = ((TextView) getChildAt(pos));
            if (show) {
                Drawable drawable = getResources().getDrawable(R.drawable.infor_center_message_tag_bg_red);
                // The bounds give a 15 by 15 pixel marker whose top is at -10, so it is drawn
                // higher than one placed from 0.
                drawable.setBounds(0, -10, 15, 5);
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Removing a tab shifts the later tabs down one index, and later page selections and setPoint
     * calls see those new indices.
     */
    public void hideTextView(int pos){
        if (pos < getChildCount() && getChildAt(pos) instanceof TextView) {
            removeViewAt(pos);
        }
    }

    public void setOnTabClickListener(OnTabClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnTabClickListener {
        /**
         * 点击事件监听，选中tab序列号
         *
         * @param position 第position个tab被点击
         */
        void onTabClick(int position);
    }

}
