/*
 * Provides typed references to the item_vh_car_parameter_big layout: a ConstraintLayout root
 * containing a RecyclerView, three text views and a LinearLayout. inflate produces the view tree
 * and always hands it to bind. bind fetches the five children in a fixed order and builds the
 * binding only when none is missing. Setting up the RecyclerView, such as giving it an adapter, is
 * done by callers; this class only locates it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("all")
public final class ItemVhCarParameterBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final LinearLayout vItem;

  private ItemVhCarParameterBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recy, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull LinearLayout vItem) {
    this.rootView = rootView;
    this.recy = recy;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVhCarParameterBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for building the item on its own, with no parent for layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVhCarParameterBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vh_car_parameter_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVhCarParameterBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if it and any text view are both absent, the error
      // names recy.
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.vItem;
      LinearLayout vItem = ViewBindings.findChildViewById(rootView, id);
      if (vItem == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point, so every argument is non-null. The only
      // failure left is the root cast, if the layout root is not a ConstraintLayout.
      return new ItemVhCarParameterBigBinding((ConstraintLayout) rootView, recy, tv0, tv1, tv2,
          vItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
