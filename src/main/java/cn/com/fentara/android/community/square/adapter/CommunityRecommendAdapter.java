/*
 * Binds each recommended community to a row, writing its name into the text view and loading its
 * icon URL into the logo image through the shared image helper; the constructor fixes the row
 * layout.
 */
package cn.com.fentara.android.community.square.adapter;

import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunityRecommendItemBean;

/**
 * 广场-精选 社区推荐列表
 */
public class CommunityRecommendAdapter extends BaseQuickAdapter<CommunityRecommendItemBean, BaseViewHolder> {
    public CommunityRecommendAdapter() {
        super(R.layout.item_community_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityRecommendItemBean item) {
        helper.setText(R.id.community_name_tv,item.name);
        GlideUtils.loadImage(item.iconUrl,(ImageView) helper.getView(R.id.logo_iv),0);
    }
}
