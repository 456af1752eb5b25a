/*
 * Binds a list of praise records to list rows and reuses inflated rows through a ViewHolder kept
 * in each row's tag. Each row shows an avatar, a nickname, one of two fixed labels picked by the
 * record's dyna type, a title and a formatted time. Tapping the row opens PostsActivity for the
 * record's topic, and tapping the avatar opens whatever class ClassConfig.classMap holds under
 * "otherCenter". The list is held by reference, so its owner changes it in place and then calls
 * notifyDataSetChanged.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import cn.com.fentara.android.browser.module.informationcenter.mymessage.PraiseModel;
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
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

import java.util.List;

public class PraiseToMeAdapter extends BaseAdapter {
    /**
     * Not copied: the fragment that passes it in adds to and clears this same list, and a null
     * list gives zero rows.
     */
    private List<PraiseModel.ResultListBean> dataList;
    /**
     * Must be an Activity, because both click handlers cast it to Activity to start the next
     * screen.
     */
    private Context mContext;

    public PraiseToMeAdapter(Context mContext, List<PraiseModel.ResultListBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and are not tied to a record.
        return position;
    }

    /**
     * Holds the row's child views so that findViewById runs only once per inflated row, not on
     * every bind.
     */
    class ViewHolder {
        LinearLayout llLayout;
        CircularImage imageView_head;
        TextView textView_name;
        TextView textView_post;
        TextView textView_reply;
        TextView replyTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_praise_to_me_item, null);
            holder.llLayout = (LinearLayout) convertView.findViewById(R.id.praise_to_me_ll);
            holder.imageView_head = (CircularImage) convertView.findViewById(R.id.message_head);
            holder.textView_name = (TextView) convertView.findViewById(R.id.message_username);
            holder.textView_reply = (TextView) convertView.findViewById(R.id.message_reply);
            holder.textView_post = (TextView) convertView.findViewById(R.id.message_content);
            holder.replyTime = (TextView) convertView.findViewById(R.id.reply_to_me_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the record is null nothing is bound, so a recycled row keeps its previous content
        // and listeners.
        final PraiseModel.ResultListBean bean = dataList.get(position);
        if (bean != null) {
            ImageLoader.load(bean.getUserFace(),holder.imageView_head,R.drawable.lib_car_brand_img_bg,R.drawable.lib_car_brand_img_bg, null);
            holder.textView_name.setText(bean.getNickname());
            // A dyna type of exactly 11 picks the first label, and any other value picks the
            // second.
            holder.textView_post.setText(bean.getDynaType() == 11 ? "赞了我的游记" : "赞了我的帖子");
            holder.textView_reply.setText(bean.getTitle());
            holder.replyTime.setText(TimeUtils.getTimeFromStampWithHour(bean.getCreateAt()));
            // Listeners are set again on every bind so that a recycled row's clicks use the record
            // now shown, not the one it first held.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a positive topic id opens the post; for example, 0 or -1 makes the tap
                    // do nothing.
                    if (bean.getTopicId() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(bean.getTopicId()));
                        bundle.putBoolean("isFromInfoCenterReply", true);
                        IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);
                    }

                }
            });

            holder.imageView_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target class is looked up at click time, and the user id is passed as a
                    // string under "userId".
                    Class ocClass = ClassConfig.classMap.get("otherCenter");
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", String.valueOf(bean.getUserId()));
                    IntentUtils.startActivity((Activity) mContext, ocClass, bundle);
                }
            });
        }
        return convertView;
    }
}
