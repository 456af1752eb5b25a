/*
 * Binds the views of one layout to typed fields. inflate inflates the layout, adds it to the
 * parent only on request, and hands the root to bind. bind looks up each required view by id under
 * the root and passes them all to the private constructor. If any view is missing, bind throws a
 * NullPointerException naming that id's resource, so a binding is never built with a null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * Holds the views of R.layout.car_model_highlights_activity, the highlights page: the top banner,
 * the exception view and the fragment container.
 */
public final class CarModelHighlightsActivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to LinearLayout there, so the layout's root must be
   * a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerCenterText;

  @NonNull
  public final ImageView appTopBannerLeftText;

  @NonNull
  public final CustomException exView;

  @NonNull
  public final FrameLayout highlightsFragment;

  @NonNull
  public final ImageView shareIcon;

  private CarModelHighlightsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerCenterText, @NonNull ImageView appTopBannerLeftText,
      @NonNull CustomException exView, @NonNull FrameLayout highlightsFragment,
      @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.exView = exView;
    this.highlightsFragment = highlightsFragment;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelHighlightsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelHighlightsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.car_model_highlights_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelHighlightsActivityBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Views are checked in this order, so when several are missing the first one is reported.
      id = R.id.app_top_banner_center_text;
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.ex_view;
      CustomException exView = ViewBindings.findChildViewById(rootView, id);
      if (exView == null) {
        break missingId;
      }

      id = R.id.highlights_fragment;
      FrameLayout highlightsFragment = ViewBindings.findChildViewById(rootView, id);
      if (highlightsFragment == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      return new CarModelHighlightsActivityBinding((LinearLayout) rootView, appTopBannerCenterText,
          appTopBannerLeftText, exView, highlightsFragment, shareIcon);
    }
    // getResourceName gives a full name of the form "package:id/share_icon" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
