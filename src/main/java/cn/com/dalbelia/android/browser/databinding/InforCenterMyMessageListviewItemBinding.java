/*
 * Binds the infor_center_my_message_listview_item layout to typed references for seven child views
 * under a LinearLayout root. Compared with the message list item binding, it adds bottom_title and
 * drops message_head, message_reply and relativeLayout1. inflate produces the view tree and passes
 * it to bind. bind resolves each id in a fixed order and either builds the instance or throws for
 * the first one missing.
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

public final class InforCenterMyMessageListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageFrome;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView messageTimeTag;

  @NonNull
  public final TextView messageUsername;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Called only from bind, after every view has been found.
   */
  private InforCenterMyMessageListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTitle, @NonNull TextView messageContent,
      @NonNull TextView messageFrome, @NonNull TextView messageTime,
      @NonNull ImageView messageTimeTag, @NonNull TextView messageUsername,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.messageContent = messageContent;
    this.messageFrome = messageFrome;
    this.messageTime = messageTime;
    this.messageTimeTag = messageTimeTag;
    this.messageUsername = messageUsername;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterMyMessageListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMyMessageListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Keeping attachToRoot false makes it return the item root
    // itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.infor_center_my_message_listview_item, parent, false);
    // With attachToParent true the caller must supply a parent, because a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterMyMessageListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run from bottom_title to relativeLayout2, and the first null leaves id at that
    // view. For example, if message_time is missing after three views were found, the message
    // names message_time.
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_frome;
      TextView messageFrome = ViewBindings.findChildViewById(rootView, id);
      if (messageFrome == null) {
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

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Needs a LinearLayout root for this cast.
      return new InforCenterMyMessageListviewItemBinding((LinearLayout) rootView, bottomTitle,
          messageContent, messageFrome, messageTime, messageTimeTag, messageUsername,
          relativeLayout2);
    }
    // getResourceName maps the id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
