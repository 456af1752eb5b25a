/*
 * Binds the lib_article_big_image_item tree to final fields. The tree has a FrameLayout root, also
 * exposed as imageContent, holding a LinearLayout named defaultBlackBg, a ProgressBar and a
 * PhotoView. inflate builds the tree and passes it to bind. bind looks up the three children by id
 * in order, then returns a complete binding or throws naming the first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.photoview.PhotoView;

public final class LibArticleBigImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout defaultBlackBg;

  @NonNull
  public final ProgressBar gridviewImageLoadProgress;

  /**
   * Not found by id. It is the root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout imageContent;

  @NonNull
  public final PhotoView photosGridviewDetailBigImage;

  private LibArticleBigImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout defaultBlackBg, @NonNull ProgressBar gridviewImageLoadProgress,
      @NonNull FrameLayout imageContent, @NonNull PhotoView photosGridviewDetailBigImage) {
    this.rootView = rootView;
    this.defaultBlackBg = defaultBlackBg;
    this.gridviewImageLoadProgress = gridviewImageLoadProgress;
    this.imageContent = imageContent;
    this.photosGridviewDetailBigImage = photosGridviewDetailBigImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibArticleBigImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container LayoutParams and unattached, so
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibArticleBigImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the item's root, which bind needs. The following addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_article_big_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibArticleBigImageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The order is default_black_bg, gridview_image_load_progress, then
    // photos_gridview_detail_big_image. If the progress bar is missing, the PhotoView is never
    // searched and the error names the progress bar.
    missingId: {
      id = R.id.default_black_bg;
      LinearLayout defaultBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultBlackBg == null) {
        break missingId;
      }

      id = R.id.gridview_image_load_progress;
      ProgressBar gridviewImageLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (gridviewImageLoadProgress == null) {
        break missingId;
      }

      // The cast comes between lookups. If the root is not a FrameLayout, it throws
      // ClassCastException after the first two children have been found.
      FrameLayout imageContent = (FrameLayout) rootView;

      id = R.id.photos_gridview_detail_big_image;
      PhotoView photosGridviewDetailBigImage = ViewBindings.findChildViewById(rootView, id);
      if (photosGridviewDetailBigImage == null) {
        break missingId;
      }

      // Only reached when all three children exist. The root fills both rootView and imageContent.
      return new LibArticleBigImageItemBinding((FrameLayout) rootView, defaultBlackBg,
          gridviewImageLoadProgress, imageContent, photosGridviewDetailBigImage);
    }
    // Turns the failing numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
