/*
 * Binds the pullscreen_webview_ipchanner_layout1 layout. inflate builds the RelativeLayout tree,
 * optionally attaches it to a parent, and passes the root to bind, which checks nine required
 * children in a fixed order and then builds the binding. One child, page_top_layout, is not kept
 * as a plain view. It is handed to AppTopBanner51100Binding.bind, and that nested binding is what
 * the pageTopLayout field holds. The first absent id ends the lookup and is reported by name, so
 * nothing is returned partly bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class PullscreenWebviewIpchannerLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException appCustomException;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ConstraintLayout informationArticleFillvideo;

  @NonNull
  public final FrameLayout layoutPullScreenLoadingInit;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final FrameLayout pageCenterLayout;

  /**
   * Holds the binding that AppTopBanner51100Binding.bind built from the page_top_layout view; the
   * raw view is not kept as a field.
   */
  @NonNull
  public final AppTopBanner51100Binding pageTopLayout;

  @NonNull
  public final RelativeLayout reTop1;

  private PullscreenWebviewIpchannerLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomException appCustomException, @NonNull FrameLayout flVideo,
      @NonNull ConstraintLayout informationArticleFillvideo,
      @NonNull FrameLayout layoutPullScreenLoadingInit, @NonNull LinearLayout llShareLayout,
      @NonNull LinearLayout llShareLayoutSrc, @NonNull FrameLayout pageCenterLayout,
      @NonNull AppTopBanner51100Binding pageTopLayout, @NonNull RelativeLayout reTop1) {
    this.rootView = rootView;
    this.appCustomException = appCustomException;
    this.flVideo = flVideo;
    this.informationArticleFillvideo = informationArticleFillvideo;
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
  public static PullscreenWebviewIpchannerLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullscreenWebviewIpchannerLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params during inflation. Attaching is a separate step
    // done before bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pullscreen_webview_ipchanner_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullscreenWebviewIpchannerLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_custom_exception;
      CustomException appCustomException = ViewBindings.findChildViewById(rootView, id);
      if (appCustomException == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.information_article_fillvideo;
      ConstraintLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleFillvideo == null) {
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
      // Typed as a plain View because only the binding built from it is stored, not the view
      // itself.
      View pageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTopLayout == null) {
        break missingId;
      }
      // If this nested bind throws, it does so before re_top1 is checked, so that error takes
      // precedence over a missing re_top1.
      AppTopBanner51100Binding binding_pageTopLayout = AppTopBanner51100Binding.bind(pageTopLayout);

      id = R.id.re_top1;
      RelativeLayout reTop1 = ViewBindings.findChildViewById(rootView, id);
      if (reTop1 == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups succeed. A root that is not a
      // RelativeLayout therefore fails with ClassCastException only once every child is present.
      return new PullscreenWebviewIpchannerLayout1Binding((RelativeLayout) rootView,
          appCustomException, flVideo, informationArticleFillvideo, layoutPullScreenLoadingInit,
          llShareLayout, llShareLayoutSrc, pageCenterLayout, binding_pageTopLayout, reTop1);
    }
    // For example, if every view through ll_share_layout exists but ll_share_layout_src does not,
    // id still holds R.id.ll_share_layout_src and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
