/*
 * Binds the view_community_topic_navigation layout to typed fields: four image views, a title text
 * view and a LottieAnimationView. inflate attaches the layout's views to the given parent and
 * binds that parent, so the binding's root is the caller's container. bind looks up each view by
 * id in a fixed order, stops at the first one missing and throws an exception with that id's
 * resource name. Otherwise it returns a binding whose fields are all set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewCommunityTopicNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navBackIv;

  @NonNull
  public final ImageView navIv;

  @NonNull
  public final ImageView navMoreIv;

  @NonNull
  public final ImageView navSearchIv;

  @NonNull
  public final TextView navTitleTv;

  /**
   * Typed as LottieAnimationView despite the Iv suffix, so the layout must hold that class under
   * nav_wx_share_iv or bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView navWxShareIv;

  private ViewCommunityTopicNavigationBinding(@NonNull View rootView, @NonNull ImageView navBackIv,
      @NonNull ImageView navIv, @NonNull ImageView navMoreIv, @NonNull ImageView navSearchIv,
      @NonNull TextView navTitleTv, @NonNull LottieAnimationView navWxShareIv) {
    this.rootView = rootView;
    this.navBackIv = navBackIv;
    this.navIv = navIv;
    this.navMoreIv = navMoreIv;
    this.navSearchIv = navSearchIv;
    this.navTitleTv = navTitleTv;
    this.navWxShareIv = navWxShareIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityTopicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, so this explicit check fails fast
    // with the argument named.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the views to parent, which is why bind is run on parent rather
    // than on a returned view.
    inflater.inflate(R.layout.view_community_topic_navigation, parent);
    return ViewCommunityTopicNavigationBinding.bind(parent);
  }

  @NonNull
  public static ViewCommunityTopicNavigationBinding bind(@NonNull View rootView) {
    // id records the id being looked up, so after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If nav_back_iv and nav_title_tv are
      // both absent, only nav_back_iv is reported.
      id = R.id.nav_back_iv;
      ImageView navBackIv = ViewBindings.findChildViewById(rootView, id);
      if (navBackIv == null) {
        break missingId;
      }

      id = R.id.nav_iv;
      ImageView navIv = ViewBindings.findChildViewById(rootView, id);
      if (navIv == null) {
        break missingId;
      }

      id = R.id.nav_more_iv;
      ImageView navMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (navMoreIv == null) {
        break missingId;
      }

      id = R.id.nav_search_iv;
      ImageView navSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (navSearchIv == null) {
        break missingId;
      }

      id = R.id.nav_title_tv;
      TextView navTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (navTitleTv == null) {
        break missingId;
      }

      id = R.id.nav_wx_share_iv;
      LottieAnimationView navWxShareIv = ViewBindings.findChildViewById(rootView, id);
      if (navWxShareIv == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new ViewCommunityTopicNavigationBinding(rootView, navBackIv, navIv, navMoreIv,
          navSearchIv, navTitleTv, navWxShareIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
