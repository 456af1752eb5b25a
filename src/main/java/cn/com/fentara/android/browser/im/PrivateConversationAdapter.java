/*
 * Renders a one-to-one chat as a RecyclerView list, turning each UIMessage into one of six row
 * kinds: sent or received text, sent or received image, and a sent or received placeholder for any
 * other content. getItemViewType picks the kind from the content class and the message direction,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then sets the time label
 * and avatar for every row and hands off to one bind method per kind. The message list, the peer's
 * id and portrait, the logged-in user's avatar URL, one shared copy popup and the click listeners
 * are adapter state read by all rows. Owners call setData to replace the list and update to change
 * the peer, and each of these can trigger a full refresh; resend and avatar taps go out through
 * the listeners set on the adapter.
 */
package cn.com.fentara.android.browser.im;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.library.params.VideoActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.rongyun.RongIMSmileyParser;
import cn.com.fentara.android.common.rongyun.UIMessage;
import cn.com.fentara.android.common.widget.RoundCornerImageView;

import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as a View.OnClickListener for image views whose tag holds an ImageMessage; see
 * onClick.
 */
public class PrivateConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Called when the user taps the error icon of an outgoing row; the second argument is "text"
     * from text rows and "image" from image rows.
     */
    interface ReSendImgListener {
        void reSend(Message message, String who);
    }

    /**
     * Receives true when the tapped avatar belongs to the logged-in user and false when it belongs
     * to the peer.
     */
    interface headClickListener {
        void onHeadClick(boolean isMe);
    }

    /**
     * Callback that receives an adapter position; it is held and returned by the getter and setter
     * below.
     */
    interface onItemClickListener {
        void onItemClick(int position);
    }

    private onItemClickListener onItemClickListener;
    headClickListener headClickListener;

    private final Context context;
    private final LayoutInflater mLayoutInflater;
    private String mTargetId;
    private String mTargetPortraitUrl;
    /**
     * Starts as an empty list so counting works before setData; setData replaces it with the
     * caller's own list, not a copy.
     */
    private List<UIMessage> uiMessageList = new ArrayList<>();
    /**
     * Avatar URL of the logged-in account, read once in the constructor and used by setAvatar for
     * every sent row.
     */
    private final String myHeader;
    static private final String TAG = PrivateConversationAdapter.class.getSimpleName();
    /**
     * View-type codes returned by getItemViewType; each SEND/RECEIVE pair differs only in the
     * direction of the message.
     */
    private static final int SEND_UNDEFINE_MSG = -1;
    private static final int RECEIVE_UNDEFINE_MSG = 0;
    private static final int SEND_TEXT = 1;
    private static final int RECEIVE_TEXT = 2;
    private static final int SEND_IMAGE = 3;
    private static final int RECEIVE_IMAGE = 4;
    /**
     * Glide options for video cover thumbnails: a square override size, with the default thumbnail
     * as both placeholder and error image.
     */
    private final RequestOptions chatVideoConfig;
    /**
     * One popup shared by all text rows; each long press points its callback at the pressed row
     * before showing it.
     */
    private final CopyPopView copyPopView;


    private ReSendImgListener reSendImgListener;

    public PrivateConversationAdapter(Context context, String targetId, String portraitUrl) {
        this.context = context;
        this.mTargetId = targetId;
        this.mTargetPortraitUrl = portraitUrl;
        // Falls back to an empty string when getLoginAccount returns null.
        this.myHeader = AccountUtils.getLoginAccount() == null ? "" : AccountUtils.getLoginAccount().getPhotoUrl();
        mLayoutInflater = LayoutInflater.from(context);
        // Half the screen width minus 60 dp, in pixels; for example, with a 1080 px wide screen
        // and 60 dp converting to 180 px, covers are requested at 360 × 360.
        int size = (Env.screenWidth / 2 - DisplayUtils.dp2px(60));
        chatVideoConfig = new RequestOptions()
                .override(size, size)
                .error(R.drawable.app_thumb_default_80_60)
                .placeholder(R.drawable.app_thumb_default_80_60);
        copyPopView = new CopyPopView(context);
    }

    /**
     * Replaces the peer id and the portrait only with values that are non-empty and differ from
     * the current ones, so an empty or null argument keeps the old value. A full refresh runs only
     * when at least one value changed. For example, the same id with a new portrait URL updates
     * the portrait and redraws all rows, so received rows show the new avatar.
     */
    public void update(String targetId, String portraitUrl) {
        boolean isUpdated = false;
        if (!TextUtils.isEmpty(targetId) && !TextUtils.equals(targetId, mTargetId)) {
            this.mTargetId = targetId;
            isUpdated = true;
        }
        if (!TextUtils.isEmpty(portraitUrl) && !TextUtils.equals(portraitUrl, mTargetPortraitUrl)) {
            this.mTargetPortraitUrl = portraitUrl;
            isUpdated = true;
        }
        if (isUpdated) {
            notifyDataSetChanged();
        }
    }

    public onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Returns the adapter so calls can be chained.
     */
    public PrivateConversationAdapter setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Keeps the given list by reference and redraws everything; later changes to that list show
     * only after another notify call.
     */
    public void setData(List<UIMessage> uiMessageArrayList) {
        uiMessageList = uiMessageArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each case inflates the layout for a code from getItemViewType; every holder class here
        // extends MyViewHolder, which onBindViewHolder relies on when it casts.
        switch (viewType) {
            case SEND_UNDEFINE_MSG: {
                View viewSendUnDefine = mLayoutInflater.inflate(R.layout.item_no_support_msg_type_send_private_conversation, parent, false);
                viewHolder = new UnDefineMSGViewHolder(viewSendUnDefine);
                break;
            }
            case RECEIVE_UNDEFINE_MSG: {
                View viewReceiveUnDefine = mLayoutInflater.inflate(R.layout.item_no_support_msg_type_recicve_private_conversation, parent, false);
                viewHolder = new UnDefineMSGViewHolder(viewReceiveUnDefine);
                break;
            }
            case SEND_TEXT:
                View viewText = mLayoutInflater.inflate(R.layout.item_text_send_private_conversation, parent, false);
                viewHolder = new SendTextViewHolder(viewText);
                break;
            case RECEIVE_TEXT:
                View viewReceiveText = mLayoutInflater.inflate(R.layout.item_text_receive_private_conversation, parent, false);
                viewHolder = new ReceiveTextViewHolder(viewReceiveText);
                break;
            case SEND_IMAGE:
                View viewSendImg = mLayoutInflater.inflate(R.layout.item_image_send_private_conversation, parent, false);
                viewHolder = new SendImgViewHolder(viewSendImg);
                break;
            case RECEIVE_IMAGE:
                View viewReceiveImg = mLayoutInflater.inflate(R.layout.item_image_receive_private_conversation, parent, false);
                viewHolder = new ReceiveImgViewHolder(viewReceiveImg);
                break;
            // Any code outside the six constants gets the sent-text layout and holder.
            default:
                View viewDefault = mLayoutInflater.inflate(R.layout.item_text_send_private_conversation, parent, false);
                viewHolder = new SendTextViewHolder(viewDefault);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UIMessage uiMessage = uiMessageList.get(position);
        final int viewType = getItemViewType(position);
        // The cast holds because every holder created in onCreateViewHolder extends MyViewHolder.
        MyViewHolder imHolder = (MyViewHolder) holder;

        // The time label is set before the type switch, so it is decided the same way for all six
        // kinds.
        setTime(imHolder, position);

        // Sent rows get the logged-in user's avatar and received rows the peer's; placeholder rows
        // get only the avatar and the time label.
        switch (viewType) {
            case SEND_UNDEFINE_MSG:
                setAvatar((MyViewHolder) holder, true);
                break;
            case RECEIVE_UNDEFINE_MSG:
                setAvatar((MyViewHolder) holder, false);
                break;
            case SEND_TEXT:
                setAvatar((MyViewHolder) holder, true);
                setSendText((SendTextViewHolder) holder, uiMessage);
                break;
            case RECEIVE_TEXT:
                setAvatar((MyViewHolder) holder, false);
                setReceiveText((ReceiveTextViewHolder) holder, uiMessage, position);
                break;
            case SEND_IMAGE:
                setAvatar((MyViewHolder) holder, true);
                setSendImgLayout((SendImgViewHolder) holder, uiMessage);
                break;
            case RECEIVE_IMAGE:
                setAvatar((MyViewHolder) holder, false);
                setReceiveImgLayout((ReceiveImgViewHolder) holder, uiMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        UIMessage uiMessage = uiMessageList.get(position);
        // Any direction other than SEND, including null, counts as received.
        boolean isSendMsg = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        MessageContent content = uiMessage.getContent();
        // Text is checked before image; any other content class, or null content, falls to the
        // placeholder codes.
        if (content instanceof TextMessage) {
            return isSendMsg ? SEND_TEXT : RECEIVE_TEXT;
        } else {
            if (content instanceof ImageMessage) {
                return isSendMsg ? SEND_IMAGE : RECEIVE_IMAGE;
            } else {
                return isSendMsg ? SEND_UNDEFINE_MSG : RECEIVE_UNDEFINE_MSG;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when setData was given null.
        return uiMessageList == null ? 0 : uiMessageList.size();
    }

    /**
     * Row for unsupported content; it only uses the avatar and time views found by MyViewHolder.
     */
    private static class UnDefineMSGViewHolder extends MyViewHolder {

        UnDefineMSGViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of an outgoing text bubble, including the error icon and tip for failed sends and the
     * activity card views.
     */
    private static class SendTextViewHolder extends MyViewHolder {

        TextView content;
        TextView imReadState;
        ConstraintLayout textLayout;
        ImageView errorImg;
        TextView errTips;
        ConstraintLayout activityCl;
        TextView activityTextTv;
        ImageView activityIv;

        SendTextViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(cn.com.fentara.android.browser.R.id.content);
            textLayout = itemView.findViewById(R.id.rl_text_send_layout);
            errorImg = itemView.findViewById(R.id.error_img_text);
            imReadState = itemView.findViewById(R.id.im_read_state);
            errTips = itemView.findViewById(R.id.err_tips);
            activityCl = itemView.findViewById(R.id.activityCl);
            activityTextTv = itemView.findViewById(R.id.activityTextTv);
            activityIv = itemView.findViewById(R.id.activityIv);
        }
    }

    private static class SendImgViewHolder extends MyViewHolder {
        RoundCornerImageView imageView;
        ProgressBar progressBar;
        ImageView error;
        TextView imReadState;
        TextView errTips;

        SendImgViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(cn.com.fentara.android.browser.R.id.image);
            progressBar = itemView.findViewById(R.id.send_pb);
            error = itemView.findViewById(R.id.error_img);
            imReadState = itemView.findViewById(R.id.im_read_state);
            errTips = itemView.findViewById(R.id.err_tips);
        }
    }

    /**
     * Also holds a video layout, which setReceiveText hides on every bind and
     * setReceiveVideoLayout fills with a cover.
     */
    private static class ReceiveTextViewHolder extends MyViewHolder {
        TextView content;
        ConstraintLayout textLayout;
        ImageView activityIv;
        RelativeLayout mVideoLayout;
        AppCompatImageView mVideoCover;
        ConstraintLayout activityCl;
        TextView activityTextTv;

        ReceiveTextViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(cn.com.fentara.android.browser.R.id.content);
            textLayout = itemView.findViewById(R.id.rl_receive_text_layout);
            activityIv = itemView.findViewById(R.id.activityIv);
            mVideoLayout = itemView.findViewById(R.id.rly_receive_video);
            mVideoCover = itemView.findViewById(R.id.video_image);
            activityCl = itemView.findViewById(R.id.activityCl);
            activityTextTv = itemView.findViewById(R.id.activityTextTv);
        }
    }

    private static class ReceiveImgViewHolder extends MyViewHolder {
        RoundCornerImageView imageView;

        ReceiveImgViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(cn.com.fentara.android.browser.R.id.image);
        }
    }

    /**
     * Base holder: every row layout is searched for a header avatar and a time label, which
     * setAvatar and setTime fill on each bind.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        UserAvatarView headIcon;
        TextView time;

        MyViewHolder(View view) {
            super(view);
            headIcon = view.findViewById(R.id.header);
            time = view.findViewById(R.id.time_tv);
        }
    }

    /**
     * Binds a received text: sets the clickable, smiley-parsed text, wires long press to the
     * shared copy popup, and shows or hides the activity card from extraModel. Returns before
     * touching any view when the text is empty.
     */
    private void setReceiveText(ReceiveTextViewHolder holder, UIMessage uiMessage, int position) {
        String msg = uiMessage.getTextMessageContent().toString();
        Log.i(TAG, "msg = " + msg);
        Log.i(TAG, "uiMessage = " + uiMessage.toString());
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // LinkMovementMethod makes link spans in the text respond to taps.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes the long press, so no other long-click handling runs.
        holder.content.setOnLongClickListener(v -> {
            // The callback is set again on each long press because the popup is shared; it copies
            // the current bubble text to the clipboard, shows a toast and closes the popup.
            copyPopView.setCallbacks(() -> {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("msg",
                        holder.content.getText()));
                ToastUtil.show(context, "复制成功");
                copyPopView.dismiss();
            });
            int[] location = new int[2];
            holder.textLayout.getLocationOnScreen(location);
            // Centers an 80 dp wide popup over the bubble, 50 dp above it; e.g. bubble at x = 200
            // px and 400 px wide, with 80 dp as 240 px and 50 dp as 150 px, gives left = 200 +
            // (400 − 240) / 2 = 280 and top = bubble y − 150.
            int copyPopLeft = location[0] + (holder.textLayout.getWidth() - Res.dp2px(80f)) / 2;
            int copyPopTop = location[1] - Res.dp2px(50f);
            copyPopView.show(holder.textLayout, copyPopLeft, copyPopTop, Gravity.START | Gravity.TOP);
            return true;
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        holder.content.setText(RongIMSmileyParser.replace(context, spannableStringBuilder, holder.content));

        // Rows are recycled, so the video layout is hidden and the bubble shown on every bind
        // instead of relying on the inflated state.
        holder.mVideoLayout.setVisibility(View.GONE);
        holder.textLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = holder.textLayout.getLayoutParams();
        // A card appears only when extraModel has type "activity" and a non-empty url, and the
        // bubble then spans the full width. Every other case resets the width to WRAP_CONTENT and
        // hides the card, so a recycled row does not keep an earlier card.
        if (uiMessage.extraModel != null && TextUtils.equals("activity", uiMessage.extraModel.type)) {
            if (!TextUtils.isEmpty(uiMessage.extraModel.url)) {
                // 展示嵌入式会话卡片
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.activityCl.setVisibility(View.VISIBLE);
                // Without an activity name the card shows a fixed default label.
                holder.activityTextTv.setText(TextUtils.isEmpty(uiMessage.extraModel.activityName) ? "查看详情" : uiMessage.extraModel.activityName);
                holder.activityCl.setOnClickListener(v->{
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The url is read again at tap time because the listener reads extraModel when
                    // tapped, not when bound.
                    if (!TextUtils.isEmpty(uiMessage.extraModel.url)) {
                        // The cast requires the item view's context to be an Activity.
                        AppUriJumpUtils.dispatchByUrl((Activity) holder.itemView.getContext(), null, uiMessage.extraModel.url);
                    }
                });
            } else {
                // 兼容不展示卡片的情况
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.activityCl.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(uiMessage.extraModel.imageUrl)) {
                holder.activityIv.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams ivParams = (ConstraintLayout.LayoutParams) holder.activityIv.getLayoutParams();
                float imageWidth = uiMessage.extraModel.imageWidth;
                float imageHeight = uiMessage.extraModel.imageHeight;
                // The ternary mixes an int and a float, so the result is a float and the string
                // has a decimal point: 750 by 300 gives "2.5", and a zero side gives "1.0", a
                // square image view.
                ivParams.dimensionRatio = String.valueOf(imageWidth == 0 || imageHeight == 0 ? 1 : (imageWidth / imageHeight));
                holder.activityIv.setLayoutParams(ivParams);
                GlideUtils.loadImage(uiMessage.extraModel.imageUrl, holder.activityIv);
            }else {
                holder.activityIv.setVisibility(View.GONE);
            }
        } else {
            // 非活动消息不展示嵌入式会话卡片
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.activityCl.setVisibility(View.GONE);
            holder.activityIv.setVisibility(View.GONE);
        }
        // Writing the params back makes the width change take effect.
        holder.textLayout.setLayoutParams(layoutParams);

    }

    /**
     * Loads a video cover through MsgImageTarget, so covers with extreme aspect ratios are
     * cropped, and on tap opens VideoActivity with the video URL under "url"; an empty URL shows
     * an expired-video toast instead.
     */
    private void setReceiveVideoLayout(ReceiveTextViewHolder holder, String imageUrl, String videoUrl) {
        // An exception thrown while starting the load is printed, and the click listener below is
        // still set.
        try {
            Glide.with(context).asBitmap().load(imageUrl).apply(chatVideoConfig).into(new MsgImageTarget(holder.mVideoCover));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.mVideoCover.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtil.show(context, "视频已过期");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", videoUrl);
                IntentUtils.startActivity(v.getContext(), VideoActivity.class, bundle);
            }
        });
    }

    /**
     * Binds an outgoing text the same way as setReceiveText, and adds the error tip and the resend
     * icon for failed sends.
     */
    private void setSendText(SendTextViewHolder holder, UIMessage uiMessage) {
        String msg = uiMessage.getTextMessageContent().toString();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.content.setOnLongClickListener(v -> {
            copyPopView.setCallbacks(() -> {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("msg",
                        holder.content.getText()));
                ToastUtil.show(context, "复制成功");
                copyPopView.dismiss();
            });
            int[] location = new int[2];
            holder.textLayout.getLocationOnScreen(location);
            int copyPopLeft = location[0] + (holder.textLayout.getWidth() - Res.dp2px(80f)) / 2;
            int copyPopTop = location[1] - Res.dp2px(50f);
            copyPopView.show(holder.textLayout, copyPopLeft, copyPopTop, Gravity.START | Gravity.TOP);
            return true;
        });
        LinearLayout.LayoutParams errLP = (LinearLayout.LayoutParams) holder.errTips.getLayoutParams();
        // The blacklist tip wins over the send-limit tip when both flags are set; both center the
        // tip with no end margin.
        if (uiMessage.showBlackMsg) {
            errLP.setMarginEnd(Res.dp2px(0));
            errLP.gravity = Gravity.CENTER_HORIZONTAL;
            holder.errTips.setText("已被对方加入黑名单，消息发送失败");
            holder.errTips.setVisibility(View.VISIBLE);
        } else if (uiMessage.showSendLimit) {
            errLP.setMarginEnd(Res.dp2px(0));
            errLP.gravity = Gravity.CENTER_HORIZONTAL;
            holder.errTips.setText("对方还未关注你，消息发送条数已达上限");
            holder.errTips.setVisibility(View.VISIBLE);
        } else {
            // When hidden, the margin and gravity from an earlier bind stay in the params; they
            // only matter while a tip is visible.
            holder.errTips.setVisibility(View.GONE);
        }
        holder.errTips.setLayoutParams(errLP);

        // Only FAILED shows the resend icon; tapping it hands the underlying Message and "text" to
        // the listener set through setReSendImgListener.
        if (uiMessage.getSentStatus() == Message.SentStatus.FAILED) {
            holder.errorImg.setVisibility(View.VISIBLE);
            holder.errorImg.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                reSendImgListener.reSend(uiMessage.getMessage(), "text");
            });
        } else {
            holder.errorImg.setVisibility(View.GONE);
        }
        holder.textLayout.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        holder.content.setText(RongIMSmileyParser.replace(context, spannableStringBuilder, holder.content));
        ViewGroup.LayoutParams layoutParams = holder.textLayout.getLayoutParams();
        // Same activity card rules as setReceiveText: a full-width card only with a url, and image
        // sizing from the extraModel width and height.
        if (uiMessage.extraModel != null && TextUtils.equals("activity", uiMessage.extraModel.type)) {
            if (!TextUtils.isEmpty(uiMessage.extraModel.url)) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.activityCl.setVisibility(View.VISIBLE);
                holder.activityTextTv.setText(TextUtils.isEmpty(uiMessage.extraModel.activityName) ? "查看详情" : uiMessage.extraModel.activityName);
                holder.activityCl.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (!TextUtils.isEmpty(uiMessage.extraModel.url)) {
                        AppUriJumpUtils.dispatchByUrl((Activity) holder.itemView.getContext(), null, uiMessage.extraModel.url);
                    }
                });
            } else {
                // 兼容不展示卡片的情况
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.activityCl.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(uiMessage.extraModel.imageUrl)) {
                holder.activityIv.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams ivParams = (ConstraintLayout.LayoutParams) holder.activityIv.getLayoutParams();
                float imageWidth = uiMessage.extraModel.imageWidth;
                float imageHeight = uiMessage.extraModel.imageHeight;
                ivParams.dimensionRatio = String.valueOf(imageWidth == 0 || imageHeight == 0 ? 1 : (imageWidth / imageHeight));
                holder.activityIv.setLayoutParams(ivParams);
                GlideUtils.loadImage(uiMessage.extraModel.imageUrl, holder.activityIv);
            } else {
                holder.activityIv.setVisibility(View.GONE);
            }
        } else {
            // 非活动消息不展示嵌入式会话卡片
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.activityCl.setVisibility(View.GONE);
            holder.activityIv.setVisibility(View.GONE);
        }
        holder.textLayout.setLayoutParams(layoutParams);
    }

    /**
     * Shows the label from getMessageTime, or hides the time view when that label is empty.
     */
    private void setTime(MyViewHolder myViewHolder, int position) {

        String time = getMessageTime(position);
        if (!TextUtils.isEmpty(time)) {
            myViewHolder.time.setText(time);
            myViewHolder.time.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.time.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes a received image from the extraModel dimensions, loads it, and on tap opens
     * ImageShowActivity with the remote URI.
     */
    private void setReceiveImgLayout(ReceiveImgViewHolder holder, UIMessage message) {

        ImageMessage imageMessage = (ImageMessage) message.getContent();
        // Prefers the local copy of the image and falls back to the remote URI.
        Uri uri = imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri();

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        // A 100 × 120 dp box is used when extraModel is missing or either dimension is zero; the
        // zero check also keeps the ratio below from dividing by zero.
        layoutParams.width = Res.dp2px(100);
        layoutParams.height = Res.dp2px(120);
        if (message.extraModel != null) {
            if (message.extraModel.imageWidth != 0
                    && message.extraModel.imageHeight != 0) {
                // Landscape or square images get 160 dp width, portrait ones 100 dp, and the
                // height follows the ratio: 800 × 400 gives ratio 2, so 160 dp wide and 80 dp
                // high; 300 × 600 gives ratio 0.5, so 100 dp wide and 200 dp high.
                float radio = (float) message.extraModel.imageWidth / message.extraModel.imageHeight;
                if (radio >= 1) {
                    layoutParams.width = Res.dp2px(160);
                } else {
                    layoutParams.width = Res.dp2px(100);
                }
                layoutParams.height = (int) (layoutParams.width / radio);
            }
        }
        holder.imageView.setLayoutParams(layoutParams);

        // The default thumbnail is passed along as a fallback drawable for the load.
        GlideUtils.loadUri(uri, holder.imageView, R.drawable.app_thumb_default_80_60);

        holder.imageView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The viewer gets only the remote URI; without one the image counts as expired and a
            // toast is shown.
            if (imageMessage.getRemoteUri() == null || TextUtils.isEmpty(imageMessage.getRemoteUri().toString())) {
                ToastUtil.show(context, "图片已过期");
            } else {
                Bundle bundle = new Bundle();
                ArrayList<String> images = new ArrayList<>();
                images.add(imageMessage.getRemoteUri().toString());
                bundle.putStringArrayList("images", images);
                IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
            }
        });
    }

    /**
     * Sizes and loads an outgoing image like setReceiveImgLayout, then sets the error tip,
     * progress bar and resend icon from the send status.
     */
    private void setSendImgLayout(SendImgViewHolder holder, UIMessage message) {

        ImageMessage imageMessage = (ImageMessage) message.getContent();
        Uri uri = imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri();

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = Res.dp2px(100);
        layoutParams.height = Res.dp2px(120);
        if (message.extraModel != null) {
            if (message.extraModel.imageWidth != 0
                    && message.extraModel.imageHeight != 0) {
                float radio = (float) message.extraModel.imageWidth / message.extraModel.imageHeight;
                if (radio >= 1) {
                    layoutParams.width = Res.dp2px(160);
                } else {
                    layoutParams.width = Res.dp2px(100);
                }
                layoutParams.height = (int) (layoutParams.width / radio);
            }
        }
        holder.imageView.setLayoutParams(layoutParams);

        GlideUtils.loadUri(uri, holder.imageView, R.drawable.app_thumb_default_80_60);

        Message.SentStatus sentState = message.getSentStatus();

        LinearLayout.LayoutParams errLP = (LinearLayout.LayoutParams) holder.errTips.getLayoutParams();
        if (message.showBlackMsg) {
            errLP.setMarginEnd(Res.dp2px(0));
            errLP.gravity = Gravity.CENTER_HORIZONTAL;
            holder.errTips.setText("已被对方加入黑名单，消息发送失败");
            holder.errTips.setVisibility(View.VISIBLE);
        } else if (message.showSendLimit) {
            errLP.setMarginEnd(Res.dp2px(0));
            errLP.gravity = Gravity.CENTER_HORIZONTAL;
            holder.errTips.setText("对方还未关注你，消息发送条数已达上限");
            holder.errTips.setVisibility(View.VISIBLE);
        } else {
            holder.errTips.setVisibility(View.GONE);
        }
        holder.errTips.setLayoutParams(errLP);

        // SENDING shows the progress bar, plus the resend icon only when the blacklist flag is
        // set; FAILED hides the progress bar and shows the resend icon; any other status hides
        // both.
        if (sentState == Message.SentStatus.SENDING) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.error.setVisibility(View.GONE);
            if (message.showBlackMsg) {
                holder.error.setVisibility(View.VISIBLE);
                // Hands the underlying Message with "image" to the resend listener.
                holder.error.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    reSendImgListener.reSend(message.getMessage(), "image");
                });
            }
        } else if (sentState == Message.SentStatus.FAILED) {
            holder.progressBar.setVisibility(View.GONE);
            holder.error.setVisibility(View.VISIBLE);
            holder.error.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                reSendImgListener.reSend(message.getMessage(), "image");
            });
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.error.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // String.valueOf turns a null URI into the text "null", so this check passes even
            // without a remote URI; the inner branch then falls back to the local URI, or to an
            // empty string when both are null.
            if (TextUtils.isEmpty(String.valueOf(imageMessage.getRemoteUri()))) {
                ToastUtil.show(context, "图片已过期");
            } else {
                ArrayList<String> images = new ArrayList<>();
                Bundle bundle = new Bundle();
                if (imageMessage.getRemoteUri() != null && !TextUtils.isEmpty(imageMessage.getRemoteUri().toString())) {
                    images.add(imageMessage.getRemoteUri().toString());
                } else {
                    images.add(imageMessage.getLocalUri() != null ? imageMessage.getLocalUri().toString() : "");
                }
                bundle.putStringArrayList("images", images);
                IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
            }
        });
    }


    /**
     * Opens the image viewer for a view with the image id whose tag holds an ImageMessage; other
     * views and an untagged image only get the analytics call.
     */
    @Override
    public void onClick(View v) {
        // Reports the click to the analytics auto-track helper before any other handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == cn.com.fentara.android.browser.R.id.image) {
            ImageMessage imageMessage = (ImageMessage) v.getTag();

            if (imageMessage != null) {
                // As in setSendImgLayout, a null remote URI becomes the string "null" here and
                // does not count as empty.
                if (TextUtils.isEmpty(String.valueOf(imageMessage.getRemoteUri()))) {
                    ToastUtil.show(context, "图片已过期");
                } else {
                    Bundle bundle = new Bundle();
                    ArrayList<String> images = new ArrayList<>();
                    images.add(imageMessage.getRemoteUri().toString());
                    bundle.putStringArrayList("images", images);
                    IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Builds the time label for a row, or returns an empty string when the label should be hidden.
     * A label shows only for a positive sent time, and only when the previous message is at least
     * 5 minutes older, so a burst of messages shares one label.
     */
    private String getMessageTime(int position) {
        long time = uiMessageList.get(position).getSentTime();
        long nowTime = System.currentTimeMillis();
        if (time > 0) {
            if (position > 0) {
                long beforeTime = uiMessageList.get(position - 1).getSentTime();
                if (beforeTime > 0) {
                    // 5 × 60 × 1000 = 300,000 ms, so a message 3 minutes (180,000 ms) after the
                    // previous one gets no label; a previous time of zero or less never hides the
                    // label.
                    if ((time - beforeTime) < 5 * 60 * 1000) {
                        // 与上一条消息相隔不足5分钟时不显示时间
                        return "";
                    }
                }
            }
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            long interval = (nowTime - time);
            // Milliseconds since local midnight, so interval < tempTime means the message is from
            // today. At 14:30:00 tempTime is 52,200,000 ms: a message from 10:00 today (4.5 h ago)
            // shows as HH:mm, one from 20:00 the day before (18.5 h ago) gets the yesterday
            // prefix, and one from 38.5 to 62.5 h ago gets the day-before-yesterday prefix.
            long tempTime = (hour * 3600 + minute * 60 + second) * 1000;
            if (interval < tempTime) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
            } else if (interval < tempTime + 24 * 60L * 60 * 1000) {
                return "昨天" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
            } else if (interval < tempTime + 2 * 24 * 60L * 60 * 1000) {
                return "前天" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
            } else {
                // Older messages show month, day and time, with the year added only when it
                // differs from the current year.
                Calendar nowCa = Calendar.getInstance();
                nowCa.setTimeInMillis(nowTime);
                int nowYear = nowCa.get(Calendar.YEAR);
                Calendar messageCa = Calendar.getInstance();
                messageCa.setTimeInMillis(time);
                int messageYear = messageCa.get(Calendar.YEAR);

                String format = "yyyy-MM-dd HH:mm";
                if (nowYear == messageYear) {
                    format = "MM-dd HH:mm";
                }
                return new SimpleDateFormat(format, Locale.CHINA).format(time);
            }
        } else {
            return "";
        }
    }

    /**
     * Receives the taps on the error icon of both text and image rows.
     */
    void setReSendImgListener(ReSendImgListener reSendImgListener) {
        this.reSendImgListener = reSendImgListener;
    }

    /**
     * Sets the avatar for the side of the row and replaces the avatar click listener on every
     * bind, so the captured isMe matches the current row; with no head click listener set, taps
     * only reach the analytics helper.
     */
    private void setAvatar(MyViewHolder holder, boolean isMe) {
        if (isMe) {
            holder.headIcon.setAvatar(myHeader);
        } else {
            // Received rows read mTargetPortraitUrl at bind time, so a portrait changed by update
            // shows after the refresh that update triggers.
            holder.headIcon.setAvatar(mTargetPortraitUrl);
        }
        holder.headIcon.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (headClickListener != null) {
                headClickListener.onHeadClick(isMe);
            }
        });
    }

    public void setHeadClickListener(headClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }


    /**
     * 图片加载完成resize Target
     */
    static class MsgImageTarget extends BitmapImageViewTarget {
        /**
         * Both are 3: RATIO_OF_LARGE is the long-to-short side ratio above which cropping starts,
         * and HW_RATIO is the ratio the kept part is cut to.
         */
        int RATIO_OF_LARGE = 3;
        int HW_RATIO = 3;

        MsgImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // The result of resolveBitmap, not the decoded bitmap, is handed to the ImageView.
            Bitmap bitmap = resolveBitmap(resource);
            super.onResourceReady(bitmap, transition);
        }

        /**
         * 判断图片的宽高比例是否超出指定的范围，如果超出则根据最大宽高比进行截取。
         *
         * @param bitmap 原图
         * @return 截取之后的图
         */
        private Bitmap resolveBitmap(Bitmap bitmap) {
            Bitmap temp = null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Crops from the top-left corner: 1200 × 300 has ratio 4 > 3 and is cut to 900 × 300,
            // and 300 × 1000 has ratio about 3.33 and is cut to 300 × 900; a ratio of exactly 3 is
            // kept whole, and a square image goes to the second branch with ratio 1.
            if (width > height) {
                float ratio = (float) width / height;
                if (ratio > RATIO_OF_LARGE) {
                    temp = Bitmap.createBitmap(bitmap, 0, 0, HW_RATIO * height, height);
                }
            } else {
                float ratio = (float) height / width;
                if (ratio > RATIO_OF_LARGE) {
                    temp = Bitmap.createBitmap(bitmap, 0, 0, width, HW_RATIO * width);
                }
            }
            // Within the limit, the full width and height are passed, so the whole image is kept.
            if (temp == null) {
                temp = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            }
            return temp;
        }
    }
}
