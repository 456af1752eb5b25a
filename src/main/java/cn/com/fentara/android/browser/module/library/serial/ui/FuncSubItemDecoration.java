/*
 * Spaces a vertical list by giving every item except the first a top offset, so gaps appear only
 * between rows.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap of {@code space} pixels above every sub-function row but the first.
 */
public class FuncSubItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public FuncSubItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 and NO_POSITION (-1) both get 0. With space 12, the rows at positions 1, 2
        // and so on each get 12 pixels above them.
        outRect.top = position > 0 ? space : 0;
    }
}
