/*
 * Builds a typed holder for the activity_car_recognition layout: a RelativeLayout root holding one
 * TextureView, five ImageViews, three TextViews and a nested RelativeLayout, ten required views in
 * all. Both inflate overloads create the view tree and pass it to bind, and bind is also the entry
 * point for a tree that is already inflated. bind looks up each child in turn and throws on the
 * first one that is absent, so any binding it returns has every public field set to a view under
 * getRoot().
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCarRecognitionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it with the narrower
   * RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView lightBtn;

  @NonNull
  public final ImageView picBtn;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final TextView selCancel;

  @NonNull
  public final TextView selOk;

  @NonNull
  public final RelativeLayout selPicReviewLayout;

  @NonNull
  public final ImageView tackPhotoBtn;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextureView videoPreview;

  /**
   * Private so that instances come only from bind, after every argument has been found; the
   * constructor itself checks nothing.
   */
  private ActivityCarRecognitionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView lightBtn, @NonNull ImageView picBtn, @NonNull ImageView previewImg,
      @NonNull TextView selCancel, @NonNull TextView selOk,
      @NonNull RelativeLayout selPicReviewLayout, @NonNull ImageView tackPhotoBtn,
      @NonNull TextView tvTip, @NonNull TextureView videoPreview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.lightBtn = lightBtn;
    this.picBtn = picBtn;
    this.previewImg = previewImg;
    this.selCancel = selCancel;
    this.selOk = selOk;
    this.selPicReviewLayout = selPicReviewLayout;
    this.tackPhotoBtn = tackPhotoBtn;
    this.tvTip = tvTip;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a parent and stays detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater uses parent only to build layout params and
    // returns the inflated root; with true it would return the parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_car_recognition, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarRecognitionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so after a break it still
    // holds the ID that was not found.
    int id;
    // Lookups run in field order and the first null breaks out, skipping every later lookup and
    // the constructor.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.light_btn;
      ImageView lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.pic_btn;
      ImageView picBtn = ViewBindings.findChildViewById(rootView, id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.sel_cancel;
      TextView selCancel = ViewBindings.findChildViewById(rootView, id);
      if (selCancel == null) {
        break missingId;
      }

      id = R.id.sel_ok;
      TextView selOk = ViewBindings.findChildViewById(rootView, id);
      if (selOk == null) {
        break missingId;
      }

      id = R.id.sel_pic_review_layout;
      RelativeLayout selPicReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (selPicReviewLayout == null) {
        break missingId;
      }

      id = R.id.tack_photo_btn;
      ImageView tackPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tackPhotoBtn == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_preview;
      TextureView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new ActivityCarRecognitionBinding((RelativeLayout) rootView, backBtn, lightBtn,
          picBtn, previewImg, selCancel, selOk, selPicReviewLayout, tackPhotoBtn, tvTip,
          videoPreview);
    }
    // Example: if light_btn is absent, back_btn is found first, then id is left at R.id.light_btn,
    // getResourceName gives a name of the form package:id/light_btn, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
