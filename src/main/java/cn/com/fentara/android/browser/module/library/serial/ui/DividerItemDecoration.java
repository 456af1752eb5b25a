/*
 * Draws a one-pixel divider under list rows, inset by a margin on both sides. getItemOffsets
 * reserves the pixel and onDraw paints into it, and both ask notNeedLine, so the reserved gap and
 * the drawn line agree. Header, footer, like, ad, empty and model-title rows get neither, and so
 * does a model row that closes its group.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialCommentListAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialMainAdapter;
import cn.com.fentara.android.browser.module.library.serial.viewholder.AdViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ArticleViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.LikeViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ModelViewHolder;
import cn.com.fentara.android.common.config.Env;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int margin;

    public DividerItemDecoration(int margin) {
        this.margin = margin;
        // Opaque light grey; the paint's other settings stay at their defaults.
        this.paint.setColor(0xfff0f0f0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (notNeedLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // The single bottom pixel is the gap onDraw paints the line into.
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (notNeedLine(view, parent)) {
                continue;
            }
            // The line runs from margin to the screen width minus margin, not the RecyclerView's
            // own width, in the pixel just below the child's bottom edge.
            canvas.drawRect(margin, view.getBottom(),
                    Env.screenWidth - margin, view.getBottom() + 1, paint);
        }
    }

    /**
     * Each check asks the RecyclerView for the view's holder; a match on any listed type, or a
     * ModelViewHolder for which isLastOne holds, skips the line.
     */
    private boolean notNeedLine(View view, RecyclerView parent) {
        return parent.getChildViewHolder(view) instanceof DealerViewHolder.DealerHeader ||
                parent.getChildViewHolder(view) instanceof ArticleViewHolder.ArticleHeader ||
                parent.getChildViewHolder(view) instanceof CarSerialCommentListAdapter.HeaderHolder ||
                parent.getChildViewHolder(view) instanceof ArticleViewHolder.ArticleFooter ||
                parent.getChildViewHolder(view) instanceof DealerViewHolder.DealerFooter ||
                parent.getChildViewHolder(view) instanceof LikeViewHolder ||
                parent.getChildViewHolder(view) instanceof AdViewHolder ||
                parent.getChildViewHolder(view) instanceof CarSerialMainAdapter.ModelFooter ||
                parent.getChildViewHolder(view) instanceof ModelViewHolder.ModelTitleViewHolder ||
                parent.getChildViewHolder(view) instanceof BaseViewHolder.EmptyViewHolder ||
                (parent.getChildViewHolder(view) instanceof ModelViewHolder && isLastOne(view, parent));
    }

    // 当前项类型为0且下一项类型为1或4时，视为该组最后一项
    private boolean isLastOne(View view, RecyclerView parent) {
        // The last adapter position has no next item, so it returns false and that row keeps its
        // line. For example, types 0 then 4 at positions 5 and 6 make position 5 a last one, while
        // 0 followed by 0 does not.
        int position = parent.getChildAdapterPosition(view);
        if (position + 1 < parent.getAdapter().getItemCount()) {
            return parent.getAdapter().getItemViewType(position) == 0 &&
                    (parent.getAdapter().getItemViewType(position + 1) == 1 ||
                            parent.getAdapter().getItemViewType(position + 1) == 4);
        } else {
            return false;
        }
    }
}
