/*
 * Draws a category tab list where one row at a time is marked with an underline and orange text;
 * the selected index starts at 0 and moves only through setSelectPosition.
 */
package cn.com.fentara.android.community.topic.adapter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.topic.bean.TopicCategoryBean;

public class TopicCategoryAdapter extends BaseQuickAdapter<TopicCategoryBean, BaseViewHolder> {
    private int mSelectPosition = 0;

    public TopicCategoryAdapter() {
        super(R.layout.item_topic_category);
    }

    /**
     * Returns early for the current index; otherwise only the old and new rows rebind, so moving
     * from 0 to 2 refreshes rows 0 and 2. No range check is made on position.
     */
    public void setSelectPosition(int position) {
        int oldPosition = mSelectPosition;
        if (oldPosition == position) {
            return;
        }
        mSelectPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mSelectPosition);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicCategoryBean item) {
        int position = holder.getLayoutPosition();
        // Both branches set the line and the colour, since a recycled view may carry the other
        // state.
        if (mSelectPosition == position) {
            holder.setVisible(com.king.zxing.R.id.line, true);
            holder.setTextColor(R.id.categoryTv, 0xFFFF6400);
        } else {
            holder.setVisible(com.king.zxing.R.id.line, false);
            holder.setTextColor(R.id.categoryTv, 0xFF848792);
        }
        holder.setText(R.id.categoryTv, item.name);
    }
}
