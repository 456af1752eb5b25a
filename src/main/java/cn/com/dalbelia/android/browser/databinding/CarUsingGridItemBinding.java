/*
 * Binds the car_using_grid_item layout, a LinearLayout holding an image and a text. inflate builds
 * the tree and hands it to bind, which looks up the two children by id before the private
 * constructor stores them. Unlike the children, gridItemLayout is never looked up, because it is
 * the root itself.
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

public final class CarUsingGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridItemImg;

  @NonNull
  public final LinearLayout gridItemLayout;

  @NonNull
  public final TextView gridItemTv;

  private CarUsingGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImg,
      @NonNull LinearLayout gridItemLayout, @NonNull TextView gridItemTv) {
    this.rootView = rootView;
    this.gridItemImg = gridItemImg;
    this.gridItemLayout = gridItemLayout;
    this.gridItemTv = gridItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarUsingGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarUsingGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_using_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarUsingGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.grid_item_img;
      ImageView gridItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImg == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so it could never return the root; casting
      // the root directly makes gridItemLayout and rootView the same object, and a root that is
      // not a LinearLayout throws ClassCastException here, after grid_item_img was already found.
      LinearLayout gridItemLayout = (LinearLayout) rootView;

      id = R.id.grid_item_tv;
      TextView gridItemTv = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTv == null) {
        break missingId;
      }

      return new CarUsingGridItemBinding((LinearLayout) rootView, gridItemImg, gridItemLayout,
          gridItemTv);
    }
    // Only grid_item_img or grid_item_tv can be named here, because the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
