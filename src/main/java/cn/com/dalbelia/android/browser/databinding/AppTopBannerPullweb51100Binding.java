/*
 * Binds the layout app_top_banner_pullweb_51100 to public final fields that hold its root and nine
 * descendant views. Both inflate overloads create the layout and pass its root to bind. bind can
 * also be called directly on a view that already holds this layout. It looks up each required view
 * by ID in a fixed order and throws a NullPointerException naming the first one absent, so a built
 * instance has no null field. The root must be a ConstraintLayout, because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppTopBannerPullweb51100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  /**
   * This is not a separate child: bind stores the cast root here too, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout appTopBannerContent2;

  @NonNull
  public final ImageView appTopBannerLeftImage;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final TextView city;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView shareImageBlack;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has found its
   * view.
   */
  private AppTopBannerPullweb51100Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull ConstraintLayout appTopBannerContent2, @NonNull ImageView appTopBannerLeftImage,
      @NonNull TextView appTopBannerLeftText, @NonNull LinearLayout appTopBannerRightLayout,
      @NonNull TextView centerTv, @NonNull TextView city, @NonNull FrameLayout flBack,
      @NonNull View line, @NonNull ImageView shareImageBlack) {
    this.rootView = rootView;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerContent2 = appTopBannerContent2;
    this.appTopBannerLeftImage = appTopBannerLeftImage;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.centerTv = centerTv;
    this.city = city;
    this.flBack = flBack;
    this.line = line;
    this.shareImageBlack = shareImageBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopBannerPullweb51100Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBannerPullweb51100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while still returning the layout's own root, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.app_top_banner_pullweb_51100, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBannerPullweb51100Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being searched,
    // and the code after the block reports that ID. If both left_text and city are missing,
    // left_text is checked first and is the one named.
    missingId: {
      id = R.id.app_top_banner_centre_layout;
      // The result is cast to the declared type, so a view with this ID but of another class
      // throws ClassCastException here instead of giving null.
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is used. A root that is not a
      // ConstraintLayout throws ClassCastException before the later IDs are checked.
      ConstraintLayout appTopBannerContent2 = (ConstraintLayout) rootView;

      id = R.id.app_top_banner_left_image;
      ImageView appTopBannerLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftImage == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_layout;
      LinearLayout appTopBannerRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightLayout == null) {
        break missingId;
      }

      id = R.id.center_tv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.share_image_black;
      ImageView shareImageBlack = ViewBindings.findChildViewById(rootView, id);
      if (shareImageBlack == null) {
        break missingId;
      }

      return new AppTopBannerPullweb51100Binding((ConstraintLayout) rootView,
          appTopBannerCentreLayout, appTopBannerContent2, appTopBannerLeftImage,
          appTopBannerLeftText, appTopBannerRightLayout, centerTv, city, flBack, line,
          shareImageBlack);
    }
    // getResourceName gives the full package:type/entry name of the ID, so a missing city view
    // produces a message ending in id/city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
