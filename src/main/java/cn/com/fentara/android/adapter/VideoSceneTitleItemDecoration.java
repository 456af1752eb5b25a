/*
 * Adds equal horizontal spacing around every item of a RecyclerView, with the offsets computed
 * once and used for all items.
 */
package cn.com.fentara.android.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.utils.DisplayUtils;

public class VideoSceneTitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted from 10dp once, when the decoration is created.
     */
    private int mPageMargin = DisplayUtils.dp2px(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Both sides get the margin, so two neighbouring items end up 20dp apart.
        outRect.left = mPageMargin;
        outRect.right = mPageMargin;
    }
}
