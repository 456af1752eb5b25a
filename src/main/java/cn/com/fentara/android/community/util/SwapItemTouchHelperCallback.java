/*
 * Lets a RecyclerView reorder items by long-press dragging and reports each accepted move to a
 * listener as a from/to pair. The callback changes no data and notifies no adapter itself; that is
 * left to the listener. getMovementFlags decides whether a holder may be dragged and in which
 * directions. onMove rejects a drop onto a NotAllowSwap holder, or onto any holder without an
 * adapter position, and swiping is turned off entirely.
 */
package cn.com.fentara.android.community.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖动交换列表项位置。实现了 {@link NotAllowSwap} 的项（如“添加”格子）既不能拖，也不能被换到。
 */
public class SwapItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /** 拖动使 from 位置的项移到 to 位置时回调 */
    public interface OnItemPositionListener {
        void onItemSwap(int from, int to);
    }

    /** 不参与拖动交换的项 */
    public interface NotAllowSwap {
    }

    private final OnItemPositionListener listener;

    public SwapItemTouchHelperCallback(OnItemPositionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero drag and swipe flags mean ItemTouchHelper never starts a drag from this holder.
        if (viewHolder instanceof NotAllowSwap) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // A grid can have neighbours to the left and right, so it allows four directions; any
        // other layout manager is treated as a vertical list.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Refusing the move keeps the dragged item from taking the slot of a fixed cell, so a
        // fixed cell cannot be displaced even though it is never dragged itself.
        if (target instanceof NotAllowSwap) {
            return false;
        }
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // A holder that is not currently bound to a position gives no usable index, so the move is
        // declined instead of passing NO_POSITION to the listener.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        // The listener may be null; the move is still accepted and the item keeps following the
        // finger.
        if (listener != null) {
            listener.onItemSwap(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 不支持侧滑
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
