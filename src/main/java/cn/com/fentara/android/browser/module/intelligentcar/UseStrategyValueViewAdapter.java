/*
 * Binds AssistantUseStrateValueModel items to recycler rows, showing each item's title in
 * tv_usetitle and loading its logo URL into iv_pic. Tapping a row passes that item's message
 * string to the listener set on the adapter, if there is one.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class UseStrategyValueViewAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantUseStrateValueModel> {
    private int mPosition = 0;
    private ItemClickListener itemClickListener = null;

    public UseStrategyValueViewAdapter(Context context, List<AssistantCarItemModel.AssistantUseStrateValueModel> data, int layoutResId,int position) {
        super(context, data, layoutResId);
        mPosition = position;
    }

    public UseStrategyValueViewAdapter(Context context, List<AssistantCarItemModel.AssistantUseStrateValueModel> data, int[] viewTypeLayoutIds,int position) {
        super(context, data, viewTypeLayoutIds);
        mPosition = position;
    }


    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, final AssistantCarItemModel.AssistantUseStrateValueModel data) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // taps, and when it is null a tap does nothing.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(data.getMessage());
                }
            }
        });
        holder.setTextView(R.id.tv_usetitle,data.getTitle());
        holder.setImageUrl(R.id.iv_pic,data.getLogo());
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String message);

    }
}
