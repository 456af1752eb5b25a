/*
 * Adds a divider after each list item except the last, in either a vertical or a horizontal
 * RecyclerView. getItemOffsets reserves the divider's thickness on the item's bottom or right
 * edge. onDraw then paints the drawable into that gap for each attached child. Both use
 * dividerSize(), so the drawn strip matches the reserved space. When the drawable could not be
 * loaded, items get no offset and nothing is drawn.
 */
package cn.com.fentara.android.browser.module.library.serial.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable divider between the rows of a list. {@link #VERTICAL_LIST} (0) puts it under every
 * row but the last, inset by {@code margin} pixels left and right; {@link #HORIZONTAL_LIST} (1) puts
 * it after every column but the last, inset by {@code margin} top and bottom.
 */
public class RecyclerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only VERTICAL_LIST is checked, so any other orientation value is treated as horizontal.
     */
    public static final int VERTICAL_LIST = 0;
    public static final int HORIZONTAL_LIST = 1;

    private final int orientation;
    private final Drawable divider;
    private final int margin;

    public RecyclerDecoration(Context context, int orientation, int drawableId, int margin) {
        this.orientation = orientation;
        // A null drawable turns both getItemOffsets and onDraw into no-ops.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.margin = margin;
    }

    /**
     * Thickness along the scroll axis. Drawables without an intrinsic size report -1, so the
     * result is clamped to at least 1 pixel: an intrinsic height of -1 gives 1, and 2 gives 2.
     */
    private int dividerSize() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == VERTICAL_LIST ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every item counts as last. With 5 items only position 4 is last and gets
        // no offset. With 0 items, count - 1 equals NO_POSITION (-1), so a detached view also gets
        // none.
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        if (divider == null || last) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, dividerSize());
        } else {
            outRect.set(0, 0, dividerSize(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int size = dividerSize();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips views being removed and the last item, matching the zero offset that
            // getItemOffsets gave them.
            if (position == RecyclerView.NO_POSITION || position == count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // Starts below the child's bottom margin, inside the reserved gap. Example: bottom
                // 200, bottomMargin 8, size 2 gives y from 208 to 210. With a parent width of
                // 1080, no padding and margin 30, x runs from 30 to 1050.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + margin,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }
}
