/*
 * Binds the views of the infor_center_send_private_message_listview_item layout to typed fields.
 * inflate creates the layout and delegates to bind, and bind can also wrap a tree inflated
 * elsewhere. bind finds seven required children by id in order and gives them to the private
 * constructor. It throws a NullPointerException naming the first missing id instead of returning a
 * binding with gaps.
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

public final class InforCenterSendPrivateMessageListviewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageSend;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView messageTimeTag;

  @NonNull
  public final TextView messageUsername;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  private InforCenterSendPrivateMessageListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageSend,
      @NonNull TextView messageTime, @NonNull ImageView messageTimeTag,
      @NonNull TextView messageUsername, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageSend = messageSend;
    this.messageTime = messageTime;
    this.messageTimeTag = messageTimeTag;
    this.messageUsername = messageUsername;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterSendPrivateMessageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterSendPrivateMessageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching is deferred to the step below, so it is
    // never done twice.
    View root = inflater.inflate(R.layout.infor_center_send_private_message_listview_item, parent,
        false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterSendPrivateMessageListviewItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so once the block is left early it names the view that was
    // not found.
    int id;
    // The first null lookup jumps past the remaining checks to the exception below. For example,
    // if message_time_tag is missing, the first three lookups succeed and id still holds
    // R.id.message_time_tag.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_send;
      TextView messageSend = ViewBindings.findChildViewById(rootView, id);
      if (messageSend == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_time_tag;
      ImageView messageTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTag == null) {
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

      // Reached only if all seven lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new InforCenterSendPrivateMessageListviewItemBinding((LinearLayout) rootView,
          messageContent, messageSend, messageTime, messageTimeTag, messageUsername,
          relativeLayout1, relativeLayout2);
    }
    // The resource name, in the form package:id/entry, identifies which required view is missing
    // from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
