/*
 * Pins the header of the current group over the top of the list and pushes it up as the next
 * group's header scrolls against it. setAdapter stores the adapter and runs init, which expands
 * every group, blocks collapsing, builds the pinned view from group 0 and hooks the list's scroll
 * callback. Each scroll computes the current group and an offset, rebinds the pinned view and
 * requests layout. onMeasure, onLayout and dispatchDraw then size, place and paint it by hand.
 */
package cn.com.fentara.android.common.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class TitleExpandableListview extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Not added as a child, so it is measured, laid out and drawn only by the overrides below.
     * Null when the adapter has no groups, which turns pinning off.
     */
    private View mTitleView;
    private AbsListView.OnScrollListener mListener;
    /**
     * Zero while the header rests at the top, negative while the next header pushes it up.
     */
    private int mTitleTop = 0;
    private BaseExpandableListAdapter mAdapter;
    private int currentGroup = 0;
    /**
     * Flat row count up to and including the current group's rows, header rows included.
     */
    private int total;

    public TitleExpandableListview(Context context) {
        super(context);
    }

    public TitleExpandableListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleExpandableListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // 去掉默认带的箭头
        setGroupIndicator(null);
        //设置默认全部展开
        expandAllGroup();

        setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so no group ever collapses and
                // getGroupPosition's count, which assumes every group expanded, stays valid.
                return true;
            }
        });
        mTitleView = mAdapter.getGroupCount() > 0 ? mAdapter.getGroupView(0,true,null,null) : null;
        if (mTitleView != null) {
            // measureChild reads the child's layout params, so they must be set before onMeasure
            // runs.
            mTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT));
        }
        // Registered on the superclass because the override below only stores the caller's
        // listener. onScroll only forwards to that listener while mTitleView is absent.
        super.setOnScrollListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTitleView != null) {
            measureChild(mTitleView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mTitleView != null) {

            // A negative mTitleTop moves the view above the top padding, hiding its upper part.
            mTitleView.layout(0,
                    mTitleTop + getPaddingTop(),
                    mTitleView.getMeasuredWidth(),
                    mTitleTop + getPaddingTop() + mTitleView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // 在viewGroup绘制完child之后再绘制标题，标题盖在child之上
        if (mTitleView != null) {
            drawChild(canvas, mTitleView, getDrawingTime());
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mListener != null) {
            mListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 当滚动时，根据显示的item position 看 它是group还是child
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mTitleView == null) {
            if (mListener != null) {
                mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            return;
        }

        View groupItem = getGroupItem(firstVisibleItem, visibleItemCount);

        // Example: the next header at top 40 with a title height of 60 gives mTitleTop = -20,
        // sliding the pinned view up 20 pixels.
        if (groupItem != null && groupItem.getTop() <= mTitleView.getMeasuredHeight()) {
            mTitleTop = groupItem.getTop() - mTitleView.getMeasuredHeight();
        } else {
            mTitleTop = 0;
        }
        // The return value is dropped, so the pinned view only changes if the adapter rebinds the
        // passed convertView in place.
        mAdapter.getGroupView(currentGroup, true, mTitleView, null);
        requestLayout();

        if (mListener != null) {
            mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be non-null and a BaseExpandableListAdapter; the cast throws
        // ClassCastException for other types.
        mAdapter = (BaseExpandableListAdapter) adapter;
        init();
    }


    /**
     * Sums each group's header row plus its children until the sum passes firstVisibleItem.
     * Example: groups with 2 and 3 children fill rows 0-2 and 3-6, so firstVisibleItem 4 gives
     * currentGroup 1 and total 7.
     */
    private void getGroupPosition(int firstVisibleItem) {
        int currentTotal = 0;
        total = 0;
        for (int groupPos = 0; groupPos < mAdapter.getGroupCount(); groupPos++) {
            int childrenNum = mAdapter.getChildrenCount(groupPos);

            currentTotal += childrenNum + 1;
            total += childrenNum + 1;
            if (firstVisibleItem < currentTotal) {

                currentGroup = groupPos;
                break;
            }
        }
    }

    /**
     * 通过item顶点的位置得到确定现在显示的Title，以及要设置的形变
     *
     * @param firstVisibleItem position
     * @param visibleItemCount 显示的数量
     * @return 要形变的一组的View（如果不再显示，则为null和设置形变距离）
     */
    private View getGroupItem(int firstVisibleItem, int visibleItemCount) {
        getGroupPosition(firstVisibleItem);
        if (mAdapter.getGroupCount() == 0) return null;
        // 当显示的一组比要显示的数目多，设置Translate
        if (visibleItemCount + firstVisibleItem > total) {
            // The next group's header sits at flat row total. Example: total 3, firstVisibleItem 2
            // and 5 visible rows give 7 > 3, so child index 1 is returned.
            return getChildAt(total - firstVisibleItem);
        } else {
            return null;
        }
    }

    /**
     * 设置adapter后调用，expand group all(default)
     */
    public void expandAllGroup() {
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
