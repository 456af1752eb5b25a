/*
 * Binds the post-sending screen layout: a RelativeLayout root with left, center and right banner
 * texts, a top view, a guide image, a RecyclerView editor and a ResizeLayout. Both inflate
 * overloads route through bind, which finds each required child by id in a fixed order and either
 * returns a fully populated binding or throws naming the first absent id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class LibPostSendActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTopBannerCenterText;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final ImageView postSendEditGuide;

  @NonNull
  public final RecyclerView postSendEditView;

  @NonNull
  public final ResizeLayout postSendResizeLayout;

  @NonNull
  public final RelativeLayout postSendTopView;

  private LibPostSendActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerCenterText, @NonNull TextView appTopBannerLeftText,
      @NonNull TextView appTopBannerRightText, @NonNull ImageView postSendEditGuide,
      @NonNull RecyclerView postSendEditView, @NonNull ResizeLayout postSendResizeLayout,
      @NonNull RelativeLayout postSendTopView) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightText = appTopBannerRightText;
    this.postSendEditGuide = postSendEditGuide;
    this.postSendEditView = postSendEditView;
    this.postSendResizeLayout = postSendResizeLayout;
    this.postSendTopView = postSendTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostSendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached tree whose root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostSendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, which bind
    // requires; parent only contributes layout params.
    View root = inflater.inflate(R.layout.lib_post_send_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null parent with attachToParent true makes
      // addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostSendActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three banner texts are checked first, so a layout missing both
    // app_top_banner_center_text and post_send_edit_view reports only the center text, because the
    // break leaves id at the first failure.
    missingId: {
      id = R.id.app_top_banner_center_text;
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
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

      id = R.id.post_send_edit_guide;
      ImageView postSendEditGuide = ViewBindings.findChildViewById(rootView, id);
      if (postSendEditGuide == null) {
        break missingId;
      }

      id = R.id.post_send_edit_view;
      RecyclerView postSendEditView = ViewBindings.findChildViewById(rootView, id);
      if (postSendEditView == null) {
        break missingId;
      }

      id = R.id.post_send_resize_layout;
      // Found as a descendant of rootView rather than being the root, so postSendResizeLayout and
      // getRoot are different views.
      ResizeLayout postSendResizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postSendResizeLayout == null) {
        break missingId;
      }

      id = R.id.post_send_top_view;
      RelativeLayout postSendTopView = ViewBindings.findChildViewById(rootView, id);
      if (postSendTopView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // passed.
      return new LibPostSendActivityBinding((RelativeLayout) rootView, appTopBannerCenterText,
          appTopBannerLeftText, appTopBannerRightText, postSendEditGuide, postSendEditView,
          postSendResizeLayout, postSendTopView);
    }
    // getResourceName maps the failing int id back to its resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
