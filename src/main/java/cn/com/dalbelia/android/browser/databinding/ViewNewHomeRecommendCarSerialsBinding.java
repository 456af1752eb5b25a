/*
 * Binds the recycler list, header container and text background of a recommended car-series
 * section inflated into a caller-supplied parent. The parent serves as root: inflate adds the
 * layout's content to it and passes parent to bind. bind then resolves the three children in order
 * and throws on the first absent one.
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

public final class ViewNewHomeRecommendCarSerialsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView carSerialsRv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final View textBg;

  private ViewNewHomeRecommendCarSerialsBinding(@NonNull View rootView,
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
  public static ViewNewHomeRecommendCarSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated content, so bind can reach the
    // children from parent.
    inflater.inflate(R.layout.view_new_home_recommend_car_serials, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewHomeRecommendCarSerialsBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.carSerialsRv;
      RecyclerView carSerialsRv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsRv == null) {
        break missingId;
      }

      id = R.id.headerCl;
      // headerCl is typed ConstraintLayout, so a different widget under this ID throws
      // ClassCastException on assignment rather than producing null.
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.textBg;
      View textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      return new ViewNewHomeRecommendCarSerialsBinding(rootView, carSerialsRv, headerCl, textBg);
    }
    // For example, if carSerialsRv and headerCl resolve but textBg does not, id equals
    // R.id.textBg, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
