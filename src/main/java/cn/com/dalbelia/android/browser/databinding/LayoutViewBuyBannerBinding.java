/*
 * Binds the buy banner layout, a CardView root holding one ImageView, so callers get the image
 * view without a lookup. inflate creates the layout and calls bind, which throws a
 * NullPointerException naming iv_buy_banner if that view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewBuyBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBuyBanner;

  private LayoutViewBuyBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivBuyBanner) {
    this.rootView = rootView;
    this.ivBuyBanner = ivBuyBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewBuyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewBuyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root; parent only supplies layout
    // parameters until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_buy_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewBuyBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_buy_banner;
      ImageView ivBuyBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBanner == null) {
        break missingId;
      }

      // With a single child, the failure path can only report iv_buy_banner; the root must be a
      // CardView for the cast to succeed.
      return new LayoutViewBuyBannerBinding((CardView) rootView, ivBuyBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
