/*
 * Inflates the bbs_item_gallery layout, or wraps a view already built from it, and holds typed
 * references to its RelativeLayout root and its two image children. Both inflate overloads end in
 * bind, which finds each child by id and only calls the private constructor once all are present,
 * so a returned binding never carries a null view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Instances come only from bind because the constructor is private, and the final fields keep each
 * binding tied to the views it was built with.
 */
public final class BbsItemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bbsItemGalleryImage;

  @NonNull
  public final ImageView ivAd;

  private BbsItemGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bbsItemGalleryImage, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.bbsItemGalleryImage = bbsItemGalleryImage;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching happens just below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bbs_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsItemGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bbs_item_gallery_image;
      AppCompatImageView bbsItemGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemGalleryImage == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another type
      // fails here with a ClassCastException rather than the missing-id message.
      return new BbsItemGalleryBinding((RelativeLayout) rootView, bbsItemGalleryImage, ivAd);
    }
    // id still holds the lookup that broke out of the block: with the image found but iv_ad
    // absent, the message names iv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
