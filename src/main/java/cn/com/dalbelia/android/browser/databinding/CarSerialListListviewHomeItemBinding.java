/*
 * Binds the views of the car_serial_list_listview_home_item layout to typed, final fields so row
 * code can use them without repeated findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves every child by id in a fixed order and hands the
 * results to the private constructor. bind can also be called alone on a row view inflated
 * earlier, such as one being reused. Every field is assigned once, so a binding stays tied to the
 * one tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.FlowLayout;

public final class CarSerialListListviewHomeItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. It is the same object that bind also stores in
   * carSerialListListviewItem.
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
   * Filled with the root view itself rather than with a child found by id, so this field and
   * getRoot always refer to one object.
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
  public final FlowLayout flName;

  @NonNull
  public final TextView forMargin1;

  @NonNull
  public final ImageView ivNewState;

  @NonNull
  public final ImageView liveIv;

  @NonNull
  public final LinearLayout llContainName;

  @NonNull
  public final TextView tvBottomDiver;

  @NonNull
  public final TextView vrTagTv;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private CarSerialListListviewHomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carSerialListListviewHeader,
      @NonNull RecyclingImageView carSerialListListviewImage,
      @NonNull TextView carSerialListListviewIsnewTag,
      @NonNull RelativeLayout carSerialListListviewItem,
      @NonNull TextView carSerialListListviewName,
      @NonNull TextView carSerialListListviewPricerange,
      @NonNull TextView carSerialListListviewStyle,
      @NonNull RecyclingImageView carSerialListitemIsnewTag, @NonNull FlowLayout flName,
      @NonNull TextView forMargin1, @NonNull ImageView ivNewState, @NonNull ImageView liveIv,
      @NonNull LinearLayout llContainName, @NonNull TextView tvBottomDiver,
      @NonNull TextView vrTagTv) {
    this.rootView = rootView;
    this.carSerialListListviewHeader = carSerialListListviewHeader;
    this.carSerialListListviewImage = carSerialListListviewImage;
    this.carSerialListListviewIsnewTag = carSerialListListviewIsnewTag;
    this.carSerialListListviewItem = carSerialListListviewItem;
    this.carSerialListListviewName = carSerialListListviewName;
    this.carSerialListListviewPricerange = carSerialListListviewPricerange;
    this.carSerialListListviewStyle = carSerialListListviewStyle;
    this.carSerialListitemIsnewTag = carSerialListitemIsnewTag;
    this.flName = flName;
    this.forMargin1 = forMargin1;
    this.ivNewState = ivNewState;
    this.liveIv = liveIv;
    this.llContainName = llContainName;
    this.tvBottomDiver = tvBottomDiver;
    this.vrTagTv = vrTagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached. LayoutInflater also drops the root's XML
   * layout parameters in this case until the view is added somewhere.
   */
  @NonNull
  public static CarSerialListListviewHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialListListviewHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies LayoutParams
    // for the root; the addView below does the actual attaching. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.car_serial_list_listview_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a RelativeLayout. Throws NullPointerException
   * naming the first absent id if a required child is missing.
   */
  @NonNull
  public static CarSerialListListviewHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.car_serial_list_listview_header;
      // The generic lookup result is cast at this assignment, so a view that has this id but a
      // different class throws ClassCastException instead of reaching the break.
      TextView carSerialListListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewHeader == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_image;
      RecyclingImageView carSerialListListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewImage == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_isnew_tag;
      TextView carSerialListListviewIsnewTag = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewIsnewTag == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the lookups only search beneath rootView.
      // Since the cast sits after the first three lookups, a layout that is missing the header
      // reports that id before any root type error can occur.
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

      id = R.id.fl_name;
      // FlowLayout is a project widget, so the layout must declare fl_name with that class or the
      // assignment's cast fails.
      FlowLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.for_margin1;
      TextView forMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (forMargin1 == null) {
        break missingId;
      }

      id = R.id.iv_new_state;
      ImageView ivNewState = ViewBindings.findChildViewById(rootView, id);
      if (ivNewState == null) {
        break missingId;
      }

      id = R.id.live_iv;
      ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.ll_contain_name;
      LinearLayout llContainName = ViewBindings.findChildViewById(rootView, id);
      if (llContainName == null) {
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

      // Reached only when all lookups succeeded. The root is cast again to fill the private
      // rootView field.
      return new CarSerialListListviewHomeItemBinding((RelativeLayout) rootView,
          carSerialListListviewHeader, carSerialListListviewImage, carSerialListListviewIsnewTag,
          carSerialListListviewItem, carSerialListListviewName, carSerialListListviewPricerange,
          carSerialListListviewStyle, carSerialListitemIsnewTag, flName, forMargin1, ivNewState,
          liveIv, llContainName, tvBottomDiver, vrTagTv);
    }
    // id still holds the value set just before the break. getResourceName turns it into
    // package:type/entry form, so a missing fl_name gives a message ending in id/fl_name. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
