/*
 * Binds the view_hot_point_list_header layout, whose single required child is the adBannerView
 * banner. inflate puts the layout's content into the given parent and binds that parent. bind
 * throws a NullPointerException carrying the resource name when the banner cannot be found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;

/**
 * A view binding class for the layout 'view_hot_point_list_header'.
 */
public final class ViewHotPointListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommunityAdBannerView adBannerView;

  private ViewHotPointListHeaderBinding(@NonNull View rootView,
      @NonNull CommunityAdBannerView adBannerView) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPointListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the @NonNull annotation gives no protection at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hot_point_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHotPointListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adBannerView;
      // The view found here must be of the banner class or a subclass, or the assignment throws
      // ClassCastException.
      CommunityAdBannerView adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      return new ViewHotPointListHeaderBinding(rootView, adBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
