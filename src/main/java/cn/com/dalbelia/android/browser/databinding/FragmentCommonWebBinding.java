/*
 * Holds typed references to the two views of the fragment_common_web layout, a CustomException and
 * a BaseWebView under a FrameLayout root. The inflate overloads build the tree and pass it to
 * bind, which looks up both children and throws naming the first one that is absent.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentCommonWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomException idShadeView;

  @NonNull
  public final BaseWebView idWebview;

  private FragmentCommonWebBinding(@NonNull FrameLayout rootView,
      @NonNull CustomException idShadeView, @NonNull BaseWebView idWebview) {
    this.rootView = rootView;
    this.idShadeView = idShadeView;
    this.idWebview = idWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view.
    // id_shade_view is checked first, so if both views are missing, that is the one named.
    missingId: {
      id = R.id.id_shade_view;
      CustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      id = R.id.id_webview;
      BaseWebView idWebview = ViewBindings.findChildViewById(rootView, id);
      if (idWebview == null) {
        break missingId;
      }

      return new FragmentCommonWebBinding((FrameLayout) rootView, idShadeView, idWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
