/*
 * Binds the layout app_top_banner_pullweb_can_go_back to public final fields that hold its root
 * and nine descendant views, among them a left image looked up as app_top_banner_left_image_black.
 * The two inflate overloads create the layout and hand its root to bind, or bind is called on a
 * view already holding this layout. bind checks each required ID in a fixed order and stops at the
 * first view not found, throwing a NullPointerException with that ID's name. Any instance returned
 * therefore has every field set. The root has to be a ConstraintLayout.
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

public final class AppTopBannerPullwebCanGoBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  /**
   * This field is the root view itself, cast in bind, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout appTopBannerContent2;

  @NonNull
  public final ImageView appTopBannerLeftImageBlack;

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

  @NonNull
  public final View line;

  @NonNull
  public final ImageView shareImageBlack;

  /**
   * The constructor is only reachable from bind, which calls it once all lookups have succeeded.
   */
  private AppTopBannerPullwebCanGoBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull ConstraintLayout appTopBannerContent2,
      @NonNull ImageView appTopBannerLeftImageBlack, @NonNull TextView appTopBannerLeftText,
      @NonNull LinearLayout appTopBannerRightLayout, @NonNull TextView centerTv,
      @NonNull TextView city, @NonNull FrameLayout flBack, @NonNull View line,
      @NonNull ImageView shareImageBlack) {
    this.rootView = rootView;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerContent2 = appTopBannerContent2;
    this.appTopBannerLeftImageBlack = appTopBannerLeftImageBlack;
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

  @NonNull
  public static AppTopBannerPullwebCanGoBackBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload forwards with no parent and no attaching, so the root's layout params come
    // only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBannerPullwebCanGoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent.
    // The parent is still passed so the inflater can make matching layout params.
    View root = inflater.inflate(R.layout.app_top_banner_pullweb_can_go_back, parent, false);
    // With attachToParent true, the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBannerPullwebCanGoBackBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Every break leaves this block with id set to the ID that was just searched. Lookups run top
    // to bottom, so if center_tv and line are both missing, center_tv is reported.
    missingId: {
      id = R.id.app_top_banner_centre_layout;
      // The lookup searches below rootView and casts the result to RelativeLayout; a view of
      // another class under this ID fails with ClassCastException rather than null.
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      // The root is reused here without a lookup; a root of another class throws
      // ClassCastException at this cast, before the remaining IDs are tried.
      ConstraintLayout appTopBannerContent2 = (ConstraintLayout) rootView;

      id = R.id.app_top_banner_left_image_black;
      ImageView appTopBannerLeftImageBlack = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftImageBlack == null) {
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

      return new AppTopBannerPullwebCanGoBackBinding((ConstraintLayout) rootView,
          appTopBannerCentreLayout, appTopBannerContent2, appTopBannerLeftImageBlack,
          appTopBannerLeftText, appTopBannerRightLayout, centerTv, city, flBack, line,
          shareImageBlack);
    }
    // The numeric ID is turned into its package:type/entry name, so a missing fl_back view gives a
    // message ending in id/fl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
