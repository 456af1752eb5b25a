/*
 * Binds the views of the app_top_banner_5360 resource to typed fields: a ConstraintLayout root
 * with centre, left and right text views and a left FrameLayout. The inflate methods inflate the
 * layout, attach it to the parent only on request, and pass the root to bind. bind looks up four
 * children in a fixed order and throws for the first one it cannot find. The fifth field,
 * appTopBannerContent, is the root itself, so it always exists and equals what getRoot returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppTopBanner5360Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTopBannerCentreText;

  /**
   * Same view as rootView. bind takes it from the root with a cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout appTopBannerContent;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView appTopBannerRightText;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies non-null views for
   * every parameter.
   */
  private AppTopBanner5360Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTopBannerCentreText, @NonNull ConstraintLayout appTopBannerContent,
      @NonNull FrameLayout appTopBannerLeftLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull TextView appTopBannerRightText) {
    this.rootView = rootView;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightText = appTopBannerRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopBanner5360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBanner5360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.app_top_banner_5360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBanner5360Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each null test, so after a break it names the first missing view. For
    // example, if the centre text and left layout are found but app_top_banner_left_text is not,
    // the message names that id.
    missingId: {
      id = R.id.app_top_banner_centre_text;
      // The lookup result is cast to TextView. A view with this id of another class throws
      // ClassCastException rather than a null result.
      TextView appTopBannerCentreText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreText == null) {
        break missingId;
      }

      // The root needs no null check, but this cast requires the layout's top view to be a
      // ConstraintLayout. It runs before the remaining lookups, so a wrong root type fails here
      // first.
      ConstraintLayout appTopBannerContent = (ConstraintLayout) rootView;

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

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      // The root is passed as both rootView and appTopBannerContent.
      return new AppTopBanner5360Binding((ConstraintLayout) rootView, appTopBannerCentreText,
          appTopBannerContent, appTopBannerLeftLayout, appTopBannerLeftText,
          appTopBannerRightText);
    }
    // getResourceName maps the stored id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
