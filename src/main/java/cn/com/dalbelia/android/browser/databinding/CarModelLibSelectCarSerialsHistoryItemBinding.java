/*
 * Binds the car_model_lib_select_car_serials_history_item layout: a LinearLayout root, exposed
 * both through getRoot and as carSerialsHistoryItem, holding an ImageView and a TextView.
 * Inflation leads into bind, which casts the root, looks up the two children by ID, and throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding whose fields
 * stay fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout
 * R.layout.car_model_lib_select_car_serials_history_item
 */
public final class CarModelLibSelectCarSerialsHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout carSerialsHistoryItem;

  @NonNull
  public final ImageView carSerialsIconImage;

  @NonNull
  public final TextView tvSerialName;

  private CarModelLibSelectCarSerialsHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carSerialsHistoryItem, @NonNull ImageView carSerialsIconImage,
      @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.carSerialsHistoryItem = carSerialsHistoryItem;
    this.carSerialsIconImage = carSerialsIconImage;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibSelectCarSerialsHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibSelectCarSerialsHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item's root; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.car_model_lib_select_car_serials_history_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibSelectCarSerialsHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of the wrong type throws a ClassCastException even if
      // the children are missing.
      LinearLayout carSerialsHistoryItem = (LinearLayout) rootView;

      // Setting id before each search lets the failure path report car_serials_icon_image before
      // tv_serial_name when both are absent.
      id = R.id.car_serials_icon_image;
      ImageView carSerialsIconImage = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsIconImage == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      return new CarModelLibSelectCarSerialsHistoryItemBinding((LinearLayout) rootView,
          carSerialsHistoryItem, carSerialsIconImage, tvSerialName);
    }
    // Builds the message from the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
