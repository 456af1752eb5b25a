/*
 * Gives typed access to the views of the pusher-info layout under a RelativeLayout root. Callers
 * inflate through either overload, and both hand the result to bind. bind resolves nine children
 * one after another and aborts at the first absent one. A successful bind produces a holder whose
 * public fields are final and non-null. A failed one throws a NullPointerException carrying the
 * resource name of the missing id.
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

public final class LayoutLivePusherInfoBinding implements ViewBinding {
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

  private LayoutLivePusherInfoBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that belongs to no container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_live_pusher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePusherInfoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it knows which id was last attempted.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break leaves the id of the view that was
      // not found. Example: if only popular_tv is missing, the first six lookups succeed and the
      // message names popular_tv.
      id = R.id.anchor_iv_head_icon;
      // findChildViewById looks below the root, not at the root, and returns null when the id is
      // absent there.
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

      // The root must be a RelativeLayout; the cast happens only once every child lookup has
      // succeeded.
      return new LayoutLivePusherInfoBinding((RelativeLayout) rootView, anchorIvHeadIcon,
          anchorTvBroadcastingTime, anchorTvLikeCount, btnBack, hotImage, likeNumLayout, llAvatar,
          popularTv, rlyPopular);
    }
    // Reached only through a break; the numeric id becomes its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
