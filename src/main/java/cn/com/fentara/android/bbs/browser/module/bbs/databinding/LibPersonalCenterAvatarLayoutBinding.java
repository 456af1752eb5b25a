/*
 * Binds the lib_personal_center_avatar_layout tree, a FrameLayout root holding two CircularImage
 * views and one ImageView. Each inflate call inflates the layout and passes the result to bind.
 * bind resolves the three IDs in a fixed order and either builds the object or throws for the
 * first ID it cannot find. The fields are final and set once, so a binding stays tied to the views
 * it was built from.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

public final class LibPersonalCenterAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImage appUserAvatar;

  @NonNull
  public final ImageView inforCenterAvatarFrame;

  @NonNull
  public final CircularImage inforCenterAvatarUsericon;

  private LibPersonalCenterAvatarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImage appUserAvatar, @NonNull ImageView inforCenterAvatarFrame,
      @NonNull CircularImage inforCenterAvatarUsericon) {
    this.rootView = rootView;
    this.appUserAvatar = appUserAvatar;
    this.inforCenterAvatarFrame = inforCenterAvatarFrame;
    this.inforCenterAvatarUsericon = inforCenterAvatarUsericon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPersonalCenterAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, because the parent is used directly
   * there. Inflation itself is always done unattached, so bind gets the layout's own root and not
   * the parent.
   */
  @NonNull
  public static LibPersonalCenterAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_personal_center_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPersonalCenterAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still set to the failing ID. For example, if infor_center_avatar_frame is absent,
    // app_user_avatar has already resolved and the message names the frame.
    missingId: {
      id = R.id.app_user_avatar;
      // Both CircularImage lookups need a view of that exact type. An ImageView with the same ID
      // would cause a ClassCastException on assignment.
      CircularImage appUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (appUserAvatar == null) {
        break missingId;
      }

      id = R.id.infor_center_avatar_frame;
      ImageView inforCenterAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (inforCenterAvatarFrame == null) {
        break missingId;
      }

      id = R.id.infor_center_avatar_usericon;
      CircularImage inforCenterAvatarUsericon = ViewBindings.findChildViewById(rootView, id);
      if (inforCenterAvatarUsericon == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise the cast throws even after all three children
      // were found.
      return new LibPersonalCenterAvatarLayoutBinding((FrameLayout) rootView, appUserAvatar,
          inforCenterAvatarFrame, inforCenterAvatarUsericon);
    }
    // The numeric ID is turned back into its resource name so that the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
