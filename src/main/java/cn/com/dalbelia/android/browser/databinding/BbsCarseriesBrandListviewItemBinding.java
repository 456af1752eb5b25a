/*
 * Binds one brand list item row. The row's LinearLayout root and five children found by ID are
 * kept in final fields. inflate builds R.layout.bbs_carseries_brand_listview_item and hands the
 * root to bind. One child, found under space_view, is wrapped in its own BlankSpaceLayoutBinding
 * instead of being kept as a plain view. A missing child ends binding with a NullPointerException
 * that names its ID.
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
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class BbsCarseriesBrandListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carBrandListviewHeader;

  @NonNull
  public final RecyclingImageView carBrandListviewImage;

  @NonNull
  public final RelativeLayout carBrandListviewItemLayout;

  @NonNull
  public final TextView friendsItem;

  /**
   * Typed only as View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View llViewLine;

  /**
   * Holds a nested binding object, not a view; callers go through it to reach the views inside the
   * space_view child.
   */
  @NonNull
  public final BlankSpaceLayoutBinding spaceView;

  private BbsCarseriesBrandListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carBrandListviewHeader, @NonNull RecyclingImageView carBrandListviewImage,
      @NonNull RelativeLayout carBrandListviewItemLayout, @NonNull TextView friendsItem,
      @NonNull View llViewLine, @NonNull BlankSpaceLayoutBinding spaceView) {
    this.rootView = rootView;
    this.carBrandListviewHeader = carBrandListviewHeader;
    this.carBrandListviewImage = carBrandListviewImage;
    this.carBrandListviewItemLayout = carBrandListviewItemLayout;
    this.friendsItem = friendsItem;
    this.llViewLine = llViewLine;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsCarseriesBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsCarseriesBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_carseries_brand_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsCarseriesBrandListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this order, and id records the one being tried. For example, if friends_item
    // and ll_view_line were both absent, the error would name friends_item.
    missingId: {
      id = R.id.car_brand_listview_header;
      TextView carBrandListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewHeader == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_image;
      RecyclingImageView carBrandListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewImage == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_item_layout;
      RelativeLayout carBrandListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.friends_item;
      TextView friendsItem = ViewBindings.findChildViewById(rootView, id);
      if (friendsItem == null) {
        break missingId;
      }

      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      id = R.id.space_view;
      // Found as a plain View first so the null check and error naming work the same way as for
      // the other children. The view is then passed to the nested binding.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }
      // Runs only after space_view was found. The nested bind receives that child view as its own
      // root, and the binding it returns is what gets stored, not the view.
      BlankSpaceLayoutBinding binding_spaceView = BlankSpaceLayoutBinding.bind(spaceView);

      // The cast requires the row root to be a LinearLayout, or a ClassCastException is thrown.
      return new BbsCarseriesBrandListviewItemBinding((LinearLayout) rootView,
          carBrandListviewHeader, carBrandListviewImage, carBrandListviewItemLayout, friendsItem,
          llViewLine, binding_spaceView);
    }
    // Converts the integer ID of the failed lookup back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
