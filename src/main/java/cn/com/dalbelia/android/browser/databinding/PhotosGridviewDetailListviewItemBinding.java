/*
 * Binds the photos_gridview_detail_listview_item layout: a LinearLayout root with a
 * RecyclingImageView, a LinearLayout and a TextView found by ID beneath it. inflate creates the
 * tree, and bind looks up the three views in order. It returns the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class PhotosGridviewDetailListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to RecyclingImageView on assignment, so the layout entry must be
   * that class or a subclass.
   */
  @NonNull
  public final RecyclingImageView photosDetailListviewImage;

  @NonNull
  public final LinearLayout photosDetailListviewImageBackground;

  @NonNull
  public final TextView photosDetailListviewMargin;

  private PhotosGridviewDetailListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclingImageView photosDetailListviewImage,
      @NonNull LinearLayout photosDetailListviewImageBackground,
      @NonNull TextView photosDetailListviewMargin) {
    this.rootView = rootView;
    this.photosDetailListviewImage = photosDetailListviewImage;
    this.photosDetailListviewImageBackground = photosDetailListviewImageBackground;
    this.photosDetailListviewMargin = photosDetailListviewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosGridviewDetailListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosGridviewDetailListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photos_gridview_detail_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosGridviewDetailListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks out here with id set to that view's ID.
    missingId: {
      id = R.id.photos_detail_listview_image;
      RecyclingImageView photosDetailListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (photosDetailListviewImage == null) {
        break missingId;
      }

      id = R.id.photos_detail_listview_image_background;
      LinearLayout photosDetailListviewImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (photosDetailListviewImageBackground == null) {
        break missingId;
      }

      id = R.id.photos_detail_listview_margin;
      TextView photosDetailListviewMargin = ViewBindings.findChildViewById(rootView, id);
      if (photosDetailListviewMargin == null) {
        break missingId;
      }

      // All three views were found; a root of a type other than LinearLayout still throws
      // ClassCastException at this cast.
      return new PhotosGridviewDetailListviewItemBinding((LinearLayout) rootView,
          photosDetailListviewImage, photosDetailListviewImageBackground, photosDetailListviewMargin);
    }
    // Names the missing view by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
