package cn.com.fentara.android.browser.module.library.serial.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gap of {@code space} pixels between the items of a horizontal list (none before the
 * first item).
 */
public class CarSerialItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CarSerialItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position > 0 ? space : 0;
    }
}
