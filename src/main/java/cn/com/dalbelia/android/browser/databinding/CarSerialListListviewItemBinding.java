/*
 * Binds the views of the car_serial_list_listview_item layout to typed, final fields. The field
 * set matches the home-item binding minus the flow layout, name container, new-state image and
 * live image. The inflate overloads create the tree and call bind. bind looks up each child by id
 * in order, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. The object is immutable once built and refers only to the tree passed to bind.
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

public final class CarSerialListListviewItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind also stores this same object in carSerialListListviewItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carSerialListListviewHeader;

  @NonNull
  public final RecyclingImageView carSerialListListviewImage;

  @NonNull
  public final TextView carSerialListListviewIsnewTag;

  /**
   * Not found by id: bind assigns the root RelativeLayout here, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout carSerialListListviewItem;

  @NonNull
  public final TextView carSerialListListviewName;

  @NonNull
  public final TextView carSerialListListviewPricerange;

  @NonNull
  public final TextView carSerialListListviewStyle;

  @NonNull
  public final RecyclingImageView carSerialListitemIsnewTag;

  @NonNull
  public final TextView forMargin1;

  @NonNull
  public final TextView tvBottomDiver;

  @NonNull
  public final TextView vrTagTv;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private CarSerialListListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carSerialListListviewHeader,
      @NonNull RecyclingImageView carSerialListListviewImage,
      @NonNull TextView carSerialListListviewIsnewTag,
      @NonNull RelativeLayout carSerialListListviewItem,
      @NonNull TextView carSerialListListviewName,
      @NonNull TextView carSerialListListviewPricerange,
      @NonNull TextView carSerialListListviewStyle,
      @NonNull RecyclingImageView carSerialListitemIsnewTag, @NonNull TextView forMargin1,
      @NonNull TextView tvBottomDiver, @NonNull TextView vrTagTv) {
    this.rootView = rootView;
    this.carSerialListListviewHeader = carSerialListListviewHeader;
    this.carSerialListListviewImage = carSerialListListviewImage;
    this.carSerialListListviewIsnewTag = carSerialListListviewIsnewTag;
    this.carSerialListListviewItem = carSerialListListviewItem;
    this.carSerialListListviewName = carSerialListListviewName;
    this.carSerialListListviewPricerange = carSerialListListviewPricerange;
    this.carSerialListListviewStyle = carSerialListListviewStyle;
    this.carSerialListitemIsnewTag = carSerialListitemIsnewTag;
    this.forMargin1 = forMargin1;
    this.tvBottomDiver = tvBottomDiver;
    this.vrTagTv = vrTagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is unattached and carries no LayoutParams from its XML
   * attributes until a caller adds it to a container.
   */
  @NonNull
  public static CarSerialListListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialListListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; attaching is
    // done by addView. Passing attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.car_serial_list_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root that contains every listed id. A missing id throws
   * NullPointerException with the id's resource name, and a wrong view class throws
   * ClassCastException.
   */
  @NonNull
  public static CarSerialListListviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.car_serial_list_listview_header;
      TextView carSerialListListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewHeader == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_image;
      // Assigning the generic result to RecyclingImageView inserts a cast, so a plain ImageView
      // with this id fails here with ClassCastException.
      RecyclingImageView carSerialListListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewImage == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_isnew_tag;
      TextView carSerialListListviewIsnewTag = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewIsnewTag == null) {
        break missingId;
      }

      // The lookups search the root's descendants, so the root itself is obtained by cast. This
      // cast only runs once the first three lookups have succeeded.
      RelativeLayout carSerialListListviewItem = (RelativeLayout) rootView;

      id = R.id.car_serial_list_listview_name;
      TextView carSerialListListviewName = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewName == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_pricerange;
      TextView carSerialListListviewPricerange = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewPricerange == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_style;
      TextView carSerialListListviewStyle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewStyle == null) {
        break missingId;
      }

      id = R.id.car_serial_listitem_isnew_tag;
      RecyclingImageView carSerialListitemIsnewTag = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListitemIsnewTag == null) {
        break missingId;
      }

      id = R.id.for_margin1;
      TextView forMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (forMargin1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_diver;
      TextView tvBottomDiver = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDiver == null) {
        break missingId;
      }

      id = R.id.vr_tag_tv;
      TextView vrTagTv = ViewBindings.findChildViewById(rootView, id);
      if (vrTagTv == null) {
        break missingId;
      }

      // Only reached if no lookup hit a break.
      return new CarSerialListListviewItemBinding((RelativeLayout) rootView,
          carSerialListListviewHeader, carSerialListListviewImage, carSerialListListviewIsnewTag,
          carSerialListListviewItem, carSerialListListviewName, carSerialListListviewPricerange,
          carSerialListListviewStyle, carSerialListitemIsnewTag, forMargin1, tvBottomDiver,
          vrTagTv);
    }
    // id names the lookup that failed. For example, a layout without vr_tag_tv yields a message
    // ending in id/vr_tag_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
