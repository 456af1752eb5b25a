/*
 * Binds the layout app_top_banner_pullweb_trans to public final fields that hold its root, also
 * exposed as appTopTrans, and seven descendant views. The inflate overloads create the layout and
 * pass its root to bind, and bind also accepts a view that already holds this layout. bind checks
 * the required IDs in a fixed order and stops at the first view not found, throwing a
 * NullPointerException with its name. Every field of a returned instance is therefore set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppTopBannerPullwebTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  @NonNull
  public final ImageView appTopBannerLeftImage;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  /**
   * appTopTrans is the root view cast in bind, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout appTopTrans;

  @NonNull
  public final FrameLayout flBack2;

  @NonNull
  public final ImageView shareImageWhite;

  @NonNull
  public final TextView tvTitleWhite;

  /**
   * The constructor is private, so only bind builds instances, and only once all seven lookups
   * have found a view.
   */
  private AppTopBannerPullwebTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull ImageView appTopBannerLeftImage,
      @NonNull TextView appTopBannerLeftText, @NonNull LinearLayout appTopBannerRightLayout,
      @NonNull ConstraintLayout appTopTrans, @NonNull FrameLayout flBack2,
      @NonNull ImageView shareImageWhite, @NonNull TextView tvTitleWhite) {
    this.rootView = rootView;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerLeftImage = appTopBannerLeftImage;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.appTopTrans = appTopTrans;
    this.flBack2 = flBack2;
    this.shareImageWhite = shareImageWhite;
    this.tvTitleWhite = tvTitleWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopBannerPullwebTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the root has only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBannerPullwebTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's root instead of the parent.
    // Passing the parent still lets the inflater create suitable layout params.
    View root = inflater.inflate(R.layout.app_top_banner_pullweb_trans, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBannerPullwebTransBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run top to bottom, and each break leaves id set to the ID just searched. If both
    // fl_back2 and share_image_white are missing, fl_back2 is the one reported.
    missingId: {
      id = R.id.app_top_banner_centre_layout;
      // The lookup searches below rootView and casts the match to the declared type, so a view of
      // another class throws ClassCastException here.
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_image;
      ImageView appTopBannerLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_layout;
      LinearLayout appTopBannerRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightLayout == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a ConstraintLayout fails at this cast, but only
      // after the four views above were found.
      ConstraintLayout appTopTrans = (ConstraintLayout) rootView;

      id = R.id.fl_back2;
      FrameLayout flBack2 = ViewBindings.findChildViewById(rootView, id);
      if (flBack2 == null) {
        break missingId;
      }

      id = R.id.share_image_white;
      ImageView shareImageWhite = ViewBindings.findChildViewById(rootView, id);
      if (shareImageWhite == null) {
        break missingId;
      }

      id = R.id.tv_title_white;
      TextView tvTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhite == null) {
        break missingId;
      }

      return new AppTopBannerPullwebTransBinding((ConstraintLayout) rootView,
          appTopBannerCentreLayout, appTopBannerLeftImage, appTopBannerLeftText,
          appTopBannerRightLayout, appTopTrans, flBack2, shareImageWhite, tvTitleWhite);
    }
    // The ID becomes its full package:type/entry name, so a missing share_image_white view
    // produces a message ending in id/share_image_white.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
