/*
 * Lays every item out at the same spot as a deck of cards. The last item is at the front, full
 * size and unshifted, and each level further back is shifted down and scaled by 0.9. Only the
 * front COUNT - 1 items get their own levels; all older items share the deepest one.
 */
package cn.com.fentara.android.browser.module.aicar;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.common.config.Env;

public class AiCarLayoutManager extends RecyclerView.LayoutManager {
    public static final int COUNT = 4;
    /**
     * Side margin applied on both left and right.
     */
    private int dimen = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin2);
    private int height =DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin10)*46;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Default card size: screen width minus both side margins, and the fixed height.
        return new RecyclerView.LayoutParams(Env.screenWidth-dimen*2,height);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            View scrap = recycler.getViewForPosition(i);
            addView(scrap);
            int visabelItemIndex;
            // Example with 6 items: i ≤ 2 all take index 3, and i = 3, 4 and 5 keep their own
            // index. The depths are then 2, 2, 2, 2, 1 and 0.
            if (getItemCount() >= COUNT && i <= getItemCount() - COUNT) {
                visabelItemIndex = getItemCount() - COUNT + 1;
            } else {
                visabelItemIndex = i;
            }
            //先测量View的宽高值，然后获取View的宽高信息，然后重新布局
            measureChildWithMargins(scrap, 0, 0);
            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            // Depth is item count - 1 - index. Each depth adds 5% of the card height plus SPEED
            // pixels of downward shift and another factor of D_SCALE in size.
            scrap.setTranslationY((getItemCount()-1-visabelItemIndex)*(this.height*0.05f+ AiCarAdapter.SPEED));
            scrap.setScaleX((float) Math.pow(AiCarAdapter.D_SCALE,(getItemCount()-1-visabelItemIndex)));
            scrap.setScaleY((float) Math.pow(AiCarAdapter.D_SCALE,(getItemCount()-1-visabelItemIndex)));
            // Every card sits at the same left margin with top 0, so only the translation and
            // scale separate them.
            layoutDecoratedWithMargins(scrap, dimen,0, dimen+width, height);
        }
    }
}
