/*
 * Lists model rows with name and price, and opens CarModelActivity for the tapped model. Series id
 * and name are held in fields set by the caller and copied into the launch bundle only at tap
 * time, so they should be set before a row can be tapped.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：小助手参动配置适配器
 */
public class AssistantParamModel7Adapter extends BaseRecycleViewAdapter<AssistantCarItemModel.ParamList> {

    private ArrayList<String> ids;
    /**
     * Passed to the model screen as carSerialId; read when a row is tapped, not when it is bound.
     */
    private String serialId;

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    /**
     * Passed to the model screen as carSerialTitle, read at tap time like serialId.
     */
    private String serialName;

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

    public AssistantParamModel7Adapter(Context context, List<AssistantCarItemModel.ParamList> list, int layoutId) {
        super(context, list, layoutId);
    }

    public AssistantParamModel7Adapter(Context context, List<AssistantCarItemModel.ParamList> list, int[] layoutArray) {
        super(context, list, layoutArray);
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, final AssistantCarItemModel.ParamList data) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tap through the Mofang library before the new screen starts.
                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                Bundle b = new Bundle();
                // The model id goes under the key id; the model screen receives id, carSerialTitle
                // and carSerialId.
                b.putString("id", data.getModelId());
                b.putString("carSerialTitle", serialName);
                b.putString("carSerialId", serialId);
                // The cast needs the adapter's context to be an Activity; any other Context throws
                // ClassCastException on tap.
                IntentUtils.startActivity((Activity) mContext, CarModelActivity.class, b);
            }
        });
        holder.setTextView(R.id.tv_modelname, data.getModelName());
        // The unit suffix 万 is appended to the price, so a price of 12.5 shows as 12.5万.
        holder.setTextView(R.id.tv_price, data.getPrice() + "万");

    }
}
