/*
 * Binds the car_photos_fragment_video_item layout, a RelativeLayout root holding a
 * FitScaleImageView, a title TextView and a FrameLayout. Both inflate methods route through bind,
 * which searches the three ids in order, aliases the root as
 * carSerialPhotoSortActivityGridviewItemLayout and throws naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;

public final class CarPhotosFragmentVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitScaleImageView carPhotosFragmentGridviewItemImage;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout carSerialPhotoSortActivityGridviewItemLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoLayout;

  private CarPhotosFragmentVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FitScaleImageView carPhotosFragmentGridviewItemImage,
      @NonNull RelativeLayout carSerialPhotoSortActivityGridviewItemLayout,
      @NonNull TextView title, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.carPhotosFragmentGridviewItemImage = carPhotosFragmentGridviewItemImage;
    this.carSerialPhotoSortActivityGridviewItemLayout = carSerialPhotoSortActivityGridviewItemLayout;
    this.title = title;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosFragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosFragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root for bind; when attachToParent is true the
    // root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_photos_fragment_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosFragmentVideoItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.car_photos_fragment_gridview_item_image;
      // The generic result is cast to FitScaleImageView on assignment, so a view of another type
      // under this id throws ClassCastException here rather than yielding null.
      FitScaleImageView carPhotosFragmentGridviewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosFragmentGridviewItemImage == null) {
        break missingId;
      }

      // Taken by cast instead of lookup since findChildViewById searches only below rootView.
      RelativeLayout carSerialPhotoSortActivityGridviewItemLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new CarPhotosFragmentVideoItemBinding((RelativeLayout) rootView,
          carPhotosFragmentGridviewItemImage, carSerialPhotoSortActivityGridviewItemLayout, title,
          videoLayout);
    }
    // For example, with image and title present but video_layout absent, id is R.id.video_layout
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
