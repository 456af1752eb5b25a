/*
 * Binds the share_card_post layout to typed view fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and builds the binding, or throws
 * naming the first id not found. Callers then read the public final fields directly, and getRoot
 * returns the top RelativeLayout. The root also serves as shareCardPostLayout, so that field and
 * getRoot refer to the same view object.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once and
 * never reassigned.
 */
public final class ShareCardPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardImage;

  @NonNull
  public final CircularImage ivIcon;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Holds the child found under R.id.layout, so the field name differs from the id it is bound to.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView postTypeTv;

  @NonNull
  public final RelativeLayout shareCardPostLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPostBbsName;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostTip;

  @NonNull
  public final TextView tvTitle;

  private ShareCardPostBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCardImage, @NonNull CircularImage ivIcon,
      @NonNull ImageView ivQrcode, @NonNull RelativeLayout layout_2, @NonNull TextView postTypeTv,
      @NonNull RelativeLayout shareCardPostLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvPostBbsName, @NonNull TextView tvPostName, @NonNull TextView tvPostTime,
      @NonNull TextView tvPostTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCardImage = ivCardImage;
    this.ivIcon = ivIcon;
    this.ivQrcode = ivQrcode;
    this.layout_2 = layout_2;
    this.postTypeTv = postTypeTv;
    this.shareCardPostLayout = shareCardPostLayout;
    this.tvDesc = tvDesc;
    this.tvPostBbsName = tvPostBbsName;
    this.tvPostName = tvPostName;
    this.tvPostTime = tvPostTime;
    this.tvPostTip = tvPostTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout parameters for the root, while
    // attaching is done by hand below; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.share_card_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all the listed ids; a root of another type fails the
   * casts with a ClassCastException.
   */
  @NonNull
  public static ShareCardPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the first,
      // iv_card_image before iv_icon and so on.
      id = R.id.iv_card_image;
      AppCompatImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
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

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.post_type_tv;
      TextView postTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (postTypeTv == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so this step can never break out of the
      // block.
      RelativeLayout shareCardPostLayout = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_post_bbs_name;
      TextView tvPostBbsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostBbsName == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_post_tip;
      TextView tvPostTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShareCardPostBinding((RelativeLayout) rootView, ivCardImage, ivIcon, ivQrcode,
          layout2, postTypeTv, shareCardPostLayout, tvDesc, tvPostBbsName, tvPostName, tvPostTime,
          tvPostTip, tvTitle);
    }
    // Reached only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
