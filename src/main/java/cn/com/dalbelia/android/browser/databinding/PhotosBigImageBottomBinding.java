/*
 * Binds the bottom bar of the big-image view. Its RelativeLayout root carries left, centre and
 * right groups, each made of a FrameLayout, an ImageView and a TextView, plus a description
 * TextView and a ScrollView. bind checks eleven children in a fixed order and either builds the
 * holder, with the root as the last field, or throws naming the first absent ID. Both inflate
 * overloads end in bind. The holder only keeps references and changes nothing in the views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotosBigImageBottomBinding implements ViewBinding {
  /**
   * The same object is also stored as photosPhotoBottomLayout; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photosBigImageBottomCentreImage;

  @NonNull
  public final FrameLayout photosBigImageBottomCentreLayout;

  @NonNull
  public final TextView photosBigImageBottomCentreText;

  @NonNull
  public final TextView photosBigImageBottomDesc;

  /**
   * Typed as ScrollView, so the view under this ID must be one, or the lookup assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollView photosBigImageBottomDescLayout;

  @NonNull
  public final ImageView photosBigImageBottomLeftImage;

  @NonNull
  public final FrameLayout photosBigImageBottomLeftLayout;

  @NonNull
  public final TextView photosBigImageBottomLeftText;

  @NonNull
  public final ImageView photosBigImageBottomRightImage;

  @NonNull
  public final FrameLayout photosBigImageBottomRightLayout;

  @NonNull
  public final TextView photosBigImageBottomRightText;

  /**
   * Not looked up: bind assigns the root view here, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout photosPhotoBottomLayout;

  /**
   * Private, so bind is the only producer. The argument list in bind must match this parameter
   * order exactly, because several neighbouring parameters share a type and a swap would still
   * compile while wiring the wrong views.
   */
  private PhotosBigImageBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photosBigImageBottomCentreImage,
      @NonNull FrameLayout photosBigImageBottomCentreLayout,
      @NonNull TextView photosBigImageBottomCentreText, @NonNull TextView photosBigImageBottomDesc,
      @NonNull ScrollView photosBigImageBottomDescLayout,
      @NonNull ImageView photosBigImageBottomLeftImage,
      @NonNull FrameLayout photosBigImageBottomLeftLayout,
      @NonNull TextView photosBigImageBottomLeftText,
      @NonNull ImageView photosBigImageBottomRightImage,
      @NonNull FrameLayout photosBigImageBottomRightLayout,
      @NonNull TextView photosBigImageBottomRightText,
      @NonNull RelativeLayout photosPhotoBottomLayout) {
    this.rootView = rootView;
    this.photosBigImageBottomCentreImage = photosBigImageBottomCentreImage;
    this.photosBigImageBottomCentreLayout = photosBigImageBottomCentreLayout;
    this.photosBigImageBottomCentreText = photosBigImageBottomCentreText;
    this.photosBigImageBottomDesc = photosBigImageBottomDesc;
    this.photosBigImageBottomDescLayout = photosBigImageBottomDescLayout;
    this.photosBigImageBottomLeftImage = photosBigImageBottomLeftImage;
    this.photosBigImageBottomLeftLayout = photosBigImageBottomLeftLayout;
    this.photosBigImageBottomLeftText = photosBigImageBottomLeftText;
    this.photosBigImageBottomRightImage = photosBigImageBottomRightImage;
    this.photosBigImageBottomRightLayout = photosBigImageBottomRightLayout;
    this.photosBigImageBottomRightText = photosBigImageBottomRightText;
    this.photosPhotoBottomLayout = photosPhotoBottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosBigImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosBigImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new RelativeLayout rather than the
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.photos_big_image_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosBigImageBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go centre, then description, then left, then right. When several views are absent
      // the message names the earliest in this order; e.g. a layout lacking both the left text and
      // the right image reports the left text.
      id = R.id.photos_big_image_bottom_centre_image;
      ImageView photosBigImageBottomCentreImage = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomCentreImage == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_centre_layout;
      FrameLayout photosBigImageBottomCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomCentreLayout == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_centre_text;
      TextView photosBigImageBottomCentreText = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomCentreText == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_desc;
      TextView photosBigImageBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomDesc == null) {
        break missingId;
      }

      // The description text is looked up before its ScrollView; the order only affects which ID
      // is reported.
      id = R.id.photos_big_image_bottom_desc_layout;
      ScrollView photosBigImageBottomDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomDescLayout == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so the value left at a break always belongs to the
      // view that just came back null.
      id = R.id.photos_big_image_bottom_left_image;
      ImageView photosBigImageBottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomLeftImage == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_left_layout;
      FrameLayout photosBigImageBottomLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomLeftLayout == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_left_text;
      TextView photosBigImageBottomLeftText = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomLeftText == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_right_image;
      ImageView photosBigImageBottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomRightImage == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_right_layout;
      FrameLayout photosBigImageBottomRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomRightLayout == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_right_text;
      TextView photosBigImageBottomRightText = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomRightText == null) {
        break missingId;
      }

      // Taken only after all eleven lookups succeed; with no ID to report, the cast fails with
      // ClassCastException only for a root that is not a RelativeLayout.
      RelativeLayout photosPhotoBottomLayout = (RelativeLayout) rootView;

      return new PhotosBigImageBottomBinding((RelativeLayout) rootView,
          photosBigImageBottomCentreImage, photosBigImageBottomCentreLayout,
          photosBigImageBottomCentreText, photosBigImageBottomDesc, photosBigImageBottomDescLayout,
          photosBigImageBottomLeftImage, photosBigImageBottomLeftLayout,
          photosBigImageBottomLeftText, photosBigImageBottomRightImage,
          photosBigImageBottomRightLayout, photosBigImageBottomRightText, photosPhotoBottomLayout);
    }
    // Only reached through a break, with id holding the last ID assigned, which is the absent
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
