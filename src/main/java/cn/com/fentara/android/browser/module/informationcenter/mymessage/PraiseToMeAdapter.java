/*
 * Fills each row of the received-praise list from a list of PraiseModel.ResultListBean entries
 * that the adapter shares by reference with its caller. getView inflates praise_to_me_item only
 * when no recycled row is given and keeps the row's child views in a ViewHolder stored as the
 * row's tag. It then binds the avatar, nickname, a fixed prompt, the post title and the formatted
 * time, and sets two click targets. Tapping the row opens the post, and tapping the avatar opens
 * that user's profile page. Both launches cast the context to Activity, so the adapter needs an
 * Activity context.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.List;

public class PraiseToMeAdapter extends BaseAdapter {

    private Context mContext;
    //要传递过来的数据
    private List<PraiseModel.ResultListBean> dataList;

    /**
     * PraiseToMeAdapter构造方法
     *
     * @param context  当前上下文
     * @param dataList 要传递过来的数据
     */
    public PraiseToMeAdapter(Context context, List<PraiseModel.ResultListBean> dataList) {
        mContext = context;
        // Keeps the caller's list itself. PraiseToMeFragment later clears and appends to this same
        // list and then calls notifyDataSetChanged, so new rows show without handing the adapter a
        // new list.
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be shown before any data exists.
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, because entries carry no stable id of their own
        // here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and searched with findViewById. A recycled row gets its
        // ViewHolder back from the tag in the else branch.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.praise_to_me_item, null);
            holder.llLayout = (LinearLayout) convertView.findViewById(R.id.praise_to_me_ll);
            holder.imageView_head = (CircularImage) convertView.findViewById(R.id.message_head);
            holder.textView_name = (TextView) convertView.findViewById(R.id.message_username);
            holder.textView_reply = (TextView) convertView.findViewById(R.id.message_reply);
            holder.textView_post = (TextView) convertView.findViewById(R.id.message_content);
            holder.replyTime = (TextView) convertView.findViewById(R.id.reply_to_me_time);
            // Stores the holder on the row so the next reuse of this row skips the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so both click listeners below capture the entry bound at this position.
        final PraiseModel.ResultListBean bean = dataList.get(position);
        if (null != bean) {
            // The same drawable is used while loading and on failure, so an avatar that is missing
            // or fails to load shows the placeholder.
            ImageLoader.load(bean.getUserFace(), holder.imageView_head, R.drawable.car_brand_img_bg,
                    R.drawable.car_brand_img_bg, null);
            holder.textView_name.setText(bean.getNickname());
            holder.textView_post.setText("赞了我的帖子");
            holder.textView_reply.setText(bean.getTitle());
            // The createAt stamp goes through TimeUtils for a display string that includes the
            // hour.
            holder.replyTime.setText(TimeUtils.getTimeFromStampWithHour(bean.getCreateAt()));
            //跳转
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A topic id of zero or below leaves the tap without effect, so entries
                    // without a post do not open PostsActivity.
                    if (bean.getTopicId() > 0) {
                        Bundle bundle = new Bundle();
                        // The id is passed as a string, and the flag tells PostsActivity that it
                        // was opened from the info center.
                        bundle.putString("id", String.valueOf(bean.getTopicId()));
                        bundle.putBoolean("isFromInfoCenterReply", true);
                        IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);
                    }
                }
            });

            // Both listeners are set again on every bind, so a recycled row never keeps the
            // previous entry's targets.
            holder.imageView_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The numeric user id is sent as a string under "userId", together with the
                    // nickname, to the profile page.
                    String userId = String.valueOf(bean.getUserId());
                    String nickname = bean.getNickname();
                    bundle.putString("userId", userId);
                    bundle.putString("nickName", nickname);
                    IntentUtils.startActivity((Activity) mContext, OtherInforCenterMainActivity.class, bundle);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout llLayout;
        // 头像
        CircularImage imageView_head;
        //用户名
        TextView textView_name;
        //时间
        TextView replyTime;
        // 帖子标题
        TextView textView_reply;
        // 点赞提示文字
        TextView textView_post;
    }
}
