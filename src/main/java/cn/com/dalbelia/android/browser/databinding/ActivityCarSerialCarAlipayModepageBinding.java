/*
 * Binds the activity_car_serial_car_alipay_modepage layout: a LinearLayout root with one required
 * ImageView, exposing the root both through getRoot() and as carSerialAlipayPrice. bind looks up
 * car_serial_alipay_iv and throws with its resource name if it is absent; otherwise it builds the
 * binding.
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

public final class ActivityCarSerialCarAlipayModepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carSerialAlipayIv;

  /**
   * Holds the root itself, so changing this field's padding, visibility or children changes the
   * whole layout.
   */
  @NonNull
  public final LinearLayout carSerialAlipayPrice;

  private ActivityCarSerialCarAlipayModepageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carSerialAlipayIv, @NonNull LinearLayout carSerialAlipayPrice) {
    this.rootView = rootView;
    this.carSerialAlipayIv = carSerialAlipayIv;
    this.carSerialAlipayPrice = carSerialAlipayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSerialCarAlipayModepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSerialCarAlipayModepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the inflated root, not the parent, goes to bind; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_serial_car_alipay_modepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSerialCarAlipayModepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_serial_alipay_iv;
      ImageView carSerialAlipayIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialAlipayIv == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, since findChildViewById searches only
      // descendants. A root that is not a LinearLayout throws ClassCastException here, after the
      // image lookup has succeeded.
      LinearLayout carSerialAlipayPrice = (LinearLayout) rootView;

      return new ActivityCarSerialCarAlipayModepageBinding((LinearLayout) rootView, carSerialAlipayIv,
          carSerialAlipayPrice);
    }
    // Only one lookup can break out of the block, so this message always names
    // car_serial_alipay_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
