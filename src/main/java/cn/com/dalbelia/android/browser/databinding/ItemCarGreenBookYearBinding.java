/*
 * Binds item_car_green_book_year, a ConstraintLayout with a plain View named line and a year
 * TextView, to typed fields. inflate inflates the layout and defers to bind, which looks up line
 * and then yearTv. bind returns a binding only when both are found; otherwise it throws with the
 * missing id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarGreenBookYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind checks only that some view with this id exists, not its widget
   * class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView yearTv;

  private ItemCarGreenBookYearBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.line = line;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGreenBookYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGreenBookYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if non-null, only shapes layout params until
    // addView below.
    View root = inflater.inflate(R.layout.item_car_green_book_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGreenBookYearBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      return new ItemCarGreenBookYearBinding((ConstraintLayout) rootView, line, yearTv);
    }
    // Lookups run in order, so when both are missing only line is named, as in Missing required
    // view with ID: package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
