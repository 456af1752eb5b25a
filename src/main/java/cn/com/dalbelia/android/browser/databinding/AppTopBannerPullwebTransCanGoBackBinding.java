/*
 * Binds the layout app_top_banner_pullweb_trans_can_go_back to public final fields that hold its
 * root, exposed as appTopTrans, and seven descendant views, including a left image looked up as
 * app_top_banner_left_image_white. The inflate overloads create the layout and pass its root to
 * bind, which can also wrap a view already holding this layout. bind looks up each required ID in
 * a fixed order and throws a NullPointerException naming the first view not found. A returned
 * instance therefore never has a null field.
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

public final class AppTopBannerPullwebTransCanGoBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  @NonNull
  public final ImageView appTopBannerLeftImageWhite;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final LinearLayout appTopBannerRightLayout;

  /**
   * This field is the root itself, cast in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout appTopTrans;

  @NonNull
  public final FrameLayout flBack2;

  @NonNull
  public final ImageView shareImageWhite;

  @NonNull
  public final TextView tvTitleWhite;

  /**
   * The constructor is private, so bind is its only caller, after every lookup has succeeded.
   */
  private AppTopBannerPullwebTransCanGoBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appTopBannerCentreLayout,
      @NonNull ImageView appTopBannerLeftImageWhite, @NonNull TextView appTopBannerLeftText,
      @NonNull LinearLayout appTopBannerRightLayout, @NonNull ConstraintLayout appTopTrans,
      @NonNull FrameLayout flBack2, @NonNull ImageView shareImageWhite,
      @NonNull TextView tvTitleWhite) {
    this.rootView = rootView;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerLeftImageWhite = appTopBannerLeftImageWhite;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightLayout = appTopBannerRightLayout;
    this.appTopTrans = appTopTrans;
    this.flBack2 = flBack2;
    this.shareImageWhite = shareImageWhite;
    this.tvTitleWhite = tvTitleWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopBannerPullwebTransCanGoBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopBannerPullwebTransCanGoBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout params. attachToRoot false keeps the returned
    // view as the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.app_top_banner_pullweb_trans_can_go_back, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopBannerPullwebTransCanGoBackBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id holding the ID being searched. If left_image_white and
    // tv_title_white are both missing, left_image_white is checked first and named.
    missingId: {
      id = R.id.app_top_banner_centre_layout;
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_image_white;
      // The match is cast to ImageView, so a view of another class registered under this ID throws
      // ClassCastException instead of producing null.
      ImageView appTopBannerLeftImageWhite = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftImageWhite == null) {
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

      // The root is cast after the first four lookups. A missing earlier view is reported by
      // NullPointerException first; otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout appTopTrans = (ConstraintLayout) rootView;

      id = R.id.fl_back2;
      FrameLayout flBack2 = ViewBindings.findChildViewById(rootView, id);
      if (flBack2 == null) {
        break missingId;
      }

      id = R.id.share_image_white;
      ImageView shareImageWhite = ViewBindings.findChildViewById(rootView, id);
      if (shareImageWhite == null) {
        break missingId;
      }

      id = R.id.tv_title_white;
      TextView tvTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhite == null) {
        break missingId;
      }

      return new AppTopBannerPullwebTransCanGoBackBinding((ConstraintLayout) rootView,
          appTopBannerCentreLayout, appTopBannerLeftImageWhite, appTopBannerLeftText,
          appTopBannerRightLayout, appTopTrans, flBack2, shareImageWhite, tvTitleWhite);
    }
    // getResourceName gives the package:type/entry form, so a missing fl_back2 view yields a
    // message ending in id/fl_back2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
