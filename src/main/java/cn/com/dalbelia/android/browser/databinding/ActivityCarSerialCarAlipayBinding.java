/*
 * Binds the activity_car_serial_car_alipay layout: a LinearLayout root, one ImageView and one
 * plain View, with the root also exposed under a second field. bind resolves car_serial_alipay_iv
 * and then line_view, throwing on the first one missing. It fills the price field from the root
 * itself, with no lookup.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCarSerialCarAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carSerialAlipayIv;

  /**
   * Not a separate child: bind stores the root here, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout carSerialAlipayPrice;

  /**
   * Held only as View, so any view class found under line_view is accepted.
   */
  @NonNull
  public final View lineView;

  private ActivityCarSerialCarAlipayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carSerialAlipayIv, @NonNull LinearLayout carSerialAlipayPrice,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.carSerialAlipayIv = carSerialAlipayIv;
    this.carSerialAlipayPrice = carSerialAlipayPrice;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSerialCarAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSerialCarAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_serial_car_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSerialCarAlipayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_serial_alipay_iv;
      ImageView carSerialAlipayIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialAlipayIv == null) {
        break missingId;
      }

      // Taken by casting the root, not by a lookup, because findChildViewById searches only the
      // root's descendants. This step can never take the missing-ID path; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout carSerialAlipayPrice = (LinearLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The earlier cast has already checked that the root is a LinearLayout, so this one cannot
      // fail.
      return new ActivityCarSerialCarAlipayBinding((LinearLayout) rootView, carSerialAlipayIv,
          carSerialAlipayPrice, lineView);
    }
    // Only car_serial_alipay_iv or line_view can be named here, in that order of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
