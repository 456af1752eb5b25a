/*
 * Binds fragment_local_infor, a LinearLayout containing a CustomException view, a BaseWebView and
 * a FrameLayout, to final fields. Each inflate overload inflates the layout and passes its root to
 * bind. bind looks up the three ids in order and throws with the first missing id's resource name,
 * so a returned instance always holds all three views.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentLocalInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomException localCustomException;

  @NonNull
  public final BaseWebView localWebview;

  @NonNull
  public final FrameLayout pageCenterLayout;

  /**
   * Private, so that only bind, after its null checks, can create an instance.
   */
  private FragmentLocalInforBinding(@NonNull LinearLayout rootView,
      @NonNull CustomException localCustomException, @NonNull BaseWebView localWebview,
      @NonNull FrameLayout pageCenterLayout) {
    this.rootView = rootView;
    this.localCustomException = localCustomException;
    this.localWebview = localWebview;
    this.pageCenterLayout = pageCenterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, while a non-null parent still supplies
    // layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_local_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalInforBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.local_custom_exception;
      // A view of another class under this id makes this assignment throw ClassCastException
      // rather than reaching the missing-view message.
      CustomException localCustomException = ViewBindings.findChildViewById(rootView, id);
      if (localCustomException == null) {
        break missingId;
      }

      id = R.id.local_webview;
      BaseWebView localWebview = ViewBindings.findChildViewById(rootView, id);
      if (localWebview == null) {
        break missingId;
      }

      id = R.id.page_center_layout;
      FrameLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCenterLayout == null) {
        break missingId;
      }

      return new FragmentLocalInforBinding((LinearLayout) rootView, localCustomException,
          localWebview, pageCenterLayout);
    }
    // Example: a layout lacking page_center_layout passes the first two lookups, leaves id at
    // R.id.page_center_layout, and produces a message ending with id/page_center_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
