/*
 * Binds the photos_gridview_detail_big_image layout: a FrameLayout root with a PhotoView and three
 * TextViews found by ID beneath it. inflate produces the tree, and bind resolves the four views in
 * order, returning a complete binding or throwing for the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.PhotoView;

/**
 * Only constructible through bind, so every field is non-null after construction.
 */
public final class PhotosGridviewDetailBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById's result is cast to PhotoView on assignment, so the layout entry must be
   * that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final PhotoView photosGridviewDetailBigImage;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipFlyme;

  private PhotosGridviewDetailBigImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photosGridviewDetailBigImage, @NonNull TextView tvHeight,
      @NonNull TextView tvTip, @NonNull TextView tvTipFlyme) {
    this.rootView = rootView;
    this.photosGridviewDetailBigImage = photosGridviewDetailBigImage;
    this.tvHeight = tvHeight;
    this.tvTip = tvTip;
    this.tvTipFlyme = tvTipFlyme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosGridviewDetailBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosGridviewDetailBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind always gets the layout root; when attachToParent is true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.photos_gridview_detail_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosGridviewDetailBigImageBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id naming that view.
    missingId: {
      id = R.id.photos_gridview_detail_big_image;
      PhotoView photosGridviewDetailBigImage = ViewBindings.findChildViewById(rootView, id);
      if (photosGridviewDetailBigImage == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_flyme;
      TextView tvTipFlyme = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFlyme == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException even after all
      // four lookups pass.
      return new PhotosGridviewDetailBigImageBinding((FrameLayout) rootView,
          photosGridviewDetailBigImage, tvHeight, tvTip, tvTipFlyme);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
