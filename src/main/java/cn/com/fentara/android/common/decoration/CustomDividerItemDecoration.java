/*
 * A RecyclerView decoration that reserves space after each item except the last, then paints a
 * filled rectangle in that space. getItemOffsets and onDraw skip the same items: those without an
 * adapter position, and the last position of state.getItemCount(). Keeping the two in step means a
 * line is never drawn where no space was reserved. The size, offset and orientation are fixed in
 * the constructor.
 */
package cn.com.fentara.android.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line between the items of a RecyclerView (none after the last item): for a vertical
 * list a horizontal line of dividerSize px, inset by offset px on both sides; for a horizontal
 * list a vertical line, inset by offset px at top and bottom.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final int mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomDividerItemDecoration(Context context, int orientation, int dividerSize, int offset, int color) {
        // Any orientation other than the two LinearLayoutManager constants fails at once instead
        // of drawing nothing later.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation: " + orientation);
        }
        mOrientation = orientation;
        // Clamped so the divider is at least 1 px and the inset is never negative: a size of 0
        // becomes 1 and an offset of -4 becomes 0.
        mDividerSize = Math.max(1, dividerSize);
        mOffset = Math.max(0, offset);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 5 items, count - 1 is 4, so positions 0 to 3 get space and position 4 gets none.
        // Views being removed report NO_POSITION and get none either.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space goes only below the item in a vertical list, or only to its right in a
            // horizontal one.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= lastPosition) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding bottomMargin and the rounded translationY places the line right under the
                // item as it is drawn, so it follows items that are moving in an animation.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the parent's width inside its padding, shortened by mOffset at
                // each end.
                c.drawRect(parent.getPaddingLeft() + mOffset, top,
                        parent.getWidth() - parent.getPaddingRight() - mOffset, top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // The vertical line runs the child's own height, shortened by mOffset at the top
                // and at the bottom.
                c.drawRect(left, child.getTop() + mOffset, left + mDividerSize, child.getBottom() - mOffset, mPaint);
            }
        }
    }
}
