/*
 * Provides typed access to the car_owner_review_list_activity layout, a LinearLayout root with a
 * RelativeLayout and a second required child view. The inflate overloads create the hierarchy and
 * pass it to bind. bind looks up both ids and either builds the binding or throws for the first
 * one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

public final class CarOwnerReviewListActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout carOwnerReviewListActivityAddTop;

  public final FentaRaWebViewLayout carOwnerReviewListActivityWebviewLayout;

  private CarOwnerReviewListActivityBinding(LinearLayout rootView,
      RelativeLayout carOwnerReviewListActivityAddTop,
      FentaRaWebViewLayout carOwnerReviewListActivityWebviewLayout) {
    this.rootView = rootView;
    this.carOwnerReviewListActivityAddTop = carOwnerReviewListActivityAddTop;
    this.carOwnerReviewListActivityWebviewLayout = carOwnerReviewListActivityWebviewLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarOwnerReviewListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added afterwards, so the returned root is this layout's own
   * view even when attachToParent is true.
   */
  public static CarOwnerReviewListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_owner_review_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as its root is a
   * LinearLayout whose descendants carry both ids.
   */
  public static CarOwnerReviewListActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.car_owner_review_list_activity_add_top;
      RelativeLayout carOwnerReviewListActivityAddTop = ViewBindings.findChildViewById(rootView, R.id.car_owner_review_list_activity_add_top);
      if (carOwnerReviewListActivityAddTop == null) {
        break missingId;
      }

      // Reached only after the top view was found; if this view is missing, id holds its own id
      // for the message.
      id = R.id.car_owner_review_list_activity_webview_layout;
      FentaRaWebViewLayout carOwnerReviewListActivityWebviewLayout = ViewBindings.findChildViewById(rootView, R.id.car_owner_review_list_activity_webview_layout);
      if (carOwnerReviewListActivityWebviewLayout == null) {
        break missingId;
      }

      return new CarOwnerReviewListActivityBinding((LinearLayout) rootView,
          carOwnerReviewListActivityAddTop, carOwnerReviewListActivityWebviewLayout);
    }
    // getResourceName expands the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
