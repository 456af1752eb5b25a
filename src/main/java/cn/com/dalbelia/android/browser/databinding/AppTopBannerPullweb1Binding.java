/*
 * Wraps the app_top_banner_pullweb_1 layout, a ConstraintLayout root, in typed references to nine
 * descendants found by id, plus the root itself. Both inflate overloads pass the new tree to bind.
 * bind checks the views in field order and builds the instance only when all are present;
 * otherwise it throws with the name of the first absent id.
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

public final class AppTopBannerPullweb1Binding implements ViewBinding {
  /**
   * Same object as appTopBannerContent2; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  /**
   * Comes from casting the root rather than from a lookup, so it is the root view itself.
   */
  @NonNull
  public final ConstraintLayout appTopBannerContent2;

  @NonNull
  public final ImageView appTopBannerLeftImage;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final TextView city;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Held as a plain View, so any view type with this id passes bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView shareImageBlack;

  private AppTopBannerPullweb1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull ConstraintLayout appTopBannerContent2, @NonNull ImageView appTopBannerLeftImage,
      @NonNull TextView appTopBannerLeftText, @NonNull LinearLayout appTopBannerRightLayout,
      @NonNull TextView centerTv, @NonNull TextView city, @NonNull FrameLayout flBack,
      @NonNull View line, @NonNull ImageView shareImageBlack) {
    this.rootView = rootView;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerContent2 = appTopBannerContent2;
    this.appTopBannerLeftImage = appTopBannerLeftImage;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.centerTv = centerTv;
    this.city = city;
    this.flBack = flBack;
    this.line = line;
    this.shareImageBlack = shareImageBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root gets no container layout params.
   */
  @NonNull
  public static AppTopBannerPullweb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView runs only when attachToParent is true. A null
   * parent with that flag set throws NullPointerException.
   */
  @NonNull
  public static AppTopBannerPullweb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_top_banner_pullweb_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, so a break leaves id naming the failed view. Example: with
   * only share_image_black missing, the first eight lookups and the root cast pass, and the error
   * names share_image_black.
   */
  @NonNull
  public static AppTopBannerPullweb1Binding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.app_top_banner_centre_layout;
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, right after the first lookup
      // passes.
      ConstraintLayout appTopBannerContent2 = (ConstraintLayout) rootView;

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

      id = R.id.center_tv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.share_image_black;
      ImageView shareImageBlack = ViewBindings.findChildViewById(rootView, id);
      if (shareImageBlack == null) {
        break missingId;
      }

      return new AppTopBannerPullweb1Binding((ConstraintLayout) rootView, appTopBannerCentreLayout,
          appTopBannerContent2, appTopBannerLeftImage, appTopBannerLeftText,
          appTopBannerRightLayout, centerTv, city, flBack, line, shareImageBlack);
    }
    // getResourceName turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
