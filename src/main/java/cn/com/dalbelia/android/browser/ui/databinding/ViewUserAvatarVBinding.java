/*
 * Typed access to the avatarIv and userV children of the view_user_avatar_v layout, which inflate
 * adds directly into a required parent; bind then works on that parent, so getRoot returns the
 * caller's container.
 */
package cn.com.dalbelia.android.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.R;

public final class ViewUserAvatarVBinding implements ViewBinding {
  /**
   * The parent view from inflate, or whatever was given to bind; it is never cast, so any View
   * type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView avatarIv;

  @NonNull
  public final ImageView userV;

  private ViewUserAvatarVBinding(@NonNull View rootView, @NonNull ImageFilterView avatarIv,
      @NonNull ImageView userV) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.userV = userV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserAvatarVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_avatar_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserAvatarVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // A child found under avatar_iv that is not an ImageFilterView throws ClassCastException at
      // this assignment rather than the missing-view error.
      ImageFilterView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.user_v;
      ImageView userV = ViewBindings.findChildViewById(rootView, id);
      if (userV == null) {
        break missingId;
      }

      return new ViewUserAvatarVBinding(rootView, avatarIv, userV);
    }
    // Only reached after a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
