/*
 * Wraps the recommend_top_car_serials_recyclerview_item layout in a holder with two image views, a
 * RelativeLayout and three text views. The root is also exposed a second time as
 * recommendTopCarSerialsItem. Both inflate overloads route through bind, which looks up the six
 * children in a fixed order and stops with an error at the first absent one. bind casts the root
 * only after every lookup passes.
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

/**
 * A view binding class for the layout 'recommend_top_car_serials_recyclerview_item'.
 */
public final class RecommendTopCarSerialsRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView and getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout recommendTopCarSerialsItem;

  @NonNull
  public final ImageView carSerialExpandIcon;

  @NonNull
  public final ImageView carSerialsIconImage;

  /**
   * Found by id like the text and image views; the lookup covers the root's whole subtree, so
   * nesting depth does not matter.
   */
  @NonNull
  public final RelativeLayout recommendCarSerialItemView;

  @NonNull
  public final TextView tvCarSerialsIct;

  @NonNull
  public final TextView tvCarSerialsNewCar;

  @NonNull
  public final TextView tvSerialName;

  private RecommendTopCarSerialsRecyclerviewItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recommendTopCarSerialsItem, @NonNull ImageView carSerialExpandIcon, @NonNull ImageView carSerialsIconImage, @NonNull RelativeLayout recommendCarSerialItemView, @NonNull TextView tvCarSerialsIct, @NonNull TextView tvCarSerialsNewCar, @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.recommendTopCarSerialsItem = recommendTopCarSerialsItem;
    this.carSerialExpandIcon = carSerialExpandIcon;
    this.carSerialsIconImage = carSerialsIconImage;
    this.recommendCarSerialItemView = recommendCarSerialItemView;
    this.tvCarSerialsIct = tvCarSerialsIct;
    this.tvCarSerialsNewCar = tvCarSerialsNewCar;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTopCarSerialsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTopCarSerialsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached; the root joins parent only through addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.recommend_top_car_serials_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTopCarSerialsRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Six lookups run in field order. For a tree lacking tv_car_serials_ict and tv_serial_name,
    // the first three succeed and the message names tv_car_serials_ict.
    missingId: {
      id = R.id.car_serial_expand_icon;
      ImageView carSerialExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (carSerialExpandIcon == null) {
        break missingId;
      }

      id = R.id.car_serials_icon_image;
      ImageView carSerialsIconImage = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsIconImage == null) {
        break missingId;
      }

      id = R.id.recommend_car_serial_item_view;
      RelativeLayout recommendCarSerialItemView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCarSerialItemView == null) {
        break missingId;
      }

      id = R.id.tv_car_serials_ict;
      TextView tvCarSerialsIct = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerialsIct == null) {
        break missingId;
      }

      id = R.id.tv_car_serials_new_car;
      TextView tvCarSerialsNewCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerialsNewCar == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout recommendTopCarSerialsItem = (LinearLayout) rootView;

      return new RecommendTopCarSerialsRecyclerviewItemBinding((LinearLayout) rootView, recommendTopCarSerialsItem, carSerialExpandIcon, carSerialsIconImage, recommendCarSerialItemView, tvCarSerialsIct, tvCarSerialsNewCar, tvSerialName);
    }
    // Converts id into its package:type/entry form for the message; this String shares its name
    // with the block label without clashing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
