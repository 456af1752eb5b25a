/*
 * Binds the seven child views of the find_car_activity_layout layout to typed fields on a
 * LinearLayout root. These are a top banner's layouts and texts, a city text and a FrameLayout
 * named fragmentContainer. Both inflate methods end in bind, which looks up each child in field
 * order and passes them to the private constructor only when all of them are present. A missing
 * child ends the lookups and is reported by resource name in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FindCarActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  @NonNull
  public final TextView appTopBannerCentreText;

  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView city;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FindCarActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull TextView appTopBannerCentreText,
      @NonNull RelativeLayout appTopBannerContent, @NonNull FrameLayout appTopBannerLeftLayout,
      @NonNull TextView appTopBannerLeftText, @NonNull TextView city,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.city = city;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root, while a given parent
    // still supplies suitable layout params.
    View root = inflater.inflate(R.layout.find_car_activity_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so the flag needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarActivityLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it identifies the first view
    // that was not found.
    int id;
    // Each null result breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.app_top_banner_centre_layout;
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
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

      id = R.id.app_top_banner_left_layout;
      // The lookup result is cast to FrameLayout, so a view with this ID of another type fails
      // with a ClassCastException.
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast further requires the root to be a
      // LinearLayout.
      return new FindCarActivityLayoutBinding((LinearLayout) rootView, appTopBannerCentreLayout,
          appTopBannerCentreText, appTopBannerContent, appTopBannerLeftLayout,
          appTopBannerLeftText, city, fragmentContainer);
    }
    // For example, if the four banner views are present but app_top_banner_left_text is missing,
    // the fifth lookup breaks and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
