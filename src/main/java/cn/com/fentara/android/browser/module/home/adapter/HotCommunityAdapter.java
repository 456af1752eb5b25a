/*
 * Binds hot community rows, each with a tag icon loaded from tagIcon and the community name plus a
 * colon beside its title.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.bean.HotCommunityBean;

public class HotCommunityAdapter extends BaseQuickAdapter<HotCommunityBean, BaseViewHolder> {

    public HotCommunityAdapter() {
        super(R.layout.item_hot_community_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCommunityBean item) {
        GlideUtils.loadImage(item.tagIcon, (ImageView) helper.getView(R.id.tagIv));
        // The colon is added here, e.g. name "SUV" and title "Trip" show as "SUV:" and "Trip".
        helper.setText(R.id.leftTv, item.name + ":");
        helper.setText(R.id.rightTv, item.title);
    }
}
