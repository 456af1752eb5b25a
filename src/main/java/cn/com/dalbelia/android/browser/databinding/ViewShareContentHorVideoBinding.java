/*
 * Binds the view_share_content_hor_video layout to typed fields. inflate creates a
 * ConstraintLayout root, optionally attaches it to a parent, and passes that root to bind. bind
 * looks up seven children by ID in a fixed order. All seven must be present for a binding to be
 * returned; otherwise bind throws with the name of the first one not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewShareContentHorVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivShare;

  @NonNull
  public final ImageFilterView ivShareAvatar;

  @NonNull
  public final ImageView ivSharePlay;

  @NonNull
  public final TextView tvShareAvatar;

  /**
   * Declared as AppCompatTextView, so the view under tv_share_content must be that class or a
   * subclass. A plain TextView there fails with ClassCastException when bind assigns the lookup
   * result, not with the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvShareContent;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvTime;

  private ViewShareContentHorVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivShare, @NonNull ImageFilterView ivShareAvatar,
      @NonNull ImageView ivSharePlay, @NonNull TextView tvShareAvatar,
      @NonNull AppCompatTextView tvShareContent, @NonNull TextView tvShareTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivShareAvatar = ivShareAvatar;
    this.ivSharePlay = ivSharePlay;
    this.tvShareAvatar = tvShareAvatar;
    this.tvShareContent = tvShareContent;
    this.tvShareTime = tvShareTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareContentHorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached and has no container to take layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareContentHorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: when the inflater attaches, it returns parent rather than
    // the new view, so inflating unattached keeps the layout's own root as what bind receives.
    View root = inflater.inflate(R.layout.view_share_content_hor_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareContentHorVideoBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies exactly the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageFilterView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_avatar;
      ImageFilterView ivShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share_play;
      ImageView ivSharePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlay == null) {
        break missingId;
      }

      id = R.id.tv_share_avatar;
      TextView tvShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAvatar == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      AppCompatTextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast then throws ClassCastException if
      // the root handed to bind is not a ConstraintLayout.
      return new ViewShareContentHorVideoBinding((ConstraintLayout) rootView, ivShare,
          ivShareAvatar, ivSharePlay, tvShareAvatar, tvShareContent, tvShareTime, tvTime);
    }
    // Example: iv_share and iv_share_avatar are found but iv_share_play is not, so id equals
    // R.id.iv_share_play; the message ends with that resource name, and the four later IDs are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
