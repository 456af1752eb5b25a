/*
 * Binds the base_car_calc layout, whose LinearLayout root holds a FrameLayout found by calcFL.
 * inflate creates the tree, and bind checks for that single child before building the holder
 * returned to the caller.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class BaseCarCalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calcFL;

  private BaseCarCalcBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout calcFL) {
    this.rootView = rootView;
    this.calcFL = calcFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCarCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCarCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // attachToParent true then needs parent to be non-null for the manual addView.
    View root = inflater.inflate(R.layout.base_car_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCarCalcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, the error path has one outcome: a message ending in id/calcFL.
      // The root is cast to LinearLayout only on success.
      id = R.id.calcFL;
      FrameLayout calcFL = ViewBindings.findChildViewById(rootView, id);
      if (calcFL == null) {
        break missingId;
      }

      return new BaseCarCalcBinding((LinearLayout) rootView, calcFL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
