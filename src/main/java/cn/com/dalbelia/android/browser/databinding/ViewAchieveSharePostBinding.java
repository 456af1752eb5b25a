/*
 * Binds the view_achieve_share_post layout, which combines an icon, three TextViews and two views
 * of the app's own types: a user avatar and a common post bottom bar. inflate creates the tree and
 * delegates to bind. bind resolves the six ids in a fixed order and either builds the immutable
 * binding with the ConstraintLayout root or throws a NullPointerException naming the first id it
 * could not find. Callers read the public fields directly after that. Each field is guaranteed
 * non-null, because construction is only reached when all lookups succeed.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.PostCommonBottomView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class ViewAchieveSharePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAchieveName;

  @NonNull
  public final TextView tvAchieveTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserAvatarView vAvatar;

  @NonNull
  public final PostCommonBottomView vPostBottomView;

  private ViewAchieveSharePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAchieveName,
      @NonNull TextView tvAchieveTime, @NonNull TextView tvName,
      @NonNull UserAvatarView vAvatar, @NonNull PostCommonBottomView vPostBottomView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAchieveName = tvAchieveName;
    this.tvAchieveTime = tvAchieveTime;
    this.tvName = tvName;
    this.vAvatar = vAvatar;
    this.vPostBottomView = vPostBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchieveSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchieveSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the parent only contributes layout params,
    // and the explicit addView below attaches the root. That addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_achieve_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchieveSharePostBinding bind(@NonNull View rootView) {
    // The lookups run in declaration order and stop at the first failure. For example, if both
    // tv_name and v_avatar were absent, only tv_name would be reported, because id is left holding
    // it when the block is exited.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_achieve_name;
      TextView tvAchieveName = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveName == null) {
        break missingId;
      }

      id = R.id.tv_achieve_time;
      TextView tvAchieveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      // findChildViewById returns its result as the declared type, so if the view with this id is
      // not a UserAvatarView, a ClassCastException is raised here rather than a missing-view
      // error.
      UserAvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_post_bottom_view;
      PostCommonBottomView vPostBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vPostBottomView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewAchieveSharePostBinding((ConstraintLayout) rootView, ivIcon, tvAchieveName,
          tvAchieveTime, tvName, vAvatar, vPostBottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
