/*
 * Binds the author header layout's focus text, type and date text, avatar and name tag view to
 * typed fields. inflate creates the layout under an optional parent and passes its root to bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding always holds all four.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.view.AuthorNameTagView;

public final class LayoutViewAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvTypeDate;

  @NonNull
  public final UserAvatarWithDecorationView vAvatar;

  @NonNull
  public final AuthorNameTagView viewNameTag;

  /**
   * Private, so instances come only from bind after every child lookup has returned non-null.
   */
  private LayoutViewAuthorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFocus,
      @NonNull TextView tvTypeDate, @NonNull UserAvatarWithDecorationView vAvatar,
      @NonNull AuthorNameTagView viewNameTag) {
    this.rootView = rootView;
    this.tvFocus = tvFocus;
    this.tvTypeDate = tvTypeDate;
    this.vAvatar = vAvatar;
    this.viewNameTag = viewNameTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root and still uses parent for
    // its layout parameters; if attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_view_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_type_date;
      TextView tvTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDate == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      UserAvatarWithDecorationView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.view_name_tag;
      AuthorNameTagView viewNameTag = ViewBindings.findChildViewById(rootView, id);
      if (viewNameTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects a view whose root has that type and
      // whose children carry these four ids.
      return new LayoutViewAuthorBinding((ConstraintLayout) rootView, tvFocus, tvTypeDate, vAvatar,
          viewNameTag);
    }
    // If tv_type_date is absent, id equals R.id.tv_type_date at the break, and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
