/*
 * A RecyclerView that works with an enclosing ModelRelativeLayout and reports when the list has
 * been scrolled to its end. onTouchEvent lets RecyclerView handle each event first. Then, while
 * the finger moves down and the nearest ModelRelativeLayout ancestor is scrolled to its top, it
 * rewrites RecyclerView's private mLastTouchY by reflection so the next move is measured from the
 * current finger position. onScrollStateChanged, each time scrolling stops, checks whether the
 * last laid-out child is the adapter's last item and sits flush with the bottom padding, and shows
 * a toast when it does.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import cn.com.fentara.android.common.widget.ModelRelativeLayout;

import java.lang.reflect.Field;

public class ModelDiscountRecyclerView extends RecyclerView {


    public ModelDiscountRecyclerView(Context context) {
        super(context);
    }

    public ModelDiscountRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelDiscountRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Finger y from the last DOWN or from the last rebased move; only a move below it counts as
     * downward.
     */
    private float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean touchEvent = super.onTouchEvent(ev);  //super中会设置mLastTouchY，下面通过反射修改此值
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        ModelRelativeLayout modelRelativeLayout = null;
        ViewParent parent = this.getParent();
        // Finds the nearest ModelRelativeLayout ancestor; with none, the reflective rebase below
        // is skipped.
        while (parent != null) {
            if (parent instanceof ModelRelativeLayout) {
                modelRelativeLayout = (ModelRelativeLayout) parent;
                break;
            } else {
                parent = parent.getParent();
            }
        }
        // A downward move means y grew since lastY; scrollY <= 0 means the outer layout is at or
        // above its top.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - lastY > 0 && modelRelativeLayout != null && modelRelativeLayout.getScrollY() <= 0) {
            lastY = ev.getY();
            try {
                // getSuperclass gives RecyclerView only for this exact class; a subclass would
                // look in ModelDiscountRecyclerView, fail with NoSuchFieldException and skip the
                // rebase.
                Field y = this.getClass().getSuperclass().getDeclaredField("mLastTouchY");
                Field scrollOffset = this.getClass().getSuperclass().getDeclaredField("mScrollOffset");
                y.setAccessible(true);
                scrollOffset.setAccessible(true);
                int[] offset = (int[]) scrollOffset.get(this);
                // Rounds y to an int and subtracts a scaled part of the vertical scroll offset;
                // e.g. y 300.2 with offset[1] 0 stores 300, so a next MOVE at 310 is measured as
                // 10 px from here.
                y.set(this, (int) (ev.getY() + 0.5f - offset[1] * 0.100000024f));   //修改mLastTouchY
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Returns super's result, so the rebase changes internal state without changing whether
        // the event was consumed.
        return touchEvent;
    }

    private boolean mLoadMoreEnable = true;
    private OnLoadMoreListener mLoadMoreListener;
    private int lastPosition;
    private int itemCount;
    private int lastItemCount;

    public void setPullLoadEnable(boolean loadEnable) {
        mLoadMoreEnable = loadEnable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mLoadMoreListener = mLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Requires a LinearLayoutManager; any other manager makes this cast throw.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) getLayoutManager();
        //停止滚动时检查是否已滑到底部
        switch (state) {
            case SCROLL_STATE_IDLE:
                // Only logs; the toast below relies on the child-position test instead.
                if (computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()) {
                    Log.e("cww", "滑动底部。。");
                }
                // Treated as the bottom when the last laid-out child is the adapter's last item
                // and its bottom equals getHeight() minus the bottom padding.
                View childAt = getLayoutManager().getChildAt(getLayoutManager().getChildCount() - 1);
                // No children, e.g. an empty adapter, ends the check.
                if (childAt == null) {
                    break;
                }
                int bottom = childAt.getBottom();
                int bottom1 = this.getHeight();
                int paddingBottom = this.getPaddingBottom();
                int i = getLayoutManager().getItemCount() - 1;
                int j = getLayoutManager().getPosition(childAt);
                int k = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                int lastCompletelyVisibleItemPosition=((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();

                Log.i("cww","lastPositionkkk==="+j+"~~lastj==="+lastCompletelyVisibleItemPosition+"~lastk="+k);

                if (bottom == bottom1 - paddingBottom  && j==i) {
                    Toast.makeText(getContext(),"滑动到底了",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
