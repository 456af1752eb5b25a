/*
 * Builds a binding for the car_owner_comment_ll layout: a FrameLayout root with two required
 * children, a TextView and a list view. inflate inflates the layout, attaches it only on request,
 * then calls bind, which checks each id in turn and either constructs the binding or throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class CarOwnerCommentLlBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView emptyTv;

  public final PullToRefreshListView listview;

  private CarOwnerCommentLlBinding(FrameLayout rootView, TextView emptyTv,
      PullToRefreshListView listview) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.listview = listview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarOwnerCommentLlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarOwnerCommentLlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_owner_comment_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarOwnerCommentLlBinding bind(View rootView) {
    int id;
    // emptyTv is looked up before listview, so when both ids are absent the exception names
    // empty_tv.
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, R.id.empty_tv);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new CarOwnerCommentLlBinding((FrameLayout) rootView, emptyTv, listview);
    }
    // Reached only through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
