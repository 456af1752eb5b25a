/*
 * Wraps the item_car_params_table_add_title layout, whose LinearLayout root also serves as the
 * idAddBtn field. inflate creates the tree and passes its root to bind. bind casts the root, then
 * finds the icon and the label among its children, and fails on the first one absent. rootView and
 * idAddBtn therefore always refer to the same view.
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

public final class ItemCarParamsTableAddTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root layout itself, not a child; bind assigns it by cast.
   */
  @NonNull
  public final LinearLayout idAddBtn;

  @NonNull
  public final ImageView idAddIcon;

  @NonNull
  public final TextView tvAddCar;

  private ItemCarParamsTableAddTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAddBtn, @NonNull ImageView idAddIcon, @NonNull TextView tvAddCar) {
    this.rootView = rootView;
    this.idAddBtn = idAddBtn;
    this.idAddIcon = idAddIcon;
    this.tvAddCar = tvAddCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParamsTableAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParamsTableAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs; a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_car_params_table_add_title, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParamsTableAddTitleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a wrong root type fails before a missing child
      // can be reported.
      LinearLayout idAddBtn = (LinearLayout) rootView;

      // If id_add_icon is missing, the exception names it even when tv_add_car is missing too.
      id = R.id.id_add_icon;
      ImageView idAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (idAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_car;
      TextView tvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCar == null) {
        break missingId;
      }

      return new ItemCarParamsTableAddTitleBinding((LinearLayout) rootView, idAddBtn, idAddIcon,
          tvAddCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
