/*
 * Binds the children of one inflated photo list item to typed final fields, so callers reach them
 * without repeated lookups. The item's root is a LinearLayout holding an image, author, count,
 * date and title texts, and three more images. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves every
 * child by ID. The private constructor runs only after all eight children are found, so an
 * instance never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationChannelPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView photoAuthor;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final TextView photoDate;

  @NonNull
  public final AppCompatImageView photoImg1;

  @NonNull
  public final AppCompatImageView photoImg2;

  @NonNull
  public final AppCompatImageView photoImg3;

  @NonNull
  public final TextView photoTitle;

  private InformationChannelPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull TextView photoAuthor, @NonNull TextView photoCount,
      @NonNull TextView photoDate, @NonNull AppCompatImageView photoImg1,
      @NonNull AppCompatImageView photoImg2, @NonNull AppCompatImageView photoImg3,
      @NonNull TextView photoTitle) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.photoAuthor = photoAuthor;
    this.photoCount = photoCount;
    this.photoDate = photoDate;
    this.photoImg1 = photoImg1;
    this.photoImg2 = photoImg2;
    this.photoImg3 = photoImg3;
    this.photoTitle = photoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root, which is what
    // bind needs. Passing true would return the parent instead. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.information_channel_photo_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelPhotoItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this labeled block with id still holding the ID that failed, and the code
    // after the block reports it. For example, if photo_count is absent, img_photo and
    // photo_author resolve, the third lookup breaks, and the message ends in the resource name for
    // photo_count.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.photo_author;
      TextView photoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (photoAuthor == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photo_date;
      TextView photoDate = ViewBindings.findChildViewById(rootView, id);
      if (photoDate == null) {
        break missingId;
      }

      id = R.id.photo_img1;
      AppCompatImageView photoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (photoImg1 == null) {
        break missingId;
      }

      id = R.id.photo_img2;
      AppCompatImageView photoImg2 = ViewBindings.findChildViewById(rootView, id);
      if (photoImg2 == null) {
        break missingId;
      }

      id = R.id.photo_img3;
      AppCompatImageView photoImg3 = ViewBindings.findChildViewById(rootView, id);
      if (photoImg3 == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new InformationChannelPhotoItemBinding((LinearLayout) rootView, imgPhoto, photoAuthor,
          photoCount, photoDate, photoImg1, photoImg2, photoImg3, photoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
