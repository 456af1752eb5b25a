/*
 * Binds the bottom interaction bar: the like text and its container, the animated like icon, the
 * comment entry text, and the collect, comment and share icon views. inflate builds the layout
 * with a ConstraintLayout root and hands it to bind, which resolves the seven children in a fixed
 * order. Any absent child stops the lookups and raises a NullPointerException carrying that
 * child's resource name. As a result, a returned binding has every field set, and code using it
 * needs no null checks.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.fentara.android.view.IconTextView;

public final class LayoutViewBottomInteractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDrawableSizeTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final TextView tvCommentIn;

  @NonNull
  public final IconTextView viewCollectIcon;

  @NonNull
  public final IconTextView viewCommentIcon;

  @NonNull
  public final IconTextView viewShareIcon;

  /**
   * Takes the root and the seven children exactly as bind found them; it is private so no binding
   * exists with a missing view.
   */
  private LayoutViewBottomInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDrawableSizeTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull TextView tvCommentIn,
      @NonNull IconTextView viewCollectIcon, @NonNull IconTextView viewCommentIcon,
      @NonNull IconTextView viewShareIcon) {
    this.rootView = rootView;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.tvCommentIn = tvCommentIn;
    this.viewCollectIcon = viewCollectIcon;
    this.viewCommentIcon = viewCommentIcon;
    this.viewShareIcon = viewShareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewBottomInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewBottomInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the bar's own root; parent, if given, still
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_bottom_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewBottomInteractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Worked case: if like and like_container exist but like_icon does not, the block exits at
      // the third check with id set to R.id.like_icon, and that name goes into the exception.
      id = R.id.like;
      CustomDrawableSizeTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment_in;
      TextView tvCommentIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentIn == null) {
        break missingId;
      }

      id = R.id.view_collect_icon;
      IconTextView viewCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectIcon == null) {
        break missingId;
      }

      id = R.id.view_comment_icon;
      IconTextView viewCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentIcon == null) {
        break missingId;
      }

      id = R.id.view_share_icon;
      IconTextView viewShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewShareIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even when all seven children were found.
      return new LayoutViewBottomInteractBinding((ConstraintLayout) rootView, like, likeContainer,
          likeIcon, tvCommentIn, viewCollectIcon, viewCommentIcon, viewShareIcon);
    }
    // getResourceName turns the stored int id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
