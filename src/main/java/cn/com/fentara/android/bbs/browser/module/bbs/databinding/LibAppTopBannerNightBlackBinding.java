/*
 * Wraps the view tree of the lib_app_top_banner_night_black layout so callers can reach its root
 * and eleven child views through typed final fields instead of repeated id lookups. Both inflate
 * overloads build the tree and pass its root to bind. bind is also the entry point when the tree
 * already exists. bind resolves the children by id in a fixed order, then either returns a binding
 * with every field set or throws. Because of this, a constructed instance never holds a null view.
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

public final class LibAppTopBannerNightBlackBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind requires it to be a RelativeLayout and
   * stores the same object in appTopBannerContent as well.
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
   * This is not a separate child. It is the root view itself, taken from the cast in bind rather
   * than found by an id.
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

  @NonNull
  public final View line;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument is non-null.
   */
  private LibAppTopBannerNightBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerCentreImage,
      @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull TextView appTopBannerCentreMargin,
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

  /**
   * Returns the same object as appTopBannerContent. This is the view a caller must place in its
   * own hierarchy when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching. The root's layout_* attributes then get no
   * LayoutParams from a container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LibAppTopBannerNightBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppTopBannerNightBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build fitting LayoutParams. With attach
    // set to false, LayoutInflater returns the banner root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.lib_app_top_banner_night_black, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is still returned either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that carries this layout's ids, for example one already inflated inside a
   * larger screen. Each lookup searches the descendants of rootView, and the first id not found
   * ends the chain, so later ids are never checked.
   */
  @NonNull
  public static LibAppTopBannerNightBlackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // At each break, id holds the id of the lookup that just failed. For example, if only
    // R.id.line is absent, the ten earlier lookups succeed, the break happens with id equal to
    // R.id.line, and the message names line.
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

      // No lookup is done here because the banner content is the root itself. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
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

      // Reached only after all eleven lookups found a view. The root is passed twice, once as
      // rootView and once as appTopBannerContent.
      return new LibAppTopBannerNightBlackBinding((RelativeLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftLayout,
          appTopBannerLeftText, appTopBannerRightImage, appTopBannerRightLayout,
          appTopBannerRightText, line);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, such as one ending
    // in id/line, so the error names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled object, keeps every @NonNull field
    // truthful.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
