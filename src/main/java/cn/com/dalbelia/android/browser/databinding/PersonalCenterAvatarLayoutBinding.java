/*
 * Binds the avatar layout's two CircularImage views and the ImageView frame to typed fields under
 * a FrameLayout root. inflate creates the layout without attaching it, adds it to parent only when
 * asked, then calls bind. bind resolves app_user_avatar, infor_center_avatar_frame and
 * infor_center_avatar_usericon in that order. It throws a NullPointerException naming the first
 * one absent, so callers get either all three views or none.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class PersonalCenterAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImage appUserAvatar;

  @NonNull
  public final ImageView inforCenterAvatarFrame;

  @NonNull
  public final CircularImage inforCenterAvatarUsericon;

  private PersonalCenterAvatarLayoutBinding(@NonNull FrameLayout rootView,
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
  public static PersonalCenterAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCenterAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back; when attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.personal_center_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCenterAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still holding the lookup just tried. If only
    // infor_center_avatar_usericon is absent, the first two lookups succeed and the message names
    // that id.
    missingId: {
      id = R.id.app_user_avatar;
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

      // The cast expects a FrameLayout root; another type throws ClassCastException here, after
      // all three children were found.
      return new PersonalCenterAvatarLayoutBinding((FrameLayout) rootView, appUserAvatar,
          inforCenterAvatarFrame, inforCenterAvatarUsericon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
