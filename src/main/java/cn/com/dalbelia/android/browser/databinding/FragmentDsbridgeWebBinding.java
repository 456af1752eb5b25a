/*
 * Holds the two required child views of the fragment_dsbridge_web layout, a NewCustomException
 * view and a FrameLayout, under a FrameLayout root. inflate produces the layout and passes it to
 * bind. bind returns a binding only when both IDs are found and otherwise throws a
 * NullPointerException naming the missing one.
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
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentDsbridgeWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCustomException idShadeView;

  /**
   * Shares its FrameLayout type with the root, but is a separate child found by ID; getRoot
   * returns the outer one.
   */
  @NonNull
  public final FrameLayout idWebviewLayout;

  private FragmentDsbridgeWebBinding(@NonNull FrameLayout rootView,
      @NonNull NewCustomException idShadeView, @NonNull FrameLayout idWebviewLayout) {
    this.rootView = rootView;
    this.idShadeView = idShadeView;
    this.idWebviewLayout = idWebviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsbridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsbridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dsbridge_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsbridgeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id_shade_view is looked up first, so it is the one reported when both views are missing.
      id = R.id.id_shade_view;
      NewCustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      id = R.id.id_webview_layout;
      FrameLayout idWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (idWebviewLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of another class throws
      // ClassCastException here.
      return new FragmentDsbridgeWebBinding((FrameLayout) rootView, idShadeView, idWebviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
