/*
 * Binds the views of the infor_center_receive_private_message_listview_item layout to typed
 * fields. The inflate overloads create that layout and call bind, and bind may also be applied to
 * an existing tree of the same layout. bind looks up nine required children in a fixed order and
 * builds the binding only once every one of them is found. The first absent id ends the search and
 * is reported in a NullPointerException, so a binding never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class InforCenterReceivePrivateMessageListviewItemBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind assumes it is a LinearLayout and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final CircularImage messageHead;

  @NonNull
  public final TextView messageReply;

  @NonNull
  public final RelativeLayout messageReplyLayout;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageUsername;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView replyTag;

  private InforCenterReceivePrivateMessageListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull CircularImage messageHead,
      @NonNull TextView messageReply, @NonNull RelativeLayout messageReplyLayout,
      @NonNull TextView messageTime, @NonNull TextView messageUsername,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull ImageView replyTag) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageHead = messageHead;
    this.messageReply = messageReply;
    this.messageReplyLayout = messageReplyLayout;
    this.messageTime = messageTime;
    this.messageUsername = messageUsername;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.replyTag = replyTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterReceivePrivateMessageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterReceivePrivateMessageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching always happens in the next
    // step, so one code path serves both modes.
    View root = inflater.inflate(R.layout.infor_center_receive_private_message_listview_item,
        parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterReceivePrivateMessageListviewItemBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was being searched for, because each step
    // writes it before searching.
    int id;
    // Every null result breaks out of this labelled block, skipping both the later lookups and the
    // constructor call. Only one missing view is reported per call, even if several are absent.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_head;
      // The lookup's generic return type is fixed by this declaration. A view at message_head that
      // is not a CircularImage therefore fails with ClassCastException at this assignment, not
      // with the missing-view error.
      CircularImage messageHead = ViewBindings.findChildViewById(rootView, id);
      if (messageHead == null) {
        break missingId;
      }

      id = R.id.message_reply;
      TextView messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
        break missingId;
      }

      id = R.id.message_reply_layout;
      RelativeLayout messageReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_username;
      TextView messageUsername = ViewBindings.findChildViewById(rootView, id);
      if (messageUsername == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.reply_tag;
      ImageView replyTag = ViewBindings.findChildViewById(rootView, id);
      if (replyTag == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InforCenterReceivePrivateMessageListviewItemBinding((LinearLayout) rootView,
          messageContent, messageHead, messageReply, messageReplyLayout, messageTime,
          messageUsername, relativeLayout1, relativeLayout2, replyTag);
    }
    // Reports the failed id by its resource name, in the form package:id/entry, which is more
    // useful than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
