/*
 * Binds a layout with a FrameLayout root holding a PhotoView and a ProgressBar, and exposes the
 * root both through getRoot and as imageContent. bind casts the root, then requires the PhotoView
 * and the ProgressBar by id. It throws NullPointerException with the resource name of the first
 * one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.PhotoView;

public final class ArticleBigImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final FrameLayout imageContent;

  /**
   * The lookup's generic return type is inferred as PhotoView, so a view with this id of another
   * class fails with ClassCastException at the assignment rather than taking the missing-view
   * path.
   */
  @NonNull
  public final PhotoView photosGridviewDetailBigImage;

  @NonNull
  public final ProgressBar progressBar;

  private ArticleBigImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageContent, @NonNull PhotoView photosGridviewDetailBigImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.photosGridviewDetailBigImage = photosGridviewDetailBigImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBigImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBigImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. A parent, if given, only
    // shapes the root's layout params before the optional addView.
    View root = inflater.inflate(R.layout.article_big_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBigImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      FrameLayout imageContent = (FrameLayout) rootView;

      id = R.id.photos_gridview_detail_big_image;
      PhotoView photosGridviewDetailBigImage = ViewBindings.findChildViewById(rootView, id);
      if (photosGridviewDetailBigImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ArticleBigImageItemBinding((FrameLayout) rootView, imageContent,
          photosGridviewDetailBigImage, progressBar);
    }
    // Reached only by a break, with id naming whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
