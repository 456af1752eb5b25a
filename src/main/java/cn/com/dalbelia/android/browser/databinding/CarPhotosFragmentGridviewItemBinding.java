/*
 * Binds the car_photos_fragment_gridview_item layout: a LinearLayout root holding one
 * RecyclerView. bind exposes the root through getRoot and again as
 * carSerialPhotoSortActivityGridviewItemLayout, and fails with a named exception if photo_type_cy
 * is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarPhotosFragmentGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carSerialPhotoSortActivityGridviewItemLayout;

  @NonNull
  public final RecyclerView photoTypeCy;

  private CarPhotosFragmentGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carSerialPhotoSortActivityGridviewItemLayout,
      @NonNull RecyclerView photoTypeCy) {
    this.rootView = rootView;
    this.carSerialPhotoSortActivityGridviewItemLayout = carSerialPhotoSortActivityGridviewItemLayout;
    this.photoTypeCy = photoTypeCy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosFragmentGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosFragmentGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.car_photos_fragment_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosFragmentGridviewItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when photo_type_cy is present; the root is cast rather than searched
    // since findChildViewById looks only among its descendants.
    LinearLayout carSerialPhotoSortActivityGridviewItemLayout = (LinearLayout) rootView;

    // The id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.photo_type_cy;
      RecyclerView photoTypeCy = ViewBindings.findChildViewById(rootView, id);
      if (photoTypeCy == null) {
        break missingId;
      }

      return new CarPhotosFragmentGridviewItemBinding((LinearLayout) rootView,
          carSerialPhotoSortActivityGridviewItemLayout, photoTypeCy);
    }
    // Only one lookup exists, so id is always R.id.photo_type_cy when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
