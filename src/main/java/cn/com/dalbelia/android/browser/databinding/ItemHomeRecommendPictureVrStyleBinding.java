/*
 * Gives typed access to the views of the VR picture recommendation item layout. inflate loads
 * R.layout.item_home_recommend_picture_vr_style and passes the root to bind. bind resolves six
 * child views in order: a FrameLayout image container, one image, the report icon, and three text
 * views. It then builds the binding through the private constructor, or throws, naming the first
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendPictureVrStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout in this layout, so it stacks its children instead of arranging them in a row.
   */
  @NonNull
  public final FrameLayout imageLayout;

  /**
   * The only image slot in this style; there are no iv2 or iv3 fields.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView pictureItemName;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind once every lookup has returned a view.
   */
  private ItemHomeRecommendPictureVrStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull ImageView iv1, @NonNull ImageView ivReport,
      @NonNull TextView pictureItemName, @NonNull TextView tvCarSerial,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.iv1 = iv1;
    this.ivReport = ivReport;
    this.pictureItemName = pictureItemName;
    this.tvCarSerial = tvCarSerial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendPictureVrStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendPictureVrStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind sees the inflated root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.item_home_recommend_picture_vr_style, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a RelativeLayout; the child searches never examine
   * rootView itself.
   */
  @NonNull
  public static ItemHomeRecommendPictureVrStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: if only picture_item_name is absent, imageLayout, iv1
      // and ivReport are found first, and the exception names picture_item_name.
      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.picture_item_name;
      TextView pictureItemName = ViewBindings.findChildViewById(rootView, id);
      if (pictureItemName == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeRecommendPictureVrStyleBinding((RelativeLayout) rootView, imageLayout, iv1,
          ivReport, pictureItemName, tvCarSerial, tvTitle);
    }
    // Only reached via break; getResourceName turns the failing id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
