/*
 * Binds the car_photos_activity layout, a LinearLayout root with two RelativeLayout descendants,
 * to typed fields. Both inflate methods pass through bind, which finds the two descendants by id
 * and throws if either is absent, naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarPhotosActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carPhotosFragmentContainer;

  @NonNull
  public final RelativeLayout carPhotosLayout;

  private CarPhotosActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carPhotosFragmentContainer,
      @NonNull RelativeLayout carPhotosLayout) {
    this.rootView = rootView;
    this.carPhotosFragmentContainer = carPhotosFragmentContainer;
    this.carPhotosLayout = carPhotosLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent, which bind needs;
    // attaching is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.car_photos_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // If car_photos_fragment_container is missing, the break leaves id set to it, and
    // car_photos_layout is never searched.
    missingId: {
      id = R.id.car_photos_fragment_container;
      RelativeLayout carPhotosFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosFragmentContainer == null) {
        break missingId;
      }

      id = R.id.car_photos_layout;
      RelativeLayout carPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosLayout == null) {
        break missingId;
      }

      return new CarPhotosActivityBinding((LinearLayout) rootView, carPhotosFragmentContainer,
          carPhotosLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
