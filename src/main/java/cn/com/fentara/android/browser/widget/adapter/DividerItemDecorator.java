/*
 * Draws a horizontal divider drawable under RecyclerView children, spanning the parent's width
 * minus its padding and an optional side inset. The constructor flag sets how many trailing
 * children are left without a divider, and onDraw then loops from the first child up to that
 * limit.
 */
package cn.com.fentara.android.browser.widget.adapter;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.DisplayUtils;

/**
 * 间隔线
 */

public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * The draw loop runs i from 0 to childCount - lastIntex inclusive. With 5 children, a value of
     * 1 draws under all five, and a value of 2 stops at index 3, so the last child gets none.
     */
    private int lastIntex;
    private Drawable mDivider;
    private int marginLeftRight;
    public DividerItemDecorator(boolean withFooter) {
        mDivider = DisplayUtils.getDrawable(R.drawable.def_divider);
        if (withFooter){
            lastIntex =1 ;
        }else {
            lastIntex =2 ;
        }
    }

    public DividerItemDecorator(boolean withFooter,int marginLeftRight) {
        mDivider = DisplayUtils.getDrawable(R.drawable.def_divider);
        if (withFooter){
            lastIntex =1 ;
        }else {
            lastIntex =2 ;
        }
        // Converted from dp to pixels once here; the one-argument constructor leaves the inset at
        // 0.
        this.marginLeftRight=DisplayUtils.dp2px(marginLeftRight);
    }
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft()+marginLeftRight;
        int right = parent.getWidth() - parent.getPaddingRight() - marginLeftRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i <= childCount - lastIntex; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
