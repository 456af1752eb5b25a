/*
 * Binds the view_ai_cars_vs_item layout to eight child views under a ConstraintLayout root. The
 * children are five TextViews, an ImageView, a LinearLayout and a plain View. inflate creates the
 * tree and passes the root to bind. bind checks each id in field order and builds the holder only
 * when all eight are present. The first missing id is turned into its resource name and thrown as
 * a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarsVsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView param;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final TextView picture;

  @NonNull
  public final TextView price;

  private ViewAiCarsVsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView low, @NonNull TextView param,
      @NonNull LinearLayout paramLayout, @NonNull TextView picture, @NonNull TextView price) {
    this.rootView = rootView;
    this.brand = brand;
    this.icon = icon;
    this.line = line;
    this.low = low;
    this.param = param;
    this.paramLayout = paramLayout;
    this.picture = picture;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarsVsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarsVsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so bind always gets the inflated root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_ai_cars_vs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarsVsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Every lookup below casts its result to the declared field type. A view with a matching id
      // but another class throws ClassCastException instead of the missing-view message.
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.param;
      TextView param = ViewBindings.findChildViewById(rootView, id);
      if (param == null) {
        break missingId;
      }

      id = R.id.paramLayout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.picture;
      TextView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root cast runs last, only once all eight children are found.
      return new ViewAiCarsVsItemBinding((ConstraintLayout) rootView, brand, icon, line, low, param,
          paramLayout, picture, price);
    }
    // Example: if price alone is missing, the seven earlier lookups succeed and are discarded, and
    // the message names R.id.price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
