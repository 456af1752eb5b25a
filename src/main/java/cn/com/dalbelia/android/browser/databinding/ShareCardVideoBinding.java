/*
 * Gives callers typed, final references to the views in the share_card_video layout, so they do
 * not need repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id and builds the holder through the private constructor. A
 * holder is therefore only created when every required view exists, and it always reflects the one
 * tree it was bound to.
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

public final class ShareCardVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. llCardContent refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout articleContentLayout;

  @NonNull
  public final CircularImage ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this field and getRoot()
   * return the same instance.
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
   * Private, so every instance comes from bind after all required views have been found.
   */
  private ShareCardVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articleContentLayout, @NonNull CircularImage ivIcon,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcode,
      @NonNull RelativeLayout llCardContent, @NonNull TextView tv, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView videoHeadImage) {
    this.rootView = rootView;
    this.articleContentLayout = articleContentLayout;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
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

  /**
   * Inflates without a parent, so the root receives no layout parameters from a container.
   */
  @NonNull
  public static ShareCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters. The
   * root is then added by hand when asked. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ShareCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the id that failed. Only the first missing view, in this
    // lookup order, is ever reported.
    missingId: {
      id = R.id.article_content_layout;
      RelativeLayout articleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircularImage ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout. It
      // happens before the remaining lookups.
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

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four TextViews, so a swap would still compile but would wire the wrong views to the
      // fields.
      return new ShareCardVideoBinding((RelativeLayout) rootView, articleContentLayout, ivIcon,
          ivLogo, ivQrcode, llCardContent, tv, tvDesc, tvName, tvTitle, videoHeadImage);
    }
    // Converts the failing numeric id to its resource name for the message. For example, if
    // iv_logo were absent, the exception would name iv_logo rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
