/*
 * Wraps R.layout.share_card_hj_video in a holder of typed references with a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which looks up eight child views by id in a
 * fixed order. llCardContent is not looked up but set to the root itself, so that field and
 * getRoot return the same object. Any absent id ends in an exception naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class ShareCardHjVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout articleContentLayout;

  @NonNull
  public final CircularImage ivIcon;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Holds the same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout llCardContent;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView videoHeadImage;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ShareCardHjVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articleContentLayout, @NonNull CircularImage ivIcon,
      @NonNull ImageView ivQrcode, @NonNull RelativeLayout llCardContent, @NonNull TextView tv,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView videoHeadImage) {
    this.rootView = rootView;
    this.articleContentLayout = articleContentLayout;
    this.ivIcon = ivIcon;
    this.ivQrcode = ivQrcode;
    this.llCardContent = llCardContent;
    this.tv = tv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.videoHeadImage = videoHeadImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardHjVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardHjVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root comes back; any attaching is done by addView just
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_card_hj_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardHjVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both iv_qrcode and tv_title absent the error names
      // iv_qrcode.
      id = R.id.article_content_layout;
      RelativeLayout articleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleContentLayout == null) {
        break missingId;
      }

      // CircularImage here comes from cn.com.fentara.android.browser.cropphoto. The view in the
      // layout must be of that class, or the inferred cast throws ClassCastException.
      id = R.id.iv_icon;
      CircularImage ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if tv or a later child is also missing, and no missing-view error
      // is raised for them.
      RelativeLayout llCardContent = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_head_image;
      AppCompatImageView videoHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (videoHeadImage == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object that is
      // passed as llCardContent.
      return new ShareCardHjVideoBinding((RelativeLayout) rootView, articleContentLayout, ivIcon,
          ivQrcode, llCardContent, tv, tvDesc, tvName, tvTitle, videoHeadImage);
    }
    // Since llCardContent involves no lookup, id here is always one of the eight looked-up ids,
    // never one for the card content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
