/*
 * Binds one praise_to_me_item row under a LinearLayout root. Its fields cover content, reply and
 * user-name text views, a circular head image, a relative layout and a time text, plus
 * praiseToMeLl, which is the root itself. inflate builds the row from its layout resource and
 * passes the root to bind. bind looks the views up in field order and stops at the first absent
 * one with a NullPointerException naming its resource, so a returned object has every field
 * non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class PraiseToMeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final CircularImage messageHead;

  @NonNull
  public final TextView messageReply;

  @NonNull
  public final TextView messageUsername;

  /**
   * Same object as rootView; bind sets it by casting the root, so it is never null and never
   * triggers a missing-id error.
   */
  @NonNull
  public final LinearLayout praiseToMeLl;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView replyToMeTime;

  private PraiseToMeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView messageContent,
      @NonNull CircularImage messageHead, @NonNull TextView messageReply,
      @NonNull TextView messageUsername, @NonNull LinearLayout praiseToMeLl,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView replyToMeTime) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageHead = messageHead;
    this.messageReply = messageReply;
    this.messageUsername = messageUsername;
    this.praiseToMeLl = praiseToMeLl;
    this.relativeLayout1 = relativeLayout1;
    this.replyToMeTime = replyToMeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseToMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseToMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add below comes before bind, so when attachToParent is true and bind throws, the row
    // stays in parent.
    View root = inflater.inflate(R.layout.praise_to_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseToMeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView messageContent = ViewBindings.findChildViewById(rootView, R.id.message_content);
      if (messageContent == null) {
        id = R.id.message_content;
        break missingId;
      }
      CircularImage messageHead = ViewBindings.findChildViewById(rootView, R.id.message_head);
      if (messageHead == null) {
        id = R.id.message_head;
        break missingId;
      }
      TextView messageReply = ViewBindings.findChildViewById(rootView, R.id.message_reply);
      if (messageReply == null) {
        id = R.id.message_reply;
        break missingId;
      }
      TextView messageUsername = ViewBindings.findChildViewById(rootView, R.id.message_username);
      if (messageUsername == null) {
        id = R.id.message_username;
        break missingId;
      }
      // No lookup here: the cast both supplies this field and requires a LinearLayout root. A root
      // of another type that holds the four earlier views fails at this line with
      // ClassCastException.
      LinearLayout praiseToMeLl = (LinearLayout) rootView;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout1);
      if (relativeLayout1 == null) {
        id = R.id.relativeLayout1;
        break missingId;
      }
      // Last check. If every earlier view is found and reply_to_me_time is absent, id is
      // R.id.reply_to_me_time and the exception message ends with that id's full resource name.
      TextView replyToMeTime = ViewBindings.findChildViewById(rootView, R.id.reply_to_me_time);
      if (replyToMeTime == null) {
        id = R.id.reply_to_me_time;
        break missingId;
      }
      return new PraiseToMeItemBinding((LinearLayout) rootView, messageContent, messageHead,
          messageReply, messageUsername, praiseToMeLl, relativeLayout1, replyToMeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
