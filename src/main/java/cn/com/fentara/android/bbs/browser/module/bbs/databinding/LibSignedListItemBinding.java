/*
 * Binds the lib_signed_list_item layout, whose root is a RelativeLayout, to typed fields for a
 * CircularImage, an ImageView and five TextViews. inflate builds the view from the layout resource
 * and delegates to bind. bind resolves each child by id, places the root itself in reSignRoot, and
 * throws a NullPointerException naming the first absent id. The finished binding holds that same
 * root in both rootView and reSignRoot.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

public final class LibSignedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImage ivCirclePhoto;

  @NonNull
  public final ImageView ivSignTip;

  /**
   * Declared and looked up as a TextView, so the view under iv_vip must be a TextView; any other
   * view type makes the generic lookup in bind fail with ClassCastException when the result is
   * assigned.
   */
  @NonNull
  public final TextView ivVip;

  /**
   * Same object as rootView, since bind assigns the root here instead of searching for a child
   * with this id.
   */
  @NonNull
  public final RelativeLayout reSignRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSignInCount;

  @NonNull
  public final TextView tvTime;

  private LibSignedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImage ivCirclePhoto, @NonNull ImageView ivSignTip, @NonNull TextView ivVip,
      @NonNull RelativeLayout reSignRoot, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvSignInCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCirclePhoto = ivCirclePhoto;
    this.ivSignTip = ivSignTip;
    this.ivVip = ivVip;
    this.reSignRoot = reSignRoot;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvSignInCount = tvSignInCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSignedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not applied
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSignedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lib_signed_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSignedListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow this order, and a missing view stops the search at once, so with both
      // iv_sign_tip and tv_time absent only iv_sign_tip is reported.
      id = R.id.iv_circle_photo;
      CircularImage ivCirclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclePhoto == null) {
        break missingId;
      }

      id = R.id.iv_sign_tip;
      ImageView ivSignTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSignTip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      TextView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Placed between the iv_vip and tv_name lookups, this cast fails with ClassCastException if
      // the root is not a RelativeLayout, but only after the three earlier lookups have passed.
      RelativeLayout reSignRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_signInCount;
      TextView tvSignInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LibSignedListItemBinding((RelativeLayout) rootView, ivCirclePhoto, ivSignTip,
          ivVip, reSignRoot, tvName, tvNo, tvSignInCount, tvTime);
    }
    // Built from the id of the lookup that just failed, giving a readable package:id/name message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
