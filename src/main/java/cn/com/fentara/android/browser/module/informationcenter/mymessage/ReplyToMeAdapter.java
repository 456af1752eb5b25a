/*
 * Binds the fragment's list of MyMessage replies into list rows and routes taps on each row to
 * other screens. getView inflates a row once, caches its child views in a ViewHolder kept in the
 * row's tag, and then fills them from the item at that position: avatar or default image, name,
 * formatted time, a replied marker, a line picked by message type, and the content run through
 * SmileyParser. Each bind also installs three click listeners: the row opens the post, the avatar
 * opens that user's info page, and the reply button opens the reply screen, going through login
 * first when no account is logged in. The list is only held by reference from setData, so the
 * caller must call notifyDataSetChanged after changing it.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.PostsActivity;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.module.bbs.PostsReplyActivity;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;

public class ReplyToMeAdapter extends BaseDataAdapter<MyMessage> {

    /**
     * Held by reference, so changes the owner makes to this list show up on the next bind; null
     * until setData is called.
     */
    private ArrayList<MyMessage> data;
    private Context context;


    public ReplyToMeAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    public void setData(ArrayList<MyMessage> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects setData to have been called with a list that covers position; getCount reports 0
        // until then.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the message.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Copied into a final local so the anonymous click listeners below can capture it.
        final int p = position;
        ViewHolder viewHolder;
        // Rows are inflated only when the list has none to recycle; a recycled row brings its old
        // ViewHolder, so each field below has to be set on every bind, or the previous item's
        // values would show.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.reply_to_me_item, null);
            viewHolder.llLayout = (LinearLayout) convertView.findViewById(R.id.reply_to_me_ll);
            viewHolder.imageView_head = (CircularImage) convertView.findViewById(R.id.message_head);
            viewHolder.textView_name = (TextView) convertView.findViewById(R.id.message_username);
            viewHolder.textView_reply = (TextView) convertView.findViewById(R.id.message_reply);
            viewHolder.textView_post = (TextView) convertView.findViewById(R.id.message_content);
            viewHolder.replyTime = (TextView) convertView.findViewById(R.id.reply_to_me_time);
            viewHolder.isReply = (TextView) convertView.findViewById(R.id.reply_state);
            viewHolder.replyBtn = (TextView) convertView.findViewById(R.id.reply_tv_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MyMessage myMessage = data.get(p);

        // A null or empty face URL falls back to the default drawable, which also clears the
        // avatar left on a recycled row.
        if (myMessage.getFace() != null && !myMessage.getFace().equals("")) {
            displayImage(myMessage.getFace(), viewHolder.imageView_head);
        } else {
            viewHolder.imageView_head.setImageDrawable(context.getResources().getDrawable(R.drawable.personal_usericon_default));
        }
        viewHolder.textView_name.setText(myMessage.getUserName());
        viewHolder.replyTime.setText(TimeUtils.getTimeFromStampWithHour(myMessage.getCreateAt()));
        // Both branches set the visibility because a recycled row may still show the marker from
        // an earlier item.
        if (myMessage.isReply()) {
            viewHolder.isReply.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isReply.setVisibility(View.GONE);
        }

        SpannableStringBuilder style = new SpannableStringBuilder("来自：" + myMessage.getTitle());
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#2087E3")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //跳到原帖子
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post with its id and floor id, flagged as coming from the info-center
                // reply list, with clickFloor set to 1.
                Bundle b = new Bundle();
                b.putString("id", myMessage.getId());
                b.putString("floorId", myMessage.getFloorId());
                b.putBoolean("isFromInfoCenterReply", true);
                b.putInt("clickFloor", 1);
                // The cast needs the adapter to be built with an Activity context; the fragment
                // passes getActivity().
                IntentUtils.startActivity((Activity) context, PostsActivity.class, b);
            }
        });

        //跳到别人的个人中心页
        viewHolder.imageView_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The user id and nickname are handed on so the other user's info page can be
                // opened for this sender.
                String userId = myMessage.getUserId();
                String nickName = data.get(p).getUserName();
                bundle.putString("userId", userId);
                bundle.putString("nickName", nickName);
                IntentUtils.startActivity((Activity) context, OtherInforCenterMainActivity.class, bundle);
            }
        });
        //点击回复 跳到回复页面
        viewHolder.replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, PostsReplyActivity.class);

                Bundle bundle = new Bundle();
                // The same fields go through the login screen when needed, so the reply screen
                // gets an identical bundle either way.
                bundle.putInt("sendType", 2);
                bundle.putString("postsId", myMessage.getId());
                bundle.putString("postsTitle", myMessage.getTitle());
                // Concatenating with an empty string turns the numeric floor into the String the
                // bundle key carries.
                bundle.putString("floorNum", "" + myMessage.getFloor());
                bundle.putString("floorId", myMessage.getFloorId());
                bundle.putString("userName", myMessage.getUserName());
                // The row index is passed on; the fragment's onEvent indexes its own myMessages
                // list, which is the list bound here, with the position it receives.
                bundle.putInt("replyPosition", p);
                bundle.putBoolean("isFromInfoCenterReply", true);
                intent.putExtras(bundle);
                // When logged in the reply screen starts at once; otherwise the login helper gets
                // the target class and bundle instead.
                if (AccountUtils.isLogin(mContext)) {
                    mContext.startActivity(intent);
                } else {
                    IntentUtils.startLogingActivity((Activity) mContext, PostsReplyActivity.class, bundle);
                }
            }
        });

        //回复帖子
        String replyMyTopic = "回复我的帖子：";
        // Type 1 prefixes the post title and type 2 prefixes the replied-to text; any other type
        // leaves whatever text the view already holds.
        if (myMessage.getType() == 1) {
            viewHolder.textView_reply.setText(replyMyTopic + myMessage.getTitle());
        } else if (myMessage.getType() == 2) {
            viewHolder.textView_reply.setText(replyMyTopic + myMessage.getToReply());
        }
        // Content is trimmed and passed through SmileyParser; a null content clears the view so
        // recycled text does not linger.
        if (myMessage.getContent() != null) {
            viewHolder.textView_post.setText(SmileyParser.replace(mContext, myMessage.getContent().trim()));
        } else {
            viewHolder.textView_post.setText("");
        }

        return convertView;

    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        CircularImage imageView_head;
        TextView textView_name;
        TextView textView_reply;
        TextView textView_post;
        TextView replyTime;
        TextView isReply;
        TextView replyBtn;
        LinearLayout llLayout;
    }
}
