/*
 * Binds the pullscreen_webview_layout_2 layout. inflate creates the RelativeLayout tree, may
 * attach it to a parent, and then calls bind, which requires nine children in a fixed order, among
 * them a content layout and a fill-video RelativeLayout. The page_top_layout view is passed
 * through AppTopBanner51100Binding.bind, and the field keeps that nested binding rather than the
 * view. Construction happens only after every lookup succeeds, and the first failed lookup is
 * reported by its resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class PullscreenWebviewLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException appCustomException;

  /**
   * Looked up by the camel-case id R.id.contentLayout, unlike the snake_case ids used for the
   * other children.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout layoutFillVideo;

  @NonNull
  public final FrameLayout layoutPullScreenLoadingInit;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final FrameLayout pageCenterLayout;

  /**
   * The nested binding built from the page_top_layout view by AppTopBanner51100Binding.bind; the
   * view itself has no field of its own.
   */
  @NonNull
  public final AppTopBanner51100Binding pageTopLayout;

  @NonNull
  public final RelativeLayout reTop1;

  private PullscreenWebviewLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomException appCustomException, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout layoutFillVideo, @NonNull FrameLayout layoutPullScreenLoadingInit,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull FrameLayout pageCenterLayout, @NonNull AppTopBanner51100Binding pageTopLayout,
      @NonNull RelativeLayout reTop1) {
    this.rootView = rootView;
    this.appCustomException = appCustomException;
    this.contentLayout = contentLayout;
    this.layoutFillVideo = layoutFillVideo;
    this.layoutPullScreenLoadingInit = layoutPullScreenLoadingInit;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.pageCenterLayout = pageCenterLayout;
    this.pageTopLayout = pageTopLayout;
    this.reTop1 = reTop1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullscreenWebviewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullscreenWebviewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params here. Attaching is done afterwards and before
    // bind, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pullscreen_webview_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullscreenWebviewLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_custom_exception;
      CustomException appCustomException = ViewBindings.findChildViewById(rootView, id);
      if (appCustomException == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_fill_video;
      RelativeLayout layoutFillVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillVideo == null) {
        break missingId;
      }

      id = R.id.layout_pull_screen_loading_init;
      FrameLayout layoutPullScreenLoadingInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPullScreenLoadingInit == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_src;
      LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayoutSrc == null) {
        break missingId;
      }

      id = R.id.page_center_layout;
      FrameLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCenterLayout == null) {
        break missingId;
      }

      id = R.id.page_top_layout;
      // Typed as View because only the binding built from it in the next step is kept.
      View pageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTopLayout == null) {
        break missingId;
      }
      // Evaluated before re_top1 is looked up, so an exception from this nested bind appears
      // before any check of re_top1.
      AppTopBanner51100Binding binding_pageTopLayout = AppTopBanner51100Binding.bind(pageTopLayout);

      id = R.id.re_top1;
      RelativeLayout reTop1 = ViewBindings.findChildViewById(rootView, id);
      if (reTop1 == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A non-RelativeLayout root thus
      // fails with ClassCastException rather than with the missing-view exception.
      return new PullscreenWebviewLayout2Binding((RelativeLayout) rootView, appCustomException,
          contentLayout, layoutFillVideo, layoutPullScreenLoadingInit, llShareLayout,
          llShareLayoutSrc, pageCenterLayout, binding_pageTopLayout, reTop1);
    }
    // For example, if contentLayout exists but layout_fill_video does not, id is left at
    // R.id.layout_fill_video, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
