/*
 * Binds the lib_praise_to_me_item layout, one entry with avatar, user name, content, reply text
 * and time plus two nested layouts. bind checks seven IDs in a fixed order and throws a
 * NullPointerException naming the first one missing; for example a tree lacking both message_head
 * and reply_to_me_time reports message_head, because it is checked second. The inflate overloads
 * only create the tree and defer to bind.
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

public final class LibPraiseToMeItemBinding implements ViewBinding {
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
  public final LinearLayout praiseToMeLl;

  /**
   * Named after its layout ID relativeLayout1 as it stands; it is required like every other child.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView replyToMeTime;

  /**
   * Called only from bind once all seven lookups have returned a view.
   */
  private LibPraiseToMeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull CircularImage messageHead,
      @NonNull TextView messageReply, @NonNull TextView messageUsername,
      @NonNull LinearLayout praiseToMeLl, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView replyToMeTime) {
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
  public static LibPraiseToMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPraiseToMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on a detached tree; addView below is the only
    // attaching step and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_praise_to_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPraiseToMeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check jumps past the return to the throw below, with id still holding the ID that
    // failed.
    missingId: {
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

      id = R.id.praise_to_me_ll;
      LinearLayout praiseToMeLl = ViewBindings.findChildViewById(rootView, id);
      if (praiseToMeLl == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.reply_to_me_time;
      TextView replyToMeTime = ViewBindings.findChildViewById(rootView, id);
      if (replyToMeTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have passed.
      return new LibPraiseToMeItemBinding((LinearLayout) rootView, messageContent, messageHead,
          messageReply, messageUsername, praiseToMeLl, relativeLayout1, replyToMeTime);
    }
    // The numeric ID becomes its full resource name, so the message reads like Missing required
    // view with ID: package:id/message_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
