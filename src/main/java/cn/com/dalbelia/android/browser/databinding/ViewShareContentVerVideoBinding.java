/*
 * Binds the view_share_content_ver_video layout to typed fields. inflate makes its own
 * ConstraintLayout root, attaches it to a parent only on request, and gives it to bind. bind finds
 * six children by ID in a set order. It returns a binding with all six or throws naming the first
 * absent one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewShareContentVerVideoBinding implements ViewBinding {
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
   * Typed as plain TextView, so any TextView subclass placed under tv_share_content is accepted.
   */
  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareTime;

  private ViewShareContentVerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivShare, @NonNull ImageFilterView ivShareAvatar,
      @NonNull ImageView ivSharePlay, @NonNull TextView tvShareAvatar,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareTime) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivShareAvatar = ivShareAvatar;
    this.ivSharePlay = ivSharePlay;
    this.tvShareAvatar = tvShareAvatar;
    this.tvShareContent = tvShareContent;
    this.tvShareTime = tvShareTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareContentVerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root stands alone, without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareContentVerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent instead of the
    // new root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_share_content_ver_video, parent, false);
    // With attachToParent true, parent cannot be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareContentVerVideoBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up, so a failed lookup leaves it pointing at the missing view.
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
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type raises ClassCastException even
      // though every child was found.
      return new ViewShareContentVerVideoBinding((ConstraintLayout) rootView, ivShare,
          ivShareAvatar, ivSharePlay, tvShareAvatar, tvShareContent, tvShareTime);
    }
    // Example: if tv_share_content is missing, the four IDs before it were found, id is
    // R.id.tv_share_content, and tv_share_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
