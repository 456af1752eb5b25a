/*
 * Binds the camera_list_item layout to typed non-null fields: a RelativeLayout root with one
 * ImageView and three TextViews. Callers either inflate it, optionally adding it to a parent, or
 * pass an existing root to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first absent ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CameraListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carMatch;

  @NonNull
  public final TextView carPrice;

  @NonNull
  public final TextView carTitle;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private CameraListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carIcon,
      @NonNull TextView carMatch, @NonNull TextView carPrice, @NonNull TextView carTitle) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.carMatch = carMatch;
    this.carPrice = carPrice;
    this.carTitle = carTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller must add getRoot() to a container itself. With true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CameraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run car_icon, car_match, car_price, then car_title. If car_price and car_title were
   * both absent, the message would name car_price.
   */
  @NonNull
  public static CameraListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_match;
      TextView carMatch = ViewBindings.findChildViewById(rootView, id);
      if (carMatch == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The RelativeLayout cast then throws a
      // ClassCastException if the root is of another type.
      return new CameraListItemBinding((RelativeLayout) rootView, carIcon, carMatch, carPrice,
          carTitle);
    }
    // getResourceName yields the ID's full name, so the message ends in an entry such as
    // id/car_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
