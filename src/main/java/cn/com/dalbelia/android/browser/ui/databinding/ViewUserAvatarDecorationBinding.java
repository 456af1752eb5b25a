/*
 * Typed access to the view_user_avatar_decoration layout, a ConstraintLayout root holding the
 * avatarIv and decorationIv ImageFilterViews and the userV image. inflate creates the root
 * separately from any parent, and bind checks all three children before building the binding.
 */
package cn.com.dalbelia.android.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.R;

public final class ViewUserAvatarDecorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatarIv;

  /**
   * Found by decoration_iv, a different ID from avatar_iv even though both fields share the
   * ImageFilterView type.
   */
  @NonNull
  public final ImageFilterView decorationIv;

  @NonNull
  public final ImageView userV;

  private ViewUserAvatarDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatarIv, @NonNull ImageFilterView decorationIv,
      @NonNull ImageView userV) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.decorationIv = decorationIv;
    this.userV = userV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserAvatarDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserAvatarDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params from the parent
    // without adding the view; the addView below then does the attaching, and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.view_user_avatar_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserAvatarDecorationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar_iv lookup comes first, so it is the one named when several are missing.
      id = R.id.avatar_iv;
      ImageFilterView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.decoration_iv;
      ImageFilterView decorationIv = ViewBindings.findChildViewById(rootView, id);
      if (decorationIv == null) {
        break missingId;
      }

      id = R.id.user_v;
      ImageView userV = ViewBindings.findChildViewById(rootView, id);
      if (userV == null) {
        break missingId;
      }

      return new ViewUserAvatarDecorationBinding((ConstraintLayout) rootView, avatarIv,
          decorationIv, userV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
