/*
 * Binds the fullwebview_layout tree: a RelativeLayout root with a CustomException view, an
 * included banner wrapped in its own AppTopBannerBinding, and a BaseWebView. The inflate overloads
 * inflate without attaching, add the root to the parent on request, and pass it to bind. bind
 * checks the IDs in order and throws a NullPointerException naming the first missing one.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class FullwebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a View subclass, since findChildViewById only returns views; bind stores it and never
   * throws it.
   */
  @NonNull
  public final CustomException appCustomException;

  @NonNull
  public final AppTopBannerBinding appTopBannerContent;

  @NonNull
  public final BaseWebView informationAdWebview;

  private FullwebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException appCustomException,
      @NonNull AppTopBannerBinding appTopBannerContent,
      @NonNull BaseWebView informationAdWebview) {
    this.rootView = rootView;
    this.appCustomException = appCustomException;
    this.appTopBannerContent = appTopBannerContent;
    this.informationAdWebview = informationAdWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params; the add below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fullwebview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullwebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_custom_exception;
      CustomException appCustomException = ViewBindings.findChildViewById(rootView, id);
      if (appCustomException == null) {
        break missingId;
      }

      id = R.id.app_top_banner_content;
      // Only the included root is checked here; the banner's own children are left to
      // AppTopBannerBinding.bind, and any exception from that call propagates unchanged.
      View appTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerContent == null) {
        break missingId;
      }
      AppTopBannerBinding binding_appTopBannerContent = AppTopBannerBinding.bind(appTopBannerContent);

      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FullwebviewLayoutBinding((RelativeLayout) rootView, appCustomException,
          binding_appTopBannerContent, informationAdWebview);
    }
    // id holds whichever of the three IDs failed; a failure inside the nested banner bind never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
