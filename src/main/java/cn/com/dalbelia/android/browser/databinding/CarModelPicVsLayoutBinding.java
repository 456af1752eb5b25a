/*
 * Wraps an inflated comparison layout with a top slot and a bottom slot, and exposes each required
 * child view as a typed final field. Callers get an instance from inflate, which inflates the
 * layout resource and then calls bind, or from bind on a view tree they already have. bind looks
 * up every child by id in a fixed order and builds the object only when all of them exist.
 * Otherwise it throws, naming the first id it could not find. Once built, the instance is only a
 * set of view references and keeps no other state.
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

/**
 * The constructor is private, so instances come only from bind, and every field of a returned
 * object is non-null.
 */
public final class CarModelPicVsLayoutBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts the view it receives to LinearLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven bottom-prefixed fields match the seven top-prefixed fields below one for one, so the
   * two slots have identical sets of views.
   */
  @NonNull
  public final LinearLayout bottomAddLayout;

  @NonNull
  public final RecyclingImageView bottomCarModelImg;

  @NonNull
  public final TextView bottomCarModelName;

  @NonNull
  public final TextView bottomCarSerialName;

  @NonNull
  public final LinearLayout bottomModelAllLayout;

  @NonNull
  public final RelativeLayout bottomModelLayout;

  @NonNull
  public final ImageView bottomRightArrowTag;

  @NonNull
  public final RelativeLayout carPhotoBottomRe;

  @NonNull
  public final TextView carPhotoClear;

  @NonNull
  public final TextView carPhotoDelete;

  @NonNull
  public final RelativeLayout carPhotoTopRe;

  /**
   * The selector, add-icon and add-text fields come in pairs with the suffixes 1 and 2. Nothing in
   * this class links either suffix to the top or bottom group.
   */
  @NonNull
  public final ImageView carPhotoVsSelector1;

  @NonNull
  public final ImageView carPhotoVsSelector2;

  @NonNull
  public final ImageView carVsAddIcon1;

  @NonNull
  public final ImageView carVsAddIcon2;

  @NonNull
  public final TextView carVsAddTv1;

  @NonNull
  public final TextView carVsAddTv2;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Declared as a plain View, so a view of any class under this id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View line;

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
  public final LinearLayout topModelAllLayout;

  @NonNull
  public final RelativeLayout topModelLayout;

  @NonNull
  public final ImageView topRightArrowTag;

  /**
   * Only stores the references that bind found and checks nothing itself, so the non-null
   * guarantee depends on bind.
   */
  private CarModelPicVsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAddLayout, @NonNull RecyclingImageView bottomCarModelImg,
      @NonNull TextView bottomCarModelName, @NonNull TextView bottomCarSerialName,
      @NonNull LinearLayout bottomModelAllLayout, @NonNull RelativeLayout bottomModelLayout,
      @NonNull ImageView bottomRightArrowTag, @NonNull RelativeLayout carPhotoBottomRe,
      @NonNull TextView carPhotoClear, @NonNull TextView carPhotoDelete,
      @NonNull RelativeLayout carPhotoTopRe, @NonNull ImageView carPhotoVsSelector1,
      @NonNull ImageView carPhotoVsSelector2, @NonNull ImageView carVsAddIcon1,
      @NonNull ImageView carVsAddIcon2, @NonNull TextView carVsAddTv1, @NonNull TextView carVsAddTv2,
      @NonNull LinearLayout deleteLayout, @NonNull View line, @NonNull TextView startVsTv,
      @NonNull LinearLayout topAddLayout, @NonNull RecyclingImageView topCarModelImg,
      @NonNull TextView topCarModelName, @NonNull TextView topCarSerialName,
      @NonNull LinearLayout topModelAllLayout, @NonNull RelativeLayout topModelLayout,
      @NonNull ImageView topRightArrowTag) {
    this.rootView = rootView;
    this.bottomAddLayout = bottomAddLayout;
    this.bottomCarModelImg = bottomCarModelImg;
    this.bottomCarModelName = bottomCarModelName;
    this.bottomCarSerialName = bottomCarSerialName;
    this.bottomModelAllLayout = bottomModelAllLayout;
    this.bottomModelLayout = bottomModelLayout;
    this.bottomRightArrowTag = bottomRightArrowTag;
    this.carPhotoBottomRe = carPhotoBottomRe;
    this.carPhotoClear = carPhotoClear;
    this.carPhotoDelete = carPhotoDelete;
    this.carPhotoTopRe = carPhotoTopRe;
    this.carPhotoVsSelector1 = carPhotoVsSelector1;
    this.carPhotoVsSelector2 = carPhotoVsSelector2;
    this.carVsAddIcon1 = carVsAddIcon1;
    this.carVsAddIcon2 = carVsAddIcon2;
    this.carVsAddTv1 = carVsAddTv1;
    this.carVsAddTv2 = carVsAddTv2;
    this.deleteLayout = deleteLayout;
    this.line = line;
    this.startVsTv = startVsTv;
    this.topAddLayout = topAddLayout;
    this.topCarModelImg = topCarModelImg;
    this.topCarModelName = topCarModelName;
    this.topCarSerialName = topCarSerialName;
    this.topModelAllLayout = topModelAllLayout;
    this.topModelLayout = topModelLayout;
    this.topRightArrowTag = topRightArrowTag;
  }

  /**
   * Returns the same view that was passed to bind. Under inflate this is the newly inflated root,
   * which has no parent unless attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because no parent exists to build LayoutParams,
   * the root's layout attributes from the XML are not applied.
   */
  @NonNull
  public static CarModelPicVsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelPicVsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater.inflate with
    // true returns the parent instead of the inflated root, and bind needs the root itself.
    // Passing parent still gives the root layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.car_model_pic_vs_layout, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException. The root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, not only one produced by inflate. The
   * lookups run in the alphabetical id order shown. For example, if both bottom_add_layout and
   * top_add_layout are absent, only bottom_add_layout is reported.
   */
  @NonNull
  public static CarModelPicVsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break leaves this labeled block early, skipping the constructor call and reaching the
    // error path while id still holds the lookup that failed.
    missingId: {
      // id is set before each lookup rather than after it, so at any break it names the view that
      // was just searched for.
      id = R.id.bottom_add_layout;
      LinearLayout bottomAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddLayout == null) {
        break missingId;
      }

      id = R.id.bottom_car_model_img;
      // The result is cast to RecyclingImageView on assignment. A view of another class under this
      // id throws ClassCastException instead of taking the missing-view path, and the same holds
      // for every typed lookup in this method.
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

      id = R.id.bottom_model_all_layout;
      LinearLayout bottomModelAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomModelAllLayout == null) {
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

      id = R.id.car_photo_bottom_re;
      RelativeLayout carPhotoBottomRe = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoBottomRe == null) {
        break missingId;
      }

      id = R.id.car_photo_clear;
      TextView carPhotoClear = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoClear == null) {
        break missingId;
      }

      id = R.id.car_photo_delete;
      TextView carPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoDelete == null) {
        break missingId;
      }

      id = R.id.car_photo_top_re;
      RelativeLayout carPhotoTopRe = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoTopRe == null) {
        break missingId;
      }

      id = R.id.car_photo_vs_selector1;
      ImageView carPhotoVsSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoVsSelector1 == null) {
        break missingId;
      }

      id = R.id.car_photo_vs_selector2;
      ImageView carPhotoVsSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoVsSelector2 == null) {
        break missingId;
      }

      id = R.id.car_vs_add_icon1;
      ImageView carVsAddIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddIcon1 == null) {
        break missingId;
      }

      id = R.id.car_vs_add_icon2;
      ImageView carVsAddIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddIcon2 == null) {
        break missingId;
      }

      id = R.id.car_vs_add_tv1;
      TextView carVsAddTv1 = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddTv1 == null) {
        break missingId;
      }

      id = R.id.car_vs_add_tv2;
      TextView carVsAddTv2 = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddTv2 == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.start_vs_tv;
      TextView startVsTv = ViewBindings.findChildViewById(rootView, id);
      if (startVsTv == null) {
        break missingId;
      }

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

      id = R.id.top_model_all_layout;
      LinearLayout topModelAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (topModelAllLayout == null) {
        break missingId;
      }

      id = R.id.top_model_layout;
      RelativeLayout topModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topModelLayout == null) {
        break missingId;
      }

      id = R.id.top_right_arrow_tag;
      ImageView topRightArrowTag = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrowTag == null) {
        break missingId;
      }

      // The root is cast only here, after all 27 children are found. A root that is not a
      // LinearLayout therefore throws ClassCastException even when every child is present.
      return new CarModelPicVsLayoutBinding((LinearLayout) rootView, bottomAddLayout,
          bottomCarModelImg, bottomCarModelName, bottomCarSerialName, bottomModelAllLayout,
          bottomModelLayout, bottomRightArrowTag, carPhotoBottomRe, carPhotoClear, carPhotoDelete,
          carPhotoTopRe, carPhotoVsSelector1, carPhotoVsSelector2, carVsAddIcon1, carVsAddIcon2,
          carVsAddTv1, carVsAddTv2, deleteLayout, line, startVsTv, topAddLayout, topCarModelImg,
          topCarModelName, topCarSerialName, topModelAllLayout, topModelLayout, topRightArrowTag);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/bottom_add_layout, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException that carries that name, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
