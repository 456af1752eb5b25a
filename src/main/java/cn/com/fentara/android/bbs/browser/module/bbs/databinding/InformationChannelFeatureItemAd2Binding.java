/*
 * Turns an inflated information_channel_feature_item_ad2 tree into an object with typed, non-null
 * references to its LinearLayout root and three children. Both inflate overloads end in bind, and
 * bind can also be given a tree inflated elsewhere. bind looks the children up in a fixed order
 * and either builds the object or throws naming the first id not found, so a caller never receives
 * a binding with a missing field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class InformationChannelFeatureItemAd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adExport;

  @NonNull
  public final ImageView infoChannelItemFeatureImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only creator and every argument has already passed its null check.
   */
  private InformationChannelFeatureItemAd2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adExport, @NonNull ImageView infoChannelItemFeatureImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adExport = adExport;
    this.infoChannelItemFeatureImage = infoChannelItemFeatureImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelFeatureItemAd2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until a
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelFeatureItemAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams and the inflated root is
    // returned; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.information_channel_feature_item_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelFeatureItemAd2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      id = R.id.ad_export;
      FrameLayout adExport = ViewBindings.findChildViewById(rootView, id);
      if (adExport == null) {
        break missingId;
      }

      id = R.id.info_channel_item_feature_image;
      ImageView infoChannelItemFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemFeatureImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all three
      // lookups succeeded.
      return new InformationChannelFeatureItemAd2Binding((LinearLayout) rootView, adExport,
          infoChannelItemFeatureImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
