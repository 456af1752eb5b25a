/*
 * Binds the pullscreen_webview_layout layout to typed fields: a RelativeLayout root holding a
 * CustomException widget, a Lottie animation view, a BaseWebView, frame and linear containers, and
 * a nested top-banner binding. Both inflate overloads end in bind. bind checks nine ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Because the
 * constructor is private and only reached from bind, every field of a built instance is non-null.
 * The page_top_layout child is not kept as a raw view. Instead it is wrapped by
 * AppTopBanner51100Binding.bind, so its inner views are reached through pageTopLayout.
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
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.airbnb.lottie.LottieAnimationView;

public final class PullscreenWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException appCustomException;

  @NonNull
  public final LottieAnimationView appProgressbar;

  @NonNull
  public final BaseWebView informationAdWebview;

  @NonNull
  public final FrameLayout layoutPullScreenLoadingInit;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final FrameLayout pageCenterLayout;

  /**
   * This holds a binding object rather than a view; use pageTopLayout.getRoot() to get the view
   * whose id is page_top_layout.
   */
  @NonNull
  public final AppTopBanner51100Binding pageTopLayout;

  @NonNull
  public final RelativeLayout reTop1;

  private PullscreenWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException appCustomException,
      @NonNull LottieAnimationView appProgressbar,
      @NonNull BaseWebView informationAdWebview,
      @NonNull FrameLayout layoutPullScreenLoadingInit,
      @NonNull LinearLayout llShareLayout,
      @NonNull LinearLayout llShareLayoutSrc,
      @NonNull FrameLayout pageCenterLayout,
      @NonNull AppTopBanner51100Binding pageTopLayout,
      @NonNull RelativeLayout reTop1) {
    this.rootView = rootView;
    this.appCustomException = appCustomException;
    this.appProgressbar = appProgressbar;
    this.informationAdWebview = informationAdWebview;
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
    // This returns the view passed to bind, cast to RelativeLayout there. Callers add this root to
    // a window or container, not one of the child fields.
    return rootView;
  }

  @NonNull
  public static PullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the root nor gives it parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent create the root's LayoutParams.
    // Because inflate then returns the layout's own root rather than parent, bind always receives
    // the right view.
    View root = inflater.inflate(R.layout.pullscreen_webview_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullscreenWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below. A break leaves id set to the id that just failed, so if
    // everything up to page_center_layout is found but page_top_layout is missing, the message
    // names page_top_layout.
    missingId: {
      id = R.id.app_custom_exception;
      CustomException appCustomException = ViewBindings.findChildViewById(rootView, id);
      if (appCustomException == null) {
        break missingId;
      }

      id = R.id.app_progressbar;
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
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
      // This is found as a plain View because its type is decided by the nested binding below, not
      // checked here.
      View pageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTopLayout == null) {
        break missingId;
      }
      // The nested bind runs before re_top1 is looked up. If that call throws, re_top1 is never
      // checked and no instance of this class is made.
      AppTopBanner51100Binding binding_pageTopLayout = AppTopBanner51100Binding.bind(pageTopLayout);

      id = R.id.re_top1;
      RelativeLayout reTop1 = ViewBindings.findChildViewById(rootView, id);
      if (reTop1 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding a differently typed root throws
      // ClassCastException.
      return new PullscreenWebviewLayoutBinding((RelativeLayout) rootView, appCustomException,
          appProgressbar, informationAdWebview, layoutPullScreenLoadingInit, llShareLayout,
          llShareLayoutSrc, pageCenterLayout, binding_pageTopLayout, reTop1);
    }
    // The numeric id of the first missing view is turned into its resource name so the exception
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
