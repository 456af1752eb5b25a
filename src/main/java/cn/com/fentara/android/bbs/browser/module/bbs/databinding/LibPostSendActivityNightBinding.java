/*
 * Binds the night variant of the post-sending layout, which has the same RelativeLayout root,
 * guide image, RecyclerView editor, ResizeLayout and top view as LibPostSendActivityBinding but
 * only left and right banner texts, with no center text. Inflation goes through bind, which
 * resolves each child by id and throws if any is absent, so callers holding this binding have no
 * center banner field to read.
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

public final class LibPostSendActivityNightBinding implements ViewBinding {
  /**
   * The inflated root, handed out by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private LibPostSendActivityNightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull TextView appTopBannerRightText,
      @NonNull ImageView postSendEditGuide, @NonNull RecyclerView postSendEditView,
      @NonNull ResizeLayout postSendResizeLayout, @NonNull RelativeLayout postSendTopView) {
    this.rootView = rootView;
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
  public static LibPostSendActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tree detached and the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostSendActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the lib_post_send_activity_night layout with attachToRoot false so the inflater
    // returns that layout's root rather than parent, and bind can search beneath it.
    View root = inflater.inflate(R.layout.lib_post_send_activity_night, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostSendActivityNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in fixed order; the first null breaks out with id holding the missing view's id,
    // e.g. a missing post_send_edit_guide after both banner texts are found leaves id at
    // R.id.post_send_edit_guide.
    missingId: {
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
      // Looked up as a child, so this ResizeLayout is a different view from the RelativeLayout
      // root.
      ResizeLayout postSendResizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postSendResizeLayout == null) {
        break missingId;
      }

      id = R.id.post_send_top_view;
      RelativeLayout postSendTopView = ViewBindings.findChildViewById(rootView, id);
      if (postSendTopView == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root has another type.
      return new LibPostSendActivityNightBinding((RelativeLayout) rootView, appTopBannerLeftText,
          appTopBannerRightText, postSendEditGuide, postSendEditView, postSendResizeLayout,
          postSendTopView);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
