/*
 * Binds the item_community_ad_banner_list layout, whose root is a CommunityAdBannerView with no
 * bound children, so the binding wraps only that root. Both inflate overloads inflate the layout
 * and pass it to bind, which null-checks and casts it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;

public final class ItemCommunityAdBannerListBinding implements ViewBinding {
  @NonNull
  private final CommunityAdBannerView rootView;

  private ItemCommunityAdBannerListBinding(@NonNull CommunityAdBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityAdBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAdBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAdBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root, while parent only supplies layout params.
    // Attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_ad_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAdBannerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than CommunityAdBannerView throws ClassCastException here.
    return new ItemCommunityAdBannerListBinding((CommunityAdBannerView) rootView);
  }
}
