/*
 * Binds the lib_reply_to_me_item layout, a LinearLayout root holding a CircularImage, six
 * TextViews, a RelativeLayout and a nested LinearLayout, to typed final fields. inflate builds the
 * view tree and hands it to bind. bind resolves the nine children in a fixed order, stops at the
 * first one missing and reports its id in a NullPointerException. Instances are created only by
 * bind, so every public field is non-null once a binding exists, and getRoot returns the
 * LinearLayout for the caller to place in a list or parent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

public final class LibReplyToMeItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view passed to bind, not a child
   * looked up by id.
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
  public final TextView messageUsername;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView replyState;

  @NonNull
  public final LinearLayout replyToMeLl;

  @NonNull
  public final TextView replyToMeTime;

  @NonNull
  public final TextView replyTvBtn;

  /**
   * Private, so an instance can only come from bind, which has already checked every view argument
   * for null.
   */
  private LibReplyToMeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull CircularImage messageHead,
      @NonNull TextView messageReply, @NonNull TextView messageUsername,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView replyState,
      @NonNull LinearLayout replyToMeLl, @NonNull TextView replyToMeTime,
      @NonNull TextView replyTvBtn) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageHead = messageHead;
    this.messageReply = messageReply;
    this.messageUsername = messageUsername;
    this.relativeLayout1 = relativeLayout1;
    this.replyState = replyState;
    this.replyToMeLl = replyToMeLl;
    this.replyToMeTime = replyToMeTime;
    this.replyTvBtn = replyTvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibReplyToMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent, so the attach branch of the other overload is never
    // taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibReplyToMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument stops LayoutInflater from attaching the view, so the addView below
    // is the only place it joins parent; calling with attachToParent true and a null parent throws
    // there.
    View root = inflater.inflate(R.layout.lib_reply_to_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibReplyToMeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported: with both
      // message_head and reply_state absent, the error names message_head.
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_head;
      CircularImage messageHead = ViewBindings.findChildViewById(rootView, id);
      if (messageHead == null) {
        break missingId;
      }

      id = R.id.message_reply;
      TextView messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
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

      id = R.id.reply_state;
      TextView replyState = ViewBindings.findChildViewById(rootView, id);
      if (replyState == null) {
        break missingId;
      }

      id = R.id.reply_to_me_ll;
      LinearLayout replyToMeLl = ViewBindings.findChildViewById(rootView, id);
      if (replyToMeLl == null) {
        break missingId;
      }

      id = R.id.reply_to_me_time;
      TextView replyToMeTime = ViewBindings.findChildViewById(rootView, id);
      if (replyToMeTime == null) {
        break missingId;
      }

      id = R.id.reply_tv_btn;
      TextView replyTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyTvBtn == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root that is not a LinearLayout
      // passes every lookup and then fails with ClassCastException.
      return new LibReplyToMeItemBinding((LinearLayout) rootView, messageContent, messageHead,
          messageReply, messageUsername, relativeLayout1, replyState, replyToMeLl, replyToMeTime,
          replyTvBtn);
    }
    // The message carries the resource name of the id left in id by the failed lookup, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
