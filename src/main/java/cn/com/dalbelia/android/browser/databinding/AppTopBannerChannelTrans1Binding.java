/*
 * Wraps the app_top_banner_channel_trans_1 layout, whose root is a ConstraintLayout, in typed
 * references to seven descendants found by id, plus the root itself. Both inflate overloads pass
 * the new tree to bind, which also serves trees inflated elsewhere. bind checks every required
 * view before calling the private constructor, so an instance never holds a missing view.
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

public final class AppTopBannerChannelTrans1Binding implements ViewBinding {
  /**
   * Same object as appTopTrans; getRoot returns it.
   */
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
   * Filled by casting the root, not by an id lookup, so it and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout appTopTrans;

  @NonNull
  public final FrameLayout flBack2;

  @NonNull
  public final ImageView shareImageWhite;

  @NonNull
  public final TextView tvTitleWhite;

  private AppTopBannerChannelTrans1Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent is passed, so the root is created without container layout params and stays
   * detached.
   */
  @NonNull
  public static AppTopBannerChannelTrans1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. Attaching happens through addView only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static AppTopBannerChannelTrans1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_top_banner_channel_trans_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable always holds the id of the lookup in progress, so a break carries that id out
   * of the block. Lookups run in field order, so if both fl_back2 and tv_title_white are missing,
   * only fl_back2 is reported.
   */
  @NonNull
  public static AppTopBannerChannelTrans1Binding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.app_top_banner_centre_layout;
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first four
      // lookups have passed.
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

      return new AppTopBannerChannelTrans1Binding((ConstraintLayout) rootView,
          appTopBannerCentreLayout, appTopBannerLeftImage, appTopBannerLeftText,
          appTopBannerRightLayout, appTopTrans, flBack2, shareImageWhite, tvTitleWhite);
    }
    // getResourceName yields the full resource name for the message. The failure is raised as a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
