/*
 * Binds the daily discussion topic list: title, an optional info line, a today marker and line,
 * the date, and a preview of one comment with its avatar. Tapping the go button or anywhere on the
 * row dispatches the item's app URL. When the item has no usable comment text, the row falls back
 * to a fixed prompt and a built-in picture.
 */
package cn.com.fentara.android.community.topic.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.topic.bean.TodayTalkBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TodayTopicListAdapter extends BaseQuickAdapter<TodayTalkBean, BaseViewHolder> {

    public TodayTopicListAdapter() {
        super(R.layout.item_today_topic_list);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final TodayTalkBean item) {
        helper.setText(R.id.titleTv, item.name);
        helper.setText(R.id.infoTv, item.showDataInfo);
        // The text is set even when empty, but the view is hidden whenever the info text is null
        // or empty.
        helper.setVisible(R.id.infoTv, !TextUtils.isEmpty(item.showDataInfo));
        helper.setVisible(R.id.topIv, item.isToday);
        helper.setVisible(R.id.topLine, item.isToday);
        helper.setText(R.id.dateTv, item.dateShow);

        // The button and the whole row run the same dispatch; the cast needs the list to sit in an
        // Activity context, or it throws ClassCastException.
        helper.getView(R.id.toTv).setOnClickListener((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.appUrl);
        });


        helper.itemView.setOnClickListener((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.appUrl);
        });
        ImageView avatarIv = helper.getView(R.id.avatarIv);

        // Both values fall back to empty when item.comment is null or its field is empty, so the
        // checks below need no null test.
        String comment = item.comment != null && !TextUtils.isEmpty(item.comment.comment) ? item.comment.comment : "";
        String avatar = item.comment != null && !TextUtils.isEmpty(item.comment.avatar) ? item.comment.avatar : "";
        if (!TextUtils.isEmpty(comment)) {
            if (TextUtils.isEmpty(avatar)){
                avatarIv.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default);
            } else {
                // Reached only with a non-empty avatar, which also means item.comment is non-null;
                // the default face serves as the placeholder too.
                GlideUtils.loadImageCircleCrop(item.comment.avatar,
                        avatarIv,
                        cn.com.fentara.video.R.drawable.bbs_comment_face_default);
            }
            helper.setText(R.id.commentTv, StringUtils.fromHtml(comment));
        } else {
            // With no comment text the avatar slot shows this picture even if an avatar URL
            // exists.
            avatarIv.setImageResource(R.drawable.img_hot_bg);
            helper.setText(R.id.commentTv, "今日热议内容来袭，快来参与讨论吧～");
        }

    }
}
