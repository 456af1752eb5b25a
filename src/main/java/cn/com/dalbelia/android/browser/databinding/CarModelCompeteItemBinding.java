/*
 * Gives typed access to the car_model_compete_item layout, a LinearLayout root with an ImageView,
 * a nested LinearLayout and five TextViews. inflate inflates the layout, optionally adds it to a
 * parent and passes the root to bind. bind looks up seven children by id in a set order and takes
 * the root itself as carCompeteLayout. It constructs the binding only if every lookup succeeds,
 * and the first id not found is named in a NullPointerException.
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

public final class CarModelCompeteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carCompeteImageview;

  /**
   * Not a separate child: bind sets this to the root view, so it and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout carCompeteLayout;

  @NonNull
  public final TextView carCompeteName;

  /**
   * The view under R.id.layout must be a LinearLayout or subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView modelDiscount;

  @NonNull
  public final TextView modelNoDiscount;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  private CarModelCompeteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carCompeteImageview, @NonNull LinearLayout carCompeteLayout,
      @NonNull TextView carCompeteName, @NonNull LinearLayout layout,
      @NonNull TextView modelDiscount, @NonNull TextView modelNoDiscount,
      @NonNull TextView oldPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.carCompeteImageview = carCompeteImageview;
    this.carCompeteLayout = carCompeteLayout;
    this.carCompeteName = carCompeteName;
    this.layout = layout;
    this.modelDiscount = modelDiscount;
    this.modelNoDiscount = modelNoDiscount;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelCompeteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelCompeteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.car_model_compete_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelCompeteItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below it.
    missingId: {
      id = R.id.car_compete_imageview;
      ImageView carCompeteImageview = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteImageview == null) {
        break missingId;
      }

      // Taken by casting, because findChildViewById never returns the view it starts from. The
      // cast sits between lookups, so a root that is not a LinearLayout throws ClassCastException
      // here before the later children are checked.
      LinearLayout carCompeteLayout = (LinearLayout) rootView;

      id = R.id.car_compete_name;
      TextView carCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.model_discount;
      TextView modelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (modelDiscount == null) {
        break missingId;
      }

      id = R.id.model_no_discount;
      TextView modelNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (modelNoDiscount == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new CarModelCompeteItemBinding((LinearLayout) rootView, carCompeteImageview,
          carCompeteLayout, carCompeteName, layout, modelDiscount, modelNoDiscount, oldPrice, price);
    }
    // Example: if old_price is missing, every earlier lookup has passed and id was last set to
    // R.id.old_price. The message therefore names old_price, and the price lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
