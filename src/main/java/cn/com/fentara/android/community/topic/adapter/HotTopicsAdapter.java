/*
 * Binds topic list rows as either a ranked hot-topic list or one category's list, chosen by the
 * category id given at construction. In ranked mode the row position picks the rank badge; in
 * category mode the badge is hidden. A row click opens the topic detail screen and reports a click
 * event, and both labels sent also depend on the mode.
 */
package cn.com.fentara.android.community.topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.bean.ThemeApiModel;
import cn.com.fentara.android.community.topic.CommunityTopicDetailActivity;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class HotTopicsAdapter extends BaseQuickAdapter<ThemeApiModel, BaseViewHolder> {
    /**
     * Above zero means a single category is shown; zero or less means the ranked hot list.
     */
    private final int mCategoryId;

    public HotTopicsAdapter(int categoryId) {
        super(R.layout.item_hot_topics);
        mCategoryId = categoryId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeApiModel themeApiModel) {
        int position = holder.getLayoutPosition();
        TextView topicPositionTv = holder.getView(R.id.topic_position);
        if (mCategoryId > 0) {
            topicPositionTv.setVisibility(View.GONE);
        } else {
            topicPositionTv.setVisibility(View.VISIBLE);
            // Cleared first because a recycled row may still carry a rank number from another
            // position.
            topicPositionTv.setText("");
            // The first three positions get picture badges with no text; from position 3 on, the
            // badge shows position + 1, so position 3 reads "4".
            if (position == 0) {
                topicPositionTv.setBackgroundResource(R.drawable.img_hot_topic_1);
            } else if (position == 1) {
                topicPositionTv.setBackgroundResource(R.drawable.img_hot_topic_2);
            } else if (position == 2) {
                topicPositionTv.setBackgroundResource(R.drawable.img_hot_topic_3);
            } else {
                topicPositionTv.setBackgroundResource(R.drawable.img_hot_topic_index_bg);
                topicPositionTv.setText(position + 1 + "");
            }
        }
        // 标签图标
        ImageView tagIconIv = holder.getView(R.id.tagIconIv);
        // A null or empty icon URL hides the icon, so a recycled row does not keep the previous
        // topic's tag.
        if (TextUtils.isEmpty(themeApiModel.getThemeTagTypesIcon())) {
            tagIconIv.setVisibility(View.GONE);
        } else {
            tagIconIv.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(themeApiModel.getThemeTagTypesIcon(), tagIconIv, 0);
        }
        holder.setText(R.id.topic_name, themeApiModel.getName());
        holder.setText(R.id.topic_info, themeApiModel.getSummary());
        holder.setText(R.id.hot, themeApiModel.getSumPageViewStr());

        holder.itemView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            // A null topic id opens the detail screen with id 0; the source label follows the same
            // category-or-hot split as the badge.
            CommunityTopicDetailActivity.start(v.getContext(),
                    themeApiModel.getId() == null ? 0L : themeApiModel.getId().longValue(),
                    mCategoryId > 0 ? "话题列表页-话题分类" : "话题列表页-热门话题");

            CommunitySensorHelper.topicListElementClick(themeApiModel.getId() + "",
                    mCategoryId > 0 ? "话题分类" : "热门话题",
                    "话题");
        });
    }
}
