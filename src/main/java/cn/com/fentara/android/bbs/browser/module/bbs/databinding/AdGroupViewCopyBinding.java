/*
 * Binds the children of the ad_group_view_copy layout to typed final fields: a close area, an
 * image row with three image views, and a title, all inside a RelativeLayout root. Both inflate
 * overloads create the view tree and route it through bind. bind must resolve every child by ID
 * before the private constructor runs, so a partly bound instance can never be returned. If any
 * child is missing, bind throws instead.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class AdGroupViewCopyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which keeps its RelativeLayout type for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adCloseLayout;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all six lookups have returned non-null views.
   */
  private AdGroupViewCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adCloseLayout, @NonNull LinearLayout image,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull TextView title) {
    this.rootView = rootView;
    this.adCloseLayout = adCloseLayout;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGroupViewCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGroupViewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so parent contributes only layout params. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.ad_group_view_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGroupViewCopyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The lookup order follows the alphabetical order of the ID names. Example: if image2 and
    // title are both missing, id is left at R.id.image2 when the block breaks, and the message
    // names image2 alone.
    missingId: {
      id = R.id.ad_close_layout;
      FrameLayout adCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (adCloseLayout == null) {
        break missingId;
      }

      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout, after all children
      // were found.
      return new AdGroupViewCopyBinding((RelativeLayout) rootView, adCloseLayout, image, image1,
          image2, image3, title);
    }
    // Turns the numeric ID that broke out of the block into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
