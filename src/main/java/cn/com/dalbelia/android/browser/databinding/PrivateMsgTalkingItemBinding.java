/*
 * Binds the views of the private_msg_talking_item layout, whose root is a LinearLayout, to typed
 * fields. The layout holds a left set and a right set, each made of an avatar image, a container
 * and a content text view, plus one send time text view. bind requires all seven children and
 * resolves them in field order, left before right. The inflate methods inflate the layout, attach
 * it only when asked, and delegate to bind. The binding itself holds only references; callers
 * decide which side to fill or hide.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class PrivateMsgTalkingItemBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot; the seven view fields were found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage imageViewAvatarLeft;

  @NonNull
  public final CircularImage imageViewAvatarRight;

  @NonNull
  public final RelativeLayout rlayoutLeft;

  @NonNull
  public final RelativeLayout rlayoutRight;

  @NonNull
  public final AppCompatTextView sendTimeTv;

  @NonNull
  public final AppCompatTextView textViewContentLeft;

  @NonNull
  public final AppCompatTextView textViewContentRight;

  /**
   * Private, so instances come only from bind after all seven views were checked for null.
   */
  private PrivateMsgTalkingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage imageViewAvatarLeft, @NonNull CircularImage imageViewAvatarRight,
      @NonNull RelativeLayout rlayoutLeft, @NonNull RelativeLayout rlayoutRight,
      @NonNull AppCompatTextView sendTimeTv, @NonNull AppCompatTextView textViewContentLeft,
      @NonNull AppCompatTextView textViewContentRight) {
    this.rootView = rootView;
    this.imageViewAvatarLeft = imageViewAvatarLeft;
    this.imageViewAvatarRight = imageViewAvatarRight;
    this.rlayoutLeft = rlayoutLeft;
    this.rlayoutRight = rlayoutRight;
    this.sendTimeTv = sendTimeTv;
    this.textViewContentLeft = textViewContentLeft;
    this.textViewContentRight = textViewContentRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateMsgTalkingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateMsgTalkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.private_msg_talking_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateMsgTalkingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup leaves this block with id naming the missing view, so the return inside
    // runs only when all seven children were found.
    missingId: {
      id = R.id.imageView_avatar_left;
      CircularImage imageViewAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarLeft == null) {
        break missingId;
      }

      id = R.id.imageView_avatar_right;
      CircularImage imageViewAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarRight == null) {
        break missingId;
      }

      id = R.id.rlayout_left;
      RelativeLayout rlayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutLeft == null) {
        break missingId;
      }

      id = R.id.rlayout_right;
      RelativeLayout rlayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutRight == null) {
        break missingId;
      }

      id = R.id.send_time_tv;
      AppCompatTextView sendTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTv == null) {
        break missingId;
      }

      id = R.id.textView_content_left;
      AppCompatTextView textViewContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentLeft == null) {
        break missingId;
      }

      id = R.id.textView_content_right;
      AppCompatTextView textViewContentRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child lookup succeeded.
      return new PrivateMsgTalkingItemBinding((LinearLayout) rootView, imageViewAvatarLeft,
          imageViewAvatarRight, rlayoutLeft, rlayoutRight, sendTimeTv, textViewContentLeft,
          textViewContentRight);
    }
    // Example: if rlayout_right is missing, the two avatars and rlayout_left are found, id holds
    // R.id.rlayout_right, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
