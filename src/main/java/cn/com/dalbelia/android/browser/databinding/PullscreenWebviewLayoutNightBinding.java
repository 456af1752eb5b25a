/*
 * Binds the pullscreen_webview_layout_night layout, whose root is a LinearLayout rather than a
 * RelativeLayout. The binding exposes three children: a BaseWebView, a FrameLayout and a top
 * banner wrapped in its own AppTopBannerNightBlackBinding. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the three ids in order and either builds the
 * instance or throws with the first missing id's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class PullscreenWebviewLayoutNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView informationAdWebview;

  @NonNull
  public final FrameLayout pageCenterLayout;

  /**
   * This is a nested binding; its getRoot() is the view found under page_top_layout, and its own
   * fields give access to that view's children.
   */
  @NonNull
  public final AppTopBannerNightBlackBinding pageTopLayout;

  private PullscreenWebviewLayoutNightBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView informationAdWebview, @NonNull FrameLayout pageCenterLayout,
      @NonNull AppTopBannerNightBlackBinding pageTopLayout) {
    this.rootView = rootView;
    this.informationAdWebview = informationAdWebview;
    this.pageCenterLayout = pageCenterLayout;
    this.pageTopLayout = pageTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullscreenWebviewLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullscreenWebviewLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams. Attaching is done separately so the returned
    // root stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.pullscreen_webview_layout_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullscreenWebviewLayoutNightBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id that failed, so the message after the block names it. For
    // example, if information_ad_webview is found but page_center_layout is not, the message names
    // page_center_layout.
    missingId: {
      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      id = R.id.page_center_layout;
      FrameLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCenterLayout == null) {
        break missingId;
      }

      id = R.id.page_top_layout;
      View pageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTopLayout == null) {
        break missingId;
      }
      // The nested bind runs only after page_top_layout is found, so its own checks apply to that
      // subtree.
      AppTopBannerNightBlackBinding binding_pageTopLayout = AppTopBannerNightBlackBinding.bind(pageTopLayout);

      // The root must be a LinearLayout here; a RelativeLayout root, as the other pullscreen
      // layouts use, would throw ClassCastException.
      return new PullscreenWebviewLayoutNightBinding((LinearLayout) rootView, informationAdWebview,
          pageCenterLayout, binding_pageTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
