/*
 * Binds the views of the pricedown_top_banner_layout_51300 resource to typed fields. The inflate
 * methods inflate the layout, attach it only when asked, and pass the root to bind. bind resolves
 * eight child views by id in field order and aborts at the first missing one. It treats the root
 * itself as the app_top_banner_content view. The resulting holder only keeps references and does
 * no further work.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PricedownTopBannerLayout51300Binding implements ViewBinding {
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
   * The same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView rightLocation;

  /**
   * Receives rootView and appTopBannerContent as one instance, so getRoot and this field always
   * agree.
   */
  private PricedownTopBannerLayout51300Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTopBannerCentreImage,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull TextView appTopBannerCentreMargin,
      @NonNull TextView appTopBannerCentreText, @NonNull RelativeLayout appTopBannerContent,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull FrameLayout rightLayout, @NonNull TextView rightLocation) {
    this.rootView = rootView;
    this.appTopBannerCentreImage = appTopBannerCentreImage;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerCentreMargin = appTopBannerCentreMargin;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.rightLayout = rightLayout;
    this.rightLocation = rightLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownTopBannerLayout51300Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownTopBannerLayout51300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pricedown_top_banner_layout_51300, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownTopBannerLayout51300Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each of the eight lookups breaks out of this block on failure with id naming that view;
    // reaching the return means every lookup succeeded.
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

      // Has no id check: the root itself takes this role. If the root is not a RelativeLayout, the
      // cast throws ClassCastException after the first four lookups and before the rest.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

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

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_location;
      TextView rightLocation = ViewBindings.findChildViewById(rootView, id);
      if (rightLocation == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; by this point the earlier cast has
      // already proven its type.
      return new PricedownTopBannerLayout51300Binding((RelativeLayout) rootView,
          appTopBannerCentreImage, appTopBannerCentreLayout, appTopBannerCentreMargin,
          appTopBannerCentreText, appTopBannerContent, appTopBannerLeftLayout, appTopBannerLeftText,
          rightLayout, rightLocation);
    }
    // Example: if right_layout is missing, the six earlier lookups pass, id holds
    // R.id.right_layout at the break, and its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
