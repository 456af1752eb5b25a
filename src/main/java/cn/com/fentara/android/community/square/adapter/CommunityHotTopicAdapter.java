/*
 * Binds hot-topic rows: a name, a tag icon and, when the item asks for detail, a detail text with
 * up to two avatars. Avatar slots are filled in order from the item's list, and a helper view is
 * shown only when at least one slot is visible.
 */
package cn.com.fentara.android.community.square.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunityHotTopicBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityHotTopicAdapter extends BaseQuickAdapter<CommunityHotTopicBean, BaseViewHolder> {
    public CommunityHotTopicAdapter() {
        super(R.layout.item_community_hot_topic);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityHotTopicBean item) {
        holder.setText(R.id.hot_topic_name_tv, item.name);
        ImageView iconIv = holder.getView(R.id.hot_topic_tag_iv);
        GlideUtils.loadImage(item.themeTagTypeUrl, iconIv, 0);
        if (item.showDetail) {
            holder.setVisible(R.id.detail_cl, true);
            holder.setText(R.id.detail_tv, item.show);
            //头像加载
            List<ImageView> ivList = new ArrayList<>();
            ivList.add(holder.getView(R.id.iv1));
            ivList.add(holder.getView(R.id.iv2));
            View helpView = holder.getView(R.id.help_view);
            int gonCount = 0;
            for (int i = 0; i < ivList.size(); i++) {
                ImageView imageView = ivList.get(i);
                // Slot i shows avatar i only when the list has that index, e.g. one avatar shows
                // iv1 and hides iv2; a null or empty list hides both.
                if (item.avatars != null && !item.avatars.isEmpty() && i <= item.avatars.size() - 1) {
                    imageView.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageCircleCrop(item.avatars.get(i), imageView, 0);
                } else {
                    imageView.setVisibility(View.GONE);
                    gonCount++;
                }
            }
            // All slots gone means no avatars, so the helper view is hidden as well.
            if (gonCount == ivList.size()) {
                helpView.setVisibility(View.GONE);
            } else {
                helpView.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the container is hidden; the avatar slots inside it keep the state from an
            // earlier bind.
            holder.setVisible(R.id.detail_cl, false);
        }
    }
}
