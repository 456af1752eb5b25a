/*
 * Shows one label per mixed item: a club's name as is, or a theme's name prefixed with "#".
 */
package cn.com.fentara.android.community.square.adapter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.bean.ThemeApiModel;

public class CommunityMultiPicTopicAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CommunityMultiPicTopicAdapter() {
        super(R.layout.item_community_multi_pic_topic);
    }


    @Override
    protected void convert(final BaseViewHolder holder, Object item) {

        // Items of any other type leave the text untouched, so a recycled view keeps its previous
        // label.
        if (item instanceof ClubApiModel) {
            holder.setText(R.id.topic_tv, ((ClubApiModel) item).getName());
        } else if (item instanceof ThemeApiModel) {
            holder.setText(R.id.topic_tv, "#" + ((ThemeApiModel) item).getName());
        }

    }
}
