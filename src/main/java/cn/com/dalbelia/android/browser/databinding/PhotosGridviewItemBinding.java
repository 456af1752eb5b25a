/*
 * Binds the photos_gridview_item layout: a RelativeLayout root with an ImageView, two TextViews
 * and a nested RelativeLayout found by ID. inflate creates the tree and passes the root to bind.
 * bind resolves the four views in order and returns the populated binding, or throws for the first
 * one missing.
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

/**
 * Constructible only through bind; all fields are final and set once.
 */
public final class PhotosGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photosGridviewImage;

  @NonNull
  public final TextView photosGridviewImageName;

  @NonNull
  public final TextView photosGridviewImageNumber;

  /**
   * A descendant looked up by ID, not the root, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout photosPhotosGridviewItemMsgLayout;

  private PhotosGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photosGridviewImage, @NonNull TextView photosGridviewImageName,
      @NonNull TextView photosGridviewImageNumber,
      @NonNull RelativeLayout photosPhotosGridviewItemMsgLayout) {
    this.rootView = rootView;
    this.photosGridviewImage = photosGridviewImage;
    this.photosGridviewImageName = photosGridviewImageName;
    this.photosGridviewImageNumber = photosGridviewImageNumber;
    this.photosPhotosGridviewItemMsgLayout = photosPhotosGridviewItemMsgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind always receives the layout root; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.photos_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits the block with id holding the failed ID; with image_name and
    // image_number both absent, only image_name is reported, since it is checked first.
    missingId: {
      id = R.id.photos_gridview_image;
      ImageView photosGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (photosGridviewImage == null) {
        break missingId;
      }

      id = R.id.photos_gridview_image_name;
      TextView photosGridviewImageName = ViewBindings.findChildViewById(rootView, id);
      if (photosGridviewImageName == null) {
        break missingId;
      }

      id = R.id.photos_gridview_image_number;
      TextView photosGridviewImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (photosGridviewImageNumber == null) {
        break missingId;
      }

      id = R.id.photos_photos_gridview_item_msg_layout;
      RelativeLayout photosPhotosGridviewItemMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosPhotosGridviewItemMsgLayout == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root still has to be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new PhotosGridviewItemBinding((RelativeLayout) rootView, photosGridviewImage,
          photosGridviewImageName, photosGridviewImageNumber, photosPhotosGridviewItemMsgLayout);
    }
    // Resolves the failed ID to its package:id/entry name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
