/*
 * Binds the item_recommend_v2 layout, a CardView root holding an ImageView, an AD4DealerLayout, an
 * AdCancel view and a TextView. inflate creates the view and passes it to bind. bind checks the
 * four children in field order and either builds a holder that never changes or throws naming the
 * first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout;

public final class ItemRecommendV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final AD4DealerLayout recommendAdLayout1;

  @NonNull
  public final AdCancel tvAd;

  @NonNull
  public final TextView tvContent;

  private ItemRecommendV2Binding(@NonNull CardView rootView, @NonNull ImageView iv,
      @NonNull AD4DealerLayout recommendAdLayout1, @NonNull AdCancel tvAd,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iv = iv;
    this.recommendAdLayout1 = recommendAdLayout1;
    this.tvAd = tvAd;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the CardView root rather than the parent, which the
    // cast in bind needs; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.item_recommend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its search, so after a break id names the missing view; if
    // iv and recommend_ad_layout1 exist but tvAd does not, the message names tvAd and tvContent is
    // never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The resource ID is recommend_ad_layout1 while the field is recommendAdLayout1, so an error
      // message here would show the underscored resource name.
      id = R.id.recommend_ad_layout1;
      AD4DealerLayout recommendAdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAdLayout1 == null) {
        break missingId;
      }

      id = R.id.tvAd;
      AdCancel tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemRecommendV2Binding((CardView) rootView, iv, recommendAdLayout1, tvAd,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
