/*
 * Gives typed access to the lib_car_brand_serials_listview_item layout: a LinearLayout root with
 * five required children. The inflate overloads inflate the layout and pass the root to bind. bind
 * searches the children in a fixed order, and the binding is built only if every one is found. The
 * first missing ID is reported in a NullPointerException, and later IDs are never checked.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCarBrandSerialsListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carBrandSerialsItemDes;

  @NonNull
  public final ImageView carBrandSerialsItemImage;

  @NonNull
  public final View carBrandSerialsItemLine;

  @NonNull
  public final TextView carBrandSerialsItemName;

  @NonNull
  public final TextView carBrandSerialsItemTag;

  private LibCarBrandSerialsListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carBrandSerialsItemDes, @NonNull ImageView carBrandSerialsItemImage,
      @NonNull View carBrandSerialsItemLine, @NonNull TextView carBrandSerialsItemName,
      @NonNull TextView carBrandSerialsItemTag) {
    this.rootView = rootView;
    this.carBrandSerialsItemDes = carBrandSerialsItemDes;
    this.carBrandSerialsItemImage = carBrandSerialsItemImage;
    this.carBrandSerialsItemLine = carBrandSerialsItemLine;
    this.carBrandSerialsItemName = carBrandSerialsItemName;
    this.carBrandSerialsItemTag = carBrandSerialsItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarBrandSerialsListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarBrandSerialsListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and the flag alone decides whether it is
    // added. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lib_car_brand_serials_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarBrandSerialsListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go des, image, line, name, tag. If image and tag are both absent, the error names
    // image only.
    missingId: {
      id = R.id.car_brand_serials_item_des;
      TextView carBrandSerialsItemDes = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsItemDes == null) {
        break missingId;
      }

      id = R.id.car_brand_serials_item_image;
      // The generic lookup casts at this assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException instead of counting as missing.
      ImageView carBrandSerialsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsItemImage == null) {
        break missingId;
      }

      id = R.id.car_brand_serials_item_line;
      // Typed as plain View, so any view class with this ID is accepted here.
      View carBrandSerialsItemLine = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsItemLine == null) {
        break missingId;
      }

      id = R.id.car_brand_serials_item_name;
      TextView carBrandSerialsItemName = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsItemName == null) {
        break missingId;
      }

      id = R.id.car_brand_serials_item_tag;
      TextView carBrandSerialsItemTag = ViewBindings.findChildViewById(rootView, id);
      if (carBrandSerialsItemTag == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so the layout's root must be a
      // LinearLayout.
      return new LibCarBrandSerialsListviewItemBinding((LinearLayout) rootView,
          carBrandSerialsItemDes, carBrandSerialsItemImage, carBrandSerialsItemLine,
          carBrandSerialsItemName, carBrandSerialsItemTag);
    }
    // Converts the ID still held in id into a readable name, e.g.
    // package:id/car_brand_serials_item_tag, for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
