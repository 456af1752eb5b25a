/*
 * Binds the lib_pullscreen_webview_layout layout: a LinearLayout root holding a web view, a
 * FrameLayout and an included top banner. bind finds the three children in order; the banner is
 * found as a plain View and then handed to LibAppTopBanner51100Binding.bind, so callers reach its
 * inner views through the nested binding in pageTopLayout. The nested binding is only built after
 * all three lookups here have passed.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;

public final class LibPullscreenWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView informationAdWebview;

  @NonNull
  public final FrameLayout pageCenterLayout;

  /**
   * Holds the nested binding for the included banner, not the raw View found under
   * page_top_layout.
   */
  @NonNull
  public final LibAppTopBanner51100Binding pageTopLayout;

  private LibPullscreenWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView informationAdWebview, @NonNull FrameLayout pageCenterLayout,
      @NonNull LibAppTopBanner51100Binding pageTopLayout) {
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
  public static LibPullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lib_pullscreen_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPullscreenWebviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves it naming the view that was missing.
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
      // Found as a plain View because its own children are bound by the nested binding class, not
      // here.
      View pageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTopLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null view; any
      // failure inside it comes from that class rather than from this method's missing-ID path.
      LibAppTopBanner51100Binding binding_pageTopLayout = LibAppTopBanner51100Binding.bind(pageTopLayout);

      return new LibPullscreenWebviewLayoutBinding((LinearLayout) rootView, informationAdWebview,
          pageCenterLayout, binding_pageTopLayout);
    }
    // getResourceName gives the full name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
