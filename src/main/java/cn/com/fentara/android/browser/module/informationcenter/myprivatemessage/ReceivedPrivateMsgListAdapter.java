/*
 * Fills a list of received private-message conversations, one row per entry, with the sender's
 * avatar, nickname, time and text, an unread-count badge and an optional VIP tag beside the name.
 * The caller hands over the list with setprivateMessage and then refreshes the view itself, since
 * the setter only stores the reference. Rows are recycled through a ViewHolder, and each bind
 * resets every part it may have changed on an earlier row.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PrivateMessage;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.HTMLSpirit;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

public class ReceivedPrivateMsgListAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes the caller makes to this list show up on the next refresh.
     */
    private ArrayList<PrivateMessage.ResultListEntity> privateMessage;
    private Context mContext;
    private static final String TAG = "ReceivedPrivateMsgListAdapter";

    private ImageLoaderConfig imageLoaderConfig;

    public ReceivedPrivateMsgListAdapter(Context c) {
        super();
        this.mContext = c;
        imageLoaderConfig = new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_member_avatar_default_rectangle).build();
    }

    public void setprivateMessage(ArrayList<PrivateMessage.ResultListEntity> privateMessage) {
        this.privateMessage = privateMessage;
    }

    @Override
    public int getCount() {
        return privateMessage != null ? privateMessage.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view =
                    LayoutInflater.from(mContext).inflate(
                            R.layout.adapter_received_private_msg_item, null);
            holder.imageViewAvatar = (ImageView) view.findViewById(R.id.message_head);
            holder.textViewName = (TextView) view.findViewById(R.id.message_username);
            holder.time = (TextView) view.findViewById(R.id.message_time);
            holder.content = (TextView) view.findViewById(R.id.message_content);
            holder.numTag = (TextView) view.findViewById(R.id.new_message_red_tag);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // Clearing the old avatar and badge stops a recycled row from showing the previous
            // sender while the new image loads.
            holder.imageViewAvatar.setImageBitmap(null);
            holder.numTag.setVisibility(View.GONE);
        }

        PrivateMessage.ResultListEntity bean = privateMessage.get(position);

        if (bean != null) {
            // The avatar URL is built from the sender id at a fixed 100 by 100 size, and
            // imageLoaderConfig supplies the default avatar image.
            ImageLoader.load(AccountUtils.pieceAvatarUrl("" + bean.getMessage().getSenderId(), 100, 100), holder.imageViewAvatar, imageLoaderConfig, null);
        }
        holder.textViewName.setText(bean.getMessage().getSenderNickName());
        holder.time.setText(TimeUtils.getMsgTime(bean.getMessage().getCreateTime()));
        holder.content.setText(HTMLSpirit.ReplaceSpecialchar(bean.getMessage().getContent()));

        // 未读消息标签
        if (bean.getNotReadTotal() > 0) {
            // Counts above 99 collapse to a fixed label: 5 shows "5", 99 shows "99", and 100 or
            // 150 show "99+"; 0 or less hides the badge.
            holder.numTag.setVisibility(View.VISIBLE);
            if (bean.getNotReadTotal() >= 100) {
                holder.numTag.setText("99+");
            } else {
                holder.numTag.setText("" + bean.getNotReadTotal());
            }
        } else {
            holder.numTag.setVisibility(View.GONE);
        }

        // 是否有vip标签
        if (bean.getMessage().getSenderIsVip()) {
            // setCompoundDrawables uses the drawable's current bounds, which start empty, so they
            // are set to its minimum size first.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.infor_center_vip_tag);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            holder.textViewName.setCompoundDrawables(null, null, drawable, null);
            holder.textViewName.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.margin2));
        } else {
            // Clearing the drawable matters for recycled rows that last showed a VIP sender.
            holder.textViewName.setCompoundDrawables(null, null, null, null);
        }

        return view;
    }

    class ViewHolder {
        ImageView imageViewAvatar;
        // 昵称
        TextView textViewName;
        // 未读数标签
        TextView numTag;
        // 发送时间
        TextView time;
        // 内容
        TextView content;
    }

}
