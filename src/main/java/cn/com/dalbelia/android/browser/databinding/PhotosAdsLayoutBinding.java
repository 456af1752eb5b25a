/*
 * Binds a layout whose RelativeLayout root contains one required GridView and exposes both through
 * final fields. bind is the only path to an instance, and both inflate overloads reach it after
 * inflating. A missing grid aborts with an exception naming its ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView photosAdGridview;

  private PhotosAdsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView photosAdGridview) {
    this.rootView = rootView;
    this.photosAdGridview = photosAdGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root instead of the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.photos_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosAdsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.photos_ad_gridview;
      // With only one required child, the labeled block exits only when the grid is missing, so
      // the thrown message always names photos_ad_gridview.
      GridView photosAdGridview = ViewBindings.findChildViewById(rootView, id);
      if (photosAdGridview == null) {
        break missingId;
      }

      return new PhotosAdsLayoutBinding((RelativeLayout) rootView, photosAdGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
