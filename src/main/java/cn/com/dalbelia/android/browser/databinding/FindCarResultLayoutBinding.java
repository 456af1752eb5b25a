/*
 * Binds find_car_result_layout, a LinearLayout root holding a CustomException view and a
 * PullToRefreshListView. inflate creates the tree and delegates to bind, which finds both children
 * and returns the binding or throws naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class FindCarResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomException findResultException;

  @NonNull
  public final PullToRefreshListView listView;

  private FindCarResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomException findResultException, @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.findResultException = findResultException;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always defers attachment to the check below, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.find_car_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The exception view is checked before the list, so if both are missing the error names
    // find_result_exception.
    missingId: {
      id = R.id.find_result_exception;
      CustomException findResultException = ViewBindings.findChildViewById(rootView, id);
      if (findResultException == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FindCarResultLayoutBinding((LinearLayout) rootView, findResultException, listView);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    // The NullPointerException signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
