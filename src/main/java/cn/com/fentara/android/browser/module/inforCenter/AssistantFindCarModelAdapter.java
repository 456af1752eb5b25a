/*
 * Binds one row per recommended car series: picture, name, price, owner score, sales rank and
 * price cut, each written as returned by the model.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class AssistantFindCarModelAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantFindCarModel> {
    public AssistantFindCarModelAdapter(Context mContext, List<AssistantCarItemModel.AssistantFindCarModel> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    public AssistantFindCarModelAdapter(Context mContext, List<AssistantCarItemModel.AssistantFindCarModel> mData, int[] layoutIds) {
        super(mContext, mData, layoutIds);
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, AssistantCarItemModel.AssistantFindCarModel data) {
        holder.setImageUrl(R.id.iv_pic,data.getBaiPic());
        // This id comes from com.aliyun.demo.R, not the app's R class, and must match the id in
        // the row layout.
        holder.setTextView(com.aliyun.demo.R.id.tv_name,data.getSerialName());
        holder.setTextView(R.id.tv_price,data.getPrice());
        // Values are concatenated as given, so a null score shows as "null". A reducePrice of "2"
        // displays as "↓2万".
        holder.setTextView(R.id.tv_score,"车主评分："+data.getScore());
        holder.setTextView(R.id.tv_salerank,"同级销量：NO."+data.getSaleRank());
        holder.setTextView(R.id.tv_discount,"↓"+data.getReducePrice()+"万");
    }
}
