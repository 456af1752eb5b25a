/*
 * Binds the item_newest_price layout, a ConstraintLayout root with a photo image view and three
 * text views, to a typed holder. inflate creates the tree and passes its root to bind. bind
 * resolves the four children in a fixed order and builds the holder only when all are present.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Holds the views of R.layout.item_newest_price, one newest price row.
 */
public final class ItemNewestPriceBinding implements ViewBinding {
  /**
   * Lookups search only below this root, so the same ids used in other layouts, such as those in
   * ItemNewCarReserveBinding, do not collide here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemNewestPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvAskPrice, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvAskPrice = tvAskPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, and false keeps that
    // null from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newest_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPriceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // If tv_name alone is missing, iv_photo and tv_ask_price are found first, id then becomes
    // R.id.tv_name, and the error names it.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast comes after the lookups; a root that is not a ConstraintLayout but holds all
      // four children throws ClassCastException here.
      return new ItemNewestPriceBinding((ConstraintLayout) rootView, ivPhoto, tvAskPrice, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
