/*
 * Gathers the views of the lib_dialog_bbs_send_post_new layout, whose root is a RelativeLayout,
 * into final fields. The inflate overloads build the tree and hand its root to bind, which looks
 * up seven required children by id in a fixed order. The first child that is not found stops the
 * lookups and raises a NullPointerException naming it. bind also works on a tree inflated
 * elsewhere, provided the same ids are present below the root.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * A view binding for the {@code lib_dialog_bbs_send_post_new} layout.
 */
public final class LibDialogBbsSendPostNewBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the children, it is taken from the argument to bind and not
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView livePost;

  @NonNull
  public final LinearLayout llDialogAnimation;

  @NonNull
  public final TextView normalPost;

  @NonNull
  public final TextView questionPost;

  @NonNull
  public final RelativeLayout reClose;

  @NonNull
  public final TextView travelPost;

  @NonNull
  public final View viewlineBottom;

  private LibDialogBbsSendPostNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView livePost, @NonNull LinearLayout llDialogAnimation,
      @NonNull TextView normalPost, @NonNull TextView questionPost, @NonNull RelativeLayout reClose,
      @NonNull TextView travelPost, @NonNull View viewlineBottom) {
    this.rootView = rootView;
    this.livePost = livePost;
    this.llDialogAnimation = llDialogAnimation;
    this.normalPost = normalPost;
    this.questionPost = questionPost;
    this.reClose = reClose;
    this.travelPost = travelPost;
    this.viewlineBottom = viewlineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogBbsSendPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogBbsSendPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent, which
    // is what bind needs. With attachToParent true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.lib_dialog_bbs_send_post_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogBbsSendPostNewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // Lookups follow the order live_post, ll_dialog_animation, normal_post, question_post,
    // re_close, travel_post, viewline_bottom. If re_close is missing, the first four succeed and
    // id still holds R.id.re_close when the break jumps to the error. A view that has the right id
    // but a different type fails its typed assignment with ClassCastException.
    missingId: {
      id = R.id.live_post;
      TextView livePost = ViewBindings.findChildViewById(rootView, id);
      if (livePost == null) {
        break missingId;
      }

      id = R.id.ll_dialog_animation;
      LinearLayout llDialogAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAnimation == null) {
        break missingId;
      }

      id = R.id.normal_post;
      TextView normalPost = ViewBindings.findChildViewById(rootView, id);
      if (normalPost == null) {
        break missingId;
      }

      id = R.id.question_post;
      TextView questionPost = ViewBindings.findChildViewById(rootView, id);
      if (questionPost == null) {
        break missingId;
      }

      id = R.id.re_close;
      // A RelativeLayout child is looked up here, separate from the RelativeLayout root.
      RelativeLayout reClose = ViewBindings.findChildViewById(rootView, id);
      if (reClose == null) {
        break missingId;
      }

      id = R.id.travel_post;
      TextView travelPost = ViewBindings.findChildViewById(rootView, id);
      if (travelPost == null) {
        break missingId;
      }

      id = R.id.viewline_bottom;
      View viewlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewlineBottom == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root of another type throws
      // ClassCastException at this point.
      return new LibDialogBbsSendPostNewBinding((RelativeLayout) rootView, livePost,
          llDialogAnimation, normalPost, questionPost, reClose, travelPost, viewlineBottom);
    }
    // Reached only by a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
