/*
 * Wraps the app_top_banner_night_black layout, a RelativeLayout root, in typed references to
 * eleven descendants found by id (the last a plain View named line), plus the root under two
 * names. Unlike the app_top_banner binding, it holds no left ImageView and no feedback text, so
 * code handling both bindings can rely only on the fields they share. Either inflate overload ends
 * in bind, which also serves trees inflated elsewhere and throws if any required view is absent.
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

public final class AppTopBannerNightBlackBinding implements ViewBinding {
  /**
   * The result of getRoot; the same instance as appTopBannerContent.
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
   * Set from the cast root rather than a lookup, so changes made through it apply to getRoot() as
   * well.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final ScaleAnimationImageView appTopBannerFavoritImage;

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

  /**
   * Typed only as View, so callers get no widget methods without a cast, and bind accepts any view
   * type that carries this id.
   */
  @NonNull
  public final View line;

  private AppTopBannerNightBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerCentreImage, @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull TextView appTopBannerCentreMargin, @NonNull TextView appTopBannerCentreText,
      @NonNull RelativeLayout appTopBannerContent,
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
   * Passes a null parent and does not attach; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AppTopBannerNightBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added with addView afterwards only if attachToParent
   * is true, and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static AppTopBannerNightBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_top_banner_night_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so a break leaves id naming the failed view. Example: a tree
   * missing both app_top_banner_left_text and line breaks at left_text, the seventh lookup, and
   * line is never checked.
   */
  @NonNull
  public static AppTopBannerNightBlackBinding bind(@NonNull View rootView) {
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

      // Casting here means a root that is not a RelativeLayout throws ClassCastException, but only
      // once the four centre lookups above have succeeded.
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

      // Checked last, so a tree missing only this view still runs all ten lookups above before
      // failing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object.
      return new AppTopBannerNightBlackBinding((RelativeLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftLayout,
          appTopBannerLeftText, appTopBannerRightImage, appTopBannerRightLayout,
          appTopBannerRightText, line);
    }
    // Reached only through a break; the message carries the resource name of the id stored by the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
