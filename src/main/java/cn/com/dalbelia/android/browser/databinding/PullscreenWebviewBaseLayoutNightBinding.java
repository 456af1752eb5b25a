/*
 * Binds the pullscreen_webview_base_layout_night layout, whose FrameLayout root holds a single
 * required BaseWebView. inflate builds the tree, attaches it to parent only when asked, and passes
 * the root to bind. bind throws, naming the id, if the web view is absent, and otherwise wraps
 * both views in the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class PullscreenWebviewBaseLayoutNightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseWebView informationAdWebview;

  private PullscreenWebviewBaseLayoutNightBinding(@NonNull FrameLayout rootView,
      @NonNull BaseWebView informationAdWebview) {
    this.rootView = rootView;
    this.informationAdWebview = informationAdWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullscreenWebviewBaseLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullscreenWebviewBaseLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next, before bind, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pullscreen_webview_base_layout_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullscreenWebviewBaseLayoutNightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      // The cast runs only after the web view was found. A root of another type therefore fails
      // with ClassCastException, not with the missing-view exception.
      return new PullscreenWebviewBaseLayoutNightBinding((FrameLayout) rootView,
          informationAdWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
