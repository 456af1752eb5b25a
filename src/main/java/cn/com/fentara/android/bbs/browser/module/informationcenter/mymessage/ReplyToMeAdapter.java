/*
 * Binds a list of "reply to me" messages to list rows and wires each row's click actions. setData
 * supplies the list and a display mode, and getView reuses cached child views through a ViewHolder
 * stored as the row's tag, then fills in avatar, name, time, status label, reply summary and
 * content. Row taps open the post, the avatar opens a user screen, and the reply button opens the
 * reply editor or the login flow first. In mode 2 the status label can send an ignore request,
 * whose success flips the message's ignore flag and redraws the list.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.ClubConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsReplyActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ReplyToMeAdapter extends BaseAdapter {
    /**
     * Rows to show; null until setData is called, and getCount then reports 0.
     */
    private ArrayList<MyMessage> data;
    private Context mContext;
    /**
     * Display mode from setData: 2 makes the status label a three-state ignore control and sets
     * the unread flag on reply; any other value only shows the label for replied messages.
     */
    private int type;

    public ReplyToMeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the list reference and mode without refreshing; the caller needs notifyDataSetChanged
     * for the list view to redraw.
     */
    public void setData(ArrayList<MyMessage> list, int type) {
        this.data = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes setData has supplied a list and that position lies in 0 to getCount()-1.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // First use inflates the row and looks up its children once; recycled rows get the same
        // lookups back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params on the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_reply_to_me_item, null);
            holder.llLayout = (LinearLayout) convertView.findViewById(R.id.reply_to_me_ll);
            holder.imageView_head = (CircularImage) convertView
                    .findViewById(R.id.message_head);
            holder.textView_name = (TextView) convertView
                    .findViewById(R.id.message_username);
            holder.textView_reply = (TextView) convertView
                    .findViewById(R.id.message_reply);
            holder.textView_post = (TextView) convertView
                    .findViewById(R.id.message_content);
            holder.replyTime = (TextView) convertView
                    .findViewById(R.id.reply_to_me_time);
            holder.isReply = (TextView) convertView
                    .findViewById(R.id.reply_state);
            holder.replyBtn = (TextView) convertView.findViewById(R.id.reply_tv_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyMessage myMessage = data.get(position);
        // A null or empty face URL falls back to the default drawable, which also clears the
        // previous row's image on a recycled view.
        if (myMessage.getFace() != null
                && !myMessage.getFace().equals("")) {
            ImageLoader.load(myMessage.getFace(), holder.imageView_head, null, null);
        } else {
            holder.imageView_head.setImageDrawable(mContext.getResources().getDrawable(R.drawable.personal_usericon_default));
        }
        holder.textView_name.setText(myMessage.getUserName());
        holder.replyTime
                .setText(TimeUtils.getTimeFromStampWithHour(myMessage.getCreateAt().longValue()));
        // Mode 2 checks replied before ignored, so a message with both flags shows the replied
        // label; each branch resets text, colour, icon and clickability because recycled rows
        // carry the last row's state.
        if (type == 2) {
            if (myMessage.isReply()) {
                holder.isReply.setText("已回复");
                holder.isReply.setTextColor(Color.rgb(170, 170, 170));
                holder.isReply.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.isReply.setClickable(false);
            } else if (myMessage.isIgnore()) {
                holder.isReply.setText("已忽略");
                holder.isReply.setTextColor(Color.rgb(170, 170, 170));
                holder.isReply.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.isReply.setClickable(false);
            } else {
                holder.isReply.setText("忽略");
                holder.isReply.setTextColor(Color.rgb(0, 122, 223));
                holder.isReply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_item_tag, 0, 0, 0);
                // Padding of 10 pixels between the tag icon and the label text.
                holder.isReply.setCompoundDrawablePadding(10);
                holder.isReply.setClickable(true);
            }
            holder.isReply.setVisibility(View.VISIBLE);
        } else {
            // Outside mode 2 only visibility changes, shown for replied messages and gone
            // otherwise.
            if (myMessage.isReply()) {
                holder.isReply.setVisibility(View.VISIBLE);
            } else {
                holder.isReply.setVisibility(View.GONE);
            }
        }
        SpannableStringBuilder spanb = new SpannableStringBuilder("来自：" + myMessage.getTitle());
        spanb.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#2087E3")),
                0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // Tapping the row opens PostsActivity with the post id and the reply's floor id, flagged
        // as coming from this reply list.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", myMessage.getId());
                bundle.putString("floorId", myMessage.getFloorId());
                bundle.putBoolean("isFromInfoCenterReply", true);
                bundle.putInt("clickFloor", 1);
                IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);
            }
        });
        /**
         * 个人中心点击
         */
        holder.imageView_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user screen class is fetched at run time from ClassConfig.classMap under
                // "otherCenter", and the tapped user's id is passed along.
                Class otherCenter=ClassConfig.classMap.get("otherCenter");
                Bundle bundle = new Bundle();
                bundle.putString("userId", myMessage.getUserId());
                IntentUtils.startActivity((Activity) mContext, otherCenter, bundle);
            }
        });
        holder.replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent only when ClassConfig.isClub is set.
                if (ClassConfig.isClub) {
                    Mofang.onExtEvent(mContext, ClubConfig.REPLY_TO_ME_REPLY, "event", null, 0, null, null, null);
                }
                if (type == 2) {
                    // Sets the static isReplyNoRead1 flag on MyMessageActivityNew before leaving
                    // this screen, only in mode 2.
                    MyMessageActivityNew.isReplyNoRead1 = true;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("sendType", 2);
                bundle.putString("postsId", myMessage.getId());
                bundle.putString("postsTitle", myMessage.getTitle());
                bundle.putString("floorNum", myMessage.getFloor() + "");
                bundle.putString("floorId", myMessage.getFloorId());
                bundle.putString("userName", myMessage.getUserName());
                // The row index is carried along with the reply request.
                bundle.putInt("replyPosition", position);
                bundle.putString("fromTag", "1");
                bundle.putBoolean("isFromInfoCenterReply", true);
                // Logged-in users open PostsReplyActivity for a result with request code 200;
                // others go through the login flow with PostsReplyActivity and the same bundle as
                // its target.
                if (AccountUtils.isLogin(mContext)) {
                    startActivityForResult((Activity) mContext, PostsReplyActivity.class, bundle, 200);
                } else {
                    IntentUtils.startLoginActivity((Activity) mContext, PostsReplyActivity.class, true, bundle);
                }


            }
        });
        // setOnClickListener makes the view clickable again, so only attach it where ignoring is allowed
        if (type == 2 && !myMessage.isIgnore() && !myMessage.isReply()) {
            // The listener is only attached while the message is still pending in mode 2, so
            // replied or ignored rows get no new ignore handler.
            holder.isReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountUtils.isLogin(mContext)) {
                        // The Cookie header is added only when the session id is non-empty;
                        // otherwise the request goes without it.
                        HashMap<String, String> headers = new HashMap<>();
                        if (!TextUtils.isEmpty(AccountUtils.getLoginAccount(mContext).getSessionId())) {
                            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(mContext).getSessionId());
                        }
                        HashMap<String, String> params = new HashMap<>();
                        // The ignore call names the reply by its floor id as pids and its topic by
                        // topic id as tids, sent as a POST that skips any cache.
                        params.put("pids", myMessage.getFloorId());
                        params.put("tids", myMessage.getTopicId());
                        HttpManager.getInstance().asyncRequest(Urls.MY_TOPIC_REPLY_NOT_READ_IGNORE, new RequestCallBackHandler() {
                            @Override
                            public Object doInBackground(final HttpManager.PCResponse response) {
                                // Nothing is parsed off the main thread; the raw body is read in
                                // onResponse instead.
                                return null;
                            }

                            @Override
                            public void onResponse(Object result, HttpManager.PCResponse originalResponse) {
                                String response = originalResponse.getResponse();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A missing status defaults to -1 and counts as failure; only
                                    // 0 marks the message ignored locally, and the redraw then
                                    // renders the grey non-clickable label.
                                    int status = jsonObject.optInt("status", -1);
                                    if (status == 0) {
                                        Mofang.onExtEvent(mContext, LibConfig.REPLY_TO_ME_REPLY_IGNORE, "event", null, 0, null, null, null);
                                        myMessage.setIgnore(true);
                                        notifyDataSetChanged();
                                    } else {
                                        // Shows the server's desc text when present, else the
                                        // generic network message; bad JSON lands in the catch and
                                        // shows the same generic message.
                                        ToastUtils.show(mContext, jsonObject.optString("desc", "网络异常"), Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, Exception e) {
                                ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                            }
                        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.MY_TOPIC_REPLY_NOT_READ_IGNORE, headers, params);
                    } else {
                        ToastUtils.show(mContext, "请先登录", Toast.LENGTH_SHORT);
                    }
                }
            });
        }

        String PicVideoPrefix = "";
        // Topics of type "travel" get their own prefix; every other type, including null, gets the
        // post prefix.
        if ("travel".equals(myMessage.getTopicType())) {
            PicVideoPrefix = "回复我的游记：";
        } else {
            PicVideoPrefix = "回复我的帖子：";
        }

        // Message type 2 shows the text being replied to after the prefix; other types show the
        // post title.
        if (myMessage.getType() == 2) {
            holder.textView_reply.setText(PicVideoPrefix + myMessage.getToReply());
            // colorT recolours only the part after the prefix, e.g. a 7-character prefix followed
            // by the title "Hi" gives a span from 7 to 9.
            colorT(holder.textView_reply, PicVideoPrefix + myMessage.getToReply(), R.color.color_333333, PicVideoPrefix);
        } else {
            holder.textView_reply.setText(PicVideoPrefix + myMessage.getTitle());
            colorT(holder.textView_reply, PicVideoPrefix + myMessage.getTitle(), R.color.color_333333, PicVideoPrefix);
        }

        // Content is trimmed and run through SmileyParser; null content clears the field so a
        // recycled row doesn't keep old text.
        if (myMessage.getContent() != null) {
            holder.textView_post.setText(SmileyParser.replace(mContext, myMessage.getContent().trim()));
        } else {
            holder.textView_post.setText("");
        }
        return convertView;
    }

    /**
     * Child views cached per row and kept as the row view's tag.
     */
    class ViewHolder {
        CircularImage imageView_head;
        TextView textView_name;
        TextView textView_reply;
        TextView textView_post;
        TextView isReply;
        TextView replyTime;
        TextView replyBtn;
        LinearLayout llLayout;
    }

    /**
     * Applies a #333333 span from the end of the prefix to the end of the string; a null or empty
     * string leaves the text already set, and any exception is printed and ignored.
     */
    private void colorT(TextView tv, String str, int color, String PicVideoPrefix) {
        SpannableString s = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                s = new SpannableString(str);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), PicVideoPrefix.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(s);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the activity from the host activity so the result with the given request code comes
     * back to that activity; a null bundle means no extras.
     */
    private void startActivityForResult(Activity context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, requestCode);
    }
}
