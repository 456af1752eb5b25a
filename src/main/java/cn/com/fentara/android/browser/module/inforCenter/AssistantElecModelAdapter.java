/*
 * Binds one row per electric-model subsidy entry: the model name, the manufacturer guide price and
 * the subsidy text. A tap logs event 11729 and opens CarModelActivity with the model id, plus the
 * serial name and id held by the adapter. The owner must set serialId and serialName before taps,
 * because they are read when the tap happens. baiPic is stored and returned but not used by the
 * binding.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

import java.util.List;

public class AssistantElecModelAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.NewElecCarSubsidyModel> {
    /**
     * Shared by every row and read at tap time, so changing them affects all rows without
     * rebinding.
     */
    private String serialId;
    private String serialName;
    private String baiPic;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getBaiPic() {
        return baiPic;
    }

    public void setBaiPic(String baiPic) {
        this.baiPic = baiPic;
    }

    public AssistantElecModelAdapter(Context mContext, List<AssistantCarItemModel.NewElecCarSubsidyModel> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    public AssistantElecModelAdapter(Context mContext, List<AssistantCarItemModel.NewElecCarSubsidyModel> mData, int[] layoutIds) {
        super(mContext, mData, layoutIds);
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final AssistantCarItemModel.NewElecCarSubsidyModel data) {
        holder.setTextView(R.id.tv_modelname, data.getModelName());
        // The listener is reattached on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getModelId());
                bundle.putString("carSerialTitle", serialName);
                bundle.putString("carSerialId", serialId);
                // The cast requires the adapter to be built with an Activity context.
                IntentUtils.startActivity((Activity) mContext, CarModelActivity.class, bundle);
            }
        });
        // Only the exact strings "0" and "0.0" count as zero. For example, "12.5" shows as 12.5
        // followed by 万, while an empty or zero price shows the no-quote text.
        if (!TextUtils.isEmpty(data.getPrice()) && !"0".equals(data.getPrice()) && !"0.0".equals(data.getPrice()))
            holder.setTextView(R.id.tv_guideprice, "厂商指导价： " + data.getPrice() + "万");
        else
            holder.setTextView(R.id.tv_guideprice, "厂商指导价： 暂无报价");
        holder.setTextView(R.id.tv_butie_tip, "综合补贴： ");
        // reduceType 1 means pending, 3 means none, and 2 shows the amount unless it is empty or
        // zero. Any other value clears tv_butie.
        if (data.getReduceType() == 1) {
            holder.setTextView(R.id.tv_butie, "待查");
        } else if (data.getReduceType() == 3) {
            holder.setTextView(R.id.tv_butie, "暂无补贴");
        } else if (data.getReduceType() == 2) {
            if (!TextUtils.isEmpty(data.getReducePrice())) {
                // For example, reducePrice "3.5" shows "3.5万", while "0", "0.0" or empty shows the
                // no-subsidy text.
                if (!"0".equals(data.getReducePrice()) && !"0.0".equals(data.getReducePrice()))
                    holder.setTextView(R.id.tv_butie, data.getReducePrice() + "万");
                else
                    holder.setTextView(R.id.tv_butie, "暂无补贴");
            } else {
                holder.setTextView(R.id.tv_butie, "暂无补贴");
            }

        } else {
            // Cleared so that a recycled holder does not keep the previous row's subsidy text.
            holder.setTextView(R.id.tv_butie, "");
        }
    }
}
