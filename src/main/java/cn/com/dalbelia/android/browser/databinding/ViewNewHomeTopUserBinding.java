/*
 * Binds the animation, sign text, avatar and a plain marker view of a home-screen top user area
 * whose layout is inflated into a caller-supplied parent. Because parent doubles as the root,
 * inflate passes it straight to bind, and getRoot returns it. bind can equally run on any view
 * that already contains the four IDs.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewNewHomeTopUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView topSignTv;

  @NonNull
  public final UserAvatarView topUserAvatarView;

  @NonNull
  public final View topV;

  private ViewNewHomeTopUserBinding(@NonNull View rootView, @NonNull LottieAnimationView animView,
      @NonNull TextView topSignTv, @NonNull UserAvatarView topUserAvatarView,
      @NonNull View topV) {
    this.rootView = rootView;
    this.animView = animView;
    this.topSignTv = topSignTv;
    this.topUserAvatarView = topUserAvatarView;
    this.topV = topV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewHomeTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating and names the parameter in the exception, because
    // parent both receives the content and is the view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_new_home_top_user, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewHomeTopUserBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.topSignTv;
      TextView topSignTv = ViewBindings.findChildViewById(rootView, id);
      if (topSignTv == null) {
        break missingId;
      }

      id = R.id.topUserAvatarView;
      // UserAvatarView is the app's own widget class. The view under this ID must be of that type,
      // or the assignment throws ClassCastException.
      UserAvatarView topUserAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (topUserAvatarView == null) {
        break missingId;
      }

      id = R.id.topV;
      View topV = ViewBindings.findChildViewById(rootView, id);
      if (topV == null) {
        break missingId;
      }

      return new ViewNewHomeTopUserBinding(rootView, animView, topSignTv, topUserAvatarView, topV);
    }
    // For example, if animView and topSignTv resolve but topUserAvatarView does not, id stays
    // R.id.topUserAvatarView, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
