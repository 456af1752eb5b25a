/*
 * Gives typed access to thirteen views of the photos_detail_big_image_bottom layout: the
 * LinearLayout root, held in two fields, and twelve descendants found by ID. inflate builds the
 * tree and passes its root to bind. bind looks up each descendant in a fixed order and returns a
 * fully populated binding, or throws a NullPointerException naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * The private constructor leaves bind as the only way to create one, so all fourteen fields are
 * non-null once an instance exists.
 */
public final class PhotosDetailBigImageBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as photosPhotoBottomLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailLeftLayout;

  @NonNull
  public final TextView photoCenterNameText;

  @NonNull
  public final LinearLayout photoDetailLly;

  @NonNull
  public final ImageView photoLeftImg;

  @NonNull
  public final TextView photoMainNameText;

  @NonNull
  public final ImageView photoRightImg;

  @NonNull
  public final TextView photosBigImageAdvisoryAskPrice;

  @NonNull
  public final TextView photosBigImageAdvisoryFloorPrice;

  @NonNull
  public final TextView photosBigImageBottomRightText;

  @NonNull
  public final TextView photosBigImageCarOfficialPrice;

  @NonNull
  public final TextView photosBigImageReservation;

  /**
   * Alias of the root, bound by cast because its ID sits on the root view itself.
   */
  @NonNull
  public final LinearLayout photosPhotoBottomLayout;

  /**
   * The only lookup placed after the root cast, so a root that is not a LinearLayout fails with
   * ClassCastException before a missing price_layout would be reported.
   */
  @NonNull
  public final RelativeLayout priceLayout;

  private PhotosDetailBigImageBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailLeftLayout, @NonNull TextView photoCenterNameText,
      @NonNull LinearLayout photoDetailLly, @NonNull ImageView photoLeftImg,
      @NonNull TextView photoMainNameText, @NonNull ImageView photoRightImg,
      @NonNull TextView photosBigImageAdvisoryAskPrice,
      @NonNull TextView photosBigImageAdvisoryFloorPrice,
      @NonNull TextView photosBigImageBottomRightText,
      @NonNull TextView photosBigImageCarOfficialPrice,
      @NonNull TextView photosBigImageReservation, @NonNull LinearLayout photosPhotoBottomLayout,
      @NonNull RelativeLayout priceLayout) {
    this.rootView = rootView;
    this.detailLeftLayout = detailLeftLayout;
    this.photoCenterNameText = photoCenterNameText;
    this.photoDetailLly = photoDetailLly;
    this.photoLeftImg = photoLeftImg;
    this.photoMainNameText = photoMainNameText;
    this.photoRightImg = photoRightImg;
    this.photosBigImageAdvisoryAskPrice = photosBigImageAdvisoryAskPrice;
    this.photosBigImageAdvisoryFloorPrice = photosBigImageAdvisoryFloorPrice;
    this.photosBigImageBottomRightText = photosBigImageBottomRightText;
    this.photosBigImageCarOfficialPrice = photosBigImageCarOfficialPrice;
    this.photosBigImageReservation = photosBigImageReservation;
    this.photosPhotoBottomLayout = photosPhotoBottomLayout;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosDetailBigImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the tree gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosDetailBigImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned View is always the layout root. When attachToParent is
    // true the root is added by hand, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.photos_detail_big_image_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosDetailBigImageBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to the lookup that failed. The
    // lookups run in the order below, so if both photo_left_img and price_layout are absent, only
    // photo_left_img is reported.
    missingId: {
      id = R.id.detail_left_layout;
      FrameLayout detailLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLeftLayout == null) {
        break missingId;
      }

      id = R.id.photo_center_name_text;
      TextView photoCenterNameText = ViewBindings.findChildViewById(rootView, id);
      if (photoCenterNameText == null) {
        break missingId;
      }

      id = R.id.photo_detail_lly;
      LinearLayout photoDetailLly = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailLly == null) {
        break missingId;
      }

      id = R.id.photo_left_img;
      ImageView photoLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (photoLeftImg == null) {
        break missingId;
      }

      id = R.id.photo_main_name_text;
      TextView photoMainNameText = ViewBindings.findChildViewById(rootView, id);
      if (photoMainNameText == null) {
        break missingId;
      }

      id = R.id.photo_right_img;
      ImageView photoRightImg = ViewBindings.findChildViewById(rootView, id);
      if (photoRightImg == null) {
        break missingId;
      }

      id = R.id.photos_big_image_advisory_ask_price;
      TextView photosBigImageAdvisoryAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageAdvisoryAskPrice == null) {
        break missingId;
      }

      id = R.id.photos_big_image_advisory_floor_price;
      TextView photosBigImageAdvisoryFloorPrice = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageAdvisoryFloorPrice == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_right_text;
      TextView photosBigImageBottomRightText = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomRightText == null) {
        break missingId;
      }

      id = R.id.photos_big_image_car_official_price;
      TextView photosBigImageCarOfficialPrice = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageCarOfficialPrice == null) {
        break missingId;
      }

      id = R.id.photos_big_image_reservation;
      TextView photosBigImageReservation = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageReservation == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own ID is satisfied by casting;
      // a root of another type throws ClassCastException here.
      LinearLayout photosPhotoBottomLayout = (LinearLayout) rootView;

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The argument order must match the constructor's parameter
      // list exactly, because several adjacent parameters share the TextView type and a swap would
      // still compile.
      return new PhotosDetailBigImageBottomBinding((LinearLayout) rootView, detailLeftLayout,
          photoCenterNameText, photoDetailLly, photoLeftImg, photoMainNameText, photoRightImg,
          photosBigImageAdvisoryAskPrice, photosBigImageAdvisoryFloorPrice,
          photosBigImageBottomRightText, photosBigImageCarOfficialPrice,
          photosBigImageReservation, photosPhotoBottomLayout, priceLayout);
    }
    // getResourceName yields the full package:id/entry name for the failed ID, and throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
