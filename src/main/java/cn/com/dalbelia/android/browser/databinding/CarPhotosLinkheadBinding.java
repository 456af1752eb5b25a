/*
 * Binds the car_photos_linkhead layout, whose RelativeLayout root holds an ImageView and a
 * BaseWebView. bind locates full_view and link_web_view below the root, exposes the root itself as
 * linkHead as well as through getRoot, and throws naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class CarPhotosLinkheadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullView;

  /**
   * Same object as rootView; never looked up by id.
   */
  @NonNull
  public final RelativeLayout linkHead;

  @NonNull
  public final BaseWebView linkWebView;

  private CarPhotosLinkheadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fullView,
      @NonNull RelativeLayout linkHead, @NonNull BaseWebView linkWebView) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.linkHead = linkHead;
    this.linkWebView = linkWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosLinkheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and has no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosLinkheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root for bind; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.car_photos_linkhead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosLinkheadBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.full_view;
      ImageView fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById looks only among descendants;
      // this cast runs after full_view is found, so a missing full_view is reported first.
      RelativeLayout linkHead = (RelativeLayout) rootView;

      id = R.id.link_web_view;
      // Assigning to BaseWebView casts the found view, so a view of another type under
      // link_web_view fails here with ClassCastException.
      BaseWebView linkWebView = ViewBindings.findChildViewById(rootView, id);
      if (linkWebView == null) {
        break missingId;
      }

      return new CarPhotosLinkheadBinding((RelativeLayout) rootView, fullView, linkHead,
          linkWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
