/*
 * Binds the view ad layout: a FrameLayout root containing a photo ad container and a text ad
 * container, both FrameLayouts, plus an ImageView and three TextViews. inflate builds the tree and
 * passes it to bind. bind resolves all six children in a fixed order before calling the private
 * constructor. Both containers are required, so a layout lacking either one fails in bind with a
 * NullPointerException naming that ID instead of producing a partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final FrameLayout layoutPhotoAd;

  @NonNull
  public final FrameLayout layoutTxtAd;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvPhotoAdTag;

  @NonNull
  public final TextView tvTextAdTag;

  /**
   * Private, so every instance comes from bind with all six references already checked non-null.
   */
  private LayoutViewAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull FrameLayout layoutPhotoAd, @NonNull FrameLayout layoutTxtAd,
      @NonNull TextView tvAdContent, @NonNull TextView tvPhotoAdTag, @NonNull TextView tvTextAdTag) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.layoutPhotoAd = layoutPhotoAd;
    this.layoutTxtAd = layoutTxtAd;
    this.tvAdContent = tvAdContent;
    this.tvPhotoAdTag = tvPhotoAdTag;
    this.tvTextAdTag = tvTextAdTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ad layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_view_ad, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_ad, layout_photo_ad, layout_txt_ad, tv_ad_content, tv_photo_ad_tag,
    // tv_text_ad_tag; if only tv_text_ad_tag is absent, five lookups succeed and the sixth exits
    // the block with id set to it.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.layout_photo_ad;
      FrameLayout layoutPhotoAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoAd == null) {
        break missingId;
      }

      id = R.id.layout_txt_ad;
      FrameLayout layoutTxtAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_photo_ad_tag;
      TextView tvPhotoAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAdTag == null) {
        break missingId;
      }

      id = R.id.tv_text_ad_tag;
      TextView tvTextAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAdTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new LayoutViewAdBinding((FrameLayout) rootView, ivAd, layoutPhotoAd, layoutTxtAd,
          tvAdContent, tvPhotoAdTag, tvTextAdTag);
    }
    // getResourceName turns the failing ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
