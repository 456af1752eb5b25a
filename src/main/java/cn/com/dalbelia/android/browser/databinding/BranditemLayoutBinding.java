/*
 * Gives typed access to the views of one brand entry built from the branditem_layout layout.
 * inflate creates the view tree and passes its root to bind, which finds five required children by
 * id in a fixed order and hands them, with the root, to the private constructor. The root must be
 * a ConstraintLayout and is cast only after every lookup succeeds. Unlike several row bindings, no
 * field aliases the root. Any missing child makes bind throw a NullPointerException naming the
 * first absent one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class BranditemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id and must be a RecyclingImageView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RecyclingImageView brandItemImage;

  /**
   * A child RelativeLayout found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout brandItemlayout;

  @NonNull
  public final TextView carBrandName;

  @NonNull
  public final TextView fenqiIcon;

  @NonNull
  public final TextView liveIcon;

  /**
   * Private; bind passes only views it has checked for null.
   */
  private BranditemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclingImageView brandItemImage, @NonNull RelativeLayout brandItemlayout,
      @NonNull TextView carBrandName, @NonNull TextView fenqiIcon, @NonNull TextView liveIcon) {
    this.rootView = rootView;
    this.brandItemImage = brandItemImage;
    this.brandItemlayout = brandItemlayout;
    this.carBrandName = carBrandName;
    this.fenqiIcon = fenqiIcon;
    this.liveIcon = liveIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.branditem_layout, parent, false);
    // A null parent with this flag set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranditemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // id is set before each lookup so a failure leaves it naming the missing view.
      id = R.id.brand_item_image;
      RecyclingImageView brandItemImage = ViewBindings.findChildViewById(rootView, id);
      if (brandItemImage == null) {
        break missingId;
      }

      id = R.id.brand_itemlayout;
      RelativeLayout brandItemlayout = ViewBindings.findChildViewById(rootView, id);
      if (brandItemlayout == null) {
        break missingId;
      }

      id = R.id.car_brand_name;
      TextView carBrandName = ViewBindings.findChildViewById(rootView, id);
      if (carBrandName == null) {
        break missingId;
      }

      // Example: if fenqi_icon and live_icon are both absent, the checks stop here and only
      // fenqi_icon is named.
      id = R.id.fenqi_icon;
      TextView fenqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (fenqiIcon == null) {
        break missingId;
      }

      id = R.id.live_icon;
      TextView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups, so a wrong root type is found
      // after the children are.
      return new BranditemLayoutBinding((ConstraintLayout) rootView, brandItemImage,
          brandItemlayout, carBrandName, fenqiIcon, liveIcon);
    }
    // Maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
