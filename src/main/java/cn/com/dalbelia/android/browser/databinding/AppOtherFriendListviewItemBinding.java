/*
 * Holds typed references to the views of one list-item layout: a RelativeLayout root with eight
 * child views found by ID. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up each
 * child in a fixed order and builds the object only once all eight are found. The fields are
 * final, so a binding always points at the views of the one tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class AppOtherFriendListviewItemBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out only through getRoot, typed as RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attention;

  /**
   * Declared with the CircularImage type, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImage attentionAvatarImage;

  @NonNull
  public final TextView attentionName;

  @NonNull
  public final TextView attentionNum;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final ImageView friendsMutualFocus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AppOtherFriendListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attention, @NonNull CircularImage attentionAvatarImage,
      @NonNull TextView attentionName, @NonNull TextView attentionNum,
      @NonNull FrameLayout avatarLayout, @NonNull TextView fans, @NonNull TextView fansNum,
      @NonNull ImageView friendsMutualFocus) {
    this.rootView = rootView;
    this.attention = attention;
    this.attentionAvatarImage = attentionAvatarImage;
    this.attentionName = attentionName;
    this.attentionNum = attentionNum;
    this.avatarLayout = avatarLayout;
    this.fans = fans;
    this.fansNum = fansNum;
    this.friendsMutualFocus = friendsMutualFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOtherFriendListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOtherFriendListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root; the
    // inflater never attaches, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_other_friend_listview_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static AppOtherFriendListviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching. For example, if attention and
    // attentionAvatarImage are found but attention_name is absent, id still holds
    // R.id.attention_name at the break, and the five later lookups are skipped.
    missingId: {
      id = R.id.attention;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID.
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attention_avatar_image;
      CircularImage attentionAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (attentionAvatarImage == null) {
        break missingId;
      }

      id = R.id.attention_name;
      TextView attentionName = ViewBindings.findChildViewById(rootView, id);
      if (attentionName == null) {
        break missingId;
      }

      id = R.id.attention_num;
      TextView attentionNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.friends_mutualFocus;
      ImageView friendsMutualFocus = ViewBindings.findChildViewById(rootView, id);
      if (friendsMutualFocus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new AppOtherFriendListviewItemBinding((RelativeLayout) rootView, attention,
          attentionAvatarImage, attentionName, attentionNum, avatarLayout, fans, fansNum,
          friendsMutualFocus);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException for any layout that lacks one of these IDs, never a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
