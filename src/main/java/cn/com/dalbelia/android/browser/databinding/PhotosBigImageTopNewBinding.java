/*
 * Binds the photos_big_image_top_new layout to typed, final view references so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up five descendant views by ID in a fixed order and returns a binding holding them, or
 * throws on the first one it cannot find. The root must be a RelativeLayout, because it is cast
 * and also exposed a second time as photosPhotoBottomLayout.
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

/**
 * The constructor is private, so instances exist only through bind, and every non-root field
 * refers to a view found under the same root.
 */
public final class PhotosBigImageTopNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTopBannerCenterText;

  @NonNull
  public final ImageView photosBigImageBottomRightImage;

  @NonNull
  public final LinearLayout photosBigImageTopLeftLayout;

  @NonNull
  public final TextView photosBigImageTopLeftText;

  @NonNull
  public final ImageView photosBigImageTopRightImage;

  /**
   * Same object as rootView: this ID belongs to the root itself, which a search of descendants
   * would not match.
   */
  @NonNull
  public final RelativeLayout photosPhotoBottomLayout;

  private PhotosBigImageTopNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerCenterText,
      @NonNull ImageView photosBigImageBottomRightImage,
      @NonNull LinearLayout photosBigImageTopLeftLayout,
      @NonNull TextView photosBigImageTopLeftText, @NonNull ImageView photosBigImageTopRightImage,
      @NonNull RelativeLayout photosPhotoBottomLayout) {
    this.rootView = rootView;
    this.appTopBannerCenterText = appTopBannerCenterText;
    this.photosBigImageBottomRightImage = photosBigImageBottomRightImage;
    this.photosBigImageTopLeftLayout = photosBigImageTopLeftLayout;
    this.photosBigImageTopLeftText = photosBigImageTopLeftText;
    this.photosBigImageTopRightImage = photosBigImageTopRightImage;
    this.photosPhotoBottomLayout = photosPhotoBottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosBigImageTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosBigImageTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // that parent without adding the view, so the returned View is always the layout root for
    // bind. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.photos_big_image_top_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosBigImageTopNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps straight to the error path below, with id still holding the ID that
    // failed; reaching the return means all five views were found.
    missingId: {
      id = R.id.app_top_banner_center_text;
      TextView appTopBannerCenterText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCenterText == null) {
        break missingId;
      }

      id = R.id.photos_big_image_bottom_right_image;
      ImageView photosBigImageBottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageBottomRightImage == null) {
        break missingId;
      }

      id = R.id.photos_big_image_top_left_layout;
      LinearLayout photosBigImageTopLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageTopLeftLayout == null) {
        break missingId;
      }

      id = R.id.photos_big_image_top_left_text;
      TextView photosBigImageTopLeftText = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageTopLeftText == null) {
        break missingId;
      }

      id = R.id.photos_big_image_top_right_image;
      ImageView photosBigImageTopRightImage = ViewBindings.findChildViewById(rootView, id);
      if (photosBigImageTopRightImage == null) {
        break missingId;
      }

      // Taken by a cast rather than findChildViewById, since that helper searches only below the
      // root and would return null for the root's own ID; a root of another type throws
      // ClassCastException here.
      RelativeLayout photosPhotoBottomLayout = (RelativeLayout) rootView;

      return new PhotosBigImageTopNewBinding((RelativeLayout) rootView, appTopBannerCenterText,
          photosBigImageBottomRightImage, photosBigImageTopLeftLayout, photosBigImageTopLeftText,
          photosBigImageTopRightImage, photosPhotoBottomLayout);
    }
    // Turns the failing ID into its full resource name of the form package:id/entry, so the
    // message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
