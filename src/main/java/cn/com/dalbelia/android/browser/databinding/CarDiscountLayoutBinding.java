/*
 * Holds the two children of the car_discount_layout layout, add_top_layout and contentLL, next to
 * its LinearLayout root. bind looks them up in that order and throws a NullPointerException naming
 * the first one absent, so every field of a returned binding is set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addTopLayout;

  @NonNull
  public final FrameLayout contentLL;

  private CarDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addTopLayout, @NonNull FrameLayout contentLL) {
    this.rootView = rootView;
    this.addTopLayout = addTopLayout;
    this.contentLL = contentLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added to parent
    // below, and parent must then not be null.
    View root = inflater.inflate(R.layout.car_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDiscountLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If add_top_layout is missing, contentLL is not searched and id stays set to add_top_layout
    // for the message.
    missingId: {
      id = R.id.add_top_layout;
      RelativeLayout addTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTopLayout == null) {
        break missingId;
      }

      id = R.id.contentLL;
      FrameLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown, even though both children were found.
      return new CarDiscountLayoutBinding((LinearLayout) rootView, addTopLayout, contentLL);
    }
    // Resolves id to its full resource name, for example one ending in id/contentLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
