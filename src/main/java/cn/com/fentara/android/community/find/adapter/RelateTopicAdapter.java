/*
 * Single-layout adapter that shows each related topic's name, with icons chosen by its relateId.
 */
package cn.com.fentara.android.community.find.adapter;

import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.find.bean.RelateTopicBean;

public class RelateTopicAdapter extends BaseQuickAdapter<RelateTopicBean, BaseViewHolder>{

    public RelateTopicAdapter(){
        super(R.layout.item_relate_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelateTopicBean item) {
        if(helper.itemView instanceof TextView){
            TextView tv = (TextView) helper.itemView;
            // Zero or negative means hot. For example, relateId 0 gets the orange icon on the left
            // and an arrow on the right, while relateId 7 gets only the tag icon.
            boolean isHot = item.relateId <= 0;
            if(isHot){
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_topic_orange,0,R.drawable.img_topic_arrow,0);
            }else{
                // The 0 on the right clears any arrow left over from a hot row when the view is
                // recycled.
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_topic_tag,0,0,0);
            }
            tv.setText(item.name);
        }
    }
}
