/*
 * Shows a list of tag items, putting each item's title into the tv_tag_title text view and passing
 * taps on that view to an optional item listener along with the item's position and data. The
 * listener lives in a field that is read at tap time, so it can be set before or after the rows
 * are bound.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.intelligentcar.OnRecyclerItemClickListener;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * 类描述：智能找车适配器
 */
public class AssistantFindCarTagAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.FindCarTags2> {

    //item的点击事件
    private OnRecyclerItemClickListener<AssistantCarItemModel.FindCarTags2> onRecyclerItemClickListener = null;

    public OnRecyclerItemClickListener getOnRecyclerItemClickListener() {
        return onRecyclerItemClickListener;
    }

    /**
     * Takes a raw listener type, so a listener declared for any element type is accepted and
     * stored unchecked; it is still called with FindCarTags2 items.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public AssistantFindCarTagAdapter(Context context, List<AssistantCarItemModel.FindCarTags2> list, int layoutId) {
        super(context, list, layoutId);
    }

    public AssistantFindCarTagAdapter(Context context, List<AssistantCarItemModel.FindCarTags2> list, int[] layoutArray) {
        super(context, list, layoutArray);
    }


    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final AssistantCarItemModel.FindCarTags2 data) {
        holder.setTextView(R.id.tv_tag_title, data.getTitle());
        // Position and data are captured when the row is bound, so a tap reports the values from
        // that bind.
        holder.getView(R.id.tv_tag_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on the title do nothing.
                if(onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(position, data);
                }
            }
        });
    }


}
