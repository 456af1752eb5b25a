/*
 * Gives typed access to the image, the three text views and the inner LinearLayout of the
 * gus_flow_item layout. inflate builds the view tree and always delegates to bind. bind finds the
 * five children by id in declaration order and casts the root to LinearLayout. Only a fully
 * resolved set of views reaches the private constructor, so every public field is non-null once a
 * binding exists.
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

public final class GusFlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gusBtn;

  @NonNull
  public final ImageView gusImage;

  @NonNull
  public final TextView gusName;

  @NonNull
  public final TextView gusPrice;

  @NonNull
  public final LinearLayout itemCarLayout;

  private GusFlowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gusBtn,
      @NonNull ImageView gusImage, @NonNull TextView gusName, @NonNull TextView gusPrice,
      @NonNull LinearLayout itemCarLayout) {
    this.rootView = rootView;
    this.gusBtn = gusBtn;
    this.gusImage = gusImage;
    this.gusName = gusName;
    this.gusPrice = gusPrice;
    this.itemCarLayout = itemCarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GusFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GusFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here and honoured by the manual addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.gus_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GusFlowItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first absent id. For example, a layout lacking gus_price leaves id equal
    // to R.id.gus_price, skips item_car_layout and goes straight to the throw below.
    missingId: {
      id = R.id.gus_btn;
      TextView gusBtn = ViewBindings.findChildViewById(rootView, id);
      if (gusBtn == null) {
        break missingId;
      }

      id = R.id.gus_image;
      ImageView gusImage = ViewBindings.findChildViewById(rootView, id);
      if (gusImage == null) {
        break missingId;
      }

      id = R.id.gus_name;
      TextView gusName = ViewBindings.findChildViewById(rootView, id);
      if (gusName == null) {
        break missingId;
      }

      id = R.id.gus_price;
      TextView gusPrice = ViewBindings.findChildViewById(rootView, id);
      if (gusPrice == null) {
        break missingId;
      }

      id = R.id.item_car_layout;
      LinearLayout itemCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCarLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new GusFlowItemBinding((LinearLayout) rootView, gusBtn, gusImage, gusName, gusPrice,
          itemCarLayout);
    }
    // The numeric id becomes its package:type/name form so the error shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
