/*
 * Gives typed access to the information_channel_feature_item layout: a LinearLayout root
 * containing a FrameLayout, an ImageView and a TextView. The inflate overloads create the tree and
 * pass it to bind. bind must find all three children, in the order ad_export,
 * info_channel_item_feature_image, title, before it calls the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class InformationChannelFeatureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adExport;

  @NonNull
  public final ImageView infoChannelItemFeatureImage;

  @NonNull
  public final TextView title;

  private InformationChannelFeatureItemBinding(@NonNull LinearLayout rootView,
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
  public static InformationChannelFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new LinearLayout root, not parent, because attaching is deferred to the check
    // below.
    View root = inflater.inflate(R.layout.information_channel_feature_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup to fail sets the reported id; e.g. a missing ad_export is named even if
      // title is missing too.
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

      // All three lookups succeeded, so the constructor receives only non-null views.
      return new InformationChannelFeatureItemBinding((LinearLayout) rootView, adExport,
          infoChannelItemFeatureImage, title);
    }
    // The id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
