/*
 * Binds the fullscreen_webview_layout tree, whose RelativeLayout root holds a BaseWebView and an
 * included banner that gets its own AppTopBannerBinding. bind finds the banner root by ID, binds
 * it, then finds the web view; a missing ID ends in a NullPointerException that names it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class FullscreenWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view, built from the view found under app_top_banner_content.
   */
  @NonNull
  public final AppTopBannerBinding appTopBannerContent;

  @NonNull
  public final BaseWebView informationAdWebview;

  private FullscreenWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTopBannerBinding appTopBannerContent,
      @NonNull BaseWebView informationAdWebview) {
    this.rootView = rootView;
    this.appTopBannerContent = appTopBannerContent;
    this.informationAdWebview = informationAdWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullscreen_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_top_banner_content;
      // Looked up as a plain View; its children are checked by AppTopBannerBinding.bind, and any
      // exception that call throws leaves this method directly instead of going through the
      // missing-ID path below.
      View appTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerContent == null) {
        break missingId;
      }
      // Runs before the web view lookup, so a fault inside the banner is reported even when
      // information_ad_webview is also missing.
      AppTopBannerBinding binding_appTopBannerContent = AppTopBannerBinding.bind(appTopBannerContent);

      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      return new FullscreenWebviewLayoutBinding((RelativeLayout) rootView,
          binding_appTopBannerContent, informationAdWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
