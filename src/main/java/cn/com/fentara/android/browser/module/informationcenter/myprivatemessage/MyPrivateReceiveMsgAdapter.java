/*
 * Binds received private messages to list rows, each showing time, linked content, and a sender
 * name and avatar that are fetched asynchronously through OtherAccountUtil. Each getView starts a
 * lookup; the callback writes into the row only if the holder still carries the same position, and
 * it caches the name and account on the message. The reply area is clickable only once a name is
 * known, either cached from an earlier bind or set by the callback. Reply opens ReplyMsgActivity
 * or the login flow, the avatar opens the sender's info center, and links in the content go to
 * URLSkipUtil.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.ClickableTextUtil;
import cn.com.fentara.android.browser.module.informationcenter.util.URLSkipUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class MyPrivateReceiveMsgAdapter extends BaseDataAdapter<MyReceivePrivateMsg> {

    /**
     * Used for inflation and cast to Activity for every launch, so it must be an Activity.
     */
    private Context context;
    /**
     * Held by reference; getCount treats null as empty, but getItem and getView index it directly.
     */
    private ArrayList<MyReceivePrivateMsg> data;
    /**
     * Holds the display name from the most recent successful lookup, whichever row it came from.
     */
    private String name;

    public MyPrivateReceiveMsgAdapter(Context context, ArrayList<MyReceivePrivateMsg> data) {
        super(context, true);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.infor_center_receive_private_message_listview_item, null);
            viewHolder.imageViewAvatar = (CircularImage) view.findViewById(R.id.message_head);
            viewHolder.textViewName = (TextView) view.findViewById(R.id.message_username);
            viewHolder.time = (TextView) view.findViewById(R.id.message_time);
            viewHolder.content = (TextView) view.findViewById(R.id.message_content);
            viewHolder.replyLayout = (RelativeLayout) view.findViewById(R.id.message_reply_layout);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Recording the position lets the async callback detect that this recycled view now shows
        // another row.
        viewHolder.position = position;
        // Reply stays disabled until a sender name is available.
        viewHolder.replyLayout.setClickable(false);

        final ViewHolder holder = viewHolder;
        // A lookup is issued on every bind, including rebinds of rows whose name is already
        // cached.
        OtherAccountUtil.getUserInfor(context, String.valueOf(data.get(position).getSenderId()), new OtherAccountUtil.GetInforHandler() {
            @Override
            public void onSuccess(int statusCode, Account account) {
                // A stale reply for a view that has since been rebound to another position is
                // dropped.
                if (holder.position == position) {
                    holder.textViewName.setText(account.getDisplayName());
                    displayImage(account.getPhotoUrl(),holder.imageViewAvatar);
                    name = account.getDisplayName();
                    // Caching name and account on the message lets later binds enable reply at
                    // once.
                    data.get(position).setName(name);
                    data.get(position).setAccount(account);
                    holder.replyLayout.setClickable(true);

                }

            }
        });

        final MyReceivePrivateMsg info = data.get(position);

        viewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onEvent(context, "personal_letter", "回私信");
                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + data.get(position).getSenderId());
                bundle.putString("nickName", data.get(position).getName());
                bundle.putString("from","reply");
                Intent intent = new Intent(context, ReplyMsgActivity.class);
                intent.putExtras(bundle);
                // A logged-in user goes straight to ReplyMsgActivity; otherwise login is started
                // with MyPrivateMsgActivity and the same bundle.
                if(AccountUtils.isLogin(mContext)){
                    IntentUtils.startActivity((Activity)context, intent);
                }else{
                    IntentUtils.startLogingActivity((Activity)mContext, MyPrivateMsgActivity.class, bundle);
                }

            }
        });
        // Overrides the earlier disable when a name was cached on a previous bind; a callback that
        // arrives later can still enable it.
        viewHolder.replyLayout.setClickable(data.get(position).getName() != null);
        viewHolder.imageViewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + data.get(position).getSenderId());
                IntentUtils.startActivity((Activity) context, OtherInforCenterMainActivity.class, bundle);
            }
        });
        if (info != null) {
            // Time and content are set only when the message is non-null; the creation time is
            // unboxed to a long for formatting.
            viewHolder.time.setText(TimeUtils.getTimeWithHour(info.getCreateAt().longValue()));
            ClickableTextUtil.addHttpLinkText(viewHolder.content, info.getContent(), textClickListener);
        }
        return view;
    }

    /**
     * Caches the row's child views and the position last bound to it.
     */
    class ViewHolder {
        CircularImage imageViewAvatar;
        TextView textViewName;
        TextView time;
        TextView content;
        RelativeLayout replyLayout;
        int position;
    }

    /**
     * 响应文本中的url点击
     */
    private ClickableTextUtil.OnTextClickListener textClickListener = new ClickableTextUtil.OnTextClickListener() {
        @Override
        public void onTextClick(String url) {
            URLSkipUtil.skipByUrl((Activity)context, url);
        }
    };

}
