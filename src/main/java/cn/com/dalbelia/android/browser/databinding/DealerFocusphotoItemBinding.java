/*
 * Binds the dealer_focusphoto_item layout, a FrameLayout with two image views and a time text
 * view, as non-null fields. The inflate overloads create the view and pass it to bind, which looks
 * up information_channel_gallery_ad, information_foucusphoto and time in turn and builds the
 * binding only when all three exist; otherwise it throws, naming the first absent ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DealerFocusphotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView informationChannelGalleryAd;

  /**
   * Bound from the ID information_foucusphoto; bind looks it up by that exact spelling.
   */
  @NonNull
  public final ImageView informationFoucusphoto;

  @NonNull
  public final TextView time;

  private DealerFocusphotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView informationChannelGalleryAd, @NonNull ImageView informationFoucusphoto,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.informationChannelGalleryAd = informationChannelGalleryAd;
    this.informationFoucusphoto = informationFoucusphoto;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerFocusphotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerFocusphotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dealer_focusphoto_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerFocusphotoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.information_channel_gallery_ad;
      ImageView informationChannelGalleryAd = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelGalleryAd == null) {
        break missingId;
      }

      id = R.id.information_foucusphoto;
      ImageView informationFoucusphoto = ViewBindings.findChildViewById(rootView, id);
      if (informationFoucusphoto == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached once all three lookups passed; the cast throws ClassCastException for a root that
      // is not a FrameLayout.
      return new DealerFocusphotoItemBinding((FrameLayout) rootView, informationChannelGalleryAd,
          informationFoucusphoto, time);
    }
    // With the gallery image present but information_foucusphoto missing, id equals
    // R.id.information_foucusphoto here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
