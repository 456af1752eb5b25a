/*
 * Binds the new_car_list_item layout, a RelativeLayout root carrying nine required views: a
 * divider, four TextViews, two LinearLayout groups, a FrameLayout and a RecyclingImageView from
 * the common photoview package. inflate creates the tree and calls bind. bind looks the nine IDs
 * up in field order, stops at the first that is absent and throws a NullPointerException naming
 * it. NewCarListItemNightBinding binds the same IDs and field types from new_car_list_item_night.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class NewCarListItemBinding implements ViewBinding {
  /**
   * Filled from the cast in bind; the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view type with the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView newCarDate;

  @NonNull
  public final LinearLayout newCarDetail;

  @NonNull
  public final LinearLayout newCarDiscount;

  @NonNull
  public final FrameLayout newCarImageLayout;

  /**
   * Assigned as a RecyclingImageView rather than a platform ImageView, so a different view type
   * under new_car_item_image makes bind throw ClassCastException.
   */
  @NonNull
  public final RecyclingImageView newCarItemImage;

  @NonNull
  public final TextView newCarName;

  @NonNull
  public final TextView newCarPrice;

  @NonNull
  public final TextView newCarType;

  private NewCarListItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView newCarDate, @NonNull LinearLayout newCarDetail,
      @NonNull LinearLayout newCarDiscount, @NonNull FrameLayout newCarImageLayout,
      @NonNull RecyclingImageView newCarItemImage, @NonNull TextView newCarName,
      @NonNull TextView newCarPrice, @NonNull TextView newCarType) {
    this.rootView = rootView;
    this.divider = divider;
    this.newCarDate = newCarDate;
    this.newCarDetail = newCarDetail;
    this.newCarDiscount = newCarDiscount;
    this.newCarImageLayout = newCarImageLayout;
    this.newCarItemImage = newCarItemImage;
    this.newCarName = newCarName;
    this.newCarPrice = newCarPrice;
    this.newCarType = newCarType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.new_car_list_item, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCarListItemBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID; on a break it still names the missing view.
    int id;
    missingId: {
      // Nine lookups follow in order; e.g. if divider and new_car_date exist but new_car_detail
      // does not, the method throws naming new_car_detail after two successful lookups and skips
      // the other six.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.new_car_date;
      TextView newCarDate = ViewBindings.findChildViewById(rootView, id);
      if (newCarDate == null) {
        break missingId;
      }

      id = R.id.new_car_detail;
      LinearLayout newCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (newCarDetail == null) {
        break missingId;
      }

      id = R.id.new_car_discount;
      LinearLayout newCarDiscount = ViewBindings.findChildViewById(rootView, id);
      if (newCarDiscount == null) {
        break missingId;
      }

      id = R.id.new_car_image_layout;
      FrameLayout newCarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCarImageLayout == null) {
        break missingId;
      }

      id = R.id.new_car_item_image;
      RecyclingImageView newCarItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newCarItemImage == null) {
        break missingId;
      }

      id = R.id.new_car_name;
      TextView newCarName = ViewBindings.findChildViewById(rootView, id);
      if (newCarName == null) {
        break missingId;
      }

      id = R.id.new_car_price;
      TextView newCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (newCarPrice == null) {
        break missingId;
      }

      id = R.id.new_car_type;
      TextView newCarType = ViewBindings.findChildViewById(rootView, id);
      if (newCarType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is the last check.
      return new NewCarListItemBinding((RelativeLayout) rootView, divider, newCarDate,
          newCarDetail, newCarDiscount, newCarImageLayout, newCarItemImage, newCarName, newCarPrice,
          newCarType);
    }
    // Runs only after a break; the resource name replaces the bare int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
