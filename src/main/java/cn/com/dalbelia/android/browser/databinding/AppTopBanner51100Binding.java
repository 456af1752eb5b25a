/*
 * Binds the views of the app_top_banner_51100 resource to typed fields: a RelativeLayout root with
 * left, centre and right groups of image, text and layout views, plus city, feedback_network_check
 * and line views. Both inflate methods end in bind, which runs fourteen id lookups in a fixed
 * order. bind throws a NullPointerException for the first one that returns null, so a returned
 * binding has every field set. appTopBannerContent is not looked up: bind fills it from the root,
 * so it and getRoot refer to the same view.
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

public final class AppTopBanner51100Binding implements ViewBinding {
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
   * Same object as rootView, taken from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  /**
   * Typed as ScaleAnimationImageView from another package. The view with this id must be of that
   * class, or the lookup's cast throws ClassCastException.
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

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView feedbackNetworkCheck;

  /**
   * Declared as a plain View, so any view class with the line id satisfies the binding.
   */
  @NonNull
  public final View line;

  private AppTopBanner51100Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerCentreImage,
      @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull TextView appTopBannerCentreMargin, @NonNull TextView appTopBannerCentreText,
      @NonNull RelativeLayout appTopBannerContent,
      @NonNull ScaleAnimationImageView appTopBannerFavoritImage,
      @NonNull ImageView appTopBannerLeftImage, @NonNull FrameLayout appTopBannerLeftLayout,
      @NonNull TextView appTopBannerLeftText, @NonNull ImageView appTopBannerRightImage,
      @NonNull LinearLayout appTopBannerRightLayout, @NonNull TextView appTopBannerRightText,
      @NonNull TextView city, @NonNull TextView feedbackNetworkCheck, @NonNull View line) {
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
    this.city = city;
    this.feedbackNetworkCheck = feedbackNetworkCheck;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopBanner51100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBanner51100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params of the new root. Attaching is left to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_top_banner_51100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBanner51100Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every null test, so after a break it names the first absent view in
    // this sequence. For example, if the four centre views are found but
    // app_top_banner_favorit_image is missing, the thrown message ends with its resource name.
    missingId: {
      id = R.id.app_top_banner_centre_image;
      // Each lookup's result is cast to the variable's declared type. A view with a matching id
      // but a different class throws ClassCastException instead of producing null.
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

      // No id or null check here. The cast requires the top of the layout to be a RelativeLayout.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

      // Lookups resume after the root step. id still holds app_top_banner_centre_text until this
      // line overwrites it, and no break can occur in between.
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

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.feedback_network_check;
      TextView feedbackNetworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNetworkCheck == null) {
        break missingId;
      }

      // Last of the fourteen lookups. Only when this one is non-null does control reach the
      // constructor.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rootView and appTopBannerContent receive the same view. The cast repeats the one done for
      // appTopBannerContent, so it cannot fail here.
      return new AppTopBanner51100Binding((RelativeLayout) rootView, appTopBannerCentreImage,
          appTopBannerCentreLayout, appTopBannerCentreMargin, appTopBannerCentreText,
          appTopBannerContent, appTopBannerFavoritImage, appTopBannerLeftImage,
          appTopBannerLeftLayout, appTopBannerLeftText, appTopBannerRightImage,
          appTopBannerRightLayout, appTopBannerRightText, city, feedbackNetworkCheck, line);
    }
    // Reached only by a break. getResourceName turns the stored id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
