/*
 * Inflates or wraps the adapter_received_private_msg_item layout and keeps typed references to its
 * RelativeLayout root and eight required descendants: a FrameLayout, a CircularImage, four
 * TextViews, a RelativeLayout and a LinearLayout. Both inflate overloads end in bind, which
 * searches for each one by id once. A returned binding has no null field, and a layout missing any
 * of those views throws instead.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class AdapterReceivedPrivateMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final CircularImage messageHead;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageUsername;

  @NonNull
  public final TextView newMessageRedTag;

  /**
   * This RelativeLayout is found by id inside the root and is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout userInfoLlayout;

  private AdapterReceivedPrivateMsgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull TextView messageContent,
      @NonNull CircularImage messageHead, @NonNull TextView messageTime,
      @NonNull TextView messageUsername, @NonNull TextView newMessageRedTag,
      @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout userInfoLlayout) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.messageContent = messageContent;
    this.messageHead = messageHead;
    this.messageTime = messageTime;
    this.messageUsername = messageUsername;
    this.newMessageRedTag = newMessageRedTag;
    this.relativeLayout1 = relativeLayout1;
    this.userInfoLlayout = userInfoLlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceivedPrivateMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceivedPrivateMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for the root's layout params. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_received_private_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceivedPrivateMsgItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was looked up last.
    int id;
    // Lookups run in field order and stop at the first miss. If message_time is absent, for
    // example, the message names R.id.message_time and the four views after it are never searched.
    missingId: {
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_head;
      // findChildViewById is generic, so the result takes its CircularImage type from this
      // assignment. A view with this id but of another class fails here with a ClassCastException.
      CircularImage messageHead = ViewBindings.findChildViewById(rootView, id);
      if (messageHead == null) {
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

      id = R.id.new_message_red_tag;
      TextView newMessageRedTag = ViewBindings.findChildViewById(rootView, id);
      if (newMessageRedTag == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.user_info_llayout;
      LinearLayout userInfoLlayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLlayout == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root.
      return new AdapterReceivedPrivateMsgItemBinding((RelativeLayout) rootView, avatarLayout,
          messageContent, messageHead, messageTime, messageUsername, newMessageRedTag,
          relativeLayout1, userInfoLlayout);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
