/*
 * Binds the car_photos_fragment_detail_item layout, whose RelativeLayout root holds an image and a
 * title. bind finds the image and title among the root's children and exposes the root twice:
 * through getRoot and as carSerialPhotoSortActivityGridviewItemLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarPhotosFragmentDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carPhotosFragmentGridviewItemImage;

  /**
   * Same object as the root view; bind fills it from rootView rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout carSerialPhotoSortActivityGridviewItemLayout;

  @NonNull
  public final TextView title;

  private CarPhotosFragmentDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView carPhotosFragmentGridviewItemImage,
      @NonNull RelativeLayout carSerialPhotoSortActivityGridviewItemLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.carPhotosFragmentGridviewItemImage = carPhotosFragmentGridviewItemImage;
    this.carSerialPhotoSortActivityGridviewItemLayout = carSerialPhotoSortActivityGridviewItemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosFragmentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosFragmentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root, which bind needs; a true
    // attachToParent then adds it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.car_photos_fragment_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosFragmentDetailItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.car_photos_fragment_gridview_item_image;
      ImageView carPhotosFragmentGridviewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosFragmentGridviewItemImage == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched, because findChildViewById only looks below
      // rootView. The cast runs after the image lookup, so a missing image is reported before a
      // wrong root type is detected.
      RelativeLayout carSerialPhotoSortActivityGridviewItemLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CarPhotosFragmentDetailItemBinding((RelativeLayout) rootView,
          carPhotosFragmentGridviewItemImage, carSerialPhotoSortActivityGridviewItemLayout, title);
    }
    // Reports the image or title id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
