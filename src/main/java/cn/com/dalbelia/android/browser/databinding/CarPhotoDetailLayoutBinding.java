/*
 * Holds typed references to the views of the car_photo_detail_layout layout so callers reach them
 * as fields instead of by id lookups. Both inflate methods end in bind, and a caller holding an
 * already inflated root can call bind directly. bind finds six descendants in a fixed order and
 * builds the instance only when all are present; otherwise it throws, naming the first id it could
 * not find. The root must be a FrameLayout, since bind casts it to that type.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.photos.ui.PhotoRefreshScrollView;

public final class CarPhotoDetailLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the given root to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final PhotoRefreshScrollView pullScrollView;

  private CarPhotoDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView exceptionImg,
      @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint,
      @NonNull TextView noDataView, @NonNull LinearLayout photoContainer,
      @NonNull PhotoRefreshScrollView pullScrollView) {
    this.rootView = rootView;
    this.exceptionImg = exceptionImg;
    this.exceptionLayout = exceptionLayout;
    this.excetionHint = excetionHint;
    this.noDataView = noDataView;
    this.photoContainer = photoContainer;
    this.pullScrollView = pullScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself rather than the
    // parent, while a given parent still supplies layout params; attaching is done in the next
    // step when asked.
    View root = inflater.inflate(R.layout.car_photo_detail_layout, parent, false);
    // parent is dereferenced here, so a caller asking to attach must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotoDetailLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A break from any check skips the return and lands on the throw below, with id still holding
    // the failed lookup. For example, if exception_img is found but exceptionLayout is not, the
    // message names exceptionLayout and the four later ids are never searched.
    missingId: {
      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exceptionLayout;
      LinearLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLayout == null) {
        break missingId;
      }

      id = R.id.excetion_hint;
      TextView excetionHint = ViewBindings.findChildViewById(rootView, id);
      if (excetionHint == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.pull_scroll_view;
      PhotoRefreshScrollView pullScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pullScrollView == null) {
        break missingId;
      }

      return new CarPhotoDetailLayoutBinding((FrameLayout) rootView, exceptionImg, exceptionLayout,
          excetionHint, noDataView, photoContainer, pullScrollView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
