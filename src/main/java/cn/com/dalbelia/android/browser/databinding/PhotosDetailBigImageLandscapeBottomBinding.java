/*
 * Binds the photos_detail_big_image_landscape_bottom layout: a RelativeLayout root, exposed both
 * by getRoot and as photosPhotoBottomLayout, plus four descendants found by ID. inflate feeds the
 * inflated root to bind. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosDetailBigImageLandscapeBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailLandscapeNum;

  @NonNull
  public final TextView photoLsNameTv;

  @NonNull
  public final TextView photoLsNumTv;

  /**
   * The root under its own ID; it cannot come from findChildViewById, which looks only at
   * descendants.
   */
  @NonNull
  public final RelativeLayout photosPhotoBottomLayout;

  @NonNull
  public final RelativeLayout reBottomContent;

  private PhotosDetailBigImageLandscapeBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailLandscapeNum, @NonNull TextView photoLsNameTv,
      @NonNull TextView photoLsNumTv, @NonNull RelativeLayout photosPhotoBottomLayout,
      @NonNull RelativeLayout reBottomContent) {
    this.rootView = rootView;
    this.detailLandscapeNum = detailLandscapeNum;
    this.photoLsNameTv = photoLsNameTv;
    this.photoLsNumTv = photoLsNumTv;
    this.photosPhotoBottomLayout = photosPhotoBottomLayout;
    this.reBottomContent = reBottomContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosDetailBigImageLandscapeBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosDetailBigImageLandscapeBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout root; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.photos_detail_big_image_landscape_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosDetailBigImageLandscapeBottomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.detail_landscape_num;
      LinearLayout detailLandscapeNum = ViewBindings.findChildViewById(rootView, id);
      if (detailLandscapeNum == null) {
        break missingId;
      }

      id = R.id.photo_ls_name_tv;
      TextView photoLsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (photoLsNameTv == null) {
        break missingId;
      }

      id = R.id.photo_ls_num_tv;
      TextView photoLsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (photoLsNumTv == null) {
        break missingId;
      }

      // The root cast runs before re_bottom_content is checked, so a root that is not a
      // RelativeLayout raises ClassCastException ahead of any missing-view error for that ID.
      RelativeLayout photosPhotoBottomLayout = (RelativeLayout) rootView;

      id = R.id.re_bottom_content;
      RelativeLayout reBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (reBottomContent == null) {
        break missingId;
      }

      return new PhotosDetailBigImageLandscapeBottomBinding((RelativeLayout) rootView,
          detailLandscapeNum, photoLsNameTv, photoLsNumTv, photosPhotoBottomLayout,
          reBottomContent);
    }
    // Resolves the failed ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
