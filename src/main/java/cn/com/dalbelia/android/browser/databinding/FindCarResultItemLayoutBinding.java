/*
 * Binds the find_car_result_item_layout layout: a LinearLayout root with ten required descendants,
 * which are seven TextViews, one ImageView, one LinearLayout and one RelativeLayout. The inflate
 * overloads build the view tree and hand its root to bind. bind finds each child in a fixed order
 * and constructs the binding only when all ten are found. The fields are final, so a binding is a
 * fixed snapshot of one inflated view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FindCarResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carModeLayout;

  @NonNull
  public final TextView carNameTV;

  @NonNull
  public final TextView carNumTv;

  @NonNull
  public final TextView carPriceTV;

  @NonNull
  public final TextView carSerialName;

  @NonNull
  public final RelativeLayout carSeriesLayout;

  @NonNull
  public final TextView carTypeTv;

  @NonNull
  public final ImageView imageView;

  /**
   * isNewIv is a TextView in this binding, while the second-level result binding types the same id
   * as an ImageView. The generic lookup result is cast to the declared type, so a change of view
   * type in the layout must also change this field.
   */
  @NonNull
  public final TextView isNewIv;

  @NonNull
  public final TextView priceType;

  private FindCarResultItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carModeLayout, @NonNull TextView carNameTV, @NonNull TextView carNumTv,
      @NonNull TextView carPriceTV, @NonNull TextView carSerialName,
      @NonNull RelativeLayout carSeriesLayout, @NonNull TextView carTypeTv,
      @NonNull ImageView imageView, @NonNull TextView isNewIv, @NonNull TextView priceType) {
    this.rootView = rootView;
    this.carModeLayout = carModeLayout;
    this.carNameTV = carNameTV;
    this.carNumTv = carNumTv;
    this.carPriceTV = carPriceTV;
    this.carSerialName = carSerialName;
    this.carSeriesLayout = carSeriesLayout;
    this.carTypeTv = carTypeTv;
    this.imageView = imageView;
    this.isNewIv = isNewIv;
    this.priceType = priceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved against any container,
    // so this form suits views the caller adds later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the binding attaches the view itself so
    // the same bind path runs either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.find_car_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarResultItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the id being searched, so the exception
    // names the first missing view; with carNumTv and imageView both gone, carNumTv is reported.
    missingId: {
      id = R.id.carModeLayout;
      LinearLayout carModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModeLayout == null) {
        break missingId;
      }

      id = R.id.carNameTV;
      TextView carNameTV = ViewBindings.findChildViewById(rootView, id);
      if (carNameTV == null) {
        break missingId;
      }

      id = R.id.carNumTv;
      TextView carNumTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumTv == null) {
        break missingId;
      }

      id = R.id.carPriceTV;
      TextView carPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (carPriceTV == null) {
        break missingId;
      }

      // The resource id car_serial_name maps to the camel-case field carSerialName; price_type and
      // priceType below follow the same rule.
      id = R.id.car_serial_name;
      TextView carSerialName = ViewBindings.findChildViewById(rootView, id);
      if (carSerialName == null) {
        break missingId;
      }

      id = R.id.carSeriesLayout;
      RelativeLayout carSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesLayout == null) {
        break missingId;
      }

      id = R.id.carTypeTv;
      TextView carTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (carTypeTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.isNewIv;
      TextView isNewIv = ViewBindings.findChildViewById(rootView, id);
      if (isNewIv == null) {
        break missingId;
      }

      id = R.id.price_type;
      TextView priceType = ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      return new FindCarResultItemLayoutBinding((LinearLayout) rootView, carModeLayout, carNameTV,
          carNumTv, carPriceTV, carSerialName, carSeriesLayout, carTypeTv, imageView, isNewIv,
          priceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
