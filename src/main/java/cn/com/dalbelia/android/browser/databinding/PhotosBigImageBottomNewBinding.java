/*
 * Binds a newer big-image bottom layout: a FrameLayout root holding eight TextViews, two
 * RelativeLayouts and two LinearLayouts. bind resolves the twelve children by ID in the listed
 * order and assigns the root itself to photosPhotoBottomLayout between the last two lookups. It
 * throws an exception naming the first absent ID. Both inflate overloads end in bind, and the
 * holder only stores the found references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosBigImageBottomNewBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to photosPhotoBottomLayout, since bind passes the same root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottmHorizontalText;

  @NonNull
  public final RelativeLayout bottomColor;

  @NonNull
  public final LinearLayout bottomHorizontalLayout;

  @NonNull
  public final LinearLayout bottomLandscapeLayout;

  @NonNull
  public final RelativeLayout bottomModel;

  @NonNull
  public final TextView carVrText;

  @NonNull
  public final TextView officialHorizontalPrice;

  @NonNull
  public final TextView photosBigImageAdvisoryFloorPrice;

  @NonNull
  public final TextView photosBigImageCarOfficialPrice;

  @NonNull
  public final TextView photosBigImageReservation;

  @NonNull
  public final TextView photosBigImageTopCentreText;

  /**
   * Assigned the root view in bind rather than looked up, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout photosPhotoBottomLayout;

  @NonNull
  public final TextView rightHorizontalText;

  /**
   * Private; the argument order in bind must line up with these parameters, and with eight
   * TextView parameters a misordering still compiles but wires the wrong views.
   */
  private PhotosBigImageBottomNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottmHorizontalText, @NonNull RelativeLayout bottomColor,
      @NonNull LinearLayout bottomHorizontalLayout, @NonNull LinearLayout bottomLandscapeLayout,
      @NonNull RelativeLayout bottomModel, @NonNull TextView carVrText,
      @NonNull TextView officialHorizontalPrice,
      @NonNull TextView photosBigImageAdvisoryFloorPrice,
      @NonNull TextView photosBigImageCarOfficialPrice, @NonNull TextView photosBigImageReservation,
      @NonNull TextView photosBigImageTopCentreText, @NonNull FrameLayout photosPhotoBottomLayout,
      @NonNull TextView rightHorizontalText) {
    this.rootView = rootView;
    this.bottmHorizontalText = bottmHorizontalText;
    this.bottomColor = bottomColor;
    this.bottomHorizontalLayout = bottomHorizontalLayout;
    this.bottomLandscapeLayout = bottomLandscapeLayout;
    this.bottomModel = bottomModel;
    this.carVrText = carVrText;
    this.officialHorizontalPrice = officialHorizontalPrice;
    this.photosBigImageAdvisoryFloorPrice = photosBigImageAdvisoryFloorPrice;
    this.photosBigImageCarOfficialPrice = photosBigImageCarOfficialPrice;
    this.photosBigImageReservation = photosBigImageReservation;
    this.photosBigImageTopCentreText = photosBigImageTopCentreText;
    this.photosPhotoBottomLayout = photosPhotoBottomLayout;
    this.rightHorizontalText = rightHorizontalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosBigImageBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosBigImageBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout because attachToRoot is false; when attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photos_big_image_bottom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosBigImageBottomNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in alphabetical order; e.g. if both bottom_model and car_vr_text are
      // absent, the break happens at bottom_model and only that name is reported.
      id = R.id.bottm_horizontal_text;
      TextView bottmHorizontalText = ViewBindings.findChildViewById(rootView, id);
      if (bottmHorizontalText == null) {
        break missingId;
      }

      id = R.id.bottom_color;
      RelativeLayout bottomColor = ViewBindings.findChildViewById(rootView, id);
      if (bottomColor == null) {
        break missingId;
      }

      id = R.id.bottom_horizontal_layout;
      LinearLayout bottomHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.bottom_landscape_layout;
      LinearLayout bottomLandscapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLandscapeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_model;
      RelativeLayout bottomModel = ViewBindings.findChildViewById(rootView, id);
      if (bottomModel == null) {
        break missingId;
      }

      id = R.id.car_vr_text;
      TextView carVrText = ViewBindings.findChildViewById(rootView, id);
      if (carVrText == null) {
        break missingId;
      }

      id = R.id.official_horizontal_price;
      TextView officialHorizontalPrice = ViewBindings.findChildViewById(rootView, id);
      if (officialHorizontalPrice == null) {
        break missingId;
      }

      id = R.id.photos_big_image_advisory_floor_price;
      TextView photosBigImageAdvisoryFloorPrice = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageAdvisoryFloorPrice == null) {
        break missingId;
      }

      id = R.id.photos_big_image_car_official_price;
      TextView photosBigImageCarOfficialPrice = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageCarOfficialPrice == null) {
        break missingId;
      }

      // Each TextView lookup relies on the generic return type; a view of another class under the
      // same ID fails with ClassCastException instead of reaching the break.
      id = R.id.photos_big_image_reservation;
      TextView photosBigImageReservation = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageReservation == null) {
        break missingId;
      }

      id = R.id.photos_big_image_top_centre_text;
      TextView photosBigImageTopCentreText = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageTopCentreText == null) {
        break missingId;
      }

      // The root fills this field with a cast and no ID, so id still holds the previous value; the
      // next assignment replaces it before the final lookup, which keeps the reported ID correct.
      FrameLayout photosPhotoBottomLayout = (FrameLayout) rootView;

      id = R.id.right_horizontal_text;
      TextView rightHorizontalText = ViewBindings.findChildViewById(rootView, id);
      if (rightHorizontalText == null) {
        break missingId;
      }

      // Every reference reaching this call is non-null, matching the @NonNull fields; the
      // FrameLayout cast throws ClassCastException for any other root type.
      return new PhotosBigImageBottomNewBinding((FrameLayout) rootView, bottmHorizontalText,
          bottomColor, bottomHorizontalLayout, bottomLandscapeLayout, bottomModel, carVrText,
          officialHorizontalPrice, photosBigImageAdvisoryFloorPrice, photosBigImageCarOfficialPrice,
          photosBigImageReservation, photosBigImageTopCentreText, photosPhotoBottomLayout,
          rightHorizontalText);
    }
    // getResourceName resolves the int ID to its package:id/entry name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
