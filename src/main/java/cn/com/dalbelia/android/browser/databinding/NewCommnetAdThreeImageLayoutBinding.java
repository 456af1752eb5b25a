/*
 * Wraps the inflated three-image ad layout, whose root is a LinearLayout, and holds typed
 * references to its child views. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order and fails on the first one absent. Otherwise it builds the
 * immutable binding through the private constructor, and callers then read the public final fields
 * and getRoot without any further lookups.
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

public final class NewCommnetAdThreeImageLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; commentAdLayout refers to this same object.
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
   * Not looked up by ID: bind assigns it the cast root view, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout commentAdLayout;

  @NonNull
  public final LinearLayout imageLayout;

  private NewCommnetAdThreeImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage adBrandIcon, @NonNull TextView adBrandName,
      @NonNull AppCompatImageView adImage1, @NonNull AppCompatImageView adImage2,
      @NonNull AppCompatImageView adImage3, @NonNull FrameLayout adTag,
      @NonNull TextView adTitle, @NonNull LinearLayout commentAdLayout,
      @NonNull LinearLayout imageLayout) {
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
  public static NewCommnetAdThreeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommnetAdThreeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // that parent without adding the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.new_commnet_ad_three_image_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommnetAdThreeImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the lines after it; only a full set
    // of views reaches the return inside.
    missingId: {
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

      // The root is cast rather than searched for, so id keeps the previous value; a root that is
      // not a LinearLayout raises ClassCastException here instead of the missing-view error.
      LinearLayout commentAdLayout = (LinearLayout) rootView;

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      return new NewCommnetAdThreeImageLayoutBinding((LinearLayout) rootView, adBrandIcon,
          adBrandName, adImage1, adImage2, adImage3, adTag, adTitle, commentAdLayout, imageLayout);
    }
    // id still holds the first ID whose lookup failed; for example, if ad_tag is absent, the
    // lookups from ad_brand_icon through ad_image3 have passed, id equals R.id.ad_tag, and
    // ad_title and image_layout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name, in package:id/entry form, is appended, and the failure surfaces as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
