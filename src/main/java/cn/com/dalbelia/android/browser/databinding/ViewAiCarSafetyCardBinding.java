/*
 * Binds the safety card layout, whose only required child is a BaseWebView. inflate attaches the
 * layout to the caller's parent and binds that parent, so the parent is the root and webView is
 * found beneath it.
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

public final class ViewAiCarSafetyCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseWebView webView;

  private ViewAiCarSafetyCardBinding(@NonNull View rootView, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarSafetyCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the web view has to be looked up under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_safety_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiCarSafetyCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // With only one id, a failed lookup always reports web_view in the exception; a view of
      // another class under it fails with ClassCastException instead.
      id = R.id.web_view;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewAiCarSafetyCardBinding(rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
