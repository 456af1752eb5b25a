/*
 * Gives typed access to the car_add_vs layout, whose root is kept both as the binding root and as
 * carAddVsLayout, plus one required text child. Inflation hands the root to bind, which casts it
 * and checks for car_add_vs_number. bind then either builds the binding or throws a
 * NullPointerException naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarAddVsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carAddVsLayout;

  @NonNull
  public final TextView carAddVsNumber;

  private CarAddVsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carAddVsLayout, @NonNull TextView carAddVsNumber) {
    this.rootView = rootView;
    this.carAddVsLayout = carAddVsLayout;
    this.carAddVsNumber = carAddVsNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAddVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAddVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned; parent, when given, only supplies
    // LayoutParams. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.car_add_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAddVsBinding bind(@NonNull View rootView) {
    // The root cast comes before the labeled block, so a root of another type fails with
    // ClassCastException before any id check.
    RelativeLayout carAddVsLayout = (RelativeLayout) rootView;

    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.car_add_vs_number;
      TextView carAddVsNumber = ViewBindings.findChildViewById(rootView, id);
      if (carAddVsNumber == null) {
        break missingId;
      }

      return new CarAddVsBinding((RelativeLayout) rootView, carAddVsLayout, carAddVsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
