/*
 * Binds the car_module_lib_fragment layout, a RelativeLayout root, to four required children: a
 * CustomException view, a RecyclerView, a SwipeRefreshLayout and a PullToRefreshListViewHeader.
 * inflate builds the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, reporting that id in a NullPointerException.
 * Only when all four are found does the private constructor store them with the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.video.SwipeRefreshLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public final class CarModuleLibFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException carModelCustom;

  @NonNull
  public final RecyclerView contentRecycle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  private CarModuleLibFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException carModelCustom, @NonNull RecyclerView contentRecycle,
      @NonNull SwipeRefreshLayout refresh,
      @NonNull PullToRefreshListViewHeader refreshLayout) {
    this.rootView = rootView;
    this.carModelCustom = carModelCustom;
    this.contentRecycle = contentRecycle;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModuleLibFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModuleLibFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it; attachment
    // follows only when requested.
    View root = inflater.inflate(R.layout.car_module_lib_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModuleLibFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below jumps straight to the throw after this block, with id left at
    // the failing lookup.
    missingId: {
      id = R.id.car_model_custom;
      CustomException carModelCustom = ViewBindings.findChildViewById(rootView, id);
      if (carModelCustom == null) {
        break missingId;
      }

      id = R.id.content_recycle;
      RecyclerView contentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycle == null) {
        break missingId;
      }

      // refresh and refresh_layout are distinct ids bound to different types; if the view found
      // for an id is not the declared class, the assignment throws ClassCastException.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout is detected only after
      // all four children are found.
      return new CarModuleLibFragmentBinding((RelativeLayout) rootView, carModelCustom,
          contentRecycle, refresh, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
