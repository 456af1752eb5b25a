/*
 * Holds the views of the car_comment_select_photo_item layout, whose root is a CardView, as five
 * public final fields plus the root. The inflate methods build the layout and pass its root to
 * bind. bind resolves add_picture, add_picture_hint, delete, id_btn_view and img in that order and
 * throws on the first one that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarCommentSelectPhotoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CardView type; the cast in bind fixes this type, so a layout
   * whose root is some other view fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView addPicture;

  @NonNull
  public final AppCompatTextView addPictureHint;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final View idBtnView;

  @NonNull
  public final AppCompatImageView img;

  private CarCommentSelectPhotoItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView addPicture, @NonNull AppCompatTextView addPictureHint,
      @NonNull AppCompatImageView delete, @NonNull View idBtnView,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.addPictureHint = addPictureHint;
    this.delete = delete;
    this.idBtnView = idBtnView;
    this.img = img;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarCommentSelectPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarCommentSelectPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_comment_select_photo_item, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attachToRoot false, so parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarCommentSelectPhotoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If any lookup returns null the block is left early, the constructor is skipped, and id holds
    // that view's ID.
    missingId: {
      id = R.id.add_picture;
      AppCompatImageView addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.add_picture_hint;
      AppCompatTextView addPictureHint = ViewBindings.findChildViewById(rootView, id);
      if (addPictureHint == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.id_btn_view;
      View idBtnView = ViewBindings.findChildViewById(rootView, id);
      if (idBtnView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new CarCommentSelectPhotoItemBinding((CardView) rootView, addPicture, addPictureHint,
          delete, idBtnView, img);
    }
    // Reached only after a break; getResourceName turns id into its full resource name, so the
    // message says which view the layout lacks, e.g. a name ending in id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
