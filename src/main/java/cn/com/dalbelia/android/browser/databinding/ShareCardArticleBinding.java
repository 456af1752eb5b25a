/*
 * Wraps R.layout.share_card_article, a RelativeLayout root with eleven required child views, in a
 * holder of typed references. inflate builds the tree and passes the root to bind. bind looks the
 * children up by id in a fixed order, then casts the root and calls the private constructor; any
 * absent id ends in an exception naming it. The icon field uses a different CircularImage class
 * from the one ShareCardHjVideoBinding and ShareCardKolBinding import, so this binding and those
 * two expect different view classes under the same iv_icon id.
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
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

/**
 * Binding for R.layout.share_card_article. ivIcon is a CircularImage from
 * cn.com.fentara.android.bbs.common.cropphoto, and the view in the XML must be that exact class
 * for the assignment to succeed.
 */
public final class ShareCardArticleBinding implements ViewBinding {
  /**
   * Handed out by getRoot, typed as RelativeLayout so callers can use its layout methods without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout articleContentLayout;

  @NonNull
  public final ImageView articleTagIv;

  @NonNull
  public final TextView editTagTv;

  @NonNull
  public final ImageView imageView2;

  /**
   * The view found under inforarticle_head_image must be an AppCompatImageView or a subclass, or
   * the inferred cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView inforarticleHeadImage;

  @NonNull
  public final CircularImage ivIcon;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing references it has already checked for null.
   */
  private ShareCardArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articleContentLayout, @NonNull ImageView articleTagIv,
      @NonNull TextView editTagTv, @NonNull ImageView imageView2,
      @NonNull AppCompatImageView inforarticleHeadImage, @NonNull CircularImage ivIcon,
      @NonNull ImageView ivQrcode, @NonNull TextView tv, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.articleContentLayout = articleContentLayout;
    this.articleTagIv = articleTagIv;
    this.editTagTv = editTagTv;
    this.imageView2 = imageView2;
    this.inforarticleHeadImage = inforarticleHeadImage;
    this.ivIcon = ivIcon;
    this.ivQrcode = ivQrcode;
    this.tv = tv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root comes back rather than the parent; a parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.share_card_article, parent, false);
    // Asking to attach with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null lookup in this sequence decides the reported id: with
      // article_content_layout and tv both absent, article_content_layout is named.
      id = R.id.article_content_layout;
      RelativeLayout articleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleContentLayout == null) {
        break missingId;
      }

      id = R.id.article_tag_iv;
      ImageView articleTagIv = ViewBindings.findChildViewById(rootView, id);
      if (articleTagIv == null) {
        break missingId;
      }

      id = R.id.edit_tag_tv;
      TextView editTagTv = ViewBindings.findChildViewById(rootView, id);
      if (editTagTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.inforarticle_head_image;
      AppCompatImageView inforarticleHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (inforarticleHeadImage == null) {
        break missingId;
      }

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

      // R.id.tv is also looked up by the video and kol card bindings; each binding searches only
      // under its own root, so the shared id does not clash.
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

      // The root cast happens after all lookups, so a root of another class fails with
      // ClassCastException only once every child is found.
      return new ShareCardArticleBinding((RelativeLayout) rootView, articleContentLayout,
          articleTagIv, editTagTv, imageView2, inforarticleHeadImage, ivIcon, ivQrcode, tv, tvDesc,
          tvName, tvTitle);
    }
    // id still holds the value whose lookup returned null when a break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
