/*
 * Binds a title-and-tab screen layout to typed fields. inflate builds
 * R.layout.base_title_tab_activity_51100 and passes the root to bind. bind looks up sixteen
 * children by ID, one after another, and stops at the first one that is missing. The root, a
 * FrameLayout, is kept twice: once as rootView and once as baseActivityLayout. Once built, the
 * binding does nothing more; callers use the fields directly, and getRoot returns the root.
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
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;

public final class BaseTitleTabActivity51100Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appTopBannerCentreImage;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  @NonNull
  public final TextView appTopBannerCentreMargin;

  @NonNull
  public final TextView appTopBannerCentreText;

  @NonNull
  public final RelativeLayout appTopBannerContent;

  /**
   * Declared with its own class, so bind only succeeds if the view with this ID is a
   * ScaleAnimationImageView.
   */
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

  /**
   * Not found by ID. It is the root view itself, because findChildViewById only searches the
   * root's descendants and would never match the root.
   */
  @NonNull
  public final FrameLayout baseActivityLayout;

  @NonNull
  public final FrameLayout contentLL;

  @NonNull
  public final TextView feedbackNetworkCheck;

  /**
   * Typed only as View, so any view class carrying R.id.line is accepted here.
   */
  @NonNull
  public final View line;

  /**
   * Like the banner image above, the view with this ID must be a ViewPagerIndicator, or assigning
   * the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final ViewPagerIndicator viewpagerIndicator;

  private BaseTitleTabActivity51100Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView appTopBannerCentreImage,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull TextView appTopBannerCentreMargin,
      @NonNull TextView appTopBannerCentreText, @NonNull RelativeLayout appTopBannerContent,
      @NonNull ScaleAnimationImageView appTopBannerFavoritImage,
      @NonNull ImageView appTopBannerLeftImage, @NonNull FrameLayout appTopBannerLeftLayout,
      @NonNull TextView appTopBannerLeftText, @NonNull ImageView appTopBannerRightImage,
      @NonNull LinearLayout appTopBannerRightLayout, @NonNull TextView appTopBannerRightText,
      @NonNull FrameLayout baseActivityLayout, @NonNull FrameLayout contentLL,
      @NonNull TextView feedbackNetworkCheck, @NonNull View line,
      @NonNull ViewPagerIndicator viewpagerIndicator) {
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
    this.baseActivityLayout = baseActivityLayout;
    this.contentLL = contentLL;
    this.feedbackNetworkCheck = feedbackNetworkCheck;
    this.line = line;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleTabActivity51100Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached tree whose root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleTabActivity51100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from the
    // parent. The root is then added by hand only when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_title_tab_activity_51100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleTabActivity51100Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and breaks out on null. The code after the
    // block therefore reports the first missing ID in lookup order. If both
    // app_top_banner_left_text and contentLL were absent, only app_top_banner_left_text would be
    // named.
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

      id = R.id.app_top_banner_content;
      RelativeLayout appTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerContent == null) {
        break missingId;
      }

      id = R.id.app_top_banner_favorit_image;
      // findChildViewById is generic, so a view with this ID but a different class throws a
      // ClassCastException when assigned, not the missing-view error.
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

      // Taken from the root rather than looked up, so id is not changed here and this step cannot
      // trigger the missing-view path. A root that is not a FrameLayout throws a
      // ClassCastException at this cast.
      FrameLayout baseActivityLayout = (FrameLayout) rootView;

      id = R.id.contentLL;
      FrameLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.feedback_network_check;
      TextView feedbackNetworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNetworkCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      ViewPagerIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field is set.
      // The root appears twice in the argument list, for rootView and for baseActivityLayout.
      return new BaseTitleTabActivity51100Binding((FrameLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftImage,
          appTopBannerLeftLayout, appTopBannerLeftText, appTopBannerRightImage,
          appTopBannerRightLayout, appTopBannerRightText, baseActivityLayout, contentLL,
          feedbackNetworkCheck, line, viewpagerIndicator);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
