/*
 * Holds typed references to the views of one conversation list row, built by inflate or bind in
 * the same way as the conversation screen binding. bind looks up each child id below the row root
 * and throws a NullPointerException naming the first one missing. messageItemRoot is not looked up
 * but is the root itself, so that field and getRoot return the same LinearLayout.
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

public final class RcConversationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView itemRedDot;

  @NonNull
  public final LinearLayout messageItemRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final View sepLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeNotifice;

  @NonNull
  public final TextView tvMessageRedDot;

  /**
   * Receives rootView and messageItemRoot as separate arguments, even though bind passes the same
   * object for both.
   */
  private RcConversationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView header, @NonNull TextView info,
      @NonNull ImageView itemRedDot, @NonNull LinearLayout messageItemRoot, @NonNull TextView name,
      @NonNull View sepLine, @NonNull TextView time, @NonNull LinearLayout timeNotifice,
      @NonNull TextView tvMessageRedDot) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.info = info;
    this.itemRedDot = itemRedDot;
    this.messageItemRoot = messageItemRoot;
    this.name = name;
    this.sepLine = sepLine;
    this.time = time;
    this.timeNotifice = timeNotifice;
    this.tvMessageRedDot = tvMessageRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent used only for layout params, then attaches by hand if requested. A true
   * attachToParent needs a non-null parent, and a missing view throws after the row has already
   * been added.
   */
  @NonNull
  public static RcConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_conversation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Records each id before its lookup, so a break out of the labeled block leaves id on the first
   * absent view. For example, with item_red_dot and time both missing, the message names
   * item_red_dot, because it is looked up first.
   */
  @NonNull
  public static RcConversationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.item_red_dot;
      ImageView itemRedDot = ViewBindings.findChildViewById(rootView, id);
      if (itemRedDot == null) {
        break missingId;
      }

      // messageItemRoot is taken straight from rootView, with no null check and no change to id.
      // findChildViewById skips the view it is given, so the root can only be reached this way.
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout messageItemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sep_line;
      // sepLine is held as a plain View, so a view of any class under this id satisfies the
      // lookup.
      View sepLine = ViewBindings.findChildViewById(rootView, id);
      if (sepLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_notifice;
      LinearLayout timeNotifice = ViewBindings.findChildViewById(rootView, id);
      if (timeNotifice == null) {
        break missingId;
      }

      id = R.id.tv_message_red_dot;
      TextView tvMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRedDot == null) {
        break missingId;
      }

      return new RcConversationListItemBinding((LinearLayout) rootView, contentLayout, header, info,
          itemRedDot, messageItemRoot, name, sepLine, time, timeNotifice, tvMessageRedDot);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
