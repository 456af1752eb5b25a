/*
 * Binds the new_car_adapter layout under a RelativeLayout root: two ImageViews and two TextViews,
 * all required. Both inflate overloads end in bind. bind finds the views by ID in field order and
 * throws a NullPointerException naming the first one absent. getRoot returns the RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class NewCarAdapterBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdTip;

  @NonNull
  public final ImageView ivHotImage;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvHotName;

  private NewCarAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdTip,
      @NonNull ImageView ivHotImage, @NonNull TextView tvAd, @NonNull TextView tvHotName) {
    this.rootView = rootView;
    this.ivAdTip = ivAdTip;
    this.ivHotImage = ivHotImage;
    this.tvAd = tvAd;
    this.tvHotName = tvHotName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root is left unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the new root; attaching, if asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_car_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCarAdapterBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup; after a break it names the view that was missing.
    int id;
    missingId: {
      // Order is iv_ad_tip, iv_hot_image, tv_ad, tv_hot_name; e.g. with iv_hot_image absent the
      // method throws naming it and never searches for tv_ad.
      id = R.id.iv_ad_tip;
      ImageView ivAdTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTip == null) {
        break missingId;
      }

      id = R.id.iv_hot_image;
      ImageView ivHotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHotImage == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      return new NewCarAdapterBinding((RelativeLayout) rootView, ivAdTip, ivHotImage, tvAd,
          tvHotName);
    }
    // getResourceName turns the int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
