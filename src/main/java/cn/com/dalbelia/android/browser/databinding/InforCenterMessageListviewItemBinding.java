/*
 * Binds one list-item layout to typed references for its nine named child views. Callers either
 * inflate the layout through one of the two inflate methods or pass an already-inflated root to
 * bind. Both routes end in bind, which looks up every required id under the root and builds the
 * instance through the private constructor. Each reference is resolved once and held in a final
 * field, so later code reads views without repeated lookups. A missing view makes bind throw
 * instead of returning a partly filled object.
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

public final class InforCenterMessageListviewItemBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as a LinearLayout
   * rather than the plain View the interface allows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageFrome;

  @NonNull
  public final CircularImage messageHead;

  @NonNull
  public final TextView messageReply;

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

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private InforCenterMessageListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageFrome,
      @NonNull CircularImage messageHead, @NonNull TextView messageReply,
      @NonNull TextView messageTime, @NonNull ImageView messageTimeTag,
      @NonNull TextView messageUsername, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageFrome = messageFrome;
    this.messageHead = messageHead;
    this.messageReply = messageReply;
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
  public static InforCenterMessageListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMessageListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is left false
    // here and done explicitly below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.infor_center_message_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterMessageListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if message_content is found but message_frome is not, the lookups
    // stop there and the exception names message_frome.
    missingId: {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new InforCenterMessageListviewItemBinding((LinearLayout) rootView, messageContent,
          messageFrome, messageHead, messageReply, messageTime, messageTimeTag, messageUsername,
          relativeLayout1, relativeLayout2);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
