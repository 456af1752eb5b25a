/*
 * Binds an ad grid item layout with a RelativeLayout root and keeps references to a
 * RecyclingImageView, the root layout and a title TextView. Both inflate overloads delegate to
 * bind. bind looks up the image and the title by ID and throws an exception naming the first one
 * that is absent.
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
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class PhotosAdGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView photosAdGridviewItemImg;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout photosAdGridviewItemLayout;

  @NonNull
  public final TextView photosAdGridviewItemTitle;

  private PhotosAdGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView photosAdGridviewItemImg,
      @NonNull RelativeLayout photosAdGridviewItemLayout,
      @NonNull TextView photosAdGridviewItemTitle) {
    this.rootView = rootView;
    this.photosAdGridviewItemImg = photosAdGridviewItemImg;
    this.photosAdGridviewItemLayout = photosAdGridviewItemLayout;
    this.photosAdGridviewItemTitle = photosAdGridviewItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosAdGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosAdGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, and bind must
    // receive that root; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photos_ad_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosAdGridviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.photos_ad_gridview_item_img;
      RecyclingImageView photosAdGridviewItemImg = ViewBindings.findChildViewById(rootView, id);
      if (photosAdGridviewItemImg == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root view itself; the cast, like the one in
      // the constructor call, throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout photosAdGridviewItemLayout = (RelativeLayout) rootView;

      id = R.id.photos_ad_gridview_item_title;
      TextView photosAdGridviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (photosAdGridviewItemTitle == null) {
        break missingId;
      }

      return new PhotosAdGridviewItemBinding((RelativeLayout) rootView, photosAdGridviewItemImg,
          photosAdGridviewItemLayout, photosAdGridviewItemTitle);
    }
    // Reached only through a break; the image is checked before the title, so if both are absent
    // the message names the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
