/*
 * Binds the views of the app_top_banner_5411 resource to typed fields: a ConstraintLayout root
 * with centre and right text views, a left FrameLayout and a left image view. The inflate methods
 * inflate the layout and pass the root to bind, attaching it to the parent only when asked. bind
 * looks up four children in order and throws a NullPointerException naming the first missing one.
 * appTopBannerContent is filled from the root itself, so it is the same object getRoot returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppTopBanner5411Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTopBannerCentreText;

  /**
   * Same object as rootView. bind takes it from the root with a cast and never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout appTopBannerContent;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  /**
   * Typed as an AppCompatImageView, so text methods are not available on this field. The view with
   * this id must be an image view of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView appTopBannerLeftText;

  @NonNull
  public final TextView appTopBannerRightText;

  private AppTopBanner5411Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTopBannerCentreText, @NonNull ConstraintLayout appTopBannerContent,
      @NonNull FrameLayout appTopBannerLeftLayout,
      @NonNull AppCompatImageView appTopBannerLeftText,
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
  public static AppTopBanner5411Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBanner5411Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params of the new root. Attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_top_banner_5411, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBanner5411Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the step in progress, so the code after the block names the first view
    // that was not found. For example, a layout with every child except app_top_banner_right_text
    // reports that id.
    missingId: {
      id = R.id.app_top_banner_centre_text;
      TextView appTopBannerCentreText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreText == null) {
        break missingId;
      }

      // No lookup or null check for the root, but this cast requires the top view to be a
      // ConstraintLayout. It runs before the last three lookups, so a wrong root type fails here.
      ConstraintLayout appTopBannerContent = (ConstraintLayout) rootView;

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      // The lookup result is cast to AppCompatImageView. A TextView with this id would throw
      // ClassCastException here.
      AppCompatImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root fills both rootView and
      // appTopBannerContent.
      return new AppTopBanner5411Binding((ConstraintLayout) rootView, appTopBannerCentreText,
          appTopBannerContent, appTopBannerLeftLayout, appTopBannerLeftText,
          appTopBannerRightText);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
