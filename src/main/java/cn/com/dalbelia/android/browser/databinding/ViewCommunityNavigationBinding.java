/*
 * Gives typed access to the seven child views of the view_community_navigation layout: four
 * images, two text views and a Lottie animation view held as navWxShareIv. inflate attaches that
 * layout to a caller's parent and binds the parent, so the parent becomes the binding's root. bind
 * resolves the IDs in a fixed order and throws at the first one it cannot find, reporting its
 * resource name, so a returned binding never holds a null field.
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

/**
 * Instances come only from bind; inflate ends by calling it.
 */
public final class ViewCommunityNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navAddGroupIv;

  @NonNull
  public final ImageView navBackIv;

  @NonNull
  public final TextView navCommunityNameTv;

  @NonNull
  public final TextView navFollowTv;

  @NonNull
  public final ImageView navMoreIv;

  @NonNull
  public final ImageView navSearchIv;

  @NonNull
  public final LottieAnimationView navWxShareIv;

  private ViewCommunityNavigationBinding(@NonNull View rootView,
      @NonNull ImageView navAddGroupIv, @NonNull ImageView navBackIv,
      @NonNull TextView navCommunityNameTv, @NonNull TextView navFollowTv,
      @NonNull ImageView navMoreIv, @NonNull ImageView navSearchIv,
      @NonNull LottieAnimationView navWxShareIv) {
    this.rootView = rootView;
    this.navAddGroupIv = navAddGroupIv;
    this.navBackIv = navBackIv;
    this.navCommunityNameTv = navCommunityNameTv;
    this.navFollowTv = navFollowTv;
    this.navMoreIv = navMoreIv;
    this.navSearchIv = navSearchIv;
    this.navWxShareIv = navWxShareIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", before inflation, if a caller passes null despite the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind then search parent for the IDs.
    inflater.inflate(R.layout.view_community_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it names the missing view; e.g. if
    // nav_more_iv is absent, four lookups pass and id holds R.id.nav_more_iv.
    missingId: {
      id = R.id.nav_add_group_iv;
      ImageView navAddGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (navAddGroupIv == null) {
        break missingId;
      }

      id = R.id.nav_back_iv;
      ImageView navBackIv = ViewBindings.findChildViewById(rootView, id);
      if (navBackIv == null) {
        break missingId;
      }

      id = R.id.nav_community_name_tv;
      TextView navCommunityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (navCommunityNameTv == null) {
        break missingId;
      }

      id = R.id.nav_follow_tv;
      TextView navFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (navFollowTv == null) {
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

      id = R.id.nav_wx_share_iv;
      // Found by ID like the rest; since the local is typed as LottieAnimationView, the view at
      // this ID must be one.
      LottieAnimationView navWxShareIv = ViewBindings.findChildViewById(rootView, id);
      if (navWxShareIv == null) {
        break missingId;
      }

      return new ViewCommunityNavigationBinding(rootView, navAddGroupIv, navBackIv,
          navCommunityNameTv, navFollowTv, navMoreIv, navSearchIv, navWxShareIv);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
