/*
 * Binds the top bar layout, whose root is a RelativeLayout, to typed references for ten child
 * views found by id, plus the root itself. Callers either use inflate, which inflates
 * R.layout.app_topbar_new and passes the result to bind, or call bind on a view they already
 * inflated. bind looks up every required child, and only when all are found does it call the
 * private constructor. A returned binding therefore has every field non-null. The fields are final
 * and set once, so a binding never changes after it is built.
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

public final class AppTopbarNewBinding implements ViewBinding {
  /**
   * Holds the inflated root. It is the same object as appTopBannerContent, because bind passes the
   * cast root for both.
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
   * This is not a separate child: bind assigns the root view itself here instead of searching for
   * it by id.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final ScaleAnimationImageView appTopBannerFavoritImage;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final TextView feedbackNetworkCheck;

  /**
   * The constructor is private, so within this class only bind creates instances, and bind does so
   * only after every lookup succeeds.
   */
  private AppTopbarNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerCentreImage, @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull TextView appTopBannerCentreMargin, @NonNull TextView appTopBannerCentreText,
      @NonNull RelativeLayout appTopBannerContent,
      @NonNull ScaleAnimationImageView appTopBannerFavoritImage,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull ImageView appTopBannerRightImage,
      @NonNull LinearLayout appTopBannerRightLayout, @NonNull TextView appTopBannerRightText,
      @NonNull TextView feedbackNetworkCheck) {
    this.rootView = rootView;
    this.appTopBannerCentreImage = appTopBannerCentreImage;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerCentreMargin = appTopBannerCentreMargin;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerFavoritImage = appTopBannerFavoritImage;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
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
   * With no parent, LayoutInflater has nothing to build layout params from, so the root element's
   * layout_* attributes are not turned into layout params.
   */
  @NonNull
  public static AppTopbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies the root's layout params, and any attaching is done
   * by hand afterwards with addView. If attachToParent is true, parent must be non-null, or
   * addView is called on null.
   */
  @NonNull
  public static AppTopbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's own root rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.app_topbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block. A missing view breaks
   * out with id still holding that view's id, and the code after the block turns it into the
   * exception message. Example: if app_top_banner_right_image is absent, the four centre lookups
   * and the favorit and left lookups succeed. id is then set to R.id.app_top_banner_right_image,
   * the null check breaks, and the message names that id.
   */
  @NonNull
  public static AppTopbarNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break always reports the view that was not
      // found.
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

      // This is a plain cast, not a lookup, so it cannot take the missing-view path. A root of
      // another type throws ClassCastException here instead.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

      id = R.id.app_top_banner_favorit_image;
      ScaleAnimationImageView appTopBannerFavoritImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerFavoritImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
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

      // Reached only when every lookup returned a non-null view.
      return new AppTopbarNewBinding((RelativeLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftLayout,
          appTopBannerRightImage, appTopBannerRightLayout, appTopBannerRightText,
          feedbackNetworkCheck);
    }
    // getResourceName gives the package-qualified type/entry form, so the message names the
    // missing id as it appears in resources rather than as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
