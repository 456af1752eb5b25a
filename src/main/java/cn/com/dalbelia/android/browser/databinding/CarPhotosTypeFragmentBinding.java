/*
 * Inflates or wraps car_photos_type_fragment, whose root is a CoordinatorLayout, and exposes six
 * children: an app bar RelativeLayout, a CustomException view, two ImageViews, a BaseWebView and a
 * PhotoRecyclerView. Unlike the LinearLayout-rooted bindings alongside it, getRoot returns a
 * CoordinatorLayout and bind casts the root to that type. All six lookups must succeed before the
 * holder is built.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.PhotoRecyclerView;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class CarPhotosTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final CustomException customView;

  @NonNull
  public final ImageView fullView;

  @NonNull
  public final ImageView headview;

  @NonNull
  public final BaseWebView linkWeb;

  @NonNull
  public final PhotoRecyclerView rvList;

  private CarPhotosTypeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout appbarLayout, @NonNull CustomException customView,
      @NonNull ImageView fullView, @NonNull ImageView headview, @NonNull BaseWebView linkWeb,
      @NonNull PhotoRecyclerView rvList) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.customView = customView;
    this.fullView = fullView;
    this.headview = headview;
    this.linkWeb = linkWeb;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the false flag keeps the inflater returning the
    // layout root, and attaching later through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.car_photos_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosTypeFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run appbar_layout, custom_view, full_view, headview, link_web, then rv_list; the
    // first null breaks out with id set to that view, so a layout missing both full_view and
    // rv_list reports only full_view.
    missingId: {
      id = R.id.appbar_layout;
      RelativeLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.custom_view;
      CustomException customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.full_view;
      ImageView fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.headview;
      ImageView headview = ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.link_web;
      BaseWebView linkWeb = ViewBindings.findChildViewById(rootView, id);
      if (linkWeb == null) {
        break missingId;
      }

      id = R.id.rv_list;
      PhotoRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout means a root of any other type fails here with
      // ClassCastException even when every child was found.
      return new CarPhotosTypeFragmentBinding((CoordinatorLayout) rootView, appbarLayout, customView,
          fullView, headview, linkWeb, rvList);
    }
    // Converts the failing id to its resource name so the exception message identifies which
    // required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
