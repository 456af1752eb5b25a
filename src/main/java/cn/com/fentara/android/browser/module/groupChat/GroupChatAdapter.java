/*
 * Binds a list of instant-messaging Message objects to a RecyclerView chat screen with three row
 * kinds: the signed-in user's own messages, other users' messages, and card rows for the
 * App:SimpleTextMsg and App:SimpleImageMsg object names. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder to a
 * per-kind bind method that reads its message by adapter position. The bind methods decide whether
 * to show a time label by recomputing, through shownTimeBefore, the last label shown among earlier
 * rows. Long-pressing a text row opens a copy or manager menu, and messageOptView tracks the one
 * open menu so that opening another or scrolling closes it. Resend, shield and avatar long-press
 * actions go to the caller's OnGroupChatAdapterListener.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; each one
     * selects a layout and a holder class.
     */
    public static int TYPE_SEND = 0;
    public static int TYPE_RECIEVE = 1;
    public static int TYPE_SYSTEM = 2;

    /**
     * May be null, in which case getItemCount reports 0; the adapter keeps the list reference it
     * was given.
     */
    private List<Message> chatDatas;//消息存储
    private Activity activity;
    private LayoutInflater inflater;//视图inflater
    private ImageLoaderConfig imageLoaderConfig;//头像加载参照配置


    /**
     * Scratch value for the bind in progress: each bind sets it from shownTimeBefore, then moves
     * it to the row's own time when the label shows, so nothing carries over from one row to the
     * next.
     */
    private long showTime;//上一次显示的消息时间

    /**
     * 当前显示的消息操作菜单
     */
    private View messageOptView;

    //长按菜单权限：1 显示管理菜单，0 显示复制
    private int limit;

    /**
     * Only 1 and 0 change what a long press on a received text shows; with any other value the
     * press closes the open menu and shows none.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * 重置数据
     *
     * @param data
     */
    public void resetData(List<Message> data) {
        // Keeps the caller's list itself and redraws every row; passing null empties the view.
        this.chatDatas = data;
        notifyDataSetChanged();
    }

    /**
     * 监听列表滚动，隐藏消息操作菜单
     */
    public void notifyListScroll() {
        // At most one menu is open at a time, so hiding this one and clearing the reference closes
        // all menus; a second call does nothing.
        if (messageOptView != null) {
            messageOptView.setVisibility(View.GONE);
            messageOptView = null;
        }
    }

    private OnGroupChatAdapterListener onGroupChatAdapterListener;

    public void setOnGroupChatAdapterListener(OnGroupChatAdapterListener onGroupChatAdapterListener) {
        this.onGroupChatAdapterListener = onGroupChatAdapterListener;
    }

    /**
     * Actions the adapter leaves to its owner, given adapter positions read when the user acts.
     * The listener must be set before a user long-presses an avatar, taps shield or taps a failure
     * icon, because those handlers call it without a null check.
     */
    public interface OnGroupChatAdapterListener {
        /**
         * Receives the failed Message whose failure icon was tapped; the adapter sends nothing
         * itself.
         */
        void onItemResendSuccess(Message message);

        void onItemMessageShield(int position);

        void onItemAvatarLongClick(int position);
    }

    public GroupChatAdapter(Activity context, List<Message> data) {
        activity = context;
        chatDatas = data;
        inflater = LayoutInflater.from(activity);
        // Avatars show the default avatar drawable both while loading and when loading fails, and
        // load as bitmaps.
        imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageOnFail(R.drawable.chat_item_avatar_default)
                .setImageDefault(R.drawable.chat_item_avatar_default)
                .setAsBitmap(true).build();
    }

    @Override
    public int getItemViewType(int position) {
        // Own messages are always send rows, whatever their object name. Other users' messages are
        // system rows only for the two simple card object names, and received rows otherwise:
        // another user's App:SimpleImageMsg gives TYPE_SYSTEM, their RC:TxtMsg gives TYPE_RECIEVE.
        return chatDatas.get(position).getSenderUserId().equals(AccountUtils.getUserId(activity)) ? TYPE_SEND
                : !"App:SimpleTextMsg".equals(chatDatas.get(position).getObjectName())
                && !"App:SimpleImageMsg".equals(chatDatas.get(position).getObjectName()) ? TYPE_RECIEVE : TYPE_SYSTEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three codes, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_SEND) {
            View view = inflater.inflate(R.layout.group_chat_send_item, parent, false);
            holder = new SendMessageViewHolder(view);
        } else if (viewType == TYPE_RECIEVE) {
            View view = inflater.inflate(R.layout.group_chat_recieve_item, parent, false);
            holder = new RecieveMessageViewHolder(view);
        } else if (viewType == TYPE_SYSTEM) {
            View view = inflater.inflate(R.layout.group_chat_system_item, parent, false);
            holder = new SystemMessageViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position argument is not passed on; each bind method reads
        // holder.getAdapterPosition() instead.
        if (holder instanceof SendMessageViewHolder) {
            onBindSendMessage((SendMessageViewHolder) holder);
        } else if (holder instanceof RecieveMessageViewHolder) {
            onBinReceiveMessage((RecieveMessageViewHolder) holder);
        } else if (holder instanceof SystemMessageViewHolder) {
            onBindSystemMessage((SystemMessageViewHolder) holder);
        }
    }

    /**
     * The time of the last row before position that shows its time (0 before the first row), worked
     * out from the list, so a row's label does not depend on the order the rows are bound in.
     */
    private long shownTimeBefore(int position) {
        // Starting from 0, the first row counts as shown when its sentTime is 300000 ms or more.
        long shown = 0;
        for (int i = 0; i < position; i++) {
            long sentTime = chatDatas.get(i).getSentTime();
            // Replays the label rule over the earlier rows. With times 10:00, 10:03 and 10:06,
            // 10:00 becomes the shown time, 10:03 is within five minutes and is skipped, and 10:06
            // is six minutes after 10:00 and becomes the new shown time. Because the gap is
            // absolute, a row five or more minutes earlier than the shown time also counts.
            if (Math.abs(shown - sentTime) >= 5 * 60 * 1000) {
                shown = sentTime;
            }
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        return chatDatas == null ? 0 : chatDatas.size();
    }

    /**
     * Fills a card row from SimpleTextMessage or SimpleImageMessage content, shows one of the two
     * content areas and hides the other, and sets a click handler that opens the card's url.
     */
    private void onBindSystemMessage(SystemMessageViewHolder holder) {
        // Stays empty unless a card branch sets it, and an empty url makes the click do nothing.
        String url = "";
        if ("App:SimpleTextMsg".equals(chatDatas.get(holder.getAdapterPosition()).getObjectName())) {
            // The cast relies on this object name carrying SimpleTextMessage content; any other
            // content class would throw ClassCastException.
            SimpleTextMessage simpleTextMessage = (SimpleTextMessage) chatDatas.get(holder.getAdapterPosition()).getContent();
            ImageLoader.load(simpleTextMessage.getHeaderUrl(), holder.avatar, imageLoaderConfig, null);
            url = simpleTextMessage.getUrl();
            long sentTime = chatDatas.get(holder.getAdapterPosition()).getSentTime();
            showTime = shownTimeBefore(holder.getAdapterPosition());
            long temp = showTime - sentTime;
            // A time label shows only when this message is at least 5 * 60 * 1000 = 300000 ms from
            // the last shown time before it. With showTime at 10:00:00, a message at 10:04:59
            // hides its label and one at 10:05:00 shows it.
            if (Math.abs(temp) >= 5 * 60 * 1000) {
                holder.sendTime.setText(TimeUtils.getGroupChatTime(sentTime));
                holder.sendTime.setVisibility(View.VISIBLE);
                showTime = sentTime;
            } else {
                holder.sendTime.setVisibility(View.GONE);
            }

            holder.nickName.setText(simpleTextMessage.getName());

            // Card rows never show the side tag, so any tag a recycled holder showed is hidden.
            holder.tag.setVisibility(View.GONE);

            holder.contentImageTextLayout.setVisibility(View.GONE);
            holder.contentTextLayout.setText(simpleTextMessage.getText());
            holder.contentTextLayout.setVisibility(View.VISIBLE);
        } else if ("App:SimpleImageMsg".equals(chatDatas.get(holder.getAdapterPosition()).getObjectName())) {
            SimpleImageMessage simpleImageMessage = (SimpleImageMessage) chatDatas.get(holder.getAdapterPosition()).getContent();
            url = simpleImageMessage.getUrl();
            ImageLoader.load(simpleImageMessage.getHeaderUrl(), holder.avatar, imageLoaderConfig, null);
            // The picture uses the default thumbnail both as its placeholder and when loading
            // fails.
            ImageLoader.load(simpleImageMessage.getImgUrl(), holder.descImage, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            long sentTime = chatDatas.get(holder.getAdapterPosition()).getSentTime();
            showTime = shownTimeBefore(holder.getAdapterPosition());
            long temp = showTime - sentTime;
            if (Math.abs(temp) >= 5 * 60 * 1000) {
                holder.sendTime.setText(TimeUtils.getGroupChatTime(sentTime));
                holder.sendTime.setVisibility(View.VISIBLE);
                showTime = sentTime;
            } else {
                holder.sendTime.setVisibility(View.GONE);
            }

            holder.nickName.setText(simpleImageMessage.getName());

            holder.tag.setVisibility(View.GONE);

            holder.contentTextLayout.setVisibility(View.GONE);
            holder.contentImageTextLayout.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats both null and "" as empty, and either one hides the title
            // view.
            if (TextUtils.isEmpty(simpleImageMessage.getTitle())) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setText(simpleImageMessage.getTitle());
                holder.title.setVisibility(View.VISIBLE);
            }
            holder.desc.setText(simpleImageMessage.getText());
        }
        // Copied to a final local so the listener can capture it; the listener is replaced on
        // every bind, so it always uses this row's url.
        final String finalUrl = url;
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(finalUrl)){
                    // The tap is logged as an analytics event before the app jumps to the url.
                    Mofang.onExtEvent(activity, Config.GROUP_CHAT_SYSTEM_CLICK, "event", null, 0, null, null, null);
                    AppUriJumpUtils.skipByUrl(activity,finalUrl);
                }
            }
        });
    }

    /**
     * Binds another user's message. Only RC:TxtMsg rows get text, time, tag, menus and handlers;
     * any other object name blanks the row.
     */
    private void onBinReceiveMessage(final RecieveMessageViewHolder holder) {
        if ("RC:TxtMsg".equals(chatDatas.get(holder.getAdapterPosition()).getObjectName())) {
            final TextMessage textMessage = (TextMessage) chatDatas.get(holder.getAdapterPosition()).getContent();
            // Caps the bubble at the screen width minus 120 dp converted to pixels, so long text
            // wraps within it.
            holder.message.setMaxWidth(Env.screenWidth - UIUtil.dip2px(activity, 120));
            holder.message.setText(SmileyParser.replace(activity, textMessage.getContent()));
            // Without user info, the nickname is cleared and the default avatar is shown.
            if (textMessage.getUserInfo() != null) {
                holder.nickName.setText(textMessage.getUserInfo().getName());
                ImageLoader.load(textMessage.getUserInfo().getPortraitUri(), holder.avatar, imageLoaderConfig, null);
            } else {
                holder.nickName.setText("");
                holder.avatar.setImageResource(R.drawable.chat_item_avatar_default);
            }
            long sentTime = chatDatas.get(holder.getAdapterPosition()).getSentTime();
            showTime = shownTimeBefore(holder.getAdapterPosition());
            long temp = showTime - sentTime;
            if (Math.abs(temp) >= 5 * 60 * 1000) {
                holder.sendTime.setText(TimeUtils.getGroupChatTime(sentTime));
                holder.sendTime.setVisibility(View.VISIBLE);
                showTime = sentTime;
            } else {
                holder.sendTime.setVisibility(View.GONE);
            }


            // User info is checked a second time because the side tag below is read only when user
            // info is present.
            if (textMessage.getUserInfo() != null) {
                holder.nickName.setText(textMessage.getUserInfo().getName());

                ImageLoader.load(textMessage.getUserInfo().getPortraitUri(), holder.avatar, imageLoaderConfig, null);


                // The extra field is parsed as a JSON object. pickType 1 shows the left-side
                // image, 2 the right-side image, and any other number hides the tag; optInt gives
                // 0 for a non-numeric value, so such a value hides it. With no pickType key, or
                // with invalid JSON, the tag keeps its current state.
                if (!TextUtils.isEmpty(textMessage.getExtra())) {
                    try {
                        JSONObject extObj = new JSONObject(textMessage.getExtra());
                        if (extObj.has("pickType")) {
                            int type = extObj.optInt("pickType");
                            if (type == 1) {
                                holder.tag.setImageResource(R.drawable.chat_side_left);
                                holder.tag.setVisibility(View.VISIBLE);
                            } else if (type == 2) {
                                holder.tag.setImageResource(R.drawable.chat_side_right);
                                holder.tag.setVisibility(View.VISIBLE);
                            } else {
                                holder.tag.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Handlers read holder.getAdapterPosition() when they fire, so they report the row's
            // current place even after rows are inserted above it.
            holder.avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onGroupChatAdapterListener.onItemAvatarLongClick(
                            holder.getAdapterPosition());
                    return true;
                }
            });
            // Manager copy logs the copy event, puts textMessage.getContent() on the clipboard as
            // plain text, and closes the manager menu.
            holder.managerMsgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mofang.onExtEvent(activity, Config.GROUP_CHAT_COPY, "event", null, 0, null, null, null);
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    ClipData cData = ClipData.newPlainText("label", textMessage.getContent());
                    cmb.setPrimaryClip(cData);
                    holder.managerMsgOpt.setVisibility(View.GONE);
                }
            });

            // Shielding is left to the listener; the adapter only closes its menu.
            holder.managerMsgShield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGroupChatAdapterListener.onItemMessageShield(holder.getAdapterPosition());
                    holder.managerMsgOpt.setVisibility(View.GONE);
                }
            });
            holder.userMsgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mofang.onExtEvent(activity, Config.GROUP_CHAT_COPY, "event", null, 0, null, null, null);
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    ClipData cData = ClipData.newPlainText("label", textMessage.getContent());
                    cmb.setPrimaryClip(cData);
                    holder.userMsgCopy.setVisibility(View.GONE);
                }
            });
            // A recycled holder may still show a menu opened on its previous message, so both
            // menus start hidden on each bind.
            holder.managerMsgOpt.setVisibility(View.GONE);
            holder.userMsgCopy.setVisibility(View.GONE);
            holder.message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Closes any menu another row has open, which keeps at most one menu visible.
                    if (messageOptView != null && messageOptView.getVisibility() == View.VISIBLE) {
                        messageOptView.setVisibility(View.GONE);
                    }
                    // Managers (limit 1) get copy and shield, and ordinary users (limit 0) get
                    // copy only.
                    if (getLimit() == 1) {
                        holder.userMsgCopy.setVisibility(View.GONE);
                        holder.managerMsgOpt.setVisibility(View.VISIBLE);
                        messageOptView = holder.managerMsgOpt;
                    } else if (getLimit() == 0) {

                        holder.userMsgCopy.setVisibility(View.VISIBLE);
                        holder.managerMsgOpt.setVisibility(View.GONE);
                        messageOptView = holder.userMsgCopy;
                    }

                    return true;
                }
            });


        } else {
            // A non-text message blanks every field and removes both long-press handlers, so a
            // recycled row keeps none of its earlier content or actions.
            holder.message.setText("");
            holder.nickName.setText("");
            holder.avatar.setImageResource(R.drawable.chat_item_avatar_default);
            holder.sendTime.setVisibility(View.GONE);
            holder.tag.setVisibility(View.GONE);
            holder.managerMsgOpt.setVisibility(View.GONE);
            holder.userMsgCopy.setVisibility(View.GONE);
            holder.message.setOnLongClickListener(null);
            holder.avatar.setOnLongClickListener(null);
        }
    }

    /**
     * Binds one of the user's own messages. Only RC:TxtMsg rows are filled, and those rows also
     * show send progress or failure and offer copy and resend.
     */
    private void onBindSendMessage(final SendMessageViewHolder holder) {

        if ("RC:TxtMsg".equals(chatDatas.get(holder.getAdapterPosition()).getObjectName())) {
            final TextMessage textMessage = (TextMessage) chatDatas.get(holder.getAdapterPosition()).getContent();
            holder.message.setMaxWidth(Env.screenWidth - UIUtil.dip2px(activity, 120));
            holder.message.setText(SmileyParser.replace(activity, textMessage.getContent()));
            long sentTime = chatDatas.get(holder.getAdapterPosition()).getSentTime();
            showTime = shownTimeBefore(holder.getAdapterPosition());
            long temp = showTime - sentTime;
            if (Math.abs(temp) >= 5 * 60 * 1000) {
                holder.sendTime.setText(TimeUtils.getGroupChatTime(sentTime));
                holder.sendTime.setVisibility(View.VISIBLE);
                showTime = sentTime;
            } else {
                holder.sendTime.setVisibility(View.GONE);
            }
            // Nickname and avatar are set only when user info is present.
            if (textMessage.getUserInfo() != null) {
                holder.nickName.setText(textMessage.getUserInfo().getName());
                ImageLoader.load(textMessage.getUserInfo().getPortraitUri(), holder.avatar, imageLoaderConfig, null);
            }

            // SENDING shows the spinner, FAILED shows the failure icon, and any other status hides
            // both.
            int sendStatus = chatDatas.get(holder.getAdapterPosition()).getSentStatus().getValue();
            if (sendStatus == Message.SentStatus.SENDING.getValue()) {
                holder.sendFailTag.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
            } else if (sendStatus == Message.SentStatus.FAILED.getValue()) {
                holder.sending.setVisibility(View.GONE);
                holder.sendFailTag.setVisibility(View.VISIBLE);
            } else {
                holder.sending.setVisibility(View.GONE);
                holder.sendFailTag.setVisibility(View.GONE);
            }
            holder.message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (messageOptView != null && messageOptView.getVisibility() == View.VISIBLE) {
                        messageOptView.setVisibility(View.GONE);
                    }
                    // Own messages offer only copy, whatever the limit is.
                    holder.userMsgCopy.setVisibility(View.VISIBLE);
                    messageOptView = holder.userMsgCopy;

                    return true;
                }
            });
            // Hidden on every bind so a recycled row does not show a copy item opened on its
            // previous message.
            holder.userMsgCopy.setVisibility(View.GONE);
            holder.userMsgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mofang.onExtEvent(activity, Config.GROUP_CHAT_COPY, "event", null, 0, null, null, null);
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    ClipData cData = ClipData.newPlainText("label", textMessage.getContent());
                    cmb.setPrimaryClip(cData);
                    holder.userMsgCopy.setVisibility(View.GONE);
                }
            });

            // This uses the same pickType rule as received rows, but here the tag starts hidden
            // and it does not depend on user info being present.
            holder.tag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(textMessage.getExtra())) {
                try {
                    JSONObject extObj = new JSONObject(textMessage.getExtra());
                    if (extObj.has("pickType")) {
                        int type = extObj.optInt("pickType");
                        if (type == 1) {
                            holder.tag.setImageResource(R.drawable.chat_side_left);
                            holder.tag.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            holder.tag.setImageResource(R.drawable.chat_side_right);
                            holder.tag.setVisibility(View.VISIBLE);
                        } else {
                            holder.tag.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The failure icon gets a tap handler only when this bind made it visible; otherwise
            // the handler is removed, so a recycled row cannot report a resend.
            if (holder.sendFailTag.getVisibility() == View.VISIBLE) {
                holder.sendFailTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the row no
                        // longer stands for a list item, and reading the list at -1 would throw.
                        if (holder.getAdapterPosition() >= 0) {
                            onGroupChatAdapterListener.onItemResendSuccess(chatDatas.get(holder.getAdapterPosition()));
                        }
                    }
                });
            } else {
                holder.sendFailTag.setOnClickListener(null);
            }
        }
    }

    /**
     * Holds the views of an own-message row, looked up once when the row is inflated, including
     * the spinner and failure icon that show send status.
     */
    public class SendMessageViewHolder extends RecyclerView.ViewHolder {
        private CircularImage avatar;
        private TextView nickName;
        private ImageView tag;
        private TextView message;
        private TextView sendTime;
        private TextView userMsgCopy;
        private ImageView sendFailTag;
        private ProgressBar sending;

        public SendMessageViewHolder(View itemView) {
            super(itemView);
            avatar = (CircularImage) itemView.findViewById(R.id.group_chat_send_item_avatar);
            nickName = (TextView) itemView.findViewById(R.id.group_chat_send_item_nickname);
            tag = (ImageView) itemView.findViewById(R.id.group_chat_send_item_tag);
            message = (TextView) itemView.findViewById(R.id.group_chat_send_item_message);
            sendFailTag = (ImageView) itemView.findViewById(R.id.group_chat_send_fail_img);
            sending = (ProgressBar) itemView.findViewById(R.id.group_chat_send_ing);
            sendTime = (TextView) itemView.findViewById(R.id.group_chat_send_item_time);
            userMsgCopy = (TextView) itemView.findViewById(R.id.group_chat_send_item_message_opt_copy);
        }
    }

    /**
     * Holds a received row's views, including both long-press menus: the manager layout with copy
     * and shield, and the single copy item for ordinary users.
     */
    public class RecieveMessageViewHolder extends RecyclerView.ViewHolder {
        private CircularImage avatar;
        private TextView nickName;
        private ImageView tag;
        private TextView message;
        private TextView sendTime;
        //管理菜单：复制、屏蔽

        private LinearLayout managerMsgOpt;
        private TextView managerMsgCopy;
        private TextView managerMsgShield;

        //普通用户复制
        private TextView userMsgCopy;

        public RecieveMessageViewHolder(View itemView) {
            super(itemView);
            sendTime = (TextView) itemView.findViewById(R.id.group_chat_recieve_item_time);
            avatar = (CircularImage) itemView.findViewById(R.id.group_chat_recieve_item_avatar);
            nickName = (TextView) itemView.findViewById(R.id.group_chat_recieve_item_nickname);
            tag = (ImageView) itemView.findViewById(R.id.group_chat_recieve_item_tag);
            message = (TextView) itemView.findViewById(R.id.group_chat_recieve_item_message);

            managerMsgOpt = (LinearLayout) itemView.findViewById(R.id.group_chat_recieve_item_message_opt_manager_layout);
            managerMsgCopy = (TextView) itemView.findViewById(R.id.group_chat_recieve_item_message_opt_manager_copy);
            managerMsgShield = (TextView) itemView.findViewById(R.id.group_chat_recieve_item_message_opt_manager_shield);

            userMsgCopy = (TextView) itemView.findViewById(R.id.group_chat_recieve_item_message_opt_copy);
        }
    }

    /**
     * Holds a card row's views: contentLayout takes the tap, and contentTextLayout and
     * contentImageTextLayout are the two alternative content areas, with only one visible per
     * bind.
     */
    public class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView sendTime;
        private CircularImage avatar;
        private TextView nickName;
        private ImageView tag;
        private FrameLayout contentLayout;
        private RelativeLayout contentImageTextLayout;
        private TextView contentTextLayout;
        private TextView title;
        private LinearLayout extrLayout;
        private TextView desc;
        private ImageView descImage;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            sendTime = (TextView) itemView.findViewById(R.id.group_chat_system_item_time);
            avatar = (CircularImage) itemView.findViewById(R.id.group_chat_system_item_avatar);
            nickName = (TextView) itemView.findViewById(R.id.group_chat_system_item_nickname);
            tag = (ImageView) itemView.findViewById(R.id.group_chat_system_item_tag);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.group_chat_system_item_content_layout);
            contentImageTextLayout = (RelativeLayout) itemView.findViewById(R.id.group_chat_system_item_content_imagetext);
            contentTextLayout = (TextView) itemView.findViewById(R.id.group_chat_system_item_content_text);
            title = (TextView) itemView.findViewById(R.id.group_chat_system_item_title);
            extrLayout = (LinearLayout) itemView.findViewById(R.id.group_chat_system_item_extr_layout);
            desc = (TextView) itemView.findViewById(R.id.group_chat_system_item_desc);
            descImage = (ImageView) itemView.findViewById(R.id.group_chat_system_item_image);
        }
    }


}
