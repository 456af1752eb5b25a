/*
 * Shows a list of Clist2 items, writing each item's message into tv_tag_title and forwarding taps
 * on that text view, with the bound position and item, to a listener that may be set at any time.
 * Unlike the raw-typed setter of the other tag adapter, the getter and setter here keep the Clist2
 * type.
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
public class AssistantFindCarTagTwoAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.Clist2> {

    //item的点击事件
    private OnRecyclerItemClickListener<AssistantCarItemModel.Clist2> onRecyclerItemClickListener = null;

    public OnRecyclerItemClickListener<AssistantCarItemModel.Clist2> getOnRecyclerItemClickListener() {
        return onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener<AssistantCarItemModel.Clist2> onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public AssistantFindCarTagTwoAdapter(Context context, List<AssistantCarItemModel.Clist2> list, int layoutId) {
        super(context, list, layoutId);
    }

    public AssistantFindCarTagTwoAdapter(Context context, List<AssistantCarItemModel.Clist2> list, int[] layoutArray) {
        super(context, list, layoutArray);
    }


    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final AssistantCarItemModel.Clist2 data) {
        // The label text comes from getMessage, not from a title field.
        holder.setTextView(R.id.tv_tag_title, data.getMessage());
        // The listener captures the position and item of this bind, so a tap reports those values.
        holder.getView(R.id.tv_tag_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read on each tap, so a listener set after binding still takes
                // effect and a null one makes taps do nothing.
                if(onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(position, data);
                }
            }
        });
    }


}
