/*
 * Lists the models of a series with a dealer price and a reference price, and opens
 * CarModelActivity for the tapped model. Each price falls back to the text 暂无报价 (no quote) when it
 * is not above zero. Series id and name come from caller-set fields that are read only when a row
 * is tapped.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

import java.util.List;

/**
 * Both constructors hand the context, list and layout straight to the base adapter; rows are
 * AssistantBuyCarValueModel items.
 */
public class AssistantSerialPriceAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantBuyCarValueModel> {

    /**
     * Sent to the model screen as carSerialId when a row is tapped.
     */
    private String serialId;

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

    /**
     * Sent to the model screen as carSerialTitle when a row is tapped.
     */
    private String serialName;

    public AssistantSerialPriceAdapter(Context context, List<AssistantCarItemModel.AssistantBuyCarValueModel> list,int layoutId) {
        super(context,list,layoutId);
    }

    public AssistantSerialPriceAdapter(Context context, List<AssistantCarItemModel.AssistantBuyCarValueModel> list,int[] layoutArray) {
        super(context,list,layoutArray);
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, final AssistantCarItemModel.AssistantBuyCarValueModel data) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap through Mofang, then builds the bundle for the model screen.
                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                Bundle b = new Bundle();
                b.putString("id", data.getModelId());
                if(data != null) {
                    b.putString("carSerialTitle", serialName);
                    b.putString("carSerialId", serialId);
                }
                // Casting mContext to Activity throws ClassCastException if the adapter was built
                // with a non-Activity context.
                IntentUtils.startActivity((Activity) mContext, CarModelActivity.class,b);
            }
        });
        holder.setTextView(R.id.tv_modelname, data.getModelName());
        // A dealer price of 9.98 shows as 9.98万起; zero or below shows the no-quote text instead.
        if (data.getDealerPrice() > 0){
            holder.setTextView(R.id.tv_priceq, data.getDealerPrice() + "万起");
        }else {
            holder.setTextView(R.id.tv_priceq, "暂无报价");
        }
        // With a reference price of 12.5 the label reads the des text, a full-width colon, then
        // 12.5万; zero or below drops the des label too and shows only the no-quote text.
        if (data.getReferprice()> 0) {
            holder.setTextView(R.id.tv_price, data.getDes() +"："+ data.getReferprice() + "万");
        }else{
            holder.setTextView(R.id.tv_price, "暂无报价");
        }
    }
}
