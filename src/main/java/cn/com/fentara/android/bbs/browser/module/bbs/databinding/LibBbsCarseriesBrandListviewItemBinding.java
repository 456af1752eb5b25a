/*
 * Binds the lib_bbs_carseries_brand_listview_item layout, whose root is a LinearLayout, to three
 * required views: a RecyclingImageView, a RelativeLayout and the TextView friends_item. Both
 * inflate overloads build the tree and pass it to bind. bind checks the ids in declaration order
 * and constructs the binding only when all three are found. On the first missing id it throws a
 * NullPointerException with that id's resource name, so the binding is never returned partly
 * filled.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

public final class LibBbsCarseriesBrandListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclingImageView carBrandListviewImage;

  @NonNull
  public final RelativeLayout carBrandListviewItemLayout;

  @NonNull
  public final TextView friendsItem;

  private LibBbsCarseriesBrandListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclingImageView carBrandListviewImage,
      @NonNull RelativeLayout carBrandListviewItemLayout, @NonNull TextView friendsItem) {
    this.rootView = rootView;
    this.carBrandListviewImage = carBrandListviewImage;
    this.carBrandListviewItemLayout = carBrandListviewItemLayout;
    this.friendsItem = friendsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsCarseriesBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsCarseriesBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned; a given parent still
    // supplies layout parameters, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_carseries_brand_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsCarseriesBrandListviewItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a lookup fails the throw names that id.
    int id;
    missingId: {
      id = R.id.car_brand_listview_image;
      // The lookup is generic, so the found view is cast to RecyclingImageView on assignment; a
      // view of another type at this id throws ClassCastException rather than giving null.
      RecyclingImageView carBrandListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewImage == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_item_layout;
      RelativeLayout carBrandListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.friends_item;
      TextView friendsItem = ViewBindings.findChildViewById(rootView, id);
      if (friendsItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even after all
      // three lookups succeeded.
      return new LibBbsCarseriesBrandListviewItemBinding((LinearLayout) rootView,
          carBrandListviewImage, carBrandListviewItemLayout, friendsItem);
    }
    // Example: with car_brand_listview_image present but car_brand_listview_item_layout absent, id
    // holds the second id, and the message names it; friends_item is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
