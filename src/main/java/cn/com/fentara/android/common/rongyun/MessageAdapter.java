/*
 * Binds conversation items to rows of a conversation list and opens the chat screen when a row is
 * tapped. convert fills in the last-message preview, a tinted background for pinned conversations,
 * the name, time and avatar. It then shows either a count badge or a plain red dot for unread
 * messages. The click listener reports the tap to analytics and sends the conversation, marked as
 * coming from the message list, to ConversationActivity, going through login first if the user is
 * not signed in.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import io.rong.imlib.model.Conversation;

public class MessageAdapter extends BaseQuickAdapter<PcConversation, BaseViewHolder> {

  /**
   * Activity used to start the conversation screen; the constructor also stores it in the base
   * adapter's mContext, which the login check reads.
   */
  private final Activity mActivity;

  private final BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

          CommunitySensorHelper.dalbeLiaSaleConsultantPageClick("私信列表");
          PcConversation conversation = (PcConversation) adapter.getItem(position);
          // A position with no item ends the handler without navigating; the analytics event has
          // already been sent by then.
          if (conversation == null) {
              return;
      }

          Bundle bundle = new Bundle();
          bundle.putParcelable("conversation", conversation);
          bundle.putBoolean("isFromMsg", true);

          if (AccountUtils.isLogin(mContext)) {
              IntentUtils.startActivity(mActivity, ConversationActivity.class, bundle);
          } else {
              IntentUtils.startLoginActivity(mActivity, ConversationActivity.class, bundle);
          }
    }
  };

  public MessageAdapter(Activity activity) {
    super(R.layout.item_message_center_conversation);
    mContext = activity;
    mActivity = activity;
    setOnItemClickListener(listener);
  }

  @Override
  protected void convert(BaseViewHolder helper, PcConversation item) {
    TextView view = helper.getView(R.id.message);
    helper.setText(R.id.message , RongYunMessageUtil.salesMessage2CharSequence(item.getLatestMessage(),view));
    // Pinned conversations get a light grey background and all others are set back to white, so a
    // recycled row never keeps the previous row's colour.
    if(item.isTop()){
      helper.setBackgroundColor(R.id.root, Color.parseColor("#F8F8F8"));
    }else{
      helper.setBackgroundColor(R.id.root, Color.parseColor("#FFFFFF"));
    }
    helper.setText(R.id.name, item.getTargetName());
    helper.setText(R.id.time, MessageUtils.getMessageTime(item.getSentTime()));
    UserAvatarView avatarImage = helper.getView(R.id.avatar);
    avatarImage.setAvatar(item.getPortraitUrl(), "", R.drawable.user_header);
    avatarImage.setVWithRes(R.drawable.img_user_v);
    int unReadMessageCount = item.getUnreadMessageCount();
    // Conversations with do-not-disturb show only the red dot, others show the formatted count and
    // hide the dot, and with no unread messages both are hidden. Every branch sets both views so a
    // recycled row never keeps a stale badge.
    if (unReadMessageCount > 0) {
      if (item.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
        helper.setGone(R.id.count, false);
        helper.setGone(R.id.item_red_dot, true);
      } else {
        helper.setGone(R.id.item_red_dot, false);
        helper.setText(R.id.count, RongYunMessageUtil.unReadCountFormat(unReadMessageCount));
        helper.setGone(R.id.count, true);
      }
    } else {
      helper.setGone(R.id.count, false);
      helper.setGone(R.id.item_red_dot, false);
    }
  }
}
