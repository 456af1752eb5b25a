/*
 * Wraps the car_owner_review_activity layout so an activity can inflate it once and reach its two
 * required children through fields. inflate passes the inflated root, attached to parent only on
 * request, to bind. bind resolves both ids in order and returns a fully populated binding or
 * throws.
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

/**
 * Binding for R.layout.car_owner_review_activity: a LinearLayout root holding a top RelativeLayout
 * and a FentaRaWebViewLayout, both required.
 */
public final class CarOwnerReviewActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the given view to that class.
   */
  private final LinearLayout rootView;

  public final RelativeLayout carOwnerReviewActivityAddTop;

  public final FentaRaWebViewLayout carOwnerReviewActivityWebviewLayout;

  private CarOwnerReviewActivityBinding(LinearLayout rootView,
      RelativeLayout carOwnerReviewActivityAddTop,
      FentaRaWebViewLayout carOwnerReviewActivityWebviewLayout) {
    this.rootView = rootView;
    this.carOwnerReviewActivityAddTop = carOwnerReviewActivityAddTop;
    this.carOwnerReviewActivityWebviewLayout = carOwnerReviewActivityWebviewLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarOwnerReviewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the attach step calls
   * parent.addView directly; with false, parent may be null.
   */
  public static CarOwnerReviewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_owner_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarOwnerReviewActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The top view is checked first, so if both ids are missing the message names
      // car_owner_review_activity_add_top.
      id = R.id.car_owner_review_activity_add_top;
      RelativeLayout carOwnerReviewActivityAddTop = ViewBindings.findChildViewById(rootView, R.id.car_owner_review_activity_add_top);
      if (carOwnerReviewActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_owner_review_activity_webview_layout;
      FentaRaWebViewLayout carOwnerReviewActivityWebviewLayout = ViewBindings.findChildViewById(rootView, R.id.car_owner_review_activity_webview_layout);
      if (carOwnerReviewActivityWebviewLayout == null) {
        break missingId;
      }

      return new CarOwnerReviewActivityBinding((LinearLayout) rootView,
          carOwnerReviewActivityAddTop, carOwnerReviewActivityWebviewLayout);
    }
    // id holds whichever lookup broke out; its resource name makes the NullPointerException
    // message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
