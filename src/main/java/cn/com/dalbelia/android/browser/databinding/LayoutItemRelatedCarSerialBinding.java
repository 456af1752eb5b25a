/*
 * Holds typed references to the views of one item layout whose root is a ConstraintLayout. The
 * inflate methods build the view tree from R.layout.layout_item_related_car_serial and hand its
 * root to bind. bind looks up eight required children by id and creates the holder only when every
 * one is found. The first child that is not found ends the search with a NullPointerException
 * naming its id, so a holder never carries an absent view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutItemRelatedCarSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight public view fields are set once by the private constructor. They are non-null by
   * construction, because bind checks each one before calling it.
   */
  @NonNull
  public final TextView carSerialCallBtn;

  @NonNull
  public final ImageView carSerialIv;

  @NonNull
  public final TextView carSerialNameTv;

  @NonNull
  public final TextView carSerialPriceBtn;

  @NonNull
  public final TextView carSerialTip1Tv;

  @NonNull
  public final TextView carSerialTip2Tv;

  @NonNull
  public final LinearLayout seeInteriorLayout;

  @NonNull
  public final LinearLayout seeVrLayout;

  /**
   * Private, so instances come only from bind, and only after all its lookups succeed.
   */
  private LayoutItemRelatedCarSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carSerialCallBtn, @NonNull ImageView carSerialIv,
      @NonNull TextView carSerialNameTv, @NonNull TextView carSerialPriceBtn,
      @NonNull TextView carSerialTip1Tv, @NonNull TextView carSerialTip2Tv,
      @NonNull LinearLayout seeInteriorLayout, @NonNull LinearLayout seeVrLayout) {
    this.rootView = rootView;
    this.carSerialCallBtn = carSerialCallBtn;
    this.carSerialIv = carSerialIv;
    this.carSerialNameTv = carSerialNameTv;
    this.carSerialPriceBtn = carSerialPriceBtn;
    this.carSerialTip1Tv = carSerialTip1Tv;
    this.carSerialTip2Tv = carSerialTip2Tv;
    this.seeInteriorLayout = seeInteriorLayout;
    this.seeVrLayout = seeVrLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRelatedCarSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against, so they
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRelatedCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, which is the view bind needs; parent only supplies layout params here. Attaching is
    // then done by addView, so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_item_related_car_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRelatedCarSerialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to the first view
    // not found; views after it are never searched.
    missingId: {
      id = R.id.car_serial_call_btn;
      TextView carSerialCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (carSerialCallBtn == null) {
        break missingId;
      }

      id = R.id.car_serial_iv;
      ImageView carSerialIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialIv == null) {
        break missingId;
      }

      id = R.id.car_serial_name_tv;
      TextView carSerialNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialNameTv == null) {
        break missingId;
      }

      id = R.id.car_serial_price_btn;
      TextView carSerialPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (carSerialPriceBtn == null) {
        break missingId;
      }

      id = R.id.car_serial_tip_1_tv;
      TextView carSerialTip1Tv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialTip1Tv == null) {
        break missingId;
      }

      id = R.id.car_serial_tip_2_tv;
      TextView carSerialTip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialTip2Tv == null) {
        break missingId;
      }

      id = R.id.see_interior_layout;
      LinearLayout seeInteriorLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeInteriorLayout == null) {
        break missingId;
      }

      id = R.id.see_vr_layout;
      LinearLayout seeVrLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeVrLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutItemRelatedCarSerialBinding((ConstraintLayout) rootView, carSerialCallBtn,
          carSerialIv, carSerialNameTv, carSerialPriceBtn, carSerialTip1Tv, carSerialTip2Tv,
          seeInteriorLayout, seeVrLayout);
    }
    // For example, if car_serial_iv is absent, id stays R.id.car_serial_iv and the message ends
    // with its resource name in package:id/car_serial_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
