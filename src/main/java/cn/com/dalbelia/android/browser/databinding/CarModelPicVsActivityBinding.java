/*
 * Gives typed access to the views of the car_model_pic_vs_activity layout. The screen has a top
 * and a bottom block, each with an add layout, an image, two names, a model layout and an arrow,
 * plus a single startVsTv. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up all thirteen children by id, bottom block first, then startVsTv, then the top
 * block. It builds the object only when all are found, so every public field is non-null
 * afterward. The first missing id ends in a NullPointerException, and a root that is not a
 * LinearLayout throws ClassCastException.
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

public final class CarModelPicVsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomAddLayout;

  /**
   * Declared as RecyclingImageView, so the view under bottom_car_model_img must be that class or a
   * subclass, or bind throws ClassCastException when assigning it; the same holds for
   * topCarModelImg.
   */
  @NonNull
  public final RecyclingImageView bottomCarModelImg;

  @NonNull
  public final TextView bottomCarModelName;

  @NonNull
  public final TextView bottomCarSerialName;

  @NonNull
  public final RelativeLayout bottomModelLayout;

  @NonNull
  public final ImageView bottomRightArrowTag;

  /**
   * The only view not paired between the top and bottom blocks.
   */
  @NonNull
  public final TextView startVsTv;

  @NonNull
  public final LinearLayout topAddLayout;

  @NonNull
  public final RecyclingImageView topCarModelImg;

  @NonNull
  public final TextView topCarModelName;

  @NonNull
  public final TextView topCarSerialName;

  @NonNull
  public final RelativeLayout topModelLayout;

  @NonNull
  public final ImageView topRightArrowTag;

  /**
   * Private and called only from bind, which passes thirteen checked children plus the root, in
   * the same order as the fields.
   */
  private CarModelPicVsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAddLayout, @NonNull RecyclingImageView bottomCarModelImg,
      @NonNull TextView bottomCarModelName, @NonNull TextView bottomCarSerialName,
      @NonNull RelativeLayout bottomModelLayout, @NonNull ImageView bottomRightArrowTag,
      @NonNull TextView startVsTv, @NonNull LinearLayout topAddLayout,
      @NonNull RecyclingImageView topCarModelImg, @NonNull TextView topCarModelName,
      @NonNull TextView topCarSerialName, @NonNull RelativeLayout topModelLayout,
      @NonNull ImageView topRightArrowTag) {
    this.rootView = rootView;
    this.bottomAddLayout = bottomAddLayout;
    this.bottomCarModelImg = bottomCarModelImg;
    this.bottomCarModelName = bottomCarModelName;
    this.bottomCarSerialName = bottomCarSerialName;
    this.bottomModelLayout = bottomModelLayout;
    this.bottomRightArrowTag = bottomRightArrowTag;
    this.startVsTv = startVsTv;
    this.topAddLayout = topAddLayout;
    this.topCarModelImg = topCarModelImg;
    this.topCarModelName = topCarModelName;
    this.topCarSerialName = topCarSerialName;
    this.topModelLayout = topModelLayout;
    this.topRightArrowTag = topRightArrowTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelPicVsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelPicVsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true, a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.car_model_pic_vs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelPicVsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The bottom views are looked up first. Any single miss breaks out with id set to that
      // lookup, so later views are never searched.
      id = R.id.bottom_add_layout;
      LinearLayout bottomAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddLayout == null) {
        break missingId;
      }

      // A view of another type under this id throws ClassCastException on assignment instead of
      // taking the missing-id path.
      id = R.id.bottom_car_model_img;
      RecyclingImageView bottomCarModelImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarModelImg == null) {
        break missingId;
      }

      id = R.id.bottom_car_model_name;
      TextView bottomCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarModelName == null) {
        break missingId;
      }

      id = R.id.bottom_car_serial_name;
      TextView bottomCarSerialName = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarSerialName == null) {
        break missingId;
      }

      id = R.id.bottom_model_layout;
      RelativeLayout bottomModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomModelLayout == null) {
        break missingId;
      }

      id = R.id.bottom_right_arrow_tag;
      ImageView bottomRightArrowTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightArrowTag == null) {
        break missingId;
      }

      // Checked between the two blocks, so a missing start_vs_tv is reported only when all six
      // bottom views were found.
      id = R.id.start_vs_tv;
      TextView startVsTv = ViewBindings.findChildViewById(rootView, id);
      if (startVsTv == null) {
        break missingId;
      }

      // The top lookups repeat the bottom ones with top_ ids, in the same field order.
      id = R.id.top_add_layout;
      LinearLayout topAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAddLayout == null) {
        break missingId;
      }

      id = R.id.top_car_model_img;
      RecyclingImageView topCarModelImg = ViewBindings.findChildViewById(rootView, id);
      if (topCarModelImg == null) {
        break missingId;
      }

      id = R.id.top_car_model_name;
      TextView topCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (topCarModelName == null) {
        break missingId;
      }

      id = R.id.top_car_serial_name;
      TextView topCarSerialName = ViewBindings.findChildViewById(rootView, id);
      if (topCarSerialName == null) {
        break missingId;
      }

      id = R.id.top_model_layout;
      RelativeLayout topModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topModelLayout == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return means all thirteen children were found.
      id = R.id.top_right_arrow_tag;
      ImageView topRightArrowTag = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrowTag == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as a
      // ClassCastException, not as a missing-id error.
      return new CarModelPicVsActivityBinding((LinearLayout) rootView, bottomAddLayout,
          bottomCarModelImg, bottomCarModelName, bottomCarSerialName, bottomModelLayout,
          bottomRightArrowTag, startVsTv, topAddLayout, topCarModelImg, topCarModelName,
          topCarSerialName, topModelLayout, topRightArrowTag);
    }
    // For example, if both bottom_car_model_img and top_car_model_img are absent, the break
    // happens at the bottom lookup, and the message names only bottom_car_model_img through
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
