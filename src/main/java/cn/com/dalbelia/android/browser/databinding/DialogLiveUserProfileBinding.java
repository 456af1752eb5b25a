/*
 * Wraps the user profile dialog layout, whose root is a RelativeLayout, exposing an avatar image,
 * two LinearLayouts and five text views as final fields. The inflate overloads create the view
 * tree and delegate to bind, which resolves eight ids in declaration order and passes the results
 * to the private constructor. If any id has no view under the root, bind throws instead of
 * returning a partial binding, so every field of a returned binding is non-null.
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

public final class DialogLiveUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNick;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor stores references and
   * does no checks of its own.
   */
  private DialogLiveUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llFollow, @NonNull LinearLayout llManage,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvFollowCount,
      @NonNull TextView tvLike, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llFollow = llFollow;
    this.llManage = llManage;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the inflated layout root and never
    // the parent, which is what bind expects when it casts rootView.
    View root = inflater.inflate(R.layout.dialog_live_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_avatar through tv_nick; with both ll_manage and tv_like missing, the error
   * names ll_manage because the earlier break ends the block.
   */
  @NonNull
  public static DialogLiveUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      return new DialogLiveUserProfileBinding((RelativeLayout) rootView, ivAvatar, llFollow,
          llManage, tvFans, tvFollow, tvFollowCount, tvLike, tvNick);
    }
    // Reached only by a break, so id holds the id of the failed lookup; getResourceName expands it
    // to the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
