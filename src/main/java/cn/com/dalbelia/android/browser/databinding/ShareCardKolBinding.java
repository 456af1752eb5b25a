/*
 * Wraps R.layout.share_card_kol in a holder of typed references with a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which looks up nine child views by id in
 * alphabetical order of their ids. bind then casts the root and builds the holder; the first id
 * whose lookup returns null is named in a NullPointerException.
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

public final class ShareCardKolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardImage;

  @NonNull
  public final ImageView ivCode;

  /**
   * Declared with the same CircularImage class as ShareCardHjVideoBinding, not the one
   * ShareCardArticleBinding imports.
   */
  @NonNull
  public final CircularImage ivIcon;

  /**
   * Unlike llCardContent in the video card binding, this container is located by lookup under the
   * root rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout kolLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all nine lookups have returned views.
   */
  private ShareCardKolBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCardImage, @NonNull ImageView ivCode,
      @NonNull CircularImage ivIcon, @NonNull RelativeLayout kolLayout, @NonNull TextView tv,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCardImage = ivCardImage;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.kolLayout = kolLayout;
    this.tv = tv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardKolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root is returned; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.share_card_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardKolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with both iv_code and tv_time absent, iv_code is reported.
      id = R.id.iv_card_image;
      AppCompatImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The view under iv_icon must be that CircularImage class or a subclass, or the inferred
      // cast throws ClassCastException.
      CircularImage ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.kol_layout;
      RelativeLayout kolLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast only after every child has been found.
      return new ShareCardKolBinding((RelativeLayout) rootView, ivCardImage, ivCode, ivIcon,
          kolLayout, tv, tvDesc, tvName, tvTime, tvTitle);
    }
    // Reached only via a break, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
