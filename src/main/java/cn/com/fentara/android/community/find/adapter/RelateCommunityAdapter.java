/*
 * Single-layout adapter that writes each related community's name into the row, which must be a
 * bare TextView.
 */
package cn.com.fentara.android.community.find.adapter;

import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.find.bean.RelateCommunityBean;

public class RelateCommunityAdapter extends BaseQuickAdapter<RelateCommunityBean, BaseViewHolder>{

    public RelateCommunityAdapter(){
        super(R.layout.item_relate_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelateCommunityBean item) {
        // With any other root view the row is left unfilled, and a recycled row keeps its old
        // text.
        if(helper.itemView instanceof TextView){
            TextView tv = (TextView) helper.itemView;
            tv.setText(item.name);
        }
    }
}
