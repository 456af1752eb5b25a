/*
 * Binds sent private messages to rows showing the receiver's name, the send time and linkified
 * content. When a name is missing, OtherAccountUtil.getUserInfor is called with the receiver id.
 * Its success callback stores the display name and Account on the message. Tapping the name opens
 * OtherInforCenterMainActivity with the receiver id under "userId". Tapping a link passes its URL
 * to URLSkipUtil.skipByUrl. Both paths cast the context to Activity, so the adapter must be built
 * with one.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.ClickableTextUtil;
import cn.com.fentara.android.browser.module.informationcenter.util.URLSkipUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;

/**
 * 我发出的私信列表：每行显示接收者昵称（异步加载）、发送时间和内容。
 */
public class MyPrivateSendMsgAdapter extends BaseDataAdapter<MySendPrivateMsg> {

    private Context context;
    /**
     * getCount, getItem and getView all read this list.
     */
    private ArrayList<MySendPrivateMsg> data;

    public MyPrivateSendMsgAdapter(Context context, ArrayList<MySendPrivateMsg> data) {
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
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.infor_center_send_private_message_listview_item, null);
            viewHolder.textViewName = (TextView) view.findViewById(R.id.message_username);
            viewHolder.time = (TextView) view.findViewById(R.id.message_time);
            viewHolder.content = (TextView) view.findViewById(R.id.message_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Recorded before any lookup starts, so the callback can tell whether the row has since
        // been rebound to another position.
        viewHolder.position = position;
        final MySendPrivateMsg info = data.get(position);
        final ViewHolder holder = viewHolder;
        if (info.getName() != null) {
            holder.textViewName.setText(info.getName());
        } else {
            // Cleared first so a recycled row does not briefly show another receiver's name. Until
            // a response arrives, each bind of a message with no name starts another lookup.
            holder.textViewName.setText("");
            // The receiver's name is looked up once and cached on the message; a recycled row is
            // only updated when it still shows the same position.
            OtherAccountUtil.getUserInfor(context, String.valueOf(info.getReceiverId()), new OtherAccountUtil.GetInforHandler() {
                @Override
                public void onSuccess(int statusCode, Account account) {
                    // Writing the name back makes the next bind of this message take the cached
                    // branch above.
                    info.setName(account.getDisplayName());
                    info.setAccount(account);
                    if (holder.position == position) {
                        holder.textViewName.setText(account.getDisplayName());
                    }
                }
            });
        }
        // Set on every bind because the listener captures this row's message; keeping a recycled
        // row's old listener would open the wrong profile.
        holder.textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The int id becomes its decimal string; for example, receiverId 1024 gives
                // "1024".
                bundle.putString("userId", "" + info.getReceiverId());
                IntentUtils.startActivity((Activity) context, OtherInforCenterMainActivity.class, bundle);
            }
        });
        // createAt is a boxed Long, so the null check avoids a NullPointerException from longValue
        // and shows a blank time instead.
        if (info.getCreateAt() != null) {
            holder.time.setText(TimeUtils.getTimeWithHour(info.getCreateAt().longValue()));
        } else {
            holder.time.setText("");
        }
        ClickableTextUtil.addHttpLinkText(holder.content, info.getContent(), textClickListener);
        return view;
    }

    class ViewHolder {
        TextView textViewName;
        TextView time;
        TextView content;
        int position;
    }

    /**
     * One listener is shared by all rows, so a URL tapped in any message takes the same route.
     */
    private ClickableTextUtil.OnTextClickListener textClickListener = new ClickableTextUtil.OnTextClickListener() {
        @Override
        public void onTextClick(String url) {
            URLSkipUtil.skipByUrl((Activity) context, url);
        }
    };
}
