/*
 * Wraps the app_top_banner layout, a RelativeLayout root, in typed references to twelve
 * descendants found by id, plus the root itself. Callers can inflate the layout through either
 * inflate overload, or pass an already inflated tree to bind; both paths end in bind. bind looks
 * up every child and only then calls the private constructor, so a finished instance never holds a
 * missing view. All fields are final and set once, so the binding always points at the tree it was
 * built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;

public final class AppTopBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as appTopBannerContent, because bind casts the root
   * view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTopBannerCentreImage;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  @NonNull
  public final TextView appTopBannerCentreMargin;

  @NonNull
  public final TextView appTopBannerCentreText;

  /**
   * Not filled by a child lookup: bind sets it by casting the root view, so it and getRoot() are
   * one view.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final ScaleAnimationImageView appTopBannerFavoritImage;

  @NonNull
  public final ImageView appTopBannerLeftImage;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final TextView feedbackNetworkCheck;

  private AppTopBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appTopBannerCentreImage,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull TextView appTopBannerCentreMargin,
      @NonNull TextView appTopBannerCentreText, @NonNull RelativeLayout appTopBannerContent,
      @NonNull ScaleAnimationImageView appTopBannerFavoritImage, @NonNull ImageView appTopBannerLeftImage,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull ImageView appTopBannerRightImage, @NonNull LinearLayout appTopBannerRightLayout,
      @NonNull TextView appTopBannerRightText, @NonNull TextView feedbackNetworkCheck) {
    this.rootView = rootView;
    this.appTopBannerCentreImage = appTopBannerCentreImage;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerCentreMargin = appTopBannerCentreMargin;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerFavoritImage = appTopBannerFavoritImage;
    this.appTopBannerLeftImage = appTopBannerLeftImage;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.appTopBannerRightText = appTopBannerRightText;
    this.feedbackNetworkCheck = feedbackNetworkCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AppTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, yet still receives the parent so it can supply
   * layout params. The root is then added by hand only when attachToParent is true, and in that
   * case a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static AppTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order, storing each id in id before its lookup, so the first absent
   * view decides the message. Example: a tree holding the four centre views but lacking
   * app_top_banner_favorit_image passes the root cast, breaks at that lookup and reports that id;
   * later views are never checked.
   */
  @NonNull
  public static AppTopBannerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.app_top_banner_centre_image;
      ImageView appTopBannerCentreImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_centre_layout;
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_centre_margin;
      TextView appTopBannerCentreMargin = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreMargin == null) {
        break missingId;
      }

      id = R.id.app_top_banner_centre_text;
      TextView appTopBannerCentreText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the four centre lookups above have succeeded.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

      id = R.id.app_top_banner_favorit_image;
      ScaleAnimationImageView appTopBannerFavoritImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerFavoritImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_image;
      ImageView appTopBannerLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_image;
      ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_layout;
      LinearLayout appTopBannerRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      id = R.id.feedback_network_check;
      TextView feedbackNetworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNetworkCheck == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what lets every field be
      // marked @NonNull.
      return new AppTopBannerBinding((RelativeLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftImage,
          appTopBannerLeftLayout, appTopBannerLeftText, appTopBannerRightImage,
          appTopBannerRightLayout, appTopBannerRightText, feedbackNetworkCheck);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
