/*
 * Binds the ad_group_view layout to typed fields: a close FrameLayout, a LinearLayout, three
 * AppCompatImageViews and a title TextView under a RelativeLayout root. inflate creates the tree
 * and passes its root to bind. bind looks up all six children by id in a fixed order and builds
 * the binding only when each is found. Otherwise it throws a NullPointerException naming the first
 * id that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class AdGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adCloseLayout;

  /**
   * A LinearLayout found under R.id.image. image1, image2 and image3 are looked up separately by
   * their own ids, directly from the root.
   */
  @NonNull
  public final LinearLayout image;

  /**
   * One of three image views bound independently. A layout lacking any one of them fails bind,
   * even if the others are present.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final TextView title;

  private AdGroupViewBinding(@NonNull RelativeLayout rootView,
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
  public static AdGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; when attaching, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.ad_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGroupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves the id of the first missing view. For
    // example, if image2 is absent, ad_close_layout, image and image1 are found first, and the
    // message ends in id/image2.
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

      // Reached only with all six children non-null; the root cast needs a RelativeLayout
      // top-level view.
      return new AdGroupViewBinding((RelativeLayout) rootView, adCloseLayout, image, image1, image2,
          image3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
