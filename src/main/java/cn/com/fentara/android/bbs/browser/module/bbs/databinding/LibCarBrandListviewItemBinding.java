/*
 * Gives typed access to the six required child views of the lib_car_brand_listview_item layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and hand the root to bind.
 * bind checks the children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws for the first one missing, and the remaining IDs are never checked.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

public final class LibCarBrandListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclingImageView carBrandListviewItemImage;

  @NonNull
  public final ConstraintLayout carBrandListviewItemLayout;

  @NonNull
  public final TextView friendsItem;

  @NonNull
  public final TextView tvSubsidy;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final View viewRight;

  private LibCarBrandListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclingImageView carBrandListviewItemImage,
      @NonNull ConstraintLayout carBrandListviewItemLayout, @NonNull TextView friendsItem,
      @NonNull TextView tvSubsidy, @NonNull TextView tvTax, @NonNull View viewRight) {
    this.rootView = rootView;
    this.carBrandListviewItemImage = carBrandListviewItemImage;
    this.carBrandListviewItemLayout = carBrandListviewItemLayout;
    this.friendsItem = friendsItem;
    this.tvSubsidy = tvSubsidy;
    this.tvTax = tvTax;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and adding the root to it is left to
    // attachToParent. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lib_car_brand_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarBrandListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order image, layout, friends_item, tv_subsidy, tv_tax, viewRight. If
    // both tv_subsidy and viewRight are absent, only tv_subsidy is reported.
    missingId: {
      id = R.id.car_brand_listview_item_image;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this ID
      // but of another class throws ClassCastException rather than being treated as missing.
      RecyclingImageView carBrandListviewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewItemImage == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_item_layout;
      ConstraintLayout carBrandListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.friends_item;
      TextView friendsItem = ViewBindings.findChildViewById(rootView, id);
      if (friendsItem == null) {
        break missingId;
      }

      id = R.id.tv_subsidy;
      TextView tvSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidy == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all six children were found, so a wrong
      // root type is reported only when no child is missing.
      return new LibCarBrandListviewItemBinding((LinearLayout) rootView, carBrandListviewItemImage,
          carBrandListviewItemLayout, friendsItem, tvSubsidy, tvTax, viewRight);
    }
    // When a lookup fails, id still holds the failing view's ID, and the resource name makes the
    // message readable, e.g. package:id/tv_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
