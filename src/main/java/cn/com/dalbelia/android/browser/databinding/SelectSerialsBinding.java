/*
 * Holds the views of the select_serials layout: a LinearLayout root containing a RelativeLayout
 * carSeriesLayout, three TextViews and an ImageView. inflate loads the layout and hands its root
 * to bind, which resolves the five children in a fixed order and returns a binding only when all
 * are present, otherwise throwing with the first absent id.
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

public final class SelectSerialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carSeriesLayout;

  @NonNull
  public final TextView priceType;

  @NonNull
  public final TextView serialName;

  @NonNull
  public final TextView serialPrice;

  @NonNull
  public final ImageView serialsImage;

  private SelectSerialsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carSeriesLayout, @NonNull TextView priceType,
      @NonNull TextView serialName, @NonNull TextView serialPrice, @NonNull ImageView serialsImage) {
    this.rootView = rootView;
    this.carSeriesLayout = carSeriesLayout;
    this.priceType = priceType;
    this.serialName = serialName;
    this.serialPrice = serialPrice;
    this.serialsImage = serialsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for layout params but not attached by the inflater; the
    // addView below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.select_serials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSerialsBinding bind(@NonNull View rootView) {
    int id;
    // Search order is carSeriesLayout, price_type, serial_name, serial_price, serials_image;
    // findChildViewById looks only below the root, so an id placed on the root itself would count
    // as absent.
    missingId: {
      id = R.id.carSeriesLayout;
      RelativeLayout carSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesLayout == null) {
        break missingId;
      }

      id = R.id.price_type;
      TextView priceType = ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      id = R.id.serial_name;
      TextView serialName = ViewBindings.findChildViewById(rootView, id);
      if (serialName == null) {
        break missingId;
      }

      id = R.id.serial_price;
      TextView serialPrice = ViewBindings.findChildViewById(rootView, id);
      if (serialPrice == null) {
        break missingId;
      }

      id = R.id.serials_image;
      // A view with id serials_image that is not an ImageView raises ClassCastException here
      // instead of reaching the throw below.
      ImageView serialsImage = ViewBindings.findChildViewById(rootView, id);
      if (serialsImage == null) {
        break missingId;
      }

      return new SelectSerialsBinding((LinearLayout) rootView, carSeriesLayout, priceType,
          serialName, serialPrice, serialsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
