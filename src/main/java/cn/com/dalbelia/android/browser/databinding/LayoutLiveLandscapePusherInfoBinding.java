/*
 * Gives typed access to the views of the landscape pusher-info layout, so callers need no
 * findViewById calls. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * nine child views in a fixed order and stops at the first one that is missing. Success yields a
 * holder whose fields stay fixed for its lifetime. Failure throws a NullPointerException that
 * names the missing id's resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutLiveLandscapePusherInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView anchorIvHeadIcon;

  @NonNull
  public final TextView anchorTvBroadcastingTime;

  @NonNull
  public final TextView anchorTvLikeCount;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final LinearLayout likeNumLayout;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView popularTv;

  @NonNull
  public final RelativeLayout rlyPopular;

  private LayoutLiveLandscapePusherInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView anchorIvHeadIcon, @NonNull TextView anchorTvBroadcastingTime,
      @NonNull TextView anchorTvLikeCount, @NonNull Button btnBack, @NonNull ImageView hotImage,
      @NonNull LinearLayout likeNumLayout, @NonNull LinearLayout llAvatar,
      @NonNull TextView popularTv, @NonNull RelativeLayout rlyPopular) {
    this.rootView = rootView;
    this.anchorIvHeadIcon = anchorIvHeadIcon;
    this.anchorTvBroadcastingTime = anchorTvBroadcastingTime;
    this.anchorTvLikeCount = anchorTvLikeCount;
    this.btnBack = btnBack;
    this.hotImage = hotImage;
    this.likeNumLayout = likeNumLayout;
    this.llAvatar = llAvatar;
    this.popularTv = popularTv;
    this.rlyPopular = rlyPopular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLandscapePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached root: with no parent, the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLandscapePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root, and attaching is done by hand below.
    // attachToParent true therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_live_landscape_pusher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLandscapePusherInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read which lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in the order below, so if several views are missing, only the first in this
      // order is reported. Example: with both btn_back and hot_image absent, the break happens at
      // btn_back and the message names btn_back.
      id = R.id.anchor_iv_head_icon;
      // findChildViewById searches beneath the root rather than the root itself, and yields null
      // when no view there carries the id.
      ImageView anchorIvHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorIvHeadIcon == null) {
        break missingId;
      }

      id = R.id.anchor_tv_broadcasting_time;
      TextView anchorTvBroadcastingTime = ViewBindings.findChildViewById(rootView, id);
      if (anchorTvBroadcastingTime == null) {
        break missingId;
      }

      id = R.id.anchor_tv_like_count;
      TextView anchorTvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (anchorTvLikeCount == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.hot_image;
      ImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.like_num_layout;
      LinearLayout likeNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.popular_tv;
      TextView popularTv = ViewBindings.findChildViewById(rootView, id);
      if (popularTv == null) {
        break missingId;
      }

      id = R.id.rly_popular;
      RelativeLayout rlyPopular = ViewBindings.findChildViewById(rootView, id);
      if (rlyPopular == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all nine views were found, so a wrong
      // root type surfaces as ClassCastException here.
      return new LayoutLiveLandscapePusherInfoBinding((RelativeLayout) rootView, anchorIvHeadIcon,
          anchorTvBroadcastingTime, anchorTvLikeCount, btnBack, hotImage, likeNumLayout, llAvatar,
          popularTv, rlyPopular);
    }
    // getResourceName turns the numeric id left by the failing lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
