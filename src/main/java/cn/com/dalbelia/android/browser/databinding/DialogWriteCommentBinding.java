/*
 * Binds the dialog_write_comment layout: a FrameLayout root holding a SelectionChangeEditText for
 * input, a content ConstraintLayout, three ImageViews, a LottieAnimationView and three TextViews.
 * inflate builds the views, and bind checks all nine ids one by one, creating the binding only
 * when every one is found. With nine lookups this is the longest chain in the document. Its order
 * decides which id an error names when several are absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.SelectionChangeEditText;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogWriteCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup's generic result is assigned to this type, so a view with this id that is not a
   * SelectionChangeEditText fails with ClassCastException in bind.
   */
  @NonNull
  public final SelectionChangeEditText commentInput;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivAtUser;

  @NonNull
  public final ImageView ivTipsAtUser;

  @NonNull
  public final ImageView ivTipsForward;

  /**
   * LottieAnimationView from the Lottie library; binding only fetches it and starts no animation.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvCheckForward;

  @NonNull
  public final TextView tvCount;

  /**
   * Ten parameters including the root; their order must match the constructor call at the end of
   * bind.
   */
  private DialogWriteCommentBinding(@NonNull FrameLayout rootView,
      @NonNull SelectionChangeEditText commentInput, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView ivAtUser, @NonNull ImageView ivTipsAtUser,
      @NonNull ImageView ivTipsForward, @NonNull LottieAnimationView loading,
      @NonNull TextView send, @NonNull TextView tvCheckForward, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.contentContainer = contentContainer;
    this.ivAtUser = ivAtUser;
    this.ivTipsAtUser = ivTipsAtUser;
    this.ivTipsForward = ivTipsForward;
    this.loading = loading;
    this.send = send;
    this.tvCheckForward = tvCheckForward;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; false stops the inflater from attaching, leaving
    // that to the check below.
    View root = inflater.inflate(R.layout.dialog_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteCommentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Lookup order is comment_input, content_container, iv_at_user, iv_tips_at_user,
      // iv_tips_forward, loading, send, tv_check_forward, tv_count. For example, if only loading
      // and send are missing, id stops at R.id.loading and the message names loading.
      id = R.id.comment_input;
      SelectionChangeEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_at_user;
      ImageView ivAtUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAtUser == null) {
        break missingId;
      }

      id = R.id.iv_tips_at_user;
      ImageView ivTipsAtUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsAtUser == null) {
        break missingId;
      }

      id = R.id.iv_tips_forward;
      ImageView ivTipsForward = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsForward == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_check_forward;
      TextView tvCheckForward = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckForward == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogWriteCommentBinding((FrameLayout) rootView, commentInput, contentContainer,
          ivAtUser, ivTipsAtUser, ivTipsForward, loading, send, tvCheckForward, tvCount);
    }
    // Reached only by a break, with id left at the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
