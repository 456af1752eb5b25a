/*
 * Wraps the commnet_ad_three_image_layout layout in typed fields: a CircularImage, two text views,
 * three AppCompatImageViews, a FrameLayout and a nested LinearLayout, all inside a LinearLayout
 * root. The inflate methods create the view tree and pass its root to bind. bind resolves each
 * child by id in declaration order and gives up on the first one that is not found. The root is
 * exposed twice, through getRoot and as commentAdLayout, and both are the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class CommnetAdThreeImageLayoutBinding implements ViewBinding {
  /**
   * Private copy of the root, returned by getRoot and identical to commentAdLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage adBrandIcon;

  @NonNull
  public final TextView adBrandName;

  @NonNull
  public final AppCompatImageView adImage1;

  @NonNull
  public final AppCompatImageView adImage2;

  @NonNull
  public final AppCompatImageView adImage3;

  @NonNull
  public final FrameLayout adTag;

  @NonNull
  public final TextView adTitle;

  /**
   * Not looked up by id; bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout commentAdLayout;

  @NonNull
  public final LinearLayout imageLayout;

  private CommnetAdThreeImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage adBrandIcon, @NonNull TextView adBrandName,
      @NonNull AppCompatImageView adImage1, @NonNull AppCompatImageView adImage2,
      @NonNull AppCompatImageView adImage3, @NonNull FrameLayout adTag, @NonNull TextView adTitle,
      @NonNull LinearLayout commentAdLayout, @NonNull LinearLayout imageLayout) {
    this.rootView = rootView;
    this.adBrandIcon = adBrandIcon;
    this.adBrandName = adBrandName;
    this.adImage1 = adImage1;
    this.adImage2 = adImage2;
    this.adImage3 = adImage3;
    this.adTag = adTag;
    this.adTitle = adTitle;
    this.commentAdLayout = commentAdLayout;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommnetAdThreeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommnetAdThreeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done separately so bind
    // always receives the new root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.commnet_ad_three_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; it never returns a partly filled
   * binding.
   */
  @NonNull
  public static CommnetAdThreeImageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the break leaves the failing id in place; with
      // ad_brand_icon and ad_brand_name present but ad_image1 absent, the third check breaks and
      // ad_image1 is named.
      id = R.id.ad_brand_icon;
      CircularImage adBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (adBrandIcon == null) {
        break missingId;
      }

      id = R.id.ad_brand_name;
      TextView adBrandName = ViewBindings.findChildViewById(rootView, id);
      if (adBrandName == null) {
        break missingId;
      }

      id = R.id.ad_image1;
      AppCompatImageView adImage1 = ViewBindings.findChildViewById(rootView, id);
      if (adImage1 == null) {
        break missingId;
      }

      id = R.id.ad_image2;
      AppCompatImageView adImage2 = ViewBindings.findChildViewById(rootView, id);
      if (adImage2 == null) {
        break missingId;
      }

      id = R.id.ad_image3;
      AppCompatImageView adImage3 = ViewBindings.findChildViewById(rootView, id);
      if (adImage3 == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      FrameLayout adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below the root, not the
      // root itself, so this field can never be the reported missing view.
      LinearLayout commentAdLayout = (LinearLayout) rootView;

      // image_layout is the last lookup, so it is reported only when all seven earlier children
      // were found.
      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Both the first and the ninth argument are the same root; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new CommnetAdThreeImageLayoutBinding((LinearLayout) rootView, adBrandIcon, adBrandName,
          adImage1, adImage2, adImage3, adTag, adTitle, commentAdLayout, imageLayout);
    }
    // Reached only through a break; the resource name of the stored id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
