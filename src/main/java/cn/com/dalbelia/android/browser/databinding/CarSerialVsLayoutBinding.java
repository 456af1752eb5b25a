/*
 * Wraps the car_serial_vs_layout layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree from the layout resource and hands the root to
 * bind, which finds each required child by id and only then calls the private constructor to store
 * them. The fields form a top group and a bottom group (model image, model name, serial name, add
 * layout, model layouts, arrow tag), pairs numbered 1 and 2 (selectors, add icons, add texts), and
 * shared delete, clear, tip and start views. Because bind throws on the first missing view, no
 * field of a built instance is null.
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
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; the class is final and its constructor private, so bind, directly or through inflate,
 * is the only way to get an instance.
 */
public final class CarSerialVsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout, so a layout whose root is another ViewGroup type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each bottom-prefixed field from here to bottomRightArrowTag has a top-prefixed counterpart of
   * the same view type further down, so code handling one side can be written against either
   * group.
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
   * The numbered fields come in pairs ending in 1 and 2, and both members of a pair share one view
   * type: ImageView for the selectors and add icons, TextView for the add texts.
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
   * Typed as plain View, so only View methods are available on it without a cast;
   * CarUsingActivityBinding also binds an id named line, but each binding searches only its own
   * root.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout serialTipFs;

  @NonNull
  public final TextView startVsTv;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final LinearLayout topAddLayout;

  /**
   * Both model images are RecyclingImageView rather than ImageView, so the views with these ids in
   * the layout must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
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
   * Only assigns and does no null checks of its own, relying on bind to reject any missing view
   * before the call; many parameters share a type (TextView, ImageView, LinearLayout), so swapping
   * two arguments still compiles but binds the wrong view to a field.
   */
  private CarSerialVsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAddLayout, @NonNull RecyclingImageView bottomCarModelImg,
      @NonNull TextView bottomCarModelName, @NonNull TextView bottomCarSerialName,
      @NonNull LinearLayout bottomModelAllLayout, @NonNull RelativeLayout bottomModelLayout,
      @NonNull ImageView bottomRightArrowTag, @NonNull RelativeLayout carPhotoBottomRe,
      @NonNull TextView carPhotoClear, @NonNull TextView carPhotoDelete,
      @NonNull RelativeLayout carPhotoTopRe, @NonNull ImageView carPhotoVsSelector1,
      @NonNull ImageView carPhotoVsSelector2, @NonNull ImageView carVsAddIcon1,
      @NonNull ImageView carVsAddIcon2, @NonNull TextView carVsAddTv1, @NonNull TextView carVsAddTv2,
      @NonNull LinearLayout deleteLayout, @NonNull View line, @NonNull LinearLayout serialTipFs,
      @NonNull TextView startVsTv, @NonNull TextView tipTitle,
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
    this.serialTipFs = serialTipFs;
    this.startVsTv = startVsTv;
    this.tipTitle = tipTitle;
    this.topAddLayout = topAddLayout;
    this.topCarModelImg = topCarModelImg;
    this.topCarModelName = topCarModelName;
    this.topCarSerialName = topCarSerialName;
    this.topModelAllLayout = topModelAllLayout;
    this.topModelLayout = topModelLayout;
    this.topRightArrowTag = topRightArrowTag;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to LinearLayout through a covariant override, so
   * callers can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no container to build layout params
   * from and nothing is attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static CarSerialVsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards, so parent only supplies
   * layout params unless attachToParent is true; parent may be null only when attachToParent is
   * false, since null with true fails at addView with a NullPointerException.
   */
  @NonNull
  public static CarSerialVsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_serial_vs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required view throws while its
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids and whose root is a LinearLayout, including
   * one inflated elsewhere; it inflates nothing itself.
   */
  @NonNull
  public static CarSerialVsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id always holds the id last tried, so after a break it names the missing view; lookups run
    // in the fixed order below and only the first failure is reported, so with both
    // car_photo_clear and tip_title absent the error names car_photo_clear.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so such a root also breaks out here and is reported as a
      // missing bottom_add_layout.
      id = R.id.bottom_add_layout;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but a different class throws ClassCastException instead of leaving the block.
      LinearLayout bottomAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddLayout == null) {
        break missingId;
      }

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

      id = R.id.serial_tip_fs;
      LinearLayout serialTipFs = ViewBindings.findChildViewById(rootView, id);
      if (serialTipFs == null) {
        break missingId;
      }

      id = R.id.start_vs_tv;
      TextView startVsTv = ViewBindings.findChildViewById(rootView, id);
      if (startVsTv == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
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

      // Reached only when every lookup found its view; the rootView cast is the one check here not
      // tied to an id and throws ClassCastException for a ViewGroup root of another type.
      return new CarSerialVsLayoutBinding((LinearLayout) rootView, bottomAddLayout,
          bottomCarModelImg, bottomCarModelName, bottomCarSerialName, bottomModelAllLayout,
          bottomModelLayout, bottomRightArrowTag, carPhotoBottomRe, carPhotoClear, carPhotoDelete,
          carPhotoTopRe, carPhotoVsSelector1, carPhotoVsSelector2, carVsAddIcon1, carVsAddIcon2,
          carVsAddTv1, carVsAddTv2, deleteLayout, line, serialTipFs, startVsTv, tipTitle,
          topAddLayout, topCarModelImg, topCarModelName, topCarSerialName, topModelAllLayout,
          topModelLayout, topRightArrowTag);
    }
    // getResourceName turns the int id into a name in package:type/entry form, so a missing
    // car_photo_delete gives a message ending in :id/car_photo_delete; an id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view at bind or inflate time rather
    // than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
