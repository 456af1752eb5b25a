/*
 * Binds the view_community_user layout to typed fields. These are eight views, including a
 * UserAvatarWithDecorationView and a LevelAndAchieveView next to plain image and text views.
 * inflate attaches the layout's views to the given parent and binds that parent, so getRoot
 * returns the container the caller passed in. bind looks up each view by id in a fixed order and
 * builds the binding only when all are present. On the first missing id it throws an exception
 * carrying that id's resource name.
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
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

public final class ViewCommunityUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as UserAvatarWithDecorationView, so the layout must hold that class under head_iv, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final UserAvatarWithDecorationView headIv;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView logoNameTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as LevelAndAchieveView, so the view under v_level_achieve must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final LevelAndAchieveView vLevelAchieve;

  private ViewCommunityUserBinding(@NonNull View rootView,
      @NonNull UserAvatarWithDecorationView headIv, @NonNull TextView identityTv,
      @NonNull ImageView logoBgIv, @NonNull ImageView logoIv, @NonNull TextView logoNameTv,
      @NonNull TextView nameTv, @NonNull TextView timeTv,
      @NonNull LevelAndAchieveView vLevelAchieve) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.identityTv = identityTv;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.logoNameTv = logoNameTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.vLevelAchieve = vLevelAchieve;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is stopped here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the parent itself is then
    // bound and becomes the root.
    inflater.inflate(R.layout.view_community_user, parent);
    return ViewCommunityUserBinding.bind(parent);
  }

  @NonNull
  public static ViewCommunityUserBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so once the labeled block is left by a break it holds
    // the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest absent
      // view in this sequence appears in the error.
      id = R.id.head_iv;
      UserAvatarWithDecorationView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.logo_bg_iv;
      ImageView logoBgIv = ViewBindings.findChildViewById(rootView, id);
      if (logoBgIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_name_tv;
      TextView logoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (logoNameTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.v_level_achieve;
      LevelAndAchieveView vLevelAchieve = ViewBindings.findChildViewById(rootView, id);
      if (vLevelAchieve == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every NonNull field receives a real
      // view.
      return new ViewCommunityUserBinding(rootView, headIv, identityTv, logoBgIv, logoIv,
          logoNameTv, nameTv, timeTv, vLevelAchieve);
    }
    // Example: if head_iv through logo_name_tv are found but name_tv is not, id holds
    // R.id.name_tv, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
