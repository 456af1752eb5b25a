/*
 * Binds the list, header and text background views of the second variant of the recommended
 * car-series section. It uses the same three IDs as the first variant's binding, but a separate
 * layout resource. inflate fills a caller's parent with that layout and binds against the parent,
 * which is then what getRoot returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewNewHomeRecommendCarSerialsV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView carSerialsRv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final View textBg;

  private ViewNewHomeRecommendCarSerialsV2Binding(@NonNull View rootView,
      @NonNull RecyclerView carSerialsRv, @NonNull ConstraintLayout headerCl, @NonNull View textBg) {
    this.rootView = rootView;
    this.carSerialsRv = carSerialsRv;
    this.headerCl = headerCl;
    this.textBg = textBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewHomeRecommendCarSerialsV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly, with the parameter name as the message, because parent is both where
    // the content goes and the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This layout resource is the only difference from the first variant's binding. The layout
    // must still declare all three IDs looked up below.
    inflater.inflate(R.layout.view_new_home_recommend_car_serials_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewHomeRecommendCarSerialsV2Binding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.carSerialsRv;
      RecyclerView carSerialsRv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsRv == null) {
        break missingId;
      }

      id = R.id.headerCl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.textBg;
      View textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      return new ViewNewHomeRecommendCarSerialsV2Binding(rootView, carSerialsRv, headerCl, textBg);
    }
    // A failed lookup leaves id at that child's ID, and getResourceName expands it to a full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
