/*
 * Binds the information_video_brand_child_item layout, holding its RelativeLayout root plus a
 * RecyclingImageView and a TextView found by id. inflate builds the tree and calls bind; bind
 * returns a binding only when both views are present and otherwise throws, naming the missing one.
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

public final class InformationVideoBrandChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView carBrandListviewImage;

  @NonNull
  public final TextView carBrandListviewName;

  private InformationVideoBrandChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView carBrandListviewImage, @NonNull TextView carBrandListviewName) {
    this.rootView = rootView;
    this.carBrandListviewImage = carBrandListviewImage;
    this.carBrandListviewName = carBrandListviewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationVideoBrandChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationVideoBrandChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, if given, supplies layout params, and addView below
    // attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.information_video_brand_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationVideoBrandChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so when both views are missing the error names
    // car_brand_listview_image.
    missingId: {
      id = R.id.car_brand_listview_image;
      RecyclingImageView carBrandListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewImage == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_name;
      TextView carBrandListviewName = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewName == null) {
        break missingId;
      }

      return new InformationVideoBrandChildItemBinding((RelativeLayout) rootView,
          carBrandListviewImage, carBrandListviewName);
    }
    // getResourceName turns the int id back into its resource name so the message is readable, and
    // the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
