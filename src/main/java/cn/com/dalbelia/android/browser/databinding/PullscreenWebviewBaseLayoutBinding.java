/*
 * Binds the pullscreen_webview_base_layout layout into a caller's existing container. inflate adds
 * the layout's views straight into parent and then binds against parent itself, so getRoot returns
 * that container rather than a view of the layout. Only one child, the BaseWebView, is required,
 * and its absence ends bind with an exception naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class PullscreenWebviewBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseWebView informationAdWebview;

  private PullscreenWebviewBaseLayoutBinding(@NonNull View rootView,
      @NonNull BaseWebView informationAdWebview) {
    this.rootView = rootView;
    this.informationAdWebview = informationAdWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullscreenWebviewBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an NPE labelled "parent" before inflation; this class offers no
    // inflate variant without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent,
    // which is why bind is then given parent.
    inflater.inflate(R.layout.pullscreen_webview_base_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PullscreenWebviewBaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      return new PullscreenWebviewBaseLayoutBinding(rootView, informationAdWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
