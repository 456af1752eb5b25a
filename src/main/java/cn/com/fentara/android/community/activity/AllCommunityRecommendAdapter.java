/*
 * Binds each recommended club into one row layout: the name into nameTv, and the icon URL loaded
 * into iconIv through GlideUtils.
 */
package cn.com.fentara.android.community.activity;

import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.bean.ClubApiModel;

/**
 * 推荐社区的适配器
 */
public class AllCommunityRecommendAdapter extends BaseQuickAdapter<ClubApiModel, BaseViewHolder> {

    public AllCommunityRecommendAdapter() {
        super(R.layout.item_all_community_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubApiModel item) {
        helper.setText(R.id.nameTv, item.getName());
        // The last argument is passed to GlideUtils.loadImage as 0.
        GlideUtils.loadImage(item.getIconUrl(), (ImageView) helper.getView(R.id.iconIv), 0);
    }
}
