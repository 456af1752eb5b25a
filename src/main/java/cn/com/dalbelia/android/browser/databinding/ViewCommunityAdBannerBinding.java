/*
 * Binds the single RecyclerView of the view_community_ad_banner layout, which is inflated directly
 * into a required parent. That parent then serves as the root for the lookup. If the view with ID
 * ad_rv is absent, bind throws a NullPointerException naming its resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityAdBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView adRv;

  private ViewCommunityAdBannerBinding(@NonNull View rootView, @NonNull RecyclerView adRv) {
    this.rootView = rootView;
    this.adRv = adRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so bind is given parent and searches beneath it.
    inflater.inflate(R.layout.view_community_ad_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityAdBannerBinding bind(@NonNull View rootView) {
    // With only one lookup, any failure names ad_rv, and the view under it must be a RecyclerView
    // or the assignment throws ClassCastException.
    int id;
    missingId: {
      id = R.id.ad_rv;
      RecyclerView adRv = ViewBindings.findChildViewById(rootView, id);
      if (adRv == null) {
        break missingId;
      }

      return new ViewCommunityAdBannerBinding(rootView, adRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
