/*
 * Binds the adapter_hot_point_comment layout, a ConstraintLayout with ten required children. These
 * include three view classes from the app's ui.view package, two Guidelines and an
 * AppCompatTextView. inflate produces the tree from the resource and calls bind. bind resolves
 * each child by id in a fixed order and throws naming the first that is absent, so a returned
 * binding never holds a null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

public final class AdapterHotPointCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarWithDecorationView commentAvatarIv;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView commentUserNameTv;

  /**
   * gEnd and gStart hold the Guideline views under g_end and g_start; the field names drop the
   * underscores, while bind looks the views up by those resource ids.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final LevelAndAchieveView levelAndAchieve;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under likeTv must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView likeTv;

  private AdapterHotPointCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarWithDecorationView commentAvatarIv, @NonNull TextView commentDateTv,
      @NonNull TextView commentTv, @NonNull TextView commentUserNameTv, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull LevelAndAchieveView levelAndAchieve,
      @NonNull LinearLayout likeContainer, @NonNull LikeAnimationView likeIcon,
      @NonNull AppCompatTextView likeTv) {
    this.rootView = rootView;
    this.commentAvatarIv = commentAvatarIv;
    this.commentDateTv = commentDateTv;
    this.commentTv = commentTv;
    this.commentUserNameTv = commentUserNameTv;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.levelAndAchieve = levelAndAchieve;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.likeTv = likeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotPointCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root whose layout_ attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotPointCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hot_point_comment, parent, false);
    // Whether or not the root is attached, the same single call to bind follows; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotPointCommentBinding bind(@NonNull View rootView) {
    int id;
    // Example: with likeIcon absent, nine lookups run. The ninth fails with id set to
    // R.id.likeIcon, and likeTv is never looked up.
    missingId: {
      id = R.id.commentAvatarIv;
      // The generic lookup infers UserAvatarWithDecorationView from the declared type. A view of
      // another class under commentAvatarIv throws ClassCastException rather than breaking to the
      // missing-view path.
      UserAvatarWithDecorationView commentAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatarIv == null) {
        break missingId;
      }

      id = R.id.commentDateTv;
      TextView commentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commentUserNameTv;
      TextView commentUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameTv == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.levelAndAchieve;
      LevelAndAchieveView levelAndAchieve = ViewBindings.findChildViewById(rootView, id);
      if (levelAndAchieve == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeTv;
      AppCompatTextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. gEnd and gStart share a type, as
      // do the three TextViews, so a swap would still compile.
      return new AdapterHotPointCommentBinding((ConstraintLayout) rootView, commentAvatarIv,
          commentDateTv, commentTv, commentUserNameTv, gEnd, gStart, levelAndAchieve, likeContainer,
          likeIcon, likeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
