/*
 * Inflates the lib_app_top_banner_51100 layout and binds eleven looked-up children plus its root
 * to typed final fields. The inflate overloads create the tree and call bind. bind checks the ids
 * one after another and either constructs the binding or throws with the first id that is missing.
 * All three text-like slots here are plain TextView, including the left one.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.ScaleAnimationImageView;

/**
 * Fields are final and assigned only by the private constructor, so instances come solely from
 * bind, directly or through inflate. Each field keeps the view found at bind time.
 */
public final class LibAppTopBanner51100Binding implements ViewBinding {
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
   * This is the root view itself, obtained by a cast in bind, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final ScaleAnimationImageView appTopBannerFavoritImage;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  /**
   * Declared as TextView, so the view under app_top_banner_left_text must be a TextView or
   * subclass, or binding fails at its assignment.
   */
  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final ImageView appTopBannerRightImage;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final View line;

  private LibAppTopBanner51100Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerCentreImage,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull TextView appTopBannerCentreMargin,
      @NonNull TextView appTopBannerCentreText, @NonNull RelativeLayout appTopBannerContent,
      @NonNull ScaleAnimationImageView appTopBannerFavoritImage,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull ImageView appTopBannerRightImage, @NonNull LinearLayout appTopBannerRightLayout,
      @NonNull TextView appTopBannerRightText, @NonNull View line) {
    this.rootView = rootView;
    this.appTopBannerCentreImage = appTopBannerCentreImage;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerCentreMargin = appTopBannerCentreMargin;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerFavoritImage = appTopBannerFavoritImage;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.appTopBannerRightText = appTopBannerRightText;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The result is detached, and its root has no layout
   * parameters derived from a parent.
   */
  @NonNull
  public static LibAppTopBanner51100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled outside LayoutInflater. inflate always receives false, and addView
   * is called only when the flag is set, which then requires a non-null parent.
   */
  @NonNull
  public static LibAppTopBanner51100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_app_top_banner_51100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id ends in NullPointerException naming that id. A found view of the wrong class ends
   * in ClassCastException at the typed assignment, before any later id is checked.
   */
  @NonNull
  public static LibAppTopBanner51100Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every null check share one error path. For example, if
    // app_top_banner_favorit_image is absent, id holds that value on exit, and the right-side and
    // line lookups never run.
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

      // The cast happens after the centre lookups, so a non-RelativeLayout root throws
      // ClassCastException only once those four ids have been found.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // appTopBannerContent.
      return new LibAppTopBanner51100Binding((RelativeLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftLayout,
          appTopBannerLeftText, appTopBannerRightImage, appTopBannerRightLayout,
          appTopBannerRightText, line);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, for the id that
    // failed. It is joined to a fixed prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
